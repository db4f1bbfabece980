/*
 * Shows the branding layout as a splash screen, runs a SetupTask on a timer thread one second
 * after creation, and cancels that timer on destroy.
 */
package com.fensatro.visualization.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Timer;

import base.SnackbarActivity;
import com.fensatro.visualization.free.R;
import utils.SetupTask;

public final class BrandingActivity extends SnackbarActivity {
    private Timer timer;

    @Override 
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_branding, null, false);

        if(rootView != null) {
            setContentView((LinearLayout)rootView);

            // The timer thread is not a daemon, so it lives until cancelled.
            timer = new Timer("SettingUp", false);
            // Runs once, 1000 ms later, off the UI thread.
            timer.schedule(new SetupTask(this, 0), 1000L);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    /** The timer's thread ends with the splash; a splash made again on rotation starts its own. */
    @Override
    protected void onDestroy() {
        // Cancelling also drops the setup task if it has not started yet.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
