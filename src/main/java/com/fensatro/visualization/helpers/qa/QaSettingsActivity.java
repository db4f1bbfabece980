package com.fensatro.visualization.helpers.qa;

import androidx.appcompat.app.AppCompatActivity;

import app.qa.settings.QaPrefs;

/** The testers' QA screen, started by its class name. */
public final class QaSettingsActivity extends AppCompatActivity {

    public static QaPrefs settingsProvider;
    public static final QaSettingsCompanion Companion = new QaSettingsCompanion();

    public static final class QaSettingsCompanion {
        private QaSettingsCompanion() {
        }

        public QaPrefs getQaPrefs() {
            return settingsProvider;
        }

        public QaPrefs getInstance() {
            return settingsProvider;
        }
    }
}
