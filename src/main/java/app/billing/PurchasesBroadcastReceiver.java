/*
 * Forwards purchase-update broadcasts to the given PurchaseUpdateListener. Each received intent is
 * turned into a BillingResult by zza.zzg and a purchase list by zza.zzi, and both go to the
 * listener together.
 */
package app.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zza;

import java.util.List;

@SuppressWarnings("all")
public final class PurchasesBroadcastReceiver extends BroadcastReceiver {

    public final androidx.appcompat.widget.l_2 manager;
    public final PurchaseUpdateListener listener;
    public boolean registered;

    public PurchasesBroadcastReceiver(androidx.appcompat.widget.l_2 manager, PurchaseUpdateListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        BillingResult billingResult = zza.zzg(intent, "BillingBroadcastManager");
        // getExtras() may return null; whatever zza.zzi gives back is passed to the listener
        // unchanged.
        List<Purchase> purchases = zza.zzi(intent.getExtras());
        listener.onPurchasesUpdated(billingResult, purchases);
    }
}
