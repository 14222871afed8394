/*
 * Client builder for an API configured with GoogleSignInOptions: buildClient casts the untyped
 * options and passes them, along with the context, looper, settings and callbacks, to a new zbe,
 * and getImpliedScopes reports the scopes those same options request.
 */
package com.google.android.gms.auth.api;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.List;

final class zzd extends Api.AbstractClientBuilder {
    zzd() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, @Nullable Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // A non-null options object of another type throws ClassCastException here; null casts
        // fine and is passed on unchanged.
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) obj;
        return new zbe(context, looper, clientSettings, googleSignInOptions, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public final List getImpliedScopes(@Nullable Object obj) {
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) obj;
        // No options means no implied scopes, so an empty list is returned.
        if (googleSignInOptions == null) {
            return Collections.EMPTY_LIST;
        }
        return googleSignInOptions.getScopes();
    }
}
