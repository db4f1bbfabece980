/*
 * Delegates thread creation to the JVM default factory and renames each thread
 * PlayBillingLibrary-N, with N counting up from 1 for this factory instance.
 */
package app.billing;

import com.android.billingclient.api.BillingClientImpl;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ThreadFactory que dá nome às threads criadas para a biblioteca de faturamento.
 */
@SuppressWarnings("all")
public final class BillingThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicInteger threadCount = new AtomicInteger(1);

    public BillingThreadFactory(BillingClientImpl client) {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.defaultFactory.newThread(runnable);
        // getAndIncrement gives each thread a distinct number even under concurrent calls, so the
        // third thread created becomes PlayBillingLibrary-3.
        int threadNumber = threadCount.getAndIncrement();
        StringBuilder name = new StringBuilder(30);
        name.append("PlayBillingLibrary-");
        name.append(threadNumber);
        thread.setName(name.toString());
        return thread;
    }
}
