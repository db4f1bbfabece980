/*
 * Single-method callback that receives the BillingResult of an acknowledge call.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;

public interface AcknowledgeListener {
    void onAcknowledge(BillingResult billingResult);
}
