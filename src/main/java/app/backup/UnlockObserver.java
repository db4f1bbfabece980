/*
 * Receives changes of two observed values for the backup screen, chosen by kind. Kind 0 gets a
 * price string and shows it after the unlock label. Any other kind gets a purchase flag, sets the
 * activity's entitled field and hides or shows the unlock text. Null values are ignored.
 * BackupClickListener checks the entitled field set here before starting a backup or restore, and
 * a QA override can force it to true.
 */
package app.backup;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.views.ViewExtKt;

import com.fensatro.visualization.free.R;
import com.fensatro.visualization.helpers.qa.QaSettingsActivity;
import com.fensatro.visualization.screens.settings.backup.BackupRestoreActivity;

import kotlin.jvm.internal.Intrinsics;

import visu.core.DebugLog;
import com.fensatro.visualization.free.databinding.ActivityBackupRestoreBinding;

public final class UnlockObserver implements Observer {

    public final int kind;
    public final BackupRestoreActivity activity;

    public UnlockObserver(BackupRestoreActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 casts the value to String and any other kind to Boolean, so attaching an observer
        // to a source of the other type throws ClassCastException.
        switch (kind) {
            case 0:
                onSetUnlockText(activity, (String) value);
                return;
            default:
                onSetUnlocked(activity, (Boolean) value);
                return;
        }
    }

    static void onSetUnlockText(BackupRestoreActivity activity, String price) {
        // A null price leaves the label unchanged.
        if (price != null) {
            DebugLog.instance.debug(Intrinsics.stringPlus(price, ": "));
            ActivityBackupRestoreBinding binding = activity.binding;
            if (binding == null) {
                // Throws UninitializedPropertyAccessException when binding is unset, so this must
                // only run after the activity has assigned its binding.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            TextView unlockText = (TextView) binding.unlockTv;
            // The price is appended directly after the localized label, with no separator added
            // here.
            unlockText.setText(Intrinsics.stringPlus(activity.getString(R.string.ls_unlock_this_feature), price));
        }

    }

    static void onSetUnlocked(BackupRestoreActivity activity, Boolean purchased) {
        if (purchased != null) {
            // Unboxed only after the null check, so a null flag changes neither entitled nor the
            // label.
            boolean entitled = purchased;
            DebugLog.instance.debug(entitled + ": entitled");
            TextView unlockText;
            if (entitled) {
                activity.entitled = true;
                ActivityBackupRestoreBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                unlockText = (TextView) binding.unlockTv;
                // 8 is View.GONE, so the hidden label takes no layout space.
                unlockText.setVisibility(8);
            } else {
                activity.entitled = false;
                ActivityBackupRestoreBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                unlockText = (TextView) binding.unlockTv;
                ViewExtKt.show(unlockText);
                // a QA override of the entitlement; no QA setting grants one (QaPrefs.isEntitlementOverridden)
                if (QaSettingsActivity.Companion.getInstance().isEntitlementOverridden()) {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    unlockText = (TextView) binding.unlockTv;
                    unlockText.setVisibility(8);
                    activity.entitled = true;
                }
            }
        }

    }

}
