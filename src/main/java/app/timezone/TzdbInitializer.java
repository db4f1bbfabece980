/*
 * Registers an AssetTzdbLoader with h_2 at most once per process, because getAndSet lets only the
 * first caller past the guard.
 */
package app.timezone;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import v8.h_2;

public final class TzdbInitializer {
    public static final AtomicBoolean initialized = new AtomicBoolean();

    private TzdbInitializer() {
        // Only static members are used; creating an instance throws.
        throw new AssertionError();
    }

    public static void initialize(final Context context) {
        if (!initialized.getAndSet(true)) {
            final h_2 tzdbLoader = new AssetTzdbLoader(context, "org/threeten/bp/TZDB.dat");
            // Registration is refused with an exception if h_2.a is already set.
            if (h_2.a.get()) {
                throw new IllegalStateException("Already initialized");
            }
            // compareAndSet stores the loader only when no loader is stored yet; otherwise this
            // throws.
            if (!h_2.b.compareAndSet(null, tzdbLoader)) {
                throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
            }
        }
    }
}
