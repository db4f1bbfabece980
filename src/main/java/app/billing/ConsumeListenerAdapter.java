package app.billing;

import async.CompletableValue;
import com.android.billingclient.api.BillingResult;
import runtime.Intrinsics;

public final class ConsumeListenerAdapter implements ConsumeListener {

    public final CompletableValue continuation;

    public ConsumeListenerAdapter(CompletableValue continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onConsume(BillingResult billingResult, String token) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        ConsumeResult consumeResult = new ConsumeResult(billingResult, token);
        continuation.complete(consumeResult);
    }
}
