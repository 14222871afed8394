/*
 * Stand-in for the Firebase Realtime Database (no registry here serves it): hears a node's value.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
