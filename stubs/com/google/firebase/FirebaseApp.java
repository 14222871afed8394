/*
 * Stand-in for Firebase (no registry here serves it): the app's Firebase entry point. Nothing
 * needs to be set up, since the stand-in's sign-in service and database live in the process.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    public static FirebaseApp initializeApp(Context context) {
        return INSTANCE;
    }
}
