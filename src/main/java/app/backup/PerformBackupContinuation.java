/*
 * Carries the suspended state of DriveBackupManager.performBackup between resumptions, with six
 * slots for saved values and the resumeState flag. invokeSuspend stores the incoming result in
 * savedSixth, sets the resumption flag and re-enters performBackup with two null arguments and
 * this object as its continuation.
 */
package app.backup;

import com.fensatro.visualization.screens.settings.backup.DriveBackupManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.fensatro.visualization.screens.settings.backup.DriveBackupManager", f = "DriveBackupManager.kt", l = {176,
        180}, m = "performBackup")
public final class PerformBackupContinuation extends ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object savedFifth;
    public Object savedSixth;
    public int resumeState;

    public final DriveBackupManager manager;

    public PerformBackupContinuation(DriveBackupManager manager, Continuation<? super PerformBackupContinuation> completion) {
        super((Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value goes into the last slot; the other five slots are not written here.
        this.savedSixth = result;
        // the sign bit marks this call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        return this.manager.performBackup(null, null, this);
    }
}
