package com.fensatro.visualization.screens.detail;

import androidx.appcompat.app.AppCompatActivity;

/** TEMPORARY placeholder so that ScreenClickListener compiles; issue 4 (paid features) writes this screen. */
public class SlideshowUnLockedActivity extends AppCompatActivity {}
