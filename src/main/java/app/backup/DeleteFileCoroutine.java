/*
 * Deletes one Drive file, passing the string held in fileName to files.delete as the file id,
 * through the manager's current driveService. With no service, nothing is sent and the result is
 * null. Otherwise the delete request runs blocking, and its Void result, which is always null, is
 * returned. create and invoke follow the same copy-then-run pattern as the other Drive coroutines.
 */
package app.backup;

import com.fensatro.visualization.screens.settings.backup.DriveBackupManager;

import com.google.api.services.drive.Drive;

import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import visu.core.DebugLog;

@DebugMetadata(c = "com.fensatro.visualization.screens.settings.backup.DriveBackupManager$delete$2", f = "DriveBackupManager.kt", l = {}, m = "invokeSuspend")
public final class DeleteFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String fileName;
    public final DriveBackupManager manager;

    public DeleteFileCoroutine(String fileName, DriveBackupManager manager, Continuation<? super DeleteFileCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fileName = fileName;
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DebugLog.instance.debug("deleting file: " + this.fileName + ' ');
        // Read when the body runs rather than at construction, so a service assigned after this
        // coroutine was created is still used.
        Drive driveService = manager.driveService;
        Void deleted;
        // Without a service the deletion is skipped and null is returned, with no error raised.
        if (driveService == null) {
            deleted = null;
        } else {
            Drive.Files files = driveService.files();
            try {
                Drive.Files.Delete delete = files.delete(fileName);
                deleted = delete.execute();
            } catch (IOException error) {
                // The checked IOException is wrapped unchecked, because invokeSuspend declares no
                // checked exceptions.
                throw new UncheckedIOException(error);
            }
        }
        return deleted;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteFileCoroutine(fileName, manager, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DeleteFileCoroutine) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
