/*
 * Writes messages to Android's logcat at info, debug, warn and error levels through one shared
 * instance, and the constant enabled flag gates every call. Every method logs under the same fixed
 * tag whatever tag argument is passed. The static info and warn helpers take the instance and a
 * flags mask explicitly, while debug, log, error and logError are called on the instance.
 */
package visu.core;

import android.util.Log;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DebugLog {

    public static final DebugLog instance = new DebugLog();
    /**
     * Both names point to the same object as instance, so all three reach identical state.
     */
    public static final DebugLog INSTANCE = instance, Companion = instance;
    public static final boolean enabled = true;
    private DebugLog() {
    }

    /**
     * Only the message reaches logcat: the tag is null-checked and then ignored, so a null tag
     * fails only when bit 2 is clear.
     */
    public static void info(DebugLog debugLog, String string, String tag, int flags) {
        // the default flag replaces the passed tag with an empty one
        tag = (flags & 2) != 0 ? "" : tag;
        Objects.requireNonNull(debugLog);
        Intrinsics.checkNotNullParameter(string, "string");
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (enabled) {
            Log.i("XUVISFZW_LOG", string);
        }
    }

    public final void debug(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        if (enabled) {
            Log.d("XUVISFZW_LOG", string);
        }
    }

    public final void log(String string) {
        // Forwards to debug, so it logs at debug level with the same null check.
        debug(string);
    }

    public final void error(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        if (enabled) {
            Log.e("XUVISFZW_LOG", string);
        }
    }

    public static void warn(DebugLog debugLog, String string, String tag, int flags) {
        // the default flag replaces the passed tag with an empty one
        tag = (flags & 2) != 0 ? "" : tag;
        Objects.requireNonNull(debugLog);
        Intrinsics.checkNotNullParameter(string, "string");
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (enabled) {
            Log.w("XUVISFZW_LOG", string);
        }
    }

    /**
     * Unlike the other methods, the message is not null-checked here, and Log.e appends the
     * exception's stack trace to the entry.
     */
    public final void logError(String string, Exception e) {
        if (enabled) {
            Log.e("XUVISFZW_LOG", string, e);
        }
    }
}
