package app.billing;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConsumeParams {

    private ConsumeParams() {}

    /**
     * Token da compra de in-app ou assinatura que você deseja consumir.
     */
    public String purchaseToken;

    public ConsumeParams(DefaultConstructorMarker marker) {}
}
