/*
 * Gives each info-screen button an InfoClickListener that carries the button's index in BUTTONS.
 */
package com.fensatro.visualization.screens.info;

import android.os.Bundle;

import app.info.InfoClickListener;
import base.SnackbarActivity;

import com.fensatro.visualization.free.R;

/** The info screen: the app's pages, back and the support mail. */
public final class InfoActivity extends SnackbarActivity {

    /**
     * A button's position in this array is the index its InfoClickListener receives, so reordering
     * the entries changes which action each button runs.
     */
    private static final int[] BUTTONS = {R.id.infoTelegram, R.id.infoBack, R.id.infoSupportMail,
            R.id.infoFacebook, R.id.infoInstagram, R.id.infoTwitter};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        for (int i = 0; i < BUTTONS.length; i++) {
            findViewById(BUTTONS[i]).setOnClickListener(new InfoClickListener(this, i));
        }
    }
}
