// Stand-in for Google Play services' GooglePlayServicesAvailabilityException (com.google.android.gms.auth),
// written for this project: GoogleAccountCredential (google-api-client-android) names it; it never happens.
package com.google.android.gms.auth;

public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {
}
