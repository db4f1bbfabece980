/*
 * Inflates the unlocked layout and gives its close button a ScreenClickListener built on this
 * activity; no other state is kept.
 */
package com.fensatro.visualization.screens.lorneto;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.alarm.ScreenClickListener;

import com.fensatro.visualization.free.R;

/** Shown once the grid board is unlocked; its button closes it. */
public final class LornetoUnLockedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lorneto_unlocked);
        findViewById(R.id.lornetoUnlockedClose).setOnClickListener(new ScreenClickListener(this));
    }
}
