package com.fensatro.visualization.screens.settings;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.alarm2.ScreenClickListener;

import com.fensatro.visualization.free.R;

import settings.AppSettings;
import visu.core.VisuPreferences;

/** The slideshow settings: the seconds per dream and the random order switch. */
public final class SlideConfigActivity extends AppCompatActivity {

    private TextView seconds;
    private CheckBox random;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_config);
        seconds = findViewById(R.id.slideConfigSeconds);
        random = findViewById(R.id.slideConfigRandom);
        random.setOnClickListener(new ScreenClickListener(this));
        updateViews();
    }

    public void updateViews() {
        VisuPreferences preferences = AppSettings.getPreferences();
        seconds.setText(getString(R.string.slide_config_seconds, preferences.getSlideshowDuration()));
        random.setChecked(preferences.isSlideshowRandom());
    }
}
