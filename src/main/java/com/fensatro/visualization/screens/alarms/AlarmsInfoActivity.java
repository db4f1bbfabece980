/*
 * Static explanation screen for reminders: it inflates its layout and gives the back view a
 * ScreenClickListener bound to this activity, and it keeps no state.
 */
package com.fensatro.visualization.screens.alarms;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.alarm.ScreenClickListener;

import com.fensatro.visualization.free.R;

/** What reminders do; its back button closes it. */
public final class AlarmsInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarms_info);
        findViewById(R.id.alarmsInfoBack).setOnClickListener(new ScreenClickListener(this));
    }
}
