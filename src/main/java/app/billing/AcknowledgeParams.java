package app.billing;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AcknowledgeParams {

    private AcknowledgeParams() {}

    /**
     * Token da compra de in-app ou assinatura que você deseja confirmar.
     */
    public String purchaseToken;

    public AcknowledgeParams(DefaultConstructorMarker marker) {}
}
