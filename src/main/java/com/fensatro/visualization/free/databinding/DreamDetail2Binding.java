/*
 * Inflates dream_detail2 and holds the pager, the back button, the visualized-time text, the
 * slideshow and music buttons, the bottom sheet and the tutorial views, plus a nested binding for
 * the sheet content.
 */
package com.fensatro.visualization.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensatro.visualization.free.R;
import com.fensatro.visualization.screens.add_dream.ViewPagerFixed;

/** View binding of layout dream_detail2: the dream detail screen. */
public final class DreamDetail2Binding {

    private final View root;
    /**
     * Typed as ViewPagerFixed, so the layout must use that class for view_pager, or this
     * assignment throws ClassCastException.
     */
    public final ViewPagerFixed viewPager;
    public final Button dreamBack;
    public final TextView visualizedTimeText;
    public final ImageView activityDreamDetail2Bantik;
    public final ImageView slideshowButton;
    public final ImageView musicButton;
    public final View dreamBottomSheet;
    public final DreamDetail2ContentBinding content;
    public final View bottomSheetTutorial;
    public final Button bottomSheetTutorialOk;

    private DreamDetail2Binding(View root) {
        this.root = root;
        viewPager = root.findViewById(R.id.view_pager);
        dreamBack = root.findViewById(R.id.dream_back);
        visualizedTimeText = root.findViewById(R.id.visualized_time_text);
        activityDreamDetail2Bantik = root.findViewById(R.id.activity_dream_detail2_bantik);
        slideshowButton = root.findViewById(R.id.slideshow_button);
        musicButton = root.findViewById(R.id.music_button);
        dreamBottomSheet = root.findViewById(R.id.dream_bottom_sheet);
        // The view with id content is wrapped by DreamDetail2ContentBinding, which looks up its
        // own children; that view must exist, since a null would fail in that binding's
        // constructor.
        content = DreamDetail2ContentBinding.bind(root.findViewById(R.id.content));
        bottomSheetTutorial = root.findViewById(R.id.bottom_sheet_tutorial);
        bottomSheetTutorialOk = root.findViewById(R.id.bottom_sheet_tutorial_ok);
    }

    public static DreamDetail2Binding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the caller attaches the root.
        return new DreamDetail2Binding(inflater.inflate(R.layout.dream_detail2, null, false));
    }

    public View getRoot() {
        return root;
    }
}
