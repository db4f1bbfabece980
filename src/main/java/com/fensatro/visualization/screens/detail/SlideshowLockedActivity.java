package com.fensatro.visualization.screens.detail;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder so that the dream screens compile: the purchases issue (4) writes this screen. */
public class SlideshowLockedActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
