package app.music;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import t7.h_2;

import util.ViewUtils;

import app.alarm.AlarmModel;
import app.alarm2.AlarmAdapter;

public final class MusicItemClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    // 0: music icon click, 1: item selection, 2: weekday toggle of an alarm
    public final int action;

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
        int i = this.action;
        if (i == 0) {
            MusicAdapter musicAdapter = (MusicAdapter) this.first;
            MusicModel musicModel = (MusicModel) this.second;
            MusicAdapter.MusicViewHolder musicViewHolder = (MusicAdapter.MusicViewHolder) this.third;
            Intrinsics.e(musicAdapter, "this$0");
            Intrinsics.e(musicModel, "$model");
            Intrinsics.e(musicViewHolder, "$vh");
            MusicAdapter.OnItemActionListener onItemActionListener = musicAdapter.actionListener;
            if (onItemActionListener != null) {
                onItemActionListener.onItemRemoved(musicModel);
            }
            ImageView imageView = musicViewHolder.actionIcon;
            Intrinsics.e(imageView, "<this>");
            imageView.setVisibility(4);
        } else if (i == 1) {
            MusicAdapter musicAdapter2 = (MusicAdapter) this.first;
            MusicAdapter.MusicViewHolder musicViewHolder2 = (MusicAdapter.MusicViewHolder) this.third;
            MusicModel musicModel2 = (MusicModel) this.second;
            Intrinsics.e(musicAdapter2, "this$0");
            Intrinsics.e(musicViewHolder2, "$vh");
            Intrinsics.e(musicModel2, "$model");
            int previousPosition = musicAdapter2.selectedPosition;
            if (previousPosition >= 0) {
                musicAdapter2.e(previousPosition);
            }
            musicAdapter2.e(musicAdapter2.selectedPosition = musicViewHolder2.f());
            ViewUtils.show(musicViewHolder2.actionIcon);
            view.setSelected(true);
            if (!TextUtils.isEmpty(musicModel2.musicPath)) {
                MusicAdapter.OnItemActionListener onItemActionListener2 = musicAdapter2.actionListener;
                if (onItemActionListener2 != null) {
                    onItemActionListener2.onItemSelected(musicModel2);
                }
            }
        } else {
            TextView[] textViewArr = (TextView[]) this.first;
            AlarmAdapter.AlarmViewHolder alarmViewHolder = (AlarmAdapter.AlarmViewHolder) this.second;
            AlarmModel alarmModel = (AlarmModel) this.third;
            int viewType = AlarmAdapter.AlarmViewHolder.VIEW_TYPE;
            Intrinsics.e(textViewArr, "$weekdays");
            Intrinsics.e(alarmViewHolder, "this$0");
            Intrinsics.e(alarmModel, "$alarm");
            int index = h_2.d(textViewArr, view);
            List<Byte> list = alarmViewHolder.weekdays;
            list.set(index, Byte.valueOf(list.get(index).byteValue() == 1 ? (byte) 0 : 1));
            TextView textView = alarmViewHolder.binding.alarmConfigurationCellDaysTv;
            Intrinsics.d(textView, "binding.alarmConfigurationCellDaysTv");
            alarmViewHolder.bindWeekdays(alarmViewHolder.weekdays, textViewArr, textView);
            List<Byte> weekdays = alarmViewHolder.weekdays;
            Intrinsics.e(weekdays, "<set-?>");
            alarmModel.repeatingDays = weekdays;
        }
    }
}
