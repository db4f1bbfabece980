/*
 * Calendar decorator that paints a solid background in one fixed highlight colour behind each day
 * found in its list.
 */
package app.gratitude;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.List;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public final class HighlightDecorator implements DayViewDecorator {

    public static final int highlightColor;

    static {
        // Parsed once when the class loads, and every decorator instance uses it.
        highlightColor = Color.parseColor("#2ef2ff");
    }

    public final Drawable highlightDrawable;
    public final List<CalendarDay> days;

    public HighlightDecorator(final List<CalendarDay> days) {
        this.days = days;
        // One drawable is shared by all the highlighted days.
        this.highlightDrawable = new ColorDrawable(highlightColor);
    }

    @Override
    public void decorate(final DayViewFacade facade) {
        facade.setBackgroundDrawable(this.highlightDrawable);
    }

    @Override
    public boolean shouldDecorate(final CalendarDay day) {
        // List.contains compares with CalendarDay.equals, so each check walks the whole list in
        // the worst case.
        return this.days.contains(day);
    }
}
