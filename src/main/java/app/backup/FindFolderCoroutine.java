/*
 * Looks up a non-trashed Drive folder by exact name and returns its id, or null when none matches.
 * The query pairs the name with the folder MIME type and asks only for the id and name fields.
 * Only the first page of results is read. A missing driveService fails with a NullPointerException
 * from checkNotNull instead of returning null.
 */
package app.backup;

import com.fensatro.visualization.screens.settings.backup.DriveBackupManager;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import visu.core.DebugLog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

@DebugMetadata(c = "com.fensatro.visualization.screens.settings.backup.DriveBackupManager$getFolder$2$1", f = "DriveBackupManager.kt", l = {}, m = "invokeSuspend")
public final class FindFolderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DriveBackupManager manager;
    public final String folderName;

    public FindFolderCoroutine(DriveBackupManager manager, String folderName, Continuation<? super FindFolderCoroutine> completion) {
        super(2, (Continuation) completion);
        this.manager = manager;
        this.folderName = folderName;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Drive driveService = manager.driveService;
        // Unlike delete and download, a null service here is an error rather than a skip.
        Intrinsics.checkNotNull(driveService);

        Drive.Files files = driveService.files();
        // Example: for the folder name Backups the query reads trashed=false and name='Backups'
        // and mimeType='application/vnd.google-apps.folder'.
        String query = Intrinsics.stringPlus(Intrinsics.stringPlus("trashed=false and name='", folderName),
                "' and mimeType='application/vnd.google-apps.folder'");
        List<File> fileList;
        try {
            Drive.Files.List listFoldersRequest = files.list();
            listFoldersRequest.setQ(query);
            // Only the drive space is searched, so files in appDataFolder or photos are not
            // considered.
            listFoldersRequest.setSpaces("drive");
            // A partial response holding only the id and name of each file; nextPageToken is not
            // requested, so results past the first page are never seen.
            listFoldersRequest.setFields("files(id, name)");

            fileList = listFoldersRequest.execute().getFiles();
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
        // the last matching folder is used
        File folder = CollectionsKt.lastOrNull(fileList);
        DebugLog.instance.debug(Intrinsics.stringPlus("getFolder(): Folder located with id ", folder == null ? null : folder.getId()));
        // lastOrNull gives null for an empty list, and that null is returned as the id.
        return folder != null ? folder.getId() : null;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FindFolderCoroutine(manager, folderName, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FindFolderCoroutine) (Continuation) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
