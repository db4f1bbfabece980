/*
 * The three buttons share BackupClickListener and are told apart by index: 0 unlock, 1 restore, 2
 * backup. Two UnlockObserver instances watch the billing view model's price and purchase state for
 * one product id, with the activity as lifecycle owner.
 */
package com.fensatro.visualization.screens.settings.backup;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.backup.BackupClickListener;
import app.backup.UnlockObserver;
import app.billing.flow.BillingViewModel;

import com.fensatro.visualization.free.databinding.ActivityBackupRestoreBinding;

/** Backup and restore of the dreams to Google Drive, a paid feature: unlock, restore and backup. */
public final class BackupRestoreActivity extends AppCompatActivity {

    /**
     * The product id passed to both billing queries.
     */
    private static final String SKU_BACKUP_RESTORE = "bakapchikchtobnichegonepoteriatnikogdarestortozhe";

    /**
     * These fields are public, so the listeners and observers that receive this activity can reach
     * them.
     */
    public boolean entitled;
    public DriveBackupManager driveBackupManager;
    public BillingViewModel billingViewModel;
    public ActivityBackupRestoreBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBackupRestoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        driveBackupManager = new DriveBackupManager(this);
        billingViewModel = BillingViewModel.of(this);
        binding.unlockTv.setOnClickListener(new BackupClickListener(this, 0));
        binding.restoreBtn.setOnClickListener(new BackupClickListener(this, 1));
        binding.backupBtn.setOnClickListener(new BackupClickListener(this, 2));
        billingViewModel.getSkuPrice(SKU_BACKUP_RESTORE).observe(this, new UnlockObserver(this, 0));
        billingViewModel.isPurchased(SKU_BACKUP_RESTORE).observe(this, new UnlockObserver(this, 1));
    }
}
