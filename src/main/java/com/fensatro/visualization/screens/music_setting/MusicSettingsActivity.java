package com.fensatro.visualization.screens.music_setting;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder so that the dream screens compile: the music issue (7) writes this screen. */
public class MusicSettingsActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
