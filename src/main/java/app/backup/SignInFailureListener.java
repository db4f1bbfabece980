/*
 * Logs a failed sign-in with its exception through DebugLog; the stateless shared instance can
 * serve every registration.
 */
package app.backup;

import com.google.android.gms.tasks.OnFailureListener;

import visu.core.DebugLog;

public final class SignInFailureListener implements OnFailureListener {
   public static final SignInFailureListener instance = new SignInFailureListener();

   @Override
   public final void onFailure(Exception exception) {
      DebugLog.instance.logError("Unable to sign in.", exception);
   }
}
