/*
 * Routes clicks on the backup and restore screen by an action code fixed at construction: 0 starts
 * the purchase flow, 1 starts a restore, and any other value starts a backup. Backup and restore
 * go ahead only while the activity's entitled flag is true, and otherwise do nothing. Each sets
 * the manager's operation, builds a progress dialog that cannot be dismissed, with a Stop button
 * handled by SignInSuccessListener, stores the dialog on the manager and then calls signIn. The
 * operation must be assigned before the dialog is built, because the title reads it back.
 */
package app.backup;

import android.app.Activity;
import android.view.View;

import app.billing.flow.BillingViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fensatro.visualization.free.R;
import com.fensatro.visualization.helpers.provider.DreamProvider;
import com.fensatro.visualization.screens.settings.backup.BackupRestoreActivity;
import com.fensatro.visualization.screens.settings.backup.DriveBackupManager;

import kotlin.jvm.internal.Intrinsics;

public final class BackupClickListener implements View.OnClickListener {

    /**
     * Set by the caller; 0 and 1 select purchase and restore, and every other value, negative ones
     * included, falls into the backup branch.
     */
    public final int action;
    public final BackupRestoreActivity activity;

    public BackupClickListener(BackupRestoreActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                onGetInApp(activity);
                return;
            case 1:
                onRestoreBackup(activity);
                return;
            default:
                // Start a backup once the feature is unlocked
                if (this.activity.entitled) {
                    DriveBackupManager manager = this.activity.driveBackupManager;
                    // Assigned before the builder is made, because the title below is built from
                    // this field's string form.
                    manager.operation = DriveBackupManager.Operation.BACKUP;
                    Activity hostActivity = manager.getActivity();
                    Intrinsics.checkNotNull(hostActivity);
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(hostActivity);
                    DriveBackupManager.Operation operation = manager.operation;
                    Intrinsics.checkNotNull(operation);
                    builder.title(operation + " in progress");
                    builder.content(R.string.ls_generic_wait_a_moment);
                    builder.positiveText("Stop");
                    // Kind 2 tags the backup dialog's Stop button; SignInSuccessListener cancels
                    // the manager's running Drive jobs for this kind exactly as for kind 1.
                    builder.onPositive(new SignInSuccessListener(manager, 2));
                    builder.cancelable(false);
                    builder.canceledOnTouchOutside(false);
                    // The bar is determinate, running from 0 to a maximum of 100.
                    builder.progress(false, 100);
                    // The dialog is only built and stored here, not shown; SignInSuccessListener
                    // shows it once sign-in succeeds.
                    manager.progressDialog = builder.build();
                    manager.signIn();
                }
                return;
        }
    }

    static void onGetInApp(BackupRestoreActivity activity) {
        BillingViewModel billingViewModel = activity.billingViewModel;
        // A missing view model throws UninitializedPropertyAccessException naming the property, so
        // purchase is never reached with null.
        if (billingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
        }
        billingViewModel.purchase(activity, "bakapchikchtobnichegonepoteriatnikogdarestortozhe");
    }

    static void onRestoreBackup(BackupRestoreActivity activity) {
        if (activity.entitled) {
            DriveBackupManager manager = activity.driveBackupManager;
            // Called on DreamProvider before the restore is prepared; the backup branch above
            // makes no such call.
            DreamProvider.INSTANCE.cleanMissingFilesFromDb();
            manager.operation = DriveBackupManager.Operation.RESTORE;
            Activity hostActivity = manager.getActivity();
            Intrinsics.checkNotNull(hostActivity);
            MaterialDialog.Builder builder = new MaterialDialog.Builder(hostActivity);
            DriveBackupManager.Operation operation = manager.operation;
            Intrinsics.checkNotNull(operation);
            builder.title(operation + " in progress");
            builder.content(R.string.ls_generic_wait_a_moment);
            builder.positiveText("Stop");
            // Kind 1 tags the restore dialog's Stop button.
            builder.onPositive(new SignInSuccessListener(manager, 1));
            builder.cancelable(false);
            builder.canceledOnTouchOutside(false);
            builder.progress(false, 100);
            manager.progressDialog = builder.build();
            manager.signIn();
        }
    }

}
