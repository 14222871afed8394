/*
 * Stand-in for the Firebase Realtime Database (no registry here serves it): a value that the
 * database fills in when it writes.
 */
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    /** Written as the database's current time in milliseconds. */
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
