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
            Intrinsics.checkNotNullParameter(musicAdapter, "this$0");
            Intrinsics.checkNotNullParameter(musicModel, "$model");
            Intrinsics.checkNotNullParameter(musicViewHolder, "$vh");
            MusicAdapter.OnItemActionListener onItemActionListener = musicAdapter.actionListener;
            if (onItemActionListener != null) {
                onItemActionListener.onItemRemoved(musicModel);
            }
            ImageView imageView = musicViewHolder.actionIcon;
            Intrinsics.checkNotNullParameter(imageView, "<this>");
            imageView.setVisibility(4);
        } else if (i == 1) {
            MusicAdapter musicAdapter2 = (MusicAdapter) this.first;
            MusicAdapter.MusicViewHolder musicViewHolder2 = (MusicAdapter.MusicViewHolder) this.third;
            MusicModel musicModel2 = (MusicModel) this.second;
            Intrinsics.checkNotNullParameter(musicAdapter2, "this$0");
            Intrinsics.checkNotNullParameter(musicViewHolder2, "$vh");
            Intrinsics.checkNotNullParameter(musicModel2, "$model");
            int previousPosition = musicAdapter2.selectedPosition;
            if (previousPosition >= 0) {
                musicAdapter2.notifyItemChanged(previousPosition);
            }
            musicAdapter2.notifyItemChanged(musicAdapter2.selectedPosition = musicViewHolder2.getAdapterPosition());
            ViewExtKt.show(musicViewHolder2.actionIcon);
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
            Intrinsics.checkNotNullParameter(textViewArr, "$weekdays");
            Intrinsics.checkNotNullParameter(alarmViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(alarmModel, "$alarm");
            int index = ArraysKt.indexOf(textViewArr, view);
            List<Byte> list = alarmViewHolder.weekdays;
            list.set(index, Byte.valueOf(list.get(index).byteValue() == 1 ? (byte) 0 : 1));
            TextView textView = alarmViewHolder.binding.alarmConfigurationCellDaysTv;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.alarmConfigurationCellDaysTv");
            alarmViewHolder.bindWeekdays(alarmViewHolder.weekdays, textViewArr, textView);
            List<Byte> weekdays = alarmViewHolder.weekdays;
            Intrinsics.checkNotNullParameter(weekdays, "<set-?>");
            alarmModel.repeatingDays = weekdays;
        }
    }
}
