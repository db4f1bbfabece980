/*
 * Inflates activity_gratitude_diary and keeps its views as fields: the info, previous-day,
 * next-day and calendar views, the date text, and three entries that each have a text view and an
 * image view.
 */
package com.fensatro.visualization.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensatro.visualization.free.R;

/** View binding of layout activity_gratitude_diary (written by hand: no binding generator in this build). */
public final class ActivityGratitudeDiaryBinding {
    /**
     * The layout's root, which must be a LinearLayout.
     */
    private final LinearLayout rootView;
    public final View gratitudeInfo;
    public final View gratitudePreviousDay;
    public final View gratitudeNextDay;
    public final View gratitudeCalendar;
    public final TextView dateTv;
    /**
     * Typed as TextView; an EditText in the layout would also fit, since EditText extends
     * TextView.
     */
    public final TextView entry1Et;
    public final TextView entry2Et;
    public final TextView entry3Et;
    public final ImageView entry1Iv;
    public final ImageView entry2Iv;
    public final ImageView entry3Iv;

    private ActivityGratitudeDiaryBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id that is absent from the layout, so any of these
        // fields can be null.
        gratitudeInfo = rootView.findViewById(R.id.gratitudeInfo);
        gratitudePreviousDay = rootView.findViewById(R.id.gratitudePreviousDay);
        gratitudeNextDay = rootView.findViewById(R.id.gratitudeNextDay);
        gratitudeCalendar = rootView.findViewById(R.id.gratitudeCalendar);
        dateTv = rootView.findViewById(R.id.dateTv);
        entry1Et = rootView.findViewById(R.id.entry1Et);
        entry2Et = rootView.findViewById(R.id.entry2Et);
        entry3Et = rootView.findViewById(R.id.entry3Et);
        entry1Iv = rootView.findViewById(R.id.entry1Iv);
        entry2Iv = rootView.findViewById(R.id.entry2Iv);
        entry3Iv = rootView.findViewById(R.id.entry3Iv);
    }

    public static ActivityGratitudeDiaryBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root element is not a LinearLayout;
        // no parent is given, so the root is returned unattached.
        return new ActivityGratitudeDiaryBinding((LinearLayout) inflater.inflate(R.layout.activity_gratitude_diary, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
