/*
 * Each hub button's click listener starts its own settings screen with an explicit intent that
 * carries no extras. The hub stays on the back stack beneath the screen it opens.
 */
package com.fensatro.visualization.screens.settings;

import android.content.Intent;
import android.os.Bundle;

import base.SnackbarActivity;

import com.fensatro.visualization.free.R;
import com.fensatro.visualization.screens.music_setting.MusicSettingsActivity;
import com.fensatro.visualization.screens.settings.backup.BackupRestoreActivity;

/** The settings hub: the slideshow, music and backup settings. */
public final class SettingsActivity extends SnackbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // The lambdas use this activity as the intent's context.
        findViewById(R.id.settingsSlideshow).setOnClickListener(view -> startActivity(new Intent(this, SlideConfigActivity.class)));
        findViewById(R.id.settingsMusic).setOnClickListener(view -> startActivity(new Intent(this, MusicSettingsActivity.class)));
        findViewById(R.id.settingsBackup).setOnClickListener(view -> startActivity(new Intent(this, BackupRestoreActivity.class)));
    }
}
