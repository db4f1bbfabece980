package app.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zza;
import com.google.android.gms.internal.play_billing.zzc;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Conexão com o serviço de cobrança do Google Play.
 */
@SuppressWarnings("all")
public final class BillingServiceConnection implements ServiceConnection {

    public final BillingClientImpl client;
    public final Object lock;
    public ServiceConnectionListener listener;

    public BillingServiceConnection(BillingClientImpl client, ServiceConnectionListener listener) {
        this.client = client;
        lock = new Object();
        this.listener = listener;
    }

    /**
     * Notifica o observador com o resultado da conexão.
     */
    public final void notifyListener(BillingResult billingResult) {
        synchronized (lock) {
            if (listener != null) {
                listener.onSetupFinished(billingResult);
            }
        }
    }

    /**
     * Notifica o observador quando a desconexão é recebida.
     */
    @Override
    public final void onServiceDisconnected(ComponentName name) {
        zza.zzk("BillingClient", "Billing service disconnected.");
        client.g = null;
        client.a = 0;
        synchronized (lock) {
            if (listener != null) {
                listener.onServiceDisconnected();
            }
        }
    }

    /**
     * Guarda o serviço conectado e agenda a tarefa de configuração; se ela não puder ser agendada, notifica o observador com o resultado do cliente.
     */
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        zza.zzj("BillingClient", "Billing service connected.");
        client.g = com.google.android.gms.internal.play_billing.zzc.zzn(service);
        BillingClientImpl client = this.client;
        Callable setupTask = new ServiceSetupCallable(this);
        Runnable doAfter = new TaskRunnable(this);
        Future future = (Future) client.k(setupTask, 30000L, doAfter, client.h());
        if (future == null) {
            BillingResult result = client.j();
            notifyListener(result);
        }
    }
}
