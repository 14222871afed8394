/*
 * Stand-in for Firebase Authentication (no registry here serves it): a credential from another
 * provider, here the ID token of a Google account.
 */
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
