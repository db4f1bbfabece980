// Stand-in for Google Sign-In's GoogleSignInClient (com.google.android.gms.auth.api.signin), written for this
// project: a sign-in succeeds at once with the one local account, the machine's user at localhost.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.tasks.Task;

public final class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        String email = System.getProperty("user.name") + "@localhost";
        return new Task<>(new GoogleSignInAccount(options.email ? email : null, new Account(email, "com.google")));
    }
}
