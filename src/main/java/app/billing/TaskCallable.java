/*
 * Runs one of three billing service requests as a Callable, chosen by taskType. Each constructor
 * fixes taskType along with two untyped arguments, which call() casts back to that constructor's
 * types. Type 2 returns client.g.zzf's result and lets a RemoteException escape. Types 0 and 1
 * call the service, build a BillingResult from the response code and debug message (or use e_2.l
 * when the call throws), hand it to the listener adapter and return null. So acknowledge and
 * consume report failures through their listener rather than by throwing.
 */
package app.billing;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;

import java.util.Objects;
import java.util.concurrent.Callable;

@SuppressWarnings("all")
public final class TaskCallable implements Callable {

    // 0: confirmar compra, 1: consumir compra, 2: obter intent de compra
    public final int taskType;
    public final BillingClientImpl client;
    public final Object arg1;
    public final Object arg2;

    /**
     * Type 0 needs arg2 to be an AcknowledgeListenerAdapter, because call() casts it to that
     * class.
     */
    public TaskCallable(BillingClientImpl client, AcknowledgeParams params, AcknowledgeListener listener) {
        taskType = 0;
        this.client = client;
        arg1 = params;
        arg2 = listener;
    }

    /**
     * Type 1 needs arg2 to be a ConsumeListenerAdapter, for the same reason.
     */
    public TaskCallable(BillingClientImpl client, ConsumeParams arg1, ConsumeListener listener) {
        taskType = 1;
        this.client = client;
        this.arg1 = arg1;
        arg2 = listener;
    }

    public TaskCallable(BillingClientImpl client, SkuDetails arg1, String arg2) {
        taskType = 2;
        this.client = client;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object call() throws RemoteException {
        switch (taskType) {
            case 2: {
                BillingClientImpl client = this.client;
                SkuDetails skuDetails = (SkuDetails) arg1;
                String accountId = (String) arg2;
                return client.g.zzf(3, client.f.getPackageName(), skuDetails.a(), accountId, null);
            }
            case 0: {
            BillingClientImpl billingClient = client;
            AcknowledgeParams params = (AcknowledgeParams) arg1;
            AcknowledgeListener acknowledgeListener = (AcknowledgeListener) arg2;
            // Throws NullPointerException if the client is null, before any of its fields are
            // read.
            Objects.requireNonNull(billingClient);
            Bundle bundle;
            try {
                // Only the service call is guarded: if it throws, the listener gets e_2.l and the
                // Bundle parsing below is skipped.
                bundle = billingClient.g.zzd(9, billingClient.f.getPackageName(), params.purchaseToken, zza.zzb(params, billingClient.b));
            } catch (Exception ex) {
                String error = String.valueOf(ex);
                zza.zzk("BillingClient", (new StringBuilder(error.length() + 32)).append("Error acknowledge purchase; ex: ").append(error).toString());
                BillingResult billingResult = com.android.billingclient.api.e_2.l;
                ((AcknowledgeListenerAdapter) acknowledgeListener).onAcknowledge(billingResult);
                return null;
            }
            // The response code and debug message come from the Bundle through zza helpers and go
            // into the builder's a and b fields.
            int responseCode = zza.zza(bundle, "BillingClient");
            String debugMessage = zza.zzh(bundle, "BillingClient");
            BillingResult.Builder builder = BillingResult.newBuilder();
            builder.a = responseCode;
            builder.b = debugMessage;
            BillingResult billingResult = builder.build();
            ((AcknowledgeListenerAdapter) acknowledgeListener).continuation.complete(billingResult);
            return null;
            }
            case 1: {
            BillingClientImpl billingClient = client;
            ConsumeParams params = (ConsumeParams) arg1;
            ConsumeListener listener = (ConsumeListener) arg2;
            Objects.requireNonNull(billingClient);
            // Read before the try so that the catch block can still give the token to the
            // listener.
            String purchaseToken = params.purchaseToken;

            try {
                String debugMessage = String.valueOf(purchaseToken);
                // String.valueOf turns a null token into the text null; only an empty token takes
                // the second branch, which yields just the prefix.
                zza.zzj("BillingClient", (debugMessage.length() != 0) ? "Consuming purchase with token: ".concat(debugMessage) : new String("Consuming purchase with token: "));
                // client.l picks the service call. When true, it calls zze with a Bundle from
                // zza.zzc and reads the code from the returned Bundle; otherwise it calls zza with
                // the token alone, which returns the code directly.
                if (billingClient.l) {
                    Bundle bundle = billingClient.g.zze(9, billingClient.f.getPackageName(), purchaseToken, zza.zzc(params, billingClient.l, billingClient.b));
                    int responseCode = bundle.getInt("RESPONSE_CODE");
                    debugMessage = zza.zzh(bundle, "BillingClient");
                    BillingResult.Builder builder = BillingResult.newBuilder();
                    builder.a = responseCode;
                    builder.b = debugMessage;
                    BillingResult billingResult = builder.build();
                    // Both outcomes pass the same result and token to the listener; the code only
                    // selects which message goes to zza.zzj or zza.zzk.
                    if (responseCode == 0) {
                        zza.zzj("BillingClient", "Successfully consumed purchase.");
                        ((ConsumeListenerAdapter) listener).onConsume(billingResult, purchaseToken);
                    } else {
                        StringBuilder message = new StringBuilder(63);
                        message.append("Error consuming purchase with token. Response code: ");
                        message.append(responseCode);
                        zza.zzk("BillingClient", message.toString());
                        ((ConsumeListenerAdapter) listener).onConsume(billingResult, purchaseToken);
                    }
                } else {
                    int responseCode = billingClient.g.zza(3, billingClient.f.getPackageName(), purchaseToken);
                    debugMessage = "";
                    BillingResult.Builder builder = BillingResult.newBuilder();
                    builder.a = responseCode;
                    builder.b = debugMessage;
                    BillingResult billingResult = builder.build();
                    if (responseCode == 0){
                        zza.zzj("BillingClient", "Successfully consumed purchase.");
                        ((ConsumeListenerAdapter) listener).onConsume(billingResult, purchaseToken);
                    } else {
                        StringBuilder message = new StringBuilder(63);
                        message.append("Error consuming purchase with token. Response code: ");
                        message.append(responseCode);
                        zza.zzk("BillingClient", message.toString());
                        ((ConsumeListenerAdapter) listener).onConsume(billingResult, purchaseToken);
                    }
                }
            } catch(Exception exception){
                // Any exception inside the try, from either service call or from reading the
                // Bundle, ends here, and the listener gets e_2.l with the same token.
                String error = String.valueOf(exception);
                zza.zzk("BillingClient", (new StringBuilder(error.length() + 30)).append("Error consuming purchase; ex: ").append(error).toString());
                BillingResult billingResult = com.android.billingclient.api.e_2.l;
                ((ConsumeListenerAdapter) listener).onConsume(billingResult, purchaseToken);
            }
                return null;
            }
        }
        // Reached only if taskType is outside 0 to 2, which no constructor sets.
        return null;
    }
}
