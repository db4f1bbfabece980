package app.billing;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AcknowledgeParams {

    private AcknowledgeParams() {}

    /**
     * The token of the in-app purchase or subscription to acknowledge.
     */
    public String purchaseToken;

    public AcknowledgeParams(DefaultConstructorMarker marker) {}
}
