package app.ui.handlers;

import android.app.Activity;
import android.view.View;

import app.billing.flow.BillingViewModel;

import com.fensatro.visualization.screens.detail.SlideshowLockedActivity;

/**
 * Handles both buttons of the locked-slideshow screen, and the action value chooses between
 * starting the purchase and closing the screen.
 */
public final class SlideshowLockedClickListener implements View.OnClickListener {
    public final int action;
    public final SlideshowLockedActivity activity;

    // 0 starts the purchase, anything else closes the screen
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    SlideshowLockedActivity activity = this.activity;
                    // The flag is set before the purchase starts, so the entitlement observer can
                    // tell a fresh purchase from an entitlement that already existed and open the
                    // unlocked screen only for a fresh purchase.
                    activity.purchaseStarted = true;
                    BillingViewModel billingViewModel = activity.billingViewModel;
                    if (billingViewModel == null) {
                        // If billingViewModel has not been set yet, this throws
                        // UninitializedPropertyAccessException, and no purchase is started.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                        throw null;
                    }
                    // The product id string passed here must match the product registered for the
                    // slideshow feature.
                    billingViewModel.purchase(activity, "slideshow_feature_to_perelistivat_dreams_automatik");
                    return;
                }
            default:
                {
                    Activity activity = this.activity;
                    activity.finish();
                    return;
                }
        }
    }

    public SlideshowLockedClickListener(SlideshowLockedActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
