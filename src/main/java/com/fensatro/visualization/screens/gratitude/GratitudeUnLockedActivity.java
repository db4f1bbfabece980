package com.fensatro.visualization.screens.gratitude;

import androidx.appcompat.app.AppCompatActivity;

/** TEMPORARY placeholder so that ScreenClickListener compiles; issue 4 (paid features) writes this screen. */
public class GratitudeUnLockedActivity extends AppCompatActivity {}
