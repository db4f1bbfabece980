/*
 * Handles clicks on the music settings screen: it either closes the activity or opens a dialog
 * with music license text, depending on the action code given at construction.
 */
package app.music;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.handlers.DialogDismissListener;

import com.fensatro.visualization.screens.music_setting.MusicSettingsActivity;

public final class MusicSettingsClickListener implements View.OnClickListener {
    // 0 closes the screen, anything else shows the music license dialog
    public final int action;
    public final MusicSettingsActivity activity;

    public MusicSettingsClickListener(MusicSettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                activity.finish();
                return;
            default:
                // A new dialog is built and shown on every click, and its only button uses a
                // shared listener from DialogDismissListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("DRIVE by Nicolai Heidlas Music https://soundcloud.com/nicolai-heidlas\nCreative Commons \u2014 Attribution 3.0 Unported\u2014 CC BY 3.0 \nhttp://creativecommons.org/licenses/b...\nMusic promoted by Audio Library https://youtu.be/llkcBbc3gLU");
                builder.setTitle("Music license info");
                builder.setPositiveButton("ok", DialogDismissListener.dismissMusicSettings);
                builder.create().show();
                return;
        }
    }
}
