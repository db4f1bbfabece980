package app.billing;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConsumeParams {

    private ConsumeParams() {}

    /**
     * The token of the in-app purchase or subscription to consume.
     */
    public String purchaseToken;

    public ConsumeParams(DefaultConstructorMarker marker) {}
}
