/*
 * Inflates activity_backup_restore and holds its unlock text and its restore and backup views,
 * each found once by id.
 */
package com.fensatro.visualization.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fensatro.visualization.free.R;

/** View binding of activity_backup_restore.xml. */
public final class ActivityBackupRestoreBinding {

    private final View root;
    public final TextView unlockTv;
    /**
     * Typed as plain View, so only View methods such as setting a click listener are available
     * without a cast.
     */
    public final View restoreBtn;
    public final View backupBtn;

    private ActivityBackupRestoreBinding(View root) {
        this.root = root;
        unlockTv = root.findViewById(R.id.unlock_tv);
        restoreBtn = root.findViewById(R.id.restore_btn);
        backupBtn = root.findViewById(R.id.backup_btn);
    }

    public static ActivityBackupRestoreBinding inflate(LayoutInflater inflater) {
        return new ActivityBackupRestoreBinding(inflater.inflate(R.layout.activity_backup_restore, null, false));
    }

    public View getRoot() {
        return root;
    }
}
