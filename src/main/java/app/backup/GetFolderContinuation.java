/*
 * Carries the suspended state of DriveBackupManager.getFolder so the coroutine machinery can
 * resume it. invokeSuspend stores the incoming result, sets the resumption flag in resumeState and
 * re-enters getFolder with this object as its continuation.
 */
package app.backup;

import com.fensatro.visualization.screens.settings.backup.DriveBackupManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fensatro.visualization.screens.settings.backup.DriveBackupManager", f = "DriveBackupManager.kt", l = 249, m = "getFolder")
public final class GetFolderContinuation extends ContinuationImpl {
    public Object result;
    public int resumeState;

    public final DriveBackupManager manager;

    public GetFolderContinuation(DriveBackupManager manager, Continuation<? super GetFolderContinuation> completion) {
        super((Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        // The null first argument and this continuation are passed back in, and getFolder's return
        // value goes straight to the coroutine machinery.
        return this.manager.getFolder(null, this);
    }
}
