/*
 * Records a QA switch whenever a checkable button changes, chosen by the mode given at
 * construction. Modes 0 to 2 write the checked state into QaPrefs keys, as a boolean for
 * backup/restore and as 1 or 0 for trial and ads, each via apply(). Mode 3 sets premium through
 * AppSettings instead. The four shared instances cover those four modes.
 */
package app.qa.settings;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.fensatro.visualization.helpers.qa.QaSettingsActivity;
import settings.AppSettings;

public final class QaToggleListener implements CompoundButton.OnCheckedChangeListener {

    public static final QaToggleListener backupRestoreToggle = new QaToggleListener(0);
    public static final QaToggleListener trialToggle = new QaToggleListener(1);
    public static final QaToggleListener adsToggle = new QaToggleListener(2);
    public static final QaToggleListener premiumToggle = new QaToggleListener(3);
    public final int mode;

    public QaToggleListener(int mode) {
        this.mode = mode;
    }

    @Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
        case 0:
        {
            QaPrefs qaPrefs = QaSettingsActivity.Companion.getQaPrefs();
            qaPrefs.prefs
                    .edit()
                    .putBoolean(Intrinsics.stringPlus(qaPrefs.prefix, "qaBackupRestore"), isChecked)
                    .apply();
            return;
        }
        case 1:
        {
            QaPrefs qaPrefs = QaSettingsActivity.Companion.getQaPrefs();
            qaPrefs.prefs
                    .edit()
                    .putInt(Intrinsics.stringPlus(qaPrefs.prefix, "trial"), isChecked ? 1 : 0)
                    .apply();
            return;
        }
        case 2:
        {
            QaPrefs qaPrefs = QaSettingsActivity.Companion.getQaPrefs();
            qaPrefs.prefs
                    .edit()
                    .putInt(Intrinsics.stringPlus(qaPrefs.prefix, "ads"), isChecked ? 1 : 0)
                    .apply();
            return;
        }
        // Any mode other than 0 to 2 reaches this branch, including the premium toggle's 3.
        default:
        {
            AppSettings.getInstance().setPremium(isChecked);
            return;
        }
        }
    }
}
