package com.fensatro.visualization.screens.settings.backup

import android.app.Activity
import android.content.Context
import app.backup.BackupFileRef
import app.backup.CreateFolderCoroutine
import app.backup.DeleteFileCoroutine
import app.backup.DownloadFileCoroutine
import app.backup.FileDrive
import app.backup.FindFolderCoroutine
import app.backup.ListFilesCoroutine
import app.backup.SignInFailureListener
import app.backup.SignInSuccessListener
import app.backup.UploadLambda
import com.afollestad.materialdialogs.MaterialDialog
import com.fensatro.visualization.helpers.provider.DreamProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import io.realm.Realm
import java.io.File
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import visu.core.VisuFileUtils

/**
 * Backs up the person's dreams to the VISUAPP folder on Google Drive and restores them from it:
 * signs in, then SignInSuccessListener builds [driveService] and launches the work for [operation].
 */
class DriveBackupManager(activity: Activity) {

    enum class Operation { BACKUP, RESTORE }

    @JvmField
    val contextRef = WeakReference<Context>(activity)

    @JvmField
    val scope: CoroutineScope = MainScope()

    @JvmField
    val coroutineContext: CoroutineContext = Dispatchers.Main

    @JvmField
    var driveService: Drive? = null

    @JvmField
    var progressDialog: MaterialDialog? = null

    @JvmField
    var operation: Operation? = null

    fun getActivity(): Activity? = contextRef.get() as Activity?

    fun signIn() {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope(DriveScopes.DRIVE_FILE))
            .build()
        GoogleSignIn.getClient(getActivity()!!, options).silentSignIn()
            .addOnSuccessListener(SignInSuccessListener(this, 0))
            .addOnFailureListener(SignInFailureListener.instance)
    }

    suspend fun getFolder(folderName: String): String? = io(FindFolderCoroutine(this, folderName, null))

    suspend fun createFolder(folderName: String): String? = io(CreateFolderCoroutine(folderName, driveService!!, null))

    suspend fun listFilesInFolder(folderId: String): List<FileDrive> = io(ListFilesCoroutine(folderId, driveService!!, null))

    /** Replaces the backup in the folder: deletes the backed-up files, then uploads each dream the person added. */
    suspend fun performBackup(folderId: String, backups: List<FileDrive>) {
        for (backup in backups) {
            delete(backup.driveId)
        }
        val realm = Realm.getDefaultInstance()
        val dreams = DreamProvider.findUserAddedDreams(realm).map { BackupFileRef(it.path, it.description, it.link, null, 8) }
        realm.close()
        for (dream in dreams) {
            upload(dream, folderId)
        }
    }

    /** Downloads each backed-up file into the app's folder and adds it as a dream (a dream already there stays as it is). */
    suspend fun performRestore(backups: List<FileDrive>) {
        for (backup in backups) {
            val file = File(VisuFileUtils.getVisuappFolder(), backup.name)
            download(file, backup.driveId)
            DreamProvider.addDream(file.absolutePath, backup.description, backup.link)
        }
    }

    private suspend fun upload(file: BackupFileRef, folderId: String) = io<Any?>(UploadLambda(file, folderId, this, null))

    private suspend fun download(file: File, fileId: String) = io<Any?>(DownloadFileCoroutine(this, file, fileId, null))

    private suspend fun delete(fileId: String) = io<Any?>(DeleteFileCoroutine(fileId, this, null))

    // The Drive calls block, so each step's coroutine body runs on the IO dispatcher
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> io(step: Any): T = withContext(Dispatchers.IO, step as suspend CoroutineScope.() -> T)
}
