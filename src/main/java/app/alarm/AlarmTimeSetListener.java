package app.alarm;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import visu.core.TimeAndDayFormatter;

public final class AlarmTimeSetListener
    implements TimePickerDialog.OnTimeSetListener
{

    @Override
    public final void onTimeSet(TimePicker timepicker, int hour, int minute)
    {
        AlarmAdapter.AlarmViewHolder viewHolder = screen;
        AlarmModel model = alarmModel;
        String time = TimeAndDayFormatter.instance.formatTime(hour, minute);
        viewHolder.binding.alarmConfigurationCellTimeTv.setText(time);
        model.timeHour = hour;
        model.timeMinute = minute;
    }

    public final AlarmAdapter.AlarmViewHolder screen;
    public final AlarmModel alarmModel;

    public AlarmTimeSetListener(AlarmAdapter.AlarmViewHolder viewHolder, AlarmModel model)
    {
        screen = viewHolder;
        alarmModel = model;
    }
}
