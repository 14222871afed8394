/*
 * Stand-in for the Firebase Realtime Database (no registry here serves it): a read-modify-write of
 * one node.
 */
package com.google.firebase.database;

public class Transaction {

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {
        final MutableData data;

        private Result(MutableData data) {
            this.data = data;
        }
    }

    public static Result success(MutableData data) {
        return new Result(data);
    }
}
