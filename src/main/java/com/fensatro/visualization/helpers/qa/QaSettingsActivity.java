/*
 * Testers' screen: each action button gets a QaActionClickListener with its index, four switches
 * show QA state and report changes to shared toggle listeners, and one button clears preferences.
 */
package com.fensatro.visualization.helpers.qa;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.flow.BillingViewModel;
import app.qa.settings.ClearPrefsClickListener;
import app.qa.settings.QaActionClickListener;
import app.qa.settings.QaPrefs;
import app.qa.settings.QaToggleListener;

import com.fensatro.visualization.free.R;

/** The testers' QA screen, started by its class name. */
public final class QaSettingsActivity extends AppCompatActivity {

    /**
     * Must be set before onCreate, which reads it without a null check.
     */
    public static QaPrefs qaPrefs;
    public static final QaSettingsCompanion Companion = new QaSettingsCompanion();

    /**
     * The index of an id here is the kind passed to QaActionClickListener, so reordering the ids
     * changes what each button does.
     */
    private static final int[] ACTIONS = {R.id.qaBuyGratitude, R.id.qaAnnouncement, R.id.qaNotification,
            R.id.qaBuyGridBoard, R.id.qaBuySlideshow, R.id.qaBuyMusic, R.id.qaBuyDonate, R.id.qaBuyBackup};

    public BillingViewModel billingViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_settings);
        billingViewModel = BillingViewModel.of(this);
        for (int i = 0; i < ACTIONS.length; i++) {
            findViewById(ACTIONS[i]).setOnClickListener(new QaActionClickListener(this, i));
        }
        toggle(R.id.qaBackupRestore, qaPrefs.isQaBackupRestore(), QaToggleListener.backupRestoreToggle);
        toggle(R.id.qaTrial, qaPrefs.getTrial() == 1, QaToggleListener.trialToggle);
        // Ads and premium always start unchecked.
        toggle(R.id.qaAds, false, QaToggleListener.adsToggle);
        toggle(R.id.qaPremium, false, QaToggleListener.premiumToggle);
        findViewById(R.id.qaClearPrefs).setOnClickListener(ClearPrefsClickListener.instance);
    }

    private void toggle(int id, boolean checked, QaToggleListener listener) {
        CompoundButton toggle = findViewById(id);
        // Set before the listener is attached, so showing the initial state does not fire the
        // listener.
        toggle.setChecked(checked);
        toggle.setOnCheckedChangeListener(listener);
    }

    /**
     * Gives access to qaPrefs; both getters return the same static field.
     */
    public static final class QaSettingsCompanion {
        private QaSettingsCompanion() {
        }

        public QaPrefs getQaPrefs() {
            return qaPrefs;
        }

        public QaPrefs getInstance() {
            return qaPrefs;
        }
    }
}
