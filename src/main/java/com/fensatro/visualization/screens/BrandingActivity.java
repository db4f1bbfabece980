package com.fensatro.visualization.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Timer;

import base.SnackbarActivity;
import utils.SetupTask;

public final class BrandingActivity extends SnackbarActivity {
    private Timer timer;

    @Override 
    public final void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);

        View rootView = getLayoutInflater().inflate(2131427360, null, false);

        if(rootView != null) {
            setContentView((LinearLayout)rootView);

            timer = new Timer("SettingUp", false);
            timer.schedule(new SetupTask(this, 0), 1000L);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    /** The timer's thread ends with the splash; a splash made again on rotation starts its own. */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
