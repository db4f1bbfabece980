/*
 * Carries the suspended state of the manager's restore routine between resumptions: slots for
 * locals, a resume label and the last result. On resumption it re-enters that routine with itself.
 */
package app.backup;

import com.fensatro.visualization.screens.settings.backup.DriveBackupManager;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(
   c = "com.fensatro.visualization.screens.settings.backup.DriveBackupManager",
   f = "DriveBackupManager.kt",
   l = {148},
   m = "performRestore"
)
public final class RestoreContinuation extends ContinuationImpl {
   // These slots keep the routine's locals across a suspension, and only the routine gives them
   // meaning.
   public Object savedLocal0;
   public Object savedLocal1;
   public Object savedLocal2;
   public Object savedLocal3;
   public Object savedLocal4;
   // Marks the resume point, and invokeSuspend sets its top bit before each re-entry while the
   // lower bits stay as they are.
   public int label;
   public Object result;
   public final DriveBackupManager manager;

   public RestoreContinuation(DriveBackupManager manager, Continuation<? super RestoreContinuation> completion) {
      super((Continuation) completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The outcome of the awaited step is stored first so the re-entered routine can read it from
      // this object.
      this.result = result;
      // Flags the label so the restore routine resumes from its saved state.
      this.label |= Integer.MIN_VALUE;
      return this.manager.performRestore(null, this);
   }
}
