// Stand-in for Material CalendarView 2.x's interface com.prolificinteractive.materialcalendarview.DayViewDecorator,
// written for this project (not the library's code): decides which days to decorate and how.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
