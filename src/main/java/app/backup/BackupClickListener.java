package app.backup;

import android.app.Activity;
import android.view.View;

import app.billing.flow.BillingViewModel;

import com.fensatro.visualization.free.R;
import com.fensatro.visualization.helpers.provider.DreamProvider;
import com.fensatro.visualization.screens.settings.backup.BackupRestoreActivity;
import com.fensatro.visualization.screens.settings.backup.DriveBackupManager;

import kotlin.jvm.internal.Intrinsics;

public final class BackupClickListener implements View.OnClickListener {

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
                    manager.operation = DriveBackupManager.Operation.BACKUP;
                    Activity hostActivity = manager.getActivity();
                    Intrinsics.checkNotNull(hostActivity);
                    e2.h_2.a_2 builder = new e2.h_2.a_2(hostActivity);
                    DriveBackupManager.Operation operation = manager.operation;
                    Intrinsics.checkNotNull(operation);
                    builder.b = operation + " in progress";
                    builder.a(R.string.ls_generic_wait_a_moment);
                    builder.l = "Stop";
                    builder.r = new SignInSuccessListener(manager, 2);
                    builder.t = false;
                    builder.u = false;
                    builder.b(false, 100);
                    manager.progressDialog = new e2.h_2(builder);
                    manager.signIn();
                }
                return;
        }
    }

    static void onGetInApp(BackupRestoreActivity activity) {
        BillingViewModel billingViewModel = activity.billingViewModel;
        if (billingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
        }
        billingViewModel.purchase(activity, "bakapchikchtobnichegonepoteriatnikogdarestortozhe");
    }

    static void onRestoreBackup(BackupRestoreActivity activity) {
        if (activity.entitled) {
            DriveBackupManager manager = activity.driveBackupManager;
            DreamProvider.INSTANCE.cleanMissingFilesFromDb();
            manager.operation = DriveBackupManager.Operation.RESTORE;
            Activity hostActivity = manager.getActivity();
            Intrinsics.checkNotNull(hostActivity);
            e2.h_2.a_2 builder = new e2.h_2.a_2(hostActivity);
            DriveBackupManager.Operation operation = manager.operation;
            Intrinsics.checkNotNull(operation);
            builder.b = operation + " in progress";
            builder.a(R.string.ls_generic_wait_a_moment);
            builder.l = "Stop";
            builder.r = new SignInSuccessListener(manager, 1);
            builder.t = false;
            builder.u = false;
            builder.b(false, 100);
            manager.progressDialog = new e2.h_2(builder);
            manager.signIn();
        }
    }

}
