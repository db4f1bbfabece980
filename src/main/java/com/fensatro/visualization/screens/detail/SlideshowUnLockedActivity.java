/*
 * Confirmation screen shown after the slideshow purchase. It keeps no state and only inflates its
 * layout, then gives its one button a ScreenClickListener bound to this activity.
 */
package com.fensatro.visualization.screens.detail;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.alarm.ScreenClickListener;

import com.fensatro.visualization.free.R;

/** Shown once the slideshow has been bought; its button closes it. */
public final class SlideshowUnLockedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slideshow_unlocked);
        findViewById(R.id.slideshowUnlockedClose).setOnClickListener(new ScreenClickListener(this));
    }
}
