// Stand-in for Material CalendarView 2.x's interface com.prolificinteractive.materialcalendarview.OnDateSelectedListener,
// written for this project (not the library's code): told when a person taps a day.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {

    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
