/*
 * The seek bar writes slideshowDuration straight into the shared preferences, and updateViews
 * rereads VisuPreferences to refresh the label, the bar and the checkbox. The checkbox's clicks go
 * to a ScreenClickListener built on this activity.
 */
package com.fensatro.visualization.screens.settings;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.alarm.ScreenClickListener;

import com.fensatro.visualization.free.R;

import settings.AppSettings;
import visu.core.VisuPreferences;

/** The slideshow settings: the seconds per dream and the random order switch. */
public final class SlideConfigActivity extends AppCompatActivity {

    private TextView seconds;
    /** The seconds per dream, 1 s at progress 0 up to 30 s. */
    private SeekBar secondsBar;
    private CheckBox random;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_config);
        seconds = findViewById(R.id.slideConfigSeconds);
        secondsBar = findViewById(R.id.slideConfigSecondsBar);
        random = findViewById(R.id.slideConfigRandom);
        random.setOnClickListener(new ScreenClickListener(this));
        // Called before the seek bar listener is attached, so setting the bar's progress here does
        // not write the preference back.
        updateViews();
        secondsBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress p is stored as p + 1 seconds, so progress 4 becomes 5, and updateViews
                // subtracts the 1 again when it sets the bar.
                AppSettings.getPreferences().prefs.edit().putInt("slideshowDuration", progress + 1).apply();
                // The value read back equals the bar's current progress, so setProgress in
                // updateViews brings no further change callback.
                updateViews();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void updateViews() {
        VisuPreferences preferences = AppSettings.getPreferences();
        seconds.setText(getString(R.string.slide_config_seconds, preferences.getSlideshowDuration()));
        secondsBar.setProgress(preferences.getSlideshowDuration() - 1);
        random.setChecked(preferences.isSlideshowRandom());
    }
}
