package com.fensatro.visualization.screens.alarms;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder so that the dream screens compile: the reminders issue (5) writes this screen. */
public class AlarmsInfoActivity extends AppCompatActivity {
}
