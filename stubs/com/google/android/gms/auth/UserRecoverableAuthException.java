// Stand-in for Google Play services' UserRecoverableAuthException (com.google.android.gms.auth), written for
// this project: GoogleAccountCredential (google-api-client-android) names it; the local token never fails.
package com.google.android.gms.auth;

public class UserRecoverableAuthException extends GoogleAuthException {
}
