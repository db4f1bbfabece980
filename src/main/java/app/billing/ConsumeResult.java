/*
 * Value object pairing a consume call's BillingResult with its purchase token; equality, hash and
 * text all use both fields.
 */
package app.billing;

import androidx.annotation.RecentlyNonNull;

import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * The answer to an asynchronous consume call.
 */
public final class ConsumeResult {
    public final BillingResult billingResult;
    public final String purchaseToken;

    public ConsumeResult(@RecentlyNonNull BillingResult billingResult, String purchaseToken) {
        this.billingResult = billingResult;
        this.purchaseToken = purchaseToken;
    }

    /**
     * The same object is equal; otherwise only another ConsumeResult is equal, and only if each
     * field is null-safely equal, with two nulls counting as equal.
     */
    public boolean equals(@RecentlyNonNull Object other) {
        if (this != other) {
            if (other instanceof ConsumeResult) {
                ConsumeResult result = (ConsumeResult) other;
                return Intrinsics.areEqual(billingResult, result.billingResult) && Intrinsics.areEqual(purchaseToken, result.purchaseToken);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        BillingResult billingResult = this.billingResult;
        // Null fields count as 0. With field hashes h and t the result is 31*h + t, so h=2 and t=5
        // give 67.
        int result = (billingResult != null ? billingResult.hashCode() : 0) * 31;
        String purchaseToken = this.purchaseToken;
        return result + (purchaseToken != null ? purchaseToken.hashCode() : 0);
    }

    public String toString() {
        // 64 is only a starting capacity; longer text grows the buffer.
        StringBuilder sb = new StringBuilder(64);
        sb.append("ConsumeResult(billingResult=");
        sb.append(billingResult);
        sb.append(", purchaseToken=");
        sb.append(purchaseToken);
        sb.append(")");
        return sb.toString();
    }
}
