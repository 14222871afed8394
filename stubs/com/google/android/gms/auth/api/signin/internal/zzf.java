/*
 * Stand-in for the sign-in client class that zzd builds: no served play-services-auth has it with
 * this constructor. Nothing connects it; it only lets zzd build a client as written.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public class zzf extends GmsClient<IInterface> {

    public zzf(Context context, Looper looper, ClientSettings clientSettings, GoogleSignInOptions options,
               GoogleApiClient.ConnectionCallbacks connectionCallbacks,
               GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 91, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return () -> binder;
    }

    @Override
    protected String getServiceDescriptor() {
        return zzf.class.getName();
    }

    @Override
    protected String getStartServiceAction() {
        return zzf.class.getName();
    }
}
