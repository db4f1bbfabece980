package app.backup;

import com.fensatro.visualization.screens.settings.backup.DriveBackupManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import visu.core.DebugLog;

import java.util.List;

@DebugMetadata(c = "com.fensatro.visualization.screens.settings.backup.DriveBackupManager$getFolder$2$1", f = "DriveBackupManager.kt", l = {}, m = "invokeSuspend")
public final class FindFolderCoroutine extends SuspendLambda implements Function2 {

    public final DriveBackupManager manager;
    public final String folderName;

    public FindFolderCoroutine(DriveBackupManager manager, String folderName, Continuation<? super FindFolderCoroutine> completion) {
        super(2, (Continuation) completion);
        this.manager = manager;
        this.folderName = folderName;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        v.h_2.h(it);
        l5.a_2 driveService = manager.driveService;
        Intrinsics.checkNotNull(driveService);

        l5.a_2.b_2 files = driveService.new b_2();
        l5.a_2.b_2.d_2 listFoldersRequest = files.new d_2();
        String query = Intrinsics.stringPlus(Intrinsics.stringPlus("trashed=false and name='", folderName),
                "' and mimeType='application/vnd.google-apps.folder'");
        listFoldersRequest.o(query);
        listFoldersRequest.p("drive");
        listFoldersRequest.m("files(id, name)");

        List<m5.a_2> fileList = ((m5.b_2) listFoldersRequest.e()).h();
        // the last matching folder is used
        m5.a_2 folder = t7.r_2.i(fileList);
        DebugLog.instance.debug(Intrinsics.stringPlus("getFolder(): Folder located with id ", folder == null ? null : folder.i()));
        return folder != null ? folder.i() : null;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        FindFolderCoroutine coroutine = new FindFolderCoroutine(manager, folderName, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object var1, Object var2) {
        return ((FindFolderCoroutine) this.create(var1, (Continuation) var2)).invokeSuspend(Unit.INSTANCE);
    }
}
