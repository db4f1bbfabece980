// Stand-in for Material CalendarView 2.x's class com.prolificinteractive.materialcalendarview.MaterialCalendarView,
// written for this project (not the library's code; version 2.x is not on Maven Central): a plain month grid
// with a title and buttons to the previous and next month within the minimum and maximum dates, one cell per
// day that a tap selects, and the decorators' backgrounds on the days they decorate.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Rebuilds the whole month grid on every change (a month button, a tap, setSelectedDate, new
 * decorators or a committed range), where the library pages months in a swipeable pager. Of what a
 * decorator sets, only its background reaches the cell. Days outside the committed minimum and
 * maximum get disabled cells, so they cannot be tapped.
 */
public class MaterialCalendarView extends LinearLayout {
    private static final int SELECTED_TEXT_COLOR = Color.parseColor("#C2185B");

    private final List<DayViewDecorator> dayViewDecorators = new ArrayList<>();
    private final TextView title;
    private final Button previous;
    private final Button next;
    private final GridLayout grid;
    private State state = new State(null, null);
    private OnDateSelectedListener listener;
    private CalendarDay selectedDate;
    private LocalDate month = LocalDate.now().withDayOfMonth(1);

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> showMonth(month.minusMonths(1)));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> showMonth(month.plusMonths(1)));
        header.addView(previous);
        header.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        addView(header);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid);
        draw();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedDate(LocalDate date) {
        selectedDate = CalendarDay.from(date);
        if (date != null) {
            month = date.withDayOfMonth(1);
        }
        draw();
    }

    public void addDecorators(Collection<? extends DayViewDecorator> decorators) {
        if (decorators == null) {
            return;
        }
        dayViewDecorators.addAll(decorators);
        draw();
    }

    public State state() {
        return state;
    }

    private void showMonth(LocalDate first) {
        month = first;
        draw();
    }

    private boolean inRange(LocalDate date) {
        return (state.minimumDate == null || !date.isBefore(state.minimumDate.getDate()))
                && (state.maximumDate == null || !date.isAfter(state.maximumDate.getDate()));
    }

    /** Redraws the shown month: weekday names from Monday, blanks before the first day, then one cell a day. */
    private void draw() {
        title.setText(month.format(DateTimeFormatter.ofPattern("MMMM yyyy")));
        previous.setEnabled(inRange(month.minusDays(1)));
        next.setEnabled(inRange(month.plusMonths(1)));
        grid.removeAllViews();
        for (int i = 0; i < 7; i++) {
            TextView name = cell(DayOfWeek.of(i + 1).getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            name.setTypeface(Typeface.DEFAULT_BOLD);
        }
        for (int i = 1; i < month.getDayOfWeek().getValue(); i++) {
            cell("");
        }
        for (LocalDate date = month; date.getMonthValue() == month.getMonthValue(); date = date.plusDays(1)) {
            final CalendarDay day = CalendarDay.from(date);
            TextView cell = cell(String.valueOf(date.getDayOfMonth()));
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : dayViewDecorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            Drawable background = facade.backgroundDrawable;
            if (background != null && background.getConstantState() != null) {
                background = background.getConstantState().newDrawable(getResources());
            }
            cell.setBackground(background);
            if (day.equals(selectedDate)) {
                cell.setSelected(true);
                cell.setTypeface(Typeface.DEFAULT_BOLD);
                cell.setTextColor(SELECTED_TEXT_COLOR);
            }
            if (inRange(date)) {
                cell.setOnClickListener(v -> {
                    selectedDate = day;
                    draw();
                    if (listener != null) {
                        listener.onDateSelected(this, day, true);
                    }
                });
            } else {
                cell.setEnabled(false);
            }
        }
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        grid.addView(cell, params);
        return cell;
    }

    public class State {
        private final CalendarDay minimumDate;
        private final CalendarDay maximumDate;

        private State(CalendarDay minimumDate, CalendarDay maximumDate) {
            this.minimumDate = minimumDate;
            this.maximumDate = maximumDate;
        }

        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    public class StateBuilder {
        private CalendarDay minimumDate;
        private CalendarDay maximumDate;

        private StateBuilder(State state) {
            minimumDate = state.minimumDate;
            maximumDate = state.maximumDate;
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            minimumDate = day;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            maximumDate = day;
            return this;
        }

        public void commit() {
            state = new State(minimumDate, maximumDate);
            draw();
        }
    }
}
