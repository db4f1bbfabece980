package com.fensatro.visualization.screens.gratitude;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder so that the dream screens compile: the gratitude/purchases issues (4, 6) writes this screen. */
public class GratitudeUnLockedActivity extends AppCompatActivity {
}
