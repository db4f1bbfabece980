// Stand-in for Google Sign-In's GoogleSignInAccount (com.google.android.gms.auth.api.signin), written for
// this project: the signed-in account.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

public final class GoogleSignInAccount {
    private final String email;
    private final Account account;

    GoogleSignInAccount(String email, Account account) {
        this.email = email;
        this.account = account;
    }

    public String getEmail() {
        return email;
    }

    public Account getAccount() {
        return account;
    }
}
