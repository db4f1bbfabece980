/*
 * Lists the non-folder, non-trashed files directly inside one Drive folder and turns each into a
 * FileDrive of name, description, link and id. Only the first page of the listing is read: the
 * page token is set to null and never followed. Each file's description field is split into a
 * description and a link at the #### separator. When the separator is missing, both parts are
 * empty strings.
 */
package app.backup;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import visu.core.DebugLog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "com.fensatro.visualization.screens.settings.backup.DriveBackupManager$listFilesInFolder$2$1", f = "DriveBackupManager.kt", l = {}, m = "invokeSuspend")
public final class ListFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String parentFolderId;
    public final Drive driveService;

    public ListFilesCoroutine(String parentFolderId, Drive driveService, Continuation<? super ListFilesCoroutine> completion) {
        super(2, (Continuation) completion);
        this.parentFolderId = parentFolderId;
        this.driveService = driveService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DebugLog log = DebugLog.instance;
        log.debug("listFilesInFolder Querying for files.");
        // Filled in the order Drive returns the files and returned as the coroutine's result; it
        // is empty when the folder holds no matching files.
        ArrayList<FileDrive> backups = new ArrayList<>();

        // Example: for the parent id abc the query is 'abc' in parents and trashed=false and
        // mimeType!='application/vnd.google-apps.folder', which leaves out subfolders and files in
        // deeper levels.
        String query = "'" + parentFolderId
                + "' in parents and trashed=false and mimeType!='application/vnd.google-apps.folder'";
        log.debug(Intrinsics.stringPlus("query: ", query));

        Drive.Files files = driveService.files();
        FileList fileList;
        try {
            Drive.Files.List fileListRequest = files.list();
            fileListRequest.setQ(query);
            fileListRequest.setSpaces("drive");
            // nextPageToken is requested, but the loop below never reads it.
            fileListRequest.setFields("nextPageToken, files(name, description, id)");
            // A null token asks for the first page of results.
            fileListRequest.setPageToken(null);
            fileList = fileListRequest.execute();
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }

        for (File file : fileList.getFiles()) {
            // the description holds "<description>####<link>"; a file without one gets empty ones
            String composedDescription = file.getDescription();
            // The check is case-sensitive because ignoreCase is false, and a null description
            // counts as having no separator.
            boolean composed = composedDescription != null && StringsKt.contains(composedDescription, "####", false);
            String description = "";
            String link;
            if (composed) {
                // With a limit of 0, every #### splits. Example: weekly####abc gives the
                // description weekly and the link abc. a####b####c gives three parts, and only a
                // and b are kept.
                List<String> parts = StringsKt.split(composedDescription, new String[]{"####"}, false, 0);
                description = parts.get(0);
                link = parts.get(1);
            } else {
                // A description without ####, or a missing one, is dropped entirely rather than
                // kept as the description.
                link = "";
            }

            String name = file.getName();
            String id = file.getId();
            // Name and id are taken as Drive returns them, with no null check.
            backups.add(new FileDrive(name, description, link, id));
        }

        DebugLog.instance.debug(Intrinsics.stringPlus("end query result: ", backups));
        return backups;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ListFilesCoroutine(parentFolderId, driveService, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ListFilesCoroutine) (Continuation) this.create(scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }
}
