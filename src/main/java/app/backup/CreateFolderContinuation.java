/*
 * Carries the suspended state of DriveBackupManager.createFolder so the coroutine machinery can
 * resume it. invokeSuspend stores the incoming result, sets the resumption flag in resumeState and
 * re-enters createFolder with this object as its continuation.
 */
package app.backup;

import com.fensatro.visualization.screens.settings.backup.DriveBackupManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fensatro.visualization.screens.settings.backup.DriveBackupManager", f = "DriveBackupManager.kt", l = 232, m = "createFolder")
public final class CreateFolderContinuation extends ContinuationImpl {
    public Object result;
    public int resumeState;

    public final DriveBackupManager manager;

    public CreateFolderContinuation(DriveBackupManager manager, Continuation<? super CreateFolderContinuation> completion) {
        super((Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        // The null first argument and this continuation are passed back in, and whatever
        // createFolder returns goes straight to the coroutine machinery.
        return this.manager.createFolder(null, this);
    }
}
