/*
 * Stand-in for the Firebase Realtime Database (no registry here serves it): a value that can't be
 * stored or converted.
 */
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    DatabaseException(String message) {
        super(message);
    }
}
