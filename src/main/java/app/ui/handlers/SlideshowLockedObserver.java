/*
 * A LiveData observer for the locked-slideshow screen, and the mode value fixes the expected value
 * type. In mode 0 it shows a non-null price text in the status view. In any other mode it reacts
 * to a non-null entitlement flag, either leaving the screen with RESULT_OK or clearing the saved
 * purchase flag. A null value does nothing in either mode.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fensatro.visualization.screens.detail.SlideshowLockedActivity;
import com.fensatro.visualization.screens.detail.SlideshowUnLockedActivity;

import com.fensatro.visualization.free.databinding.ActivitySlideshowLockedBinding;
import settings.AppSettings;
import visu.core.DebugLog;

public final class SlideshowLockedObserver implements Observer {
    public final int mode;
    public final SlideshowLockedActivity activity;

    // 0: the price text for the status; anything else: whether the feature is paid for
    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0:
                {
                    // In this mode the value must be a String, or else the cast throws
                    // ClassCastException.
                    String text = (String) value;
                    SlideshowLockedActivity activity = this.activity;
                    if (text != null) {
                        String line = text + ": ";
                        DebugLog.Companion.debug(line);
                        ActivitySlideshowLockedBinding binding = activity.binding;
                        if (binding == null) {
                            // If the binding has not been set yet, this throws, so the observer
                            // must be registered only after the binding exists.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((TextView) binding.statusText).setText(text);
                    }
                    return;
                }
            default:
                {
                    SlideshowLockedActivity activity = this.activity;
                    Boolean entitled = (Boolean) value;
                    if (entitled != null) {
                        boolean booleanValue = entitled;
                        DebugLog.Companion.debug(booleanValue + ": entitled");
                        if (booleanValue) {
                            // The unlocked screen opens only when this screen started the
                            // purchase, and the flag is cleared so a repeated true value does not
                            // open it twice.
                            if (activity.purchaseStarted) {
                                activity.purchaseStarted = false;
                                activity.startActivity(new Intent(activity, SlideshowUnLockedActivity.class));
                            }
                            // -1 is RESULT_OK, so the caller learns that the feature is unlocked.
                            activity.setResult(-1);
                            activity.finish();
                        } else {
                            // When the user is not entitled, the stored purchase flag is set to
                            // false with an asynchronous apply, and the screen stays open.
                            AppSettings.getInstance().preferences.edit().putBoolean("slideshowkuplen", false).apply();
                        }
                    }
                    return;
                }
        }
    }

    public SlideshowLockedObserver(SlideshowLockedActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
