// Stand-in for Google Sign-In's GoogleSignInOptions (com.google.android.gms.auth.api.signin), written for
// this project: what a sign-in asks for. The local account of the stand-in grants every scope.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false);

    final boolean email;

    private GoogleSignInOptions(boolean email) {
        this.email = email;
    }

    public static final class Builder {
        private boolean email;

        public Builder(GoogleSignInOptions options) {
            email = options.email;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email);
        }
    }
}
