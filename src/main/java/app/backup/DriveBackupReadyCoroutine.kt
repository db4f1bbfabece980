/*
 * Finds or creates the VISUAPP Drive folder, lists its files and passes them to restore or backup
 * according to the manager's operation, then closes the progress dialog and reports completion.
 */
package app.backup

import com.fensatro.visualization.screens.settings.backup.DriveBackupManager
import kotlinx.coroutines.CoroutineScope
import visu.core.DebugLog
import util.showMessage

internal suspend fun DriveBackupManager.driveBackupReady() {
    var folderId = getFolder("VISUAPP")
    if (folderId == null) {
        folderId = createFolder("VISUAPP")
    }

    // If both lookup and creation give null, return early, leaving the dialog open and showing no
    // message.
    folderId ?: return

    listFilesInFolder(folderId).also { DebugLog.instance.debug("list: ${it.size}") }.run {
        when (operation) {
            DriveBackupManager.Operation.RESTORE -> performRestore(this)
            DriveBackupManager.Operation.BACKUP -> performBackup(folderId, this)
            else -> {}
        }
    }
    progressDialog?.dismiss()
    showMessage("Finished ✅")
}

/** The work that SignInSuccessListener launches once the Drive client is ready. */
class DriveBackupReadyCoroutine(private val manager: DriveBackupManager) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = manager.driveBackupReady()
}
