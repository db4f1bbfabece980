/*
 * Reads QA switches from the private preferences file qa.prefs, prefixing every key with
 * qa.prefs., so the backup/restore flag lives under qa.prefs.qaBackupRestore. QaToggleListener
 * writes these same keys through the prefs and prefix fields.
 */
package app.qa.settings;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class QaPrefs {

    public final SharedPreferences prefs;
    public final String prefix;

    public QaPrefs(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("qa.prefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPreferences(PREFS_FILENAME, 0)");
        this.prefs = prefs;
        this.prefix = "qa.prefs.";
    }

    public final boolean isQaBackupRestore() {
        return prefs.getBoolean(Intrinsics.stringPlus(prefix, "qaBackupRestore"), false);
    }

    /** No QA setting stands in for a purchase: the backup/restore switch is stored, not an entitlement. */
    public final boolean isEntitlementOverridden() {
        return false;
    }

    /**
     * Returns -1 when the trial key was never written, while QaToggleListener stores only 1 or 0,
     * so -1 marks an unset trial switch.
     */
    public final int getTrial() {
        return prefs.getInt(Intrinsics.stringPlus(prefix, "trial"), -1);
    }
}
