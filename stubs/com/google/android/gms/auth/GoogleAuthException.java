// Stand-in for Google Play services' GoogleAuthException (com.google.android.gms.auth), written for this
// project: GoogleAccountCredential (google-api-client-android) names it; the local token never fails.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
}
