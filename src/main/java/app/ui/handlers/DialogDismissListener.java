/*
 * Closes a dialog from one of its buttons. Five shared instances exist, one per dialog, and each
 * one's kind chooses between cancelling and dismissing.
 */
package app.ui.handlers;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * Kinds 0 to 2 cancel and kinds 3 and 4 dismiss. So the description, link and generic dialogs
     * take the cancel path, while the two settings dialogs take the dismiss path.
     */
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
            // cancel() also notifies the dialog's cancel listener before closing it, while
            // dismiss() only closes it.
            case 0:
                dialog.cancel();
                return;
            case 1:
                dialog.cancel();
                return;
            case 2:
                dialog.cancel();
                return;
            case 3:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
