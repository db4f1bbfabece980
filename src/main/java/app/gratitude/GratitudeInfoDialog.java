/*
 * Builds a dialog over the gratitude diary screen from the dialog_gratitude_info layout, all in
 * the constructor; the close view's clicks go to a ScreenClickListener that holds this dialog.
 */
package app.gratitude;

import androidx.appcompat.app.AppCompatDialog;

import app.alarm.ScreenClickListener;

import com.fensatro.visualization.free.R;
import com.fensatro.visualization.screens.gratitude.GratitudeDiaryActivity;

/** The gratitude diary's help; its close button dismisses it. */
public final class GratitudeInfoDialog extends AppCompatDialog {

    public GratitudeInfoDialog(final GratitudeDiaryActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_gratitude_info);
        findViewById(R.id.gratitudeInfoClose).setOnClickListener(new ScreenClickListener(this));
    }
}
