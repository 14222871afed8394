/*
 * Stand-in for Firebase Authentication (no registry here serves it): an account of the local
 * sign-in service.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private String displayName;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        // Unlike Firebase, a request without a name clears it.
        displayName = request.displayName;
        return Tasks.forResult(null);
    }
}
