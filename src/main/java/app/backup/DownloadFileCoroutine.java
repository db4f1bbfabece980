package app.backup;

import com.fensatro.visualization.screens.settings.backup.DriveBackupManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import visu.core.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@DebugMetadata(c = "com.fensatro.visualization.screens.settings.backup.DriveBackupManager$download$2", f = "DriveBackupManager.kt", l = {}, m = "invokeSuspend")
public final class DownloadFileCoroutine extends SuspendLambda implements Function2 {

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
    public final Object invokeSuspend(Object it) {
        try {
            v.h_2.h(it);
            l5.a_2 driveService = manager.driveService;
            Unit unit = null;
            if (driveService != null) {
                File file = this.file;
                String fileId = this.fileId;
                DebugLog log = DebugLog.instance;
                log.debug(Intrinsics.stringPlus("retrieveContentsRecursive: downloading file ", file.getName()));
                OutputStream out = new FileOutputStream(file);

                try {
                    l5.a_2.b_2 files = driveService.new b_2();
                    l5.a_2.b_2.c_2 get = files.new c_2(fileId);
                    get.o(out);
                    out.flush();
                    out.close();
                    unit = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } finally {
                        v.h_2.b(out, throwable);
                    }
                }
                v.h_2.b(out, null);
                log.debug("retrieveContentsRecursive: download finished");
            }
            return unit;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        DownloadFileCoroutine coroutine = new DownloadFileCoroutine(manager, file, fileId, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object var1, Object var2) {
        return ((DownloadFileCoroutine) create(var1, (Continuation) var2))
                .invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
