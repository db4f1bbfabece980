package com.fensatro.visualization.screens.settings;

import androidx.appcompat.app.AppCompatActivity;

/** TEMPORARY placeholder so that ScreenClickListener compiles; issue 4 (paid features) writes this screen. */
public class SlideConfigActivity extends AppCompatActivity {
    public void updateViews() {
    }
}
