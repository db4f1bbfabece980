package app.alarm;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fensatro.visualization.screens.alarms.AlarmsActivity;
import com.fensatro.visualization.screens.alarms.AlarmsInfoActivity;

import com.fensatro.visualization.free.databinding.AlarmsBinding;

import settings.AppSettings;

public final class AlarmsActionListener
    implements View.OnClickListener
{

    // kind 0 opens the alarms info screen, 1 goes back, anything else adds a new alarm
    @Override
    public final void onClick(View view)
    {
        switch (kind) {
        case 0:
        {
            AlarmsActivity activity = host;
            activity.startActivity(new Intent(activity, AlarmsInfoActivity.class));
            return;
        }

        case 1:
        {
            AlarmsActivity activity = host;
            activity.onBackPressed();
            return;
        }

        default:
        {
            AlarmsActivity activity = host;
            AlarmEntity alarm = activity.newAlarm();
            activity.getAlarmModels().add(AlarmModel.Companion.fromEntity(alarm));
            AlarmsBinding binding = activity.binding;
            RecyclerView.Adapter adapter = ((RecyclerView) binding.recyclerView).getAdapter();
            if (adapter != null)
            {
                int itemCount = adapter.getItemCount();
                adapter.notifyItemInserted(itemCount - 1);
            }
            AlarmsBinding currentBinding = activity.binding;
            ((RecyclerView) currentBinding.recyclerView).smoothScrollToPosition(adapter == null ? 0 : adapter.getItemCount() - 1);
            int addedTimes = AppSettings.getPreferences().prefs.getInt("new_not_ala_added_times", 0) + 1;
            AppSettings.getPreferences().prefs.edit().putInt("new_not_ala_added_times", addedTimes).apply();
            return;
        }
        }
    }

    public final int kind;
    public final AlarmsActivity host;

    public AlarmsActionListener(AlarmsActivity activity, int kind)
    {
        this.kind = kind;
        host = activity;
    }
}
