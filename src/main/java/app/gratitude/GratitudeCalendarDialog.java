package app.gratitude;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.o_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.o0_2;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.fensatro.visualization.free.R;

import e.p_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import z5.n_2;

public final class GratitudeCalendarDialog extends p_2 implements n_2 {
    public GratitudeDiaryViewModel viewModel;
    public final List<q8.i_2> dates;

    public GratitudeCalendarDialog(final List<q8.i_2> dates) {
        this.dates = dates;
    }

    @Override
    public void a(MaterialCalendarView view, z5.b_2 date, boolean selected) {
        GratitudeDiaryViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            d0_2<q8.i_2> selectedDate = viewModel.selectedDate;
            if (selectedDate != null) {
                selectedDate.j(date.e);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        LayoutInflater inflater = this.requireActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_for_gratitude_calendar, null);
        TextView textView = view.findViewById(R.id.textView);
        o_2 requiredActivity = requireActivity();
        this.viewModel = new o0_2(requiredActivity).a(GratitudeDiaryViewModel.class);
        final MaterialCalendarView materialCalendarView = (MaterialCalendarView)view.findViewById(R.id.calendarView);
        materialCalendarView.setOnDateChangedListener(this);
        final q8.i_2 today = q8.i_2.K();
        materialCalendarView.setSelectedDate(today);
        final q8.i_2 firstDay = q8.i_2.M(today.e, q8.l_2.JANUARY, 1);
        final q8.i_2 lastDay = q8.i_2.M(today.e, q8.l_2.DECEMBER, 31);
        // limit the calendar to the current year
        MaterialCalendarView.f_2 state = materialCalendarView.F;
        MaterialCalendarView stateOwner = state.this$0;
        MaterialCalendarView.g_2 stateBuilder = stateOwner.new g_2(state, null);
        stateBuilder.d = z5.b_2.a(firstDay);
        stateBuilder.e = z5.b_2.a(lastDay);
        stateBuilder.a();
        final ArrayList<z5.b_2> days = new ArrayList<>(t7.k_2.e(this.dates, 10));
        for (final q8.i_2 date : this.dates) {
            days.add(z5.b_2.a(date));
        }
        final List<z5.h_2> decorators = Arrays.asList(new z5.h_2[] {new HighlightDecorator(days)});
        if (decorators != null) {
            materialCalendarView.o.addAll(decorators);
            z5.d_2 adapter = materialCalendarView.j;
            adapter.r = materialCalendarView.o;
            adapter.s();
        }
        o_2 activity = getActivity();
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view)
                .setPositiveButton(android.R.string.ok, null).create();
        return dialog;
    }
}
