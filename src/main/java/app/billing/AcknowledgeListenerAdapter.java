package app.billing;

import async.CompletableValue;
import com.android.billingclient.api.BillingResult;
import runtime.Intrinsics;

public final class AcknowledgeListenerAdapter implements AcknowledgeListener {

    public final CompletableValue continuation;

    public AcknowledgeListenerAdapter(CompletableValue continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onAcknowledge(BillingResult it) {
        CompletableValue deferred = this.continuation;
        Intrinsics.checkNotNullParameter(it, "it");
        deferred.complete(it);
    }
}
