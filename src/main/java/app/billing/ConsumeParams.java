package app.billing;

import util.ResultUtils;

public final class ConsumeParams {

    private ConsumeParams() {}

    /**
     * Token da compra de in-app ou assinatura que você deseja consumir.
     */
    public String purchaseToken;

    public ConsumeParams(ResultUtils resultUtils) {}
}
