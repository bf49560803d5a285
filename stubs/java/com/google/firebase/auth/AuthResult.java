// Stand-in for Firebase phone sign-in (firebase-auth is not served here; a sign-in service is not rebuilt).
package com.google.firebase.auth;

/** What a finished sign-in gives; the app reads nothing from it. */
public interface AuthResult {
}
