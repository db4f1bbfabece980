/*
 * One click handler is shared among many screens. Each constructor stores the screen with a kind
 * number matching its type, and onClick casts the screen back to that type and closes it by going
 * back, finishing or dismissing. The last kind instead flips the random slideshow preference and
 * has the settings screen redraw.
 */
package app.alarm;

import android.view.View;

import app.gratitude.GratitudeInfoDialog;

import com.fensatro.visualization.screens.alarms.AlarmsInfoActivity;
import com.fensatro.visualization.screens.detail.CategoryInfoActivity;
import com.fensatro.visualization.screens.detail.SlideshowUnLockedActivity;
import com.fensatro.visualization.screens.lorneto.LornetoCategoryActivity;
import com.fensatro.visualization.screens.lorneto.LornetoUnLockedActivity;
import com.fensatro.visualization.screens.gratitude.GratitudeUnLockedActivity;
import com.fensatro.visualization.screens.settings.SlideConfigActivity;

import settings.AppSettings;

import visu.core.VisuPreferences;

public final class ScreenClickListener
    implements View.OnClickListener
{

    // kind tells which screen the listener belongs to; the constructors set it
    @Override
    public final void onClick(View view)
    {
        // Each case casts screen to the type its constructor took; both fields are final and set
        // only in the constructors, so a kind never meets a screen of another type.
        switch (kind) {
        case 0:
        {
            // Info screens leave through onBackPressed, while unlocked and Lorneto screens call
            // finish directly.
            AlarmsInfoActivity activity = (AlarmsInfoActivity) screen;
            activity.onBackPressed();
            return;
        }
        case 1:
        {
            CategoryInfoActivity activity = (CategoryInfoActivity) screen;
            activity.onBackPressed();
            return;
        }
        case 2:
        {
            SlideshowUnLockedActivity activity = (SlideshowUnLockedActivity) screen;
            activity.finish();
            return;
        }
        case 3:
        {
            LornetoCategoryActivity activity = (LornetoCategoryActivity) screen;
            activity.finish();
            return;
        }
        case 4:
        {
            LornetoUnLockedActivity activity = (LornetoUnLockedActivity) screen;
            activity.finish();
            return;
        }
        case 5:
        {
            GratitudeInfoDialog dialog = (GratitudeInfoDialog) screen;
            dialog.dismiss();
            return;
        }
        case 6:
        {
            GratitudeUnLockedActivity activity = (GratitudeUnLockedActivity) screen;
            activity.finish();
            return;
        }
        // Reached only with kind 7, which only the SlideConfigActivity constructor sets.
        default:
        {
            // toggles random slideshow order and refreshes the settings screen
            SlideConfigActivity activity = (SlideConfigActivity) screen;
            VisuPreferences preferences = AppSettings.getPreferences();
            // The stored value is the negation of the current one, so clicks alternate: false
            // becomes true, then false again.
            boolean random = !AppSettings.getPreferences().isSlideshowRandom();
            // apply updates the in-memory preferences at once and writes to disk later.
            preferences.prefs.edit().putBoolean("slideshowRandom", random).apply();
            activity.updateViews();
            return;
        }
        }
    }

    public final int kind;
    public final Object screen;

    public ScreenClickListener(AlarmsInfoActivity activity)
    {
        kind = 0;
        screen = activity;
    }

    public ScreenClickListener(CategoryInfoActivity activity)
    {
        kind = 1;
        screen = activity;
    }

    public ScreenClickListener(SlideshowUnLockedActivity activity)
    {
        kind = 2;
        screen = activity;
    }

    public ScreenClickListener(LornetoCategoryActivity activity)
    {
        kind = 3;
        screen = activity;
    }

    public ScreenClickListener(LornetoUnLockedActivity activity)
    {
        kind = 4;
        screen = activity;
    }

    public ScreenClickListener(GratitudeUnLockedActivity activity)
    {
        kind = 6;
        screen = activity;
    }

    public ScreenClickListener(SlideConfigActivity activity)
    {
        kind = 7;
        screen = activity;
    }

    public ScreenClickListener(GratitudeInfoDialog dialog)
    {
        // The dialog gets 5 although its constructor comes last; the numbers follow the switch
        // cases, not constructor order.
        kind = 5;
        screen = dialog;
    }
}
