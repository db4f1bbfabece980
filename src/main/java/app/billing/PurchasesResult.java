/*
 * Value object pairing a purchases query's BillingResult with its purchase list; equality, hash
 * and text all use both fields.
 */
package app.billing;

import androidx.annotation.RecentlyNonNull;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Representa a resposta a uma solicitação de dados de compra do usuário.
 */
public final class PurchasesResult {
    public final BillingResult billingResult;
    public final List<Purchase> purchasesList;

    public PurchasesResult(@RecentlyNonNull BillingResult billingResult, @RecentlyNonNull List<? extends Purchase> purchasesList) {
        this.billingResult = billingResult;
        // The cast only drops the wildcard; the same list object is stored, so later changes to
        // that list show through here.
        this.purchasesList = (List) purchasesList;
    }

    /**
     * The same object is equal; otherwise only another PurchasesResult is equal, and only if it
     * has a null-safely equal BillingResult and a list that is equal by List.equals, element by
     * element.
     */
    public boolean equals(@RecentlyNonNull Object other) {
        if (this != other) {
            if (other instanceof PurchasesResult) {
                PurchasesResult result = (PurchasesResult) other;
                return Intrinsics.areEqual(this.billingResult, result.billingResult) && Intrinsics.areEqual(this.purchasesList, result.purchasesList);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        BillingResult billingResult = this.billingResult;
        // Null fields count as 0, giving 31*h + l for field hashes h and l, so 1 and 4 give 35.
        int result = (billingResult != null ? billingResult.hashCode() : 0) * 31;
        List purchasesList = this.purchasesList;
        return result + (purchasesList != null ? purchasesList.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PurchasesResult(billingResult=");
        sb.append(this.billingResult);
        sb.append(", purchasesList=");
        sb.append(this.purchasesList);
        sb.append(")");
        return sb.toString();
    }
}
