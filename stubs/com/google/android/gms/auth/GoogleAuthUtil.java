// Stand-in for Google Play services' GoogleAuthUtil (com.google.android.gms.auth), written for this project:
// Play services is not on Maven Central. It gives the OAuth token that GoogleAccountCredential (the real
// google-api-client-android) puts on each Drive request: a local token of the signed-in local account,
// which the Drive stand-in (stubs/driveserver) accepts.
package com.google.android.gms.auth;

import android.content.Context;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) {
        return "local-" + accountName;
    }

    public static void clearToken(Context context, String token) {
    }
}
