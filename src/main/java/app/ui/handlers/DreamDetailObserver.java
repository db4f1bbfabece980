package app.ui.handlers;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.fensatro.visualization.bizlogic.model.DreamModelCopy;
import com.fensatro.visualization.helpers.provider.DreamProvider;
import com.fensatro.visualization.screens.add_dream.ViewPagerFixed;
import com.fensatro.visualization.screens.detail.DreamDetail2Activity;
import com.fensatro.visualization.screens.rate.RateMeActivity;

import com.fensatro.visualization.free.databinding.DreamDetail2Binding;
import settings.AppSettings;
import visu.core.DebugLog;

import io.realm.Realm;

import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

public final class DreamDetailObserver implements Observer {

    /* 0 observes visualization progress, anything else the entitlement state. */
    public final int kind;

    public final DreamDetail2Activity activity;

    public DreamDetailObserver(DreamDetail2Activity dreamDetail2Activity, int i) {
        this.kind = i;
        activity = dreamDetail2Activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                DreamDetail2Activity dreamDetail2Activity = this.activity;
                DreamDetailUpdates tick = (DreamDetailUpdates) value;
                DreamDetail2Activity.Companion companion = DreamDetail2Activity.Companion;
                Intrinsics.checkNotNullParameter(dreamDetail2Activity, "this$0");
                int visualizedTime = tick.seconds;
                if (!dreamDetail2Activity.visualizationCounted) {
                    RateMeActivity.Companion rateMeCompanion = RateMeActivity.Companion;
                    Objects.requireNonNull(rateMeCompanion);
                    // Count each dream visualization only once, after it has lasted long enough.
                    if (visualizedTime > RateMeActivity.MIN_VISUALIZATION_TIME) {
                        dreamDetail2Activity.visualizationCounted = true;
                        AppSettings settings = AppSettings.getInstance();
                        AppSettings.getInstance().preferences.edit().putInt("visualization_times", settings.preferences.getInt("visualization_times", 0) + 1).apply();
                        AppSettings settings2 = AppSettings.getInstance();
                        AppSettings.getInstance().preferences.edit().putInt("visualization_times_fix", settings2.preferences.getInt("visualization_times_fix", 0) + 1).apply();
                    }
                }
                int visualizedTime2 = tick.seconds;
                DreamPagerAdapter dreamPagerAdapter = dreamDetail2Activity.adapter;
                if (dreamPagerAdapter != null) {
                    DreamDetail2Binding dreamDetail2Binding = dreamDetail2Activity.binding;
                    if (dreamDetail2Binding != null) {
                        DreamModelCopy dreamModelCopy = dreamPagerAdapter.getDream(dreamDetail2Activity.dreamIndex(((ViewPagerFixed) dreamDetail2Binding.viewPager).getCurrentItem()));
                        DreamProvider dreamProvider = DreamProvider.INSTANCE;
                        Realm realm = dreamDetail2Activity.realm;
                        String path = dreamModelCopy.getPath();
                        if (path == null) {
                            path = "";
                        }
                        dreamProvider.updateVisualizedTime(realm, path, visualizedTime2);
                        dreamModelCopy.setVisualizedTime(visualizedTime2);
                        String str = tick.time;
                        DreamDetail2Binding dreamDetail2Binding2 = dreamDetail2Activity.binding;
                        if (dreamDetail2Binding2 != null) {
                            dreamDetail2Binding2.visualizedTimeText.setText(str);
                            if (tick.nextSlide) {
                                DreamDetail2Binding dreamDetail2Binding3 = dreamDetail2Activity.binding;
                                if (dreamDetail2Binding3 != null) {
                                    int currentItem = ((ViewPagerFixed) dreamDetail2Binding3.viewPager).getCurrentItem() + 1;
                                    DreamPagerAdapter dreamPagerAdapter2 = dreamDetail2Activity.adapter;
                                    if (dreamPagerAdapter2 != null) {
                                        int pages = dreamPagerAdapter2.getDreamCount();
                                        // In random order, any page but the one showing.
                                        if (pages > 1 && AppSettings.getPreferences().isSlideshowRandom()) {
                                            currentItem = (currentItem + ThreadLocalRandom.current().nextInt(pages - 1)) % pages;
                                        }
                                        // Wrap around to the first page after the last one.
                                        if (currentItem >= dreamPagerAdapter2.getDreamCount()) {
                                            currentItem = 0;
                                        }
                                        DreamDetail2Binding dreamDetail2Binding4 = dreamDetail2Activity.binding;
                                        if (dreamDetail2Binding4 != null) {
                                            ((ViewPagerFixed) dreamDetail2Binding4.viewPager).setCurrentItem(currentItem, true);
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
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    DebugLog.instance.debug("entitled");
                    dreamDetail2Activity2.entitled = booleanValue;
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
