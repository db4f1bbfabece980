package app.ui.handlers;

import com.fensatro.visualization.screens.detail.DreamDetail2Activity;

import base.ConfirmDialog;

public final class DreamDeleteCallback implements ConfirmDialog.ConfirmDialogCallback {

    public final DreamDetail2Activity activity;

    public DreamDeleteCallback(DreamDetail2Activity dreamDetail2Activity) {
        activity = dreamDetail2Activity;
    }

    @Override // base.ConfirmDialog.ConfirmDialogCallback
    public void onCancel(ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
    }

    @Override // base.ConfirmDialog.ConfirmDialogCallback
    public void onConfirm() {
        DreamDetail2Activity dreamDetail2Activity = activity;
        DreamDetail2Activity.Companion companion = DreamDetail2Activity.Companion;
        dreamDetail2Activity.removeDream();
    }
}
