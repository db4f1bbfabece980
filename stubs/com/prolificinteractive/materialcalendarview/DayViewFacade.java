// Stand-in for Material CalendarView 2.x's class com.prolificinteractive.materialcalendarview.DayViewFacade,
// written for this project (not the library's code): what a decorator sets on a day's cell.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

public class DayViewFacade {
    Drawable backgroundDrawable;

    DayViewFacade() {
    }

    public void setBackgroundDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        backgroundDrawable = drawable;
    }
}
