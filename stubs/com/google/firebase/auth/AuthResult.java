/*
 * Stand-in for Firebase Authentication (no registry here serves it): the result of a sign-in.
 */
package com.google.firebase.auth;

public interface AuthResult {
}
