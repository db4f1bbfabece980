/*
 * Bridges the consume callback into a coroutine by completing the shared CompletableDeferred with
 * a ConsumeResult that holds the BillingResult and the purchase token.
 */
package app.billing;

import kotlinx.coroutines.CompletableDeferred;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumeListenerAdapter implements ConsumeResponseListener {

    public final CompletableDeferred continuation;

    public ConsumeListenerAdapter(CompletableDeferred continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String token) {
        // A null billingResult throws before anything completes; the token may be null and is kept
        // as given.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        ConsumeResult consumeResult = new ConsumeResult(billingResult, token);
        continuation.complete(consumeResult);
    }
}
