/*
 * Runs one of five actions, picked by the constructor used. Kinds 0 to 3 report the BillingResult
 * e_2.m to a billing target. Kind 0 first resets client.a to 0 and client.g to null, as
 * onServiceDisconnected does, then notifies the connection's listener; kinds 1 to 3 answer an
 * acknowledge, purchases or SKU-details listener. Kind 4 drains a ReferenceQueue of native
 * references until the thread is interrupted.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzp;

import io.realm.internal.NativeObjectReference;
import io.realm.log.RealmLog;

import java.lang.ref.ReferenceQueue;

@SuppressWarnings("all")
public class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public TaskRunnable(BillingServiceConnection target) {
        kind = 0;
        this.target = target;
    }

    public TaskRunnable(PurchasesResponseListener target) {
        kind = 2;
        this.target = target;
    }

    public TaskRunnable(SkuDetailsResponseListener target) {
        kind = 3;
        this.target = target;
    }

    public TaskRunnable(AcknowledgeListener target) {
        kind = 1;
        this.target = target;
    }

    public TaskRunnable(ReferenceQueue queue) {
        kind = 4;
        target = queue;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            BillingServiceConnection connection = (BillingServiceConnection) target;
            connection.client.a = 0;
            connection.client.g = null;
            connection.notifyListener(com.android.billingclient.api.e_2.m);
            break;
            case 1:
            // run() calls onAcknowledge, so this target must be an AcknowledgeListenerAdapter.
            AcknowledgeListener acknowledgeListener = (AcknowledgeListener) target;
            BillingResult acknowledgeResult = com.android.billingclient.api.e_2.m;
            ((AcknowledgeListenerAdapter) acknowledgeListener).onAcknowledge(acknowledgeResult);
            break;
            case 2:
            PurchasesResponseListener listener = (PurchasesResponseListener) target;
            BillingResult billingResult = com.android.billingclient.api.e_2.m;
            // Passes the zzp.zzg() list rather than null, since the queryPurchases listener in
            // BillingQueryKt throws on a null list.
            zzp<Purchase> purchasesList = zzp.zzg();
            listener.onQueryPurchasesResponse(billingResult, purchasesList);
            break;
            case 3:
            SkuDetailsResponseListener skuDetailsResponseListener = (SkuDetailsResponseListener) target;
            BillingResult skuDetailsResult = com.android.billingclient.api.e_2.m;
            // A null list is allowed here; the querySkuDetails listener stores it in
            // SkuDetailsResult as is.
            skuDetailsResponseListener.onSkuDetailsResponse(skuDetailsResult, null);
        break;
            default:
                // Libera os objetos nativos à medida que suas referências são enfileiradas
                try {
                    // A queued reference that is not a NativeObjectReference makes the cast throw
                    // ClassCastException, which is not caught and ends this loop.
                    while (true) {
                        ((NativeObjectReference) ((ReferenceQueue) target).remove()).cleanup();
                    }
                } catch (InterruptedException exception) {
                        // Restores the interrupt flag that the caught exception cleared, so code
                        // further up the thread can still see it.
                        Thread.currentThread().interrupt();
                        RealmLog.a(7, null,
                            "The FinalizerRunnable thread has been interrupted. Native resources cannot be freed anymore");
                        break;
                }
            }
        }
    }
