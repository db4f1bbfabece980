package app.ui.handlers;

import android.content.DialogInterface;

import com.fensatro.visualization.screens.detail.DreamDetail2Activity;
import com.fensatro.visualization.screens.music_setting.MusicSettingsActivity;
import com.fensatro.visualization.screens.settings.SettingsActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public static final DialogDismissListener cancelDescriptionEdit = new DialogDismissListener(0);
    public static final DialogDismissListener cancelLinkEdit = new DialogDismissListener(1);
    public static final DialogDismissListener cancelDialog = new DialogDismissListener(2);
    public static final DialogDismissListener dismissMusicSettings = new DialogDismissListener(3);
    public static final DialogDismissListener dismissSettings = new DialogDismissListener(4);

    /* Selects whether the dialog is cancelled or dismissed. */
    public final int kind;

    public DialogDismissListener(int action) {
        kind = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                DreamDetail2Activity.Companion companion = DreamDetail2Activity.Companion;
                dialog.cancel();
                return;
            case 1:
                DreamDetail2Activity.Companion companion2 = DreamDetail2Activity.Companion;
                dialog.cancel();
                return;
            case 2:
                dialog.cancel();
                return;
            case 3:
                MusicSettingsActivity.Companion companion3 = MusicSettingsActivity.Companion;
                dialog.dismiss();
                return;
            default:
                SettingsActivity.Companion companion4 = SettingsActivity.Companion;
                dialog.dismiss();
                return;
        }
    }
}
