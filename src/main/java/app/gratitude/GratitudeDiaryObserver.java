package app.gratitude;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.e0_2;

import com.fensatro.visualization.screens.gratitude.GratitudeDiaryActivity;

import java.util.List;

import r8.m_2;

import s8.k_2;

import t7.r_2;

import f6.AdapterAlarmConfigurationBinding;
import visu.core.DebugLog;

public final class GratitudeDiaryObserver implements e0_2 {
    public final GratitudeDiaryActivity activity;
    public final int kind;

    public GratitudeDiaryObserver(final GratitudeDiaryActivity gratitudeDiaryActivity, final int n) {
        this.kind = n;
        this.activity = gratitudeDiaryActivity;
    }

    @Override
    public final void a(final Object value) {
        switch (this.kind) {
            case 0: {
                final q8.i_2 date = (q8.i_2) value;
                DebugLog.INSTANCE.log("onDateSelected: " + date);
                final GratitudeDiaryViewModel viewModel = this.activity.viewModel;
                viewModel.currentDate = date;
                viewModel.loadEntries();
                break;
            }
            default: {
                final List list = (List) value;
                final AdapterAlarmConfigurationBinding binding = this.activity.binding;
                final TextView dateTv = binding.dateTv;
                final s8.d_2 formatterBuilder = new s8.d_2();
                formatterBuilder.c(new s8.d_2.j_2(k_2.LONG, null));
                final s8.c_2 formatter = formatterBuilder.q().e(m_2.g);
                dateTv.setText(formatter.a(this.activity.viewModel.currentDate));
                final GratitudeEntry entry1 = (GratitudeEntry) r_2.j(list, 0);
                String text1;
                if (entry1 == null || (text1 = entry1.r()) == null) {
                    text1 = "";
                }
                final GratitudeEntry entry2 = (GratitudeEntry) r_2.j(list, 1);
                String text2;
                if (entry2 == null || (text2 = entry2.r()) == null) {
                    text2 = "";
                }
                final GratitudeEntry entry3 = (GratitudeEntry) r_2.j(list, 2);
                String text3;
                if (entry3 == null || (text3 = entry3.r()) == null) {
                    text3 = "";
                }
                binding.entry1Et.setText(text1);
                GratitudeDiaryActivity.Companion.updateEntryView(text1, (ImageView) binding.entry1Iv, binding.entry1Et);
                binding.entry2Et.setText(text2);
                GratitudeDiaryActivity.Companion.updateEntryView(text2, (ImageView) binding.entry2Iv, binding.entry2Et);
                binding.entry3Et.setText(text3);
                GratitudeDiaryActivity.Companion.updateEntryView(text3, (ImageView) binding.entry3Iv, binding.entry3Et);
                break;
            }
        }
    }
}
