/*
 * Runs on the timer's background thread, so run hands both the start of MainActivity and the
 * finishing of the activity to the UI thread.
 */
package utils;

import android.app.Activity;
import android.content.Intent;

import com.fensatro.visualization.screens.MainActivity;

import java.util.TimerTask;

/** Ends the splash: opens the main board and finishes the splash screen. */
public final class SetupTask extends TimerTask {

    private final Activity activity;
    private final int kind;

    public SetupTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        });
    }
}
