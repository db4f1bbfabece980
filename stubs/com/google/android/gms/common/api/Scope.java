// Stand-in for Google Play services' Scope (com.google.android.gms.common.api), written for this project:
// an OAuth scope that a sign-in asks for.
package com.google.android.gms.common.api;

public final class Scope {
    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }
}
