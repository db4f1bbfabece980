package com.fensatro.visualization.screens.gratitude;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.alarm.ScreenClickListener;

import com.fensatro.visualization.free.R;

/** Shown once the gratitude diary has been bought; its button closes it. */
public final class GratitudeUnLockedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gratitude_unlocked);
        findViewById(R.id.gratitudeUnlockedClose).setOnClickListener(new ScreenClickListener(this));
    }
}
