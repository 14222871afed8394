/*
 * Stand-in for the Firebase Realtime Database (no registry here serves it): a failed read. The
 * local tree never fails a read, so nothing makes one.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
