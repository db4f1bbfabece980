/*
 * Turns the billing client's callback-based SKU-details and purchases queries into suspend
 * functions. Each one creates a fresh CompletableDeferred and registers a one-off listener that
 * wraps the callback arguments in a result object and completes the deferred. It then starts the
 * asynchronous query and awaits the deferred with the caller's continuation. The deferred is
 * created before the query starts, so the listener already holds it whenever the callback arrives.
 */
package app.billing;

import androidx.annotation.RecentlyNonNull;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class BillingQueryKt {

    public static final /* suspend */ @RecentlyNonNull Object querySkuDetails(
            @RecentlyNonNull BillingClient billingClient,
            @RecentlyNonNull SkuDetailsParams skuDetailsParams,
            @RecentlyNonNull Continuation<? super SkuDetailsResult> continuation
    ) {
        // A null parent means no surrounding Job can cancel this deferred.
        CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred(null);
        SkuDetailsResponseListener listener = new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(
                    @RecentlyNonNull BillingResult billingResult,
                    List<SkuDetails> skuDetailsList
            ) {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                // skuDetailsList is passed on unchecked and may be null; TaskRunnable kind 3, for
                // one, calls such listeners with null.
                SkuDetailsResult result = new SkuDetailsResult(billingResult, skuDetailsList);
                deferred.complete(result);
            }
        };
        billingClient.querySkuDetailsAsync(skuDetailsParams, listener);
        // Called from Java, this returns either the finished result or the coroutine-suspended
        // marker, as any suspend call does.
        return ((Deferred) deferred).await((Continuation) continuation);
    }

    public static final /* suspend */ @RecentlyNonNull Object queryPurchases(
            @RecentlyNonNull BillingClient billingClient,
            @RecentlyNonNull String skuType,
            @RecentlyNonNull Continuation<? super PurchasesResult> continuation
    ) {
        CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred(null);
        PurchasesResponseListener listener = new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(
                    @RecentlyNonNull BillingResult billingResult,
                    @RecentlyNonNull List<Purchase> purchasesList
            ) {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                // Unlike the SKU query, a null purchase list throws here, so results built on this
                // path always hold a list.
                Intrinsics.checkNotNullParameter(purchasesList, "purchases");
                PurchasesResult result = new PurchasesResult(billingResult, purchasesList);
                deferred.complete(result);
            }
        };
        billingClient.queryPurchasesAsync(skuType, listener);
        return ((Deferred) deferred).await((Continuation) continuation);
    }
}
