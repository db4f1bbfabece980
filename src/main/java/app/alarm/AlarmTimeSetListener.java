/*
 * Takes the time picked in a TimePickerDialog for one alarm row, shows it formatted in that row's
 * time view and copies hour and minute into the row's model.
 */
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
        String time = TimeAndDayFormatter.instance.formatTime(hour, minute);
        viewHolder.binding.alarmConfigurationCellTimeTv.setText(time);
        // Only the in-memory model changes here; this listener writes nothing to the database.
        alarmModel.timeHour = hour;
        alarmModel.timeMinute = minute;
    }

    public final AlarmAdapter.AlarmViewHolder viewHolder;
    public final AlarmModel alarmModel;

    public AlarmTimeSetListener(AlarmAdapter.AlarmViewHolder holder, AlarmModel model)
    {
        viewHolder = holder;
        alarmModel = model;
    }
}
