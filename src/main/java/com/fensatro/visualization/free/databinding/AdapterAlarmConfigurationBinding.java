/*
 * Wraps an already inflated reminder row: bind looks up each child view once, so a row holder can
 * set the time and day texts, the switch, seven weekday labels, the progress bar, the grateful
 * option and the delete view without repeated lookups.
 */
package com.fensatro.visualization.free.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fensatro.visualization.free.R;

/** Hand-written view binding of layout adapter_alarm_configuration.xml (one reminder row). */
public final class AdapterAlarmConfigurationBinding {

    /**
     * The row view passed to bind; the binding neither inflates nor attaches it.
     */
    private final View root;
    public final View alarmConfigurationCellCv;
    public final TextView alarmConfigurationCellTimeTv;
    public final TextView alarmConfigurationCellDaysTv;
    public final SwitchCompat alarmConfigurationCellStatusSb;
    public final ImageView hiddenIv;
    public final View divider;
    /**
     * weekday0 to weekday6 are seven separate fields, one per id, so code that picks a label by
     * number must map each index to its field itself.
     */
    public final TextView weekday0;
    public final TextView weekday1;
    public final TextView weekday2;
    public final TextView weekday3;
    public final TextView weekday4;
    public final TextView weekday5;
    public final TextView weekday6;
    /**
     * Named after its id activity_new_alarm_days_duration, as each field here is named after its
     * id.
     */
    public final ProgressBar activityNewAlarmDaysDuration;
    public final LinearLayout adapAlarmConfigGratefulLl;
    public final CheckBox remindToBeGrateful;
    public final View deleteReminder;

    private AdapterAlarmConfigurationBinding(View root) {
        this.root = root;
        alarmConfigurationCellCv = root.findViewById(R.id.alarm_configuration_cell_cv);
        alarmConfigurationCellTimeTv = root.findViewById(R.id.alarm_configuration_cell_time_tv);
        alarmConfigurationCellDaysTv = root.findViewById(R.id.alarm_configuration_cell_days_tv);
        alarmConfigurationCellStatusSb = root.findViewById(R.id.alarm_configuration_cell_status_sb);
        hiddenIv = root.findViewById(R.id.hidden_iv);
        divider = root.findViewById(R.id.divider);
        weekday0 = root.findViewById(R.id.weekday0);
        weekday1 = root.findViewById(R.id.weekday1);
        weekday2 = root.findViewById(R.id.weekday2);
        weekday3 = root.findViewById(R.id.weekday3);
        weekday4 = root.findViewById(R.id.weekday4);
        weekday5 = root.findViewById(R.id.weekday5);
        weekday6 = root.findViewById(R.id.weekday6);
        activityNewAlarmDaysDuration = root.findViewById(R.id.activity_new_alarm_days_duration);
        adapAlarmConfigGratefulLl = root.findViewById(R.id.adap_alarm_config_grateful_ll);
        remindToBeGrateful = root.findViewById(R.id.remindToBeGrateful);
        deleteReminder = root.findViewById(R.id.delete_reminder);
    }

    /**
     * Unlike inflate in the other bindings, this takes a view made elsewhere, such as a row
     * inflated by an adapter; an id absent from that view gives a null field.
     */
    public static AdapterAlarmConfigurationBinding bind(View root) {
        return new AdapterAlarmConfigurationBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
