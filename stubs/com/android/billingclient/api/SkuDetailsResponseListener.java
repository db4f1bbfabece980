// Stand-in for Google Play Billing's SkuDetailsResponseListener, written for this project (see BillingClient).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
