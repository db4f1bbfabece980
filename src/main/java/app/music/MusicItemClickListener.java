/*
 * One click handler class serves three kinds of click, chosen by the constructor that was used and
 * stored in action. The three Object fields hold that case's arguments. Case 0 reports removal of
 * a music item and hides its action icon. Case 1 moves the MusicAdapter selection to the clicked
 * row and reports the item if it has a music path. Case 2 toggles one weekday of an alarm row,
 * redraws the day labels and copies the day list into the AlarmModel.
 */
package app.music;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.ArraysKt;

import app.views.ViewExtKt;

import app.alarm.AlarmModel;
import app.alarm.AlarmAdapter;

public final class MusicItemClickListener implements View.OnClickListener {
    /**
     * first is the adapter or the weekday TextView array; second and third hold the model, holder
     * or alarm in the order each constructor assigns them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    // 0: music icon click, 1: item selection, 2: weekday toggle of an alarm
    public final int action;

    /**
     * The first two constructors differ only in parameter order, and that order alone decides
     * whether action is 0 or 1.
     */
    public MusicItemClickListener(MusicAdapter adapter, MusicModel model, MusicAdapter.MusicViewHolder holder) {
        this.action = 0;
        this.first = adapter;
        this.second = model;
        this.third = holder;
    }

    public MusicItemClickListener(MusicAdapter adapter, MusicAdapter.MusicViewHolder holder, MusicModel model) {
        this.action = 1;
        this.first = adapter;
        this.third = holder;
        this.second = model;
    }

    public MusicItemClickListener(TextView[] weekdays, AlarmAdapter.AlarmViewHolder holder, AlarmModel alarm) {
        this.action = 2;
        this.first = weekdays;
        this.second = holder;
        this.third = alarm;
    }

    public final void onClick(View view) {
        if (action == 0) {
            MusicAdapter adapter = (MusicAdapter) this.first;
            MusicModel model = (MusicModel) this.second;
            MusicAdapter.MusicViewHolder holder = (MusicAdapter.MusicViewHolder) this.third;
            Intrinsics.checkNotNullParameter(model, "$model");
            Intrinsics.checkNotNullParameter(holder, "$vh");
            MusicAdapter.OnItemActionListener listener = adapter.actionListener;
            if (listener != null) {
                listener.onItemRemoved(model);
            }
            // The icon is hidden even when no listener is set.
            ImageView actionIcon = holder.actionIcon;
            Intrinsics.checkNotNullParameter(actionIcon, "<this>");
            actionIcon.setVisibility(View.INVISIBLE);
        } else if (action == 1) {
            MusicAdapter adapter = (MusicAdapter) this.first;
            MusicAdapter.MusicViewHolder holder = (MusicAdapter.MusicViewHolder) this.third;
            MusicModel model = (MusicModel) this.second;
            Intrinsics.checkNotNullParameter(holder, "$vh");
            Intrinsics.checkNotNullParameter(model, "$model");
            // The previous row is rebound first so that it loses its highlight; a negative value
            // means nothing was selected yet.
            int previousPosition = adapter.selectedPosition;
            if (previousPosition >= 0) {
                adapter.notifyItemChanged(previousPosition);
            }
            // The clicked row's adapter position is stored and that row is rebound; clicking the
            // already selected row rebinds it twice.
            adapter.notifyItemChanged(adapter.selectedPosition = holder.getAdapterPosition());
            ViewExtKt.show(holder.actionIcon);
            view.setSelected(true);
            // TextUtils.isEmpty is true for null and for "", so such items are highlighted but
            // never reported as selected.
            if (!TextUtils.isEmpty(model.musicPath)) {
                MusicAdapter.OnItemActionListener listener = adapter.actionListener;
                if (listener != null) {
                    listener.onItemSelected(model);
                }
            }
        } else {
            TextView[] weekdayViews = (TextView[]) this.first;
            AlarmAdapter.AlarmViewHolder alarmHolder = (AlarmAdapter.AlarmViewHolder) this.second;
            AlarmModel alarm = (AlarmModel) this.third;
            Intrinsics.checkNotNullParameter(weekdayViews, "$weekdays");
            Intrinsics.checkNotNullParameter(alarm, "$alarm");
            // The clicked view must be one of weekdayViews, because an index of -1 makes the list
            // access below throw.
            int index = ArraysKt.indexOf(weekdayViews, view);
            List<Byte> days = alarmHolder.weekdays;
            // This flips the day: 1 becomes 0, and any other value, for example 0, becomes 1.
            days.set(index, Byte.valueOf(days.get(index).byteValue() == 1 ? (byte) 0 : 1));
            TextView daysText = alarmHolder.binding.alarmConfigurationCellDaysTv;
            Intrinsics.checkNotNullExpressionValue(daysText, "binding.alarmConfigurationCellDaysTv");
            alarmHolder.bindWeekdays(alarmHolder.weekdays, weekdayViews, daysText);
            List<Byte> weekdays = alarmHolder.weekdays;
            Intrinsics.checkNotNullParameter(weekdays, "<set-?>");
            // The alarm gets the holder's own list, so later toggles on this row also change the
            // alarm's repeatingDays.
            alarm.repeatingDays = weekdays;
        }
    }
}
