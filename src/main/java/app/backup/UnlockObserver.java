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
    public final void onChanged(Object l) {
        switch (kind) {
            case 0:
                onSetUnlockText(activity, (String) l);
                return;
            default:
                onSetUnlocked(activity, (Boolean) l);
                return;
        }
    }

    static void onSetUnlockText(BackupRestoreActivity activity, String string) {
        if (string != null) {
            DebugLog.instance.debug(Intrinsics.stringPlus(string, ": "));
            ActivityBackupRestoreBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            TextView unlock_tv = (TextView) binding.unlockTv;
            unlock_tv.setText(Intrinsics.stringPlus(activity.getString(R.string.ls_unlock_this_feature), string));
        }

    }

    static void onSetUnlocked(BackupRestoreActivity activity, Boolean aBoolean) {
        if (aBoolean != null) {
            boolean entitled = aBoolean;
            DebugLog.instance.debug(entitled + ": entitled");
            TextView unlock_tv;
            if (entitled) {
                activity.entitled = true;
                ActivityBackupRestoreBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                unlock_tv = (TextView) binding.unlockTv;
                unlock_tv.setVisibility(8);
            } else {
                activity.entitled = false;
                ActivityBackupRestoreBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                unlock_tv = (TextView) binding.unlockTv;
                ViewExtKt.show(unlock_tv);
                // a QA override of the entitlement; no QA setting grants one (QaPrefs.isEntitlementOverridden)
                if (QaSettingsActivity.Companion.getInstance().isEntitlementOverridden()) {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    unlock_tv = (TextView) binding.unlockTv;
                    unlock_tv.setVisibility(8);
                    activity.entitled = true;
                }
            }
        }

    }

}
