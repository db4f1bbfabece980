/*
 * Creates a folder with the given name in the Drive root through the Drive API and returns the new
 * folder's id as the coroutine's result. The work is one blocking create request, made when the
 * body runs. create copies the captured name and service into a fresh instance for each start, and
 * invoke runs that instance with Unit as its initial result.
 */
package app.backup;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import visu.core.DebugLog;

@DebugMetadata(c = "com.fensatro.visualization.screens.settings.backup.DriveBackupManager$createFolder$2$1", f = "DriveBackupManager.kt", l = {}, m = "invokeSuspend")
public final class CreateFolderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String folderName;
    public final Drive driveService;

    public CreateFolderCoroutine(String folderName, Drive driveService, Continuation<? super CreateFolderCoroutine> completion) {
        super(2, (Continuation) completion);
        this.folderName = folderName;
        this.driveService = driveService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure handed in by the coroutine machinery is rethrown here, before any Drive
        // request is made.
        ResultKt.throwOnFailure(result);

        // Folder metadata placed in the Drive root
        File metadata = new File();
        metadata.setParents(CollectionsKt.listOf("root"));
        // This MIME type makes Drive treat the new entry as a folder rather than an empty file.
        metadata.setMimeType("application/vnd.google-apps.folder");
        metadata.setName(folderName);
        Drive.Files files = driveService.files();
        File folder;
        try {
            Drive.Files.Create create = files.create(metadata);
            folder = create.execute();
        } catch (IOException error) {
            // execute throws a checked IOException, and invokeSuspend declares none, so the error
            // is wrapped unchecked and propagates to the caller.
            throw new UncheckedIOException(error);
        }
        DebugLog.instance.debug(Intrinsics.stringPlus("createFolder(): Folder created with id ", folder.getId()));

        // No lookup is made first, so calling this again with the same name creates another folder
        // with its own id.
        return folder.getId();
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CreateFolderCoroutine(folderName, driveService, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CreateFolderCoroutine) (Continuation) this.create(scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }
}
