/*
 * Downloads one Drive file's content, by id, into a local file and returns Unit when done, or null
 * when the manager has no Drive service. The local file is opened before the request is sent, so a
 * failed request can leave it empty or partly written. Any throwable, including checked
 * IOExceptions from the stream or the request, leaves invokeSuspend unchanged through rethrow,
 * which hides the checked type from the compiler.
 */
package app.backup;

import com.fensatro.visualization.screens.settings.backup.DriveBackupManager;

import com.google.api.services.drive.Drive;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import visu.core.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@DebugMetadata(c = "com.fensatro.visualization.screens.settings.backup.DriveBackupManager$download$2", f = "DriveBackupManager.kt", l = {}, m = "invokeSuspend")
public final class DownloadFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DriveBackupManager manager;
    public final File file;
    public final String fileId;

    public DownloadFileCoroutine(DriveBackupManager manager, File file, String fileId, Continuation<? super DownloadFileCoroutine> completion) {
        super(2, (Continuation) completion);
        this.manager = manager;
        this.file = file;
        this.fileId = fileId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // Read at run time, so a service assigned after this coroutine was created is used.
            Drive driveService = manager.driveService;
            Unit unit = null;
            if (driveService != null) {
                DebugLog log = DebugLog.instance;
                log.debug(Intrinsics.stringPlus("retrieveContentsRecursive: downloading file ", file.getName()));
                // FileOutputStream creates the file or truncates an existing one; a missing parent
                // directory makes it throw FileNotFoundException here.
                OutputStream out = new FileOutputStream(file);

                try {
                    Drive.Files files = driveService.files();
                    Drive.Files.Get get = files.get(fileId);
                    // The media body is written into out as it arrives from the request.
                    get.executeMediaAndDownloadTo(out);
                    out.flush();
                    out.close();
                    unit = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    // On failure the stream is closed, any error from that close is attached to
                    // the original as suppressed, and the original throwable continues upward.
                    try {
                        throw throwable;
                    } finally {
                        CloseableKt.closeFinally(out, throwable);
                    }
                }
                // Reached only after a successful download; out was already closed above, and
                // closing a FileOutputStream a second time does nothing.
                CloseableKt.closeFinally(out, null);
                log.debug("retrieveContentsRecursive: download finished");
            }
            // null means the download was skipped for lack of a service, and Unit means the file
            // was written.
            return unit;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DownloadFileCoroutine(manager, file, fileId, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DownloadFileCoroutine) (Continuation) create(scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown as it is; the declared RuntimeException return type only lets callers write throw
        // rethrow(error).
        throw (T) thrown;
    }
}
