/*
 * Carries a purchase-flow request as public fields that callers set directly; nothing here checks
 * or combines them, and the nested Builder likewise only holds a sku, a SkuDetails list and a
 * type.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressWarnings("all")
public class BillingFlowParams {
    public String oldSku;
    public String oldPurchaseToken;
    public ArrayList<SkuDetails> skuDetails;
    public boolean isOfferPersonalized;
    public boolean isSubscriptionUpdate;
    public String accountId;
    public int replacementMode = 0;

    private BillingFlowParams() {
    }

    /**
     * This is the only constructor callable from outside the class; the marker argument is
     * ignored.
     */
    public BillingFlowParams(DefaultConstructorMarker marker) {
    }

    public static class Builder {
        public String sku;
        public ArrayList<SkuDetails> skuDetailsList;
        public int skuType = 0;

        private Builder() {
        }

        public Builder(DefaultConstructorMarker marker) {
        }
    }
}
