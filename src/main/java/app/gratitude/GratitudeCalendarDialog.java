/*
 * Shows a dialog with a month calendar limited to the current year, with the days passed to the
 * constructor highlighted by a HighlightDecorator. onCreateDialog fetches the activity-scoped
 * GratitudeDiaryViewModel, so the dialog and the diary screen share one instance. Each tapped day
 * is posted into that view model's selectedDate, which the diary observer turns into a new current
 * date and a reload. The view model is assigned before this dialog is registered as the date
 * listener, so a tap cannot arrive while the field is still unset.
 */
package app.gratitude;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.fensatro.visualization.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Month;

public final class GratitudeCalendarDialog extends AppCompatDialogFragment implements OnDateSelectedListener {
    public GratitudeDiaryViewModel viewModel;
    /**
     * Days that already hold entries; they are read only in onCreateDialog, when the highlight
     * list is built.
     */
    public final List<LocalDate> dates;

    public GratitudeCalendarDialog(final List<LocalDate> dates) {
        this.dates = dates;
    }

    @Override
    public void onDateSelected(MaterialCalendarView view, CalendarDay date, boolean selected) {
        GratitudeDiaryViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            MutableLiveData<LocalDate> selectedDate = viewModel.selectedDate;
            if (selectedDate != null) {
                selectedDate.postValue(date.getDate());
            }
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        LayoutInflater inflater = this.requireActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_for_gratitude_calendar, null);
        this.viewModel = new ViewModelProvider(requireActivity()).get(GratitudeDiaryViewModel.class);
        final MaterialCalendarView materialCalendarView = view.findViewById(R.id.calendarView);
        materialCalendarView.setOnDateChangedListener(this);
        final LocalDate today = LocalDate.now();
        materialCalendarView.setSelectedDate(today);
        // For a today in year Y the allowed range runs from the first of January to the
        // thirty-first of December of Y, so days of earlier years cannot be browsed even if they
        // have entries.
        final LocalDate firstDay = LocalDate.of(today.getYear(), Month.JANUARY, 1);
        final LocalDate lastDay = LocalDate.of(today.getYear(), Month.DECEMBER, 31);
        // limit the calendar to the current year
        materialCalendarView.state().edit()
                .setMinimumDate(CalendarDay.from(firstDay))
                .setMaximumDate(CalendarDay.from(lastDay))
                .commit();
        // The decorator matches days with List.contains, so each LocalDate is converted to a
        // CalendarDay that can compare equal to the days the calendar asks about.
        final ArrayList<CalendarDay> days = new ArrayList<>();
        for (final LocalDate date : this.dates) {
            days.add(CalendarDay.from(date));
        }
        final List<DayViewDecorator> decorators = Arrays.asList(new DayViewDecorator[] {new HighlightDecorator(days)});
        materialCalendarView.addDecorators(decorators);
        // The OK button has no listener and only closes the dialog, because the chosen date was
        // already posted on tap.
        return new AlertDialog.Builder(getActivity()).setView(view)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
