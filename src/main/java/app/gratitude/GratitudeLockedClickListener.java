/*
 * Handles the locked screen's buttons: action 0 starts the in-app purchase of the fixed product id
 * through the activity's BillingViewModel, and any other code closes the screen.
 */
package app.gratitude;

import android.view.View;

import com.fensatro.visualization.screens.gratitude.GratitudeLockedActivity;

import app.billing.flow.BillingViewModel;

public final class GratitudeLockedClickListener implements View.OnClickListener {
    public final GratitudeLockedActivity activity;
    public final int action;

    public GratitudeLockedClickListener(final GratitudeLockedActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                // Set before the purchase starts so that, when entitlement arrives,
                // GratitudeLockedObserver knows the purchase came from this button and opens the
                // unlocked screen.
                this.activity.purchaseRequested = true;
                final BillingViewModel billingViewModel = this.activity.billingViewModel;
                billingViewModel.purchase(this.activity, "gratonongratojurnalblagodarnostidiario");
                break;
            }
            default: {
                this.activity.finish();
                break;
            }
        }
    }
}
