/*
 * Confirmation callback for deleting a dream. Cancelling only closes the dialog, and confirming
 * asks the detail activity to remove the dream.
 */
package app.ui.handlers;

import com.fensatro.visualization.screens.detail.DreamDetail2Activity;

import base.ConfirmDialog;

public final class DreamDeleteCallback implements ConfirmDialog.ConfirmDialogCallback {

    public final DreamDetail2Activity activity;

    public DreamDeleteCallback(DreamDetail2Activity detailActivity) {
        activity = detailActivity;
    }

    @Override // base.ConfirmDialog.ConfirmDialogCallback
    public void onCancel(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    @Override // base.ConfirmDialog.ConfirmDialogCallback
    public void onConfirm() {
        // No dismiss call is made in this method; only removeDream runs.
        activity.removeDream();
    }
}
