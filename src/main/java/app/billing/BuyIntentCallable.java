/*
 * Captures the arguments of one buy-intent request so it can run later as a Callable: call() hands
 * apiVersion, the package name from billingClient.f, skuDetails.a(), the account id, null and the
 * extras to billingClient.g.zzg, and returns its result unchanged.
 */
package app.billing;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/*
 * Callable que pede ao serviço de cobrança os dados de compra de um SKU.
 */
public final class BuyIntentCallable implements Callable {

    public final BillingClientImpl billingClient;
    public final int apiVersion;
    public final SkuDetails skuDetails;
    public final String accountId;
    public final Bundle extras;

    public BuyIntentCallable(
            BillingClientImpl billingClient,
            int apiVersion,
            SkuDetails skuDetails,
            String accountId,
            BillingFlowParams params,
            Bundle extras
    ) {
        this.billingClient = billingClient;
        this.apiVersion = apiVersion;
        this.skuDetails = skuDetails;
        this.accountId = accountId;
        this.extras = extras;
    }

    @Override
    public final Object call() throws RemoteException {
        BillingClientImpl billingClient = this.billingClient;
        // A RemoteException from zzg is not caught, so it reaches whoever runs this Callable.
        return billingClient.g.zzg(
                this.apiVersion,
                billingClient.f.getPackageName(),
                this.skuDetails.a(),
                this.accountId,
                null,
                this.extras
        );
    }
}
