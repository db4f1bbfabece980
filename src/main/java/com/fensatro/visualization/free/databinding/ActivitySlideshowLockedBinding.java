/*
 * Inflates activity_slideshow_locked and holds its status text and its buy and close views, each
 * found once by id under the root.
 */
package com.fensatro.visualization.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fensatro.visualization.free.R;

/** View binding of activity_slideshow_locked.xml. */
public final class ActivitySlideshowLockedBinding {

    private final View root;
    public final TextView statusText;
    public final View buy;
    public final View close;

    private ActivitySlideshowLockedBinding(View root) {
        this.root = root;
        statusText = root.findViewById(R.id.status_text);
        // The ids differ from the field names: buy and close map to slideshowLockedBuy and
        // slideshowLockedClose.
        buy = root.findViewById(R.id.slideshowLockedBuy);
        close = root.findViewById(R.id.slideshowLockedClose);
    }

    public static ActivitySlideshowLockedBinding inflate(LayoutInflater inflater) {
        return new ActivitySlideshowLockedBinding(inflater.inflate(R.layout.activity_slideshow_locked, null, false));
    }

    public View getRoot() {
        return root;
    }
}
