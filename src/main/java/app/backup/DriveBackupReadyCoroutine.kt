package app.backup

import com.fensatro.visualization.screens.settings.backup.DriveBackupManager
import visu.core.DebugLog
import util.showMessage

internal suspend fun DriveBackupManager.driveBackupReady() {
    var fileId = findFileId("VISUAPP")
    if (fileId == null) {
        fileId = createFileId("VISUAPP")
    }

    fileId ?: return

    listBackups(fileId).also { DebugLog.debug("list: ${it.size}") }.run {
        when (mode) {
            DriveBackupManager.DriveBackupMode.RESTORE -> restoreFromBackup(fileId, this)
            DriveBackupManager.DriveBackupMode.CLEANUP -> cleanupBackups(this)
            else -> {}
        }
    }
    progressDialog?.dismiss()
    showMessage("Finished ✅")
}
