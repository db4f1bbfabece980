package app.backup;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import visu.core.DebugLog;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "com.fensatro.visualization.screens.settings.backup.DriveBackupManager$listFilesInFolder$2$1", f = "DriveBackupManager.kt", l = {}, m = "invokeSuspend")
public final class ListFilesCoroutine extends SuspendLambda implements Function2 {

    public final String parentFolderId;
    public final l5.a_2 driveService;

    public ListFilesCoroutine(String parentFolderId, l5.a_2 driveService, Continuation<? super ListFilesCoroutine> completion) {
        super(2, (Continuation) completion);
        this.parentFolderId = parentFolderId;
        this.driveService = driveService;
    }

    @Override
    public final Object invokeSuspend(Object onto) {
        v.h_2.h(onto);
        DebugLog log = DebugLog.instance;
        log.debug("listFilesInFolder Querying for files.");
        ArrayList list = new ArrayList<>();

        String query = "'" + parentFolderId
                + "' in parents and trashed=false and mimeType!='application/vnd.google-apps.folder'";
        log.debug(Intrinsics.stringPlus("query: ", query));

        l5.a_2 driveService = this.driveService;
        l5.a_2.b_2 files = driveService.new b_2();
        l5.a_2.b_2.d_2 fileListRequest = files.new d_2();
        fileListRequest.o(query);
        fileListRequest.p("drive");
        fileListRequest.m("nextPageToken, files(name, description, id)");
        fileListRequest.n(null);

        for (m5.a_2 file : ((m5.b_2) fileListRequest.e()).h()) {
            // the description holds "<description>####<store file id>"
            String composedDescription = file.h();
            boolean composed = h8.r_2.e(composedDescription, "####", false, 2);
            String description = "";
            String storeFileId;
            if (composed) {
                List parts = h8.r_2.o(composedDescription, new String[]{"####"}, false, 0, 6);
                description = (String) parts.get(0);
                storeFileId = (String) parts.get(1);
            } else {
                storeFileId = "";
            }

            String name = file.j();
            String id = file.i();
            list.add(new FileDrive(name, description, storeFileId, id));
        }

        DebugLog.instance.debug(Intrinsics.stringPlus("end query result: ", list));
        return list;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ListFilesCoroutine coroutine = new ListFilesCoroutine(parentFolderId, driveService, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object var1, Object var2) {
        return ((ListFilesCoroutine) this.create(var1, (Continuation) var2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
