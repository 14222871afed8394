/*
 * Stand-in for Firebase (no registry here serves it): the error of a sign-in that had no network.
 * The local stand-in needs no network, so it never raises it.
 */
package com.google.firebase;

/**
 * Extends Exception here; in Firebase it extends FirebaseException.
 */
public class FirebaseNetworkException extends Exception {
}
