// Stand-in for Google Sign-In's GoogleSignIn (com.google.android.gms.auth.api.signin), written for this
// project: Google Sign-In needs Play services. Its client signs in one local account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }
}
