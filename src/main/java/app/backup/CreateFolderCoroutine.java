package app.backup;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import visu.core.DebugLog;

@DebugMetadata(c = "com.fensatro.visualization.screens.settings.backup.DriveBackupManager$createFolder$2$1", f = "DriveBackupManager.kt", l = {}, m = "invokeSuspend")
public final class CreateFolderCoroutine extends SuspendLambda implements Function2 {

    public final String folderName;
    public final l5.a_2 driveService;

    public CreateFolderCoroutine(String folderName, l5.a_2 driveService, Continuation<? super CreateFolderCoroutine> completion) {
        super(2, (Continuation) completion);
        this.folderName = folderName;
        this.driveService = driveService;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        v.h_2.h(it);

        // Folder metadata placed in the Drive root
        m5.a_2 metadata = new m5.a_2();
        metadata.n(t7.i_2.a("root"));
        metadata.l("application/vnd.google-apps.folder");
        metadata.m(folderName);
        l5.a_2 driveService = this.driveService;
        l5.a_2.b_2 files = driveService.new b_2();
        c5.c_2 create = files.new a_3(metadata);
        m5.a_2 folder = (m5.a_2) create.e();
        DebugLog.instance.debug(Intrinsics.stringPlus("createFolder(): Folder created with id ", folder.i()));

        return folder.i();
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        CreateFolderCoroutine coroutine = new CreateFolderCoroutine(folderName, driveService, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return ((CreateFolderCoroutine) this.create(o, (Continuation) o1))
                .invokeSuspend(Unit.INSTANCE);
    }
}
