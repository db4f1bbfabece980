/*
 * Bridges an acknowledge callback into a coroutine: onAcknowledge completes the shared
 * CompletableDeferred with the BillingResult, so whoever awaits that deferred resumes with this
 * result.
 */
package app.billing;

import kotlinx.coroutines.CompletableDeferred;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgeListenerAdapter implements AcknowledgeListener {

    public final CompletableDeferred continuation;

    public AcknowledgeListenerAdapter(CompletableDeferred continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onAcknowledge(BillingResult it) {
        CompletableDeferred deferred = this.continuation;
        // A null result throws here, before the deferred is touched.
        Intrinsics.checkNotNullParameter(it, "it");
        deferred.complete(it);
    }
}
