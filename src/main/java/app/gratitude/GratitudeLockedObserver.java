/*
 * Reacts to billing LiveData on the locked screen: kind 0 receives the price string and appends it
 * to the purchase description, any other kind receives the entitlement flag. A null value of
 * either kind is ignored. When entitled, the unlock is stored in AppSettings and the screen
 * closes; the unlocked screen is opened only if purchaseRequested was set by the buy button.
 */
package app.gratitude;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fensatro.visualization.free.R;
import com.fensatro.visualization.screens.gratitude.GratitudeLockedActivity;
import com.fensatro.visualization.screens.gratitude.GratitudeUnLockedActivity;

import settings.AppSettings;
import visu.core.DebugLog;

public final class GratitudeLockedObserver implements Observer {
    public final GratitudeLockedActivity activity;
    public final int kind;

    public GratitudeLockedObserver(final GratitudeLockedActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {
        switch (this.kind) {
            case 0: {
                final String price = (String) value;
                if (price != null) {
                    DebugLog.INSTANCE.log("GRATITUDE_DIARY price " + price + ": ");
                    ((TextView) this.activity.findViewById(R.id.descrip))
                            .setText(this.activity.getString(R.string.ls_gratitude_diary_purchase_descrip) + " " + price);
                }
                break;
            }
            default: {
                final Boolean entitled = (Boolean) value;
                if (entitled != null) {
                    final boolean isEntitled = entitled;
                    if (isEntitled) {
                        AppSettings.getInstance().setGratitudeUnlocked(true);
                        if (this.activity.purchaseRequested) {
                            // Clearing the flag before starting the activity keeps a repeated true
                            // update from opening the unlocked screen twice.
                            this.activity.purchaseRequested = false;
                            this.activity.startActivity(new Intent(this.activity, GratitudeUnLockedActivity.class));
                        }
                        DebugLog.INSTANCE.log("GRATITUDE_DIARY entitled: " + isEntitled);
                        // -1 is Activity.RESULT_OK, telling the caller that the diary is now
                        // unlocked.
                        this.activity.setResult(-1);
                        this.activity.finish();
                    } else {
                        // A false value also overwrites the stored setting, so a lost entitlement
                        // locks the diary again.
                        AppSettings.getInstance().setGratitudeUnlocked(false);
                    }
                }
                break;
            }
        }
    }
}
