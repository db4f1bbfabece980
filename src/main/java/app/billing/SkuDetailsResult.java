/*
 * Value object pairing a SKU-details query's BillingResult with its details list; equality, hash
 * and text all use both fields.
 */
package app.billing;

import androidx.annotation.RecentlyNonNull;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Representa a resposta a uma solicitação de dados do SKU.
 */
public final class SkuDetailsResult {
    public final BillingResult billingResult;
    public final List<SkuDetails> skuDetailsList;

    /**
     * The list may be null, because BillingQueryKt's listener passes it on unchecked; the same
     * object is stored, not copied.
     */
    public SkuDetailsResult(@RecentlyNonNull BillingResult billingResult, List<? extends SkuDetails> skuDetailsList) {
        this.billingResult = billingResult;
        this.skuDetailsList = (List) skuDetailsList;
    }

    /**
     * The same object is equal; otherwise only another SkuDetailsResult is equal, and only if each
     * field is null-safely equal, so two null lists match.
     */
    public boolean equals(@RecentlyNonNull Object other) {
        if (this != other) {
            if (other instanceof SkuDetailsResult) {
                SkuDetailsResult result = (SkuDetailsResult) other;
                return Intrinsics.areEqual(this.billingResult, result.billingResult) && Intrinsics.areEqual(this.skuDetailsList, result.skuDetailsList);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        BillingResult billingResult = this.billingResult;
        // Null fields count as 0, giving 31*h + l, so a null list with h = 3 gives 93.
        int result = (billingResult != null ? billingResult.hashCode() : 0) * 31;
        List skuDetailsList = this.skuDetailsList;
        return result + (skuDetailsList != null ? skuDetailsList.hashCode() : 0);
    }

    public String toString() {
        // A null list prints as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("SkuDetailsResult(billingResult=");
        sb.append(this.billingResult);
        sb.append(", skuDetailsList=");
        sb.append(this.skuDetailsList);
        sb.append(")");
        return sb.toString();
    }
}
