/*
 * Observes two kinds of values for the dream detail screen, with kind choosing which one. Kind 0
 * takes timer ticks carrying seconds, formatted time text and a next-slide flag, and any other
 * kind takes a Boolean entitlement. Each tick counts the visualization once it has lasted long
 * enough, writes the seconds to the Realm store and to the in-memory dream copy, and shows the
 * time text. When the tick asks for it, the pager also moves to the next slide. The entitlement
 * value is stored on the activity and, when true, hides one view.
 */
package app.ui.handlers;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.fensatro.visualization.bizlogic.model.DreamModelCopy;
import com.fensatro.visualization.helpers.provider.DreamProvider;
import com.fensatro.visualization.screens.detail.DreamDetail2Activity;
import com.fensatro.visualization.screens.rate.RateMeActivity;

import com.fensatro.visualization.free.databinding.DreamDetail2Binding;
import settings.AppSettings;
import visu.core.DebugLog;

import io.realm.Realm;

import java.util.concurrent.ThreadLocalRandom;

public final class DreamDetailObserver implements Observer {

    /* 0 observes visualization progress, anything else the entitlement state. */
    public final int kind;

    public final DreamDetail2Activity activity;

    public DreamDetailObserver(DreamDetail2Activity dreamDetail2Activity, int kind) {
        this.kind = kind;
        activity = dreamDetail2Activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                // The cast fails if a kind 0 observer gets anything but DreamDetailUpdates.
                DreamDetailUpdates tick = (DreamDetailUpdates) value;
                int visualizedTime = tick.seconds;
                // The flag lives on the activity, so a new detail screen counts again. Seconds
                // equal to the minimum do not count, while one second more does.
                if (!activity.visualizationCounted) {
                    // Count each dream visualization only once, after it has lasted long enough.
                    if (visualizedTime > RateMeActivity.MIN_VISUALIZATION_TIME) {
                        activity.visualizationCounted = true;
                        AppSettings settings = AppSettings.getInstance();
                        // Two separate preference counters, visualization_times and
                        // visualization_times_fix, are each read with a default of 0 and raised by
                        // one.
                        AppSettings.getInstance().preferences.edit().putInt("visualization_times", settings.preferences.getInt("visualization_times", 0) + 1).apply();
                        AppSettings settings2 = AppSettings.getInstance();
                        AppSettings.getInstance().preferences.edit().putInt("visualization_times_fix", settings2.preferences.getInt("visualization_times_fix", 0) + 1).apply();
                    }
                }
                DreamPagerAdapter adapter = activity.adapter;
                if (adapter != null) {
                    DreamDetail2Binding binding = activity.binding;
                    if (binding != null) {
                        // The seconds are stored for the dream showing at the moment of the tick,
                        // found through dreamIndex on the pager's current item.
                        DreamModelCopy dream = adapter.getDream(activity.dreamIndex(binding.viewPager.getCurrentItem()));
                        DreamProvider dreamProvider = DreamProvider.INSTANCE;
                        Realm realm = activity.realm;
                        String path = dream.getPath();
                        // A dream with no path is written under an empty path.
                        if (path == null) {
                            path = "";
                        }
                        // Stores the value first, then mirrors it on the fetched dream copy.
                        dreamProvider.updateVisualizedTime(realm, path, visualizedTime);
                        dream.setVisualizedTime(visualizedTime);
                        String time = tick.time;
                        DreamDetail2Binding binding2 = activity.binding;
                        if (binding2 != null) {
                            binding2.visualizedTimeText.setText(time);
                            // Only ticks flagged nextSlide change the page; others end after
                            // updating the text.
                            if (tick.nextSlide) {
                                DreamDetail2Binding binding3 = activity.binding;
                                if (binding3 != null) {
                                    // Sequential order takes the page after the current one.
                                    int nextItem = binding3.viewPager.getCurrentItem() + 1;
                                    DreamPagerAdapter adapter2 = activity.adapter;
                                    if (adapter2 != null) {
                                        int pages = adapter2.getDreamCount();
                                        // In random order, any page but the one showing.
                                        if (pages > 1 && AppSettings.getPreferences().isSlideshowRandom()) {
                                            // Example with 4 pages and current page 1: nextItem
                                            // starts at 2 and the random offset is 0 to 2, giving
                                            // 2, 3 or 4 mod 4 = 0. So with the current page below
                                            // the count, the current page is never picked again.
                                            // With one page the random step is skipped, since
                                            // nextInt(0) would throw.
                                            nextItem = (nextItem + ThreadLocalRandom.current().nextInt(pages - 1)) % pages;
                                        }
                                        // Wrap around to the first page after the last one.
                                        if (nextItem >= adapter2.getDreamCount()) {
                                            nextItem = 0;
                                        }
                                        DreamDetail2Binding binding4 = activity.binding;
                                        if (binding4 != null) {
                                            // The page change is animated.
                                            binding4.viewPager.setCurrentItem(nextItem, true);
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                return;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            default:
                DreamDetail2Activity dreamDetail2Activity2 = this.activity;
                Boolean bool = (Boolean) value;
                DreamDetail2Activity.Companion companion2 = DreamDetail2Activity.Companion;
                Intrinsics.checkNotNullParameter(dreamDetail2Activity2, "this$0");
                // A null value is ignored, leaving entitled as it was.
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    DebugLog.instance.debug("entitled");
                    dreamDetail2Activity2.entitled = booleanValue;
                    // Only true hides the view, with visibility 8 being View.GONE. False stores
                    // the flag but leaves the view as it is.
                    if (booleanValue) {
                        DreamDetail2Binding dreamDetail2Binding5 = dreamDetail2Activity2.binding;
                        if (dreamDetail2Binding5 != null) {
                            ImageView imageView = (ImageView) dreamDetail2Binding5.activityDreamDetail2Bantik;
                            Intrinsics.checkNotNullExpressionValue(imageView, "binding.activityDreamDetail2Bantik");
                            imageView.setVisibility(8);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                return;
        }
    }
}
