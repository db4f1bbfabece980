/*
 * One click listener serves several buttons of the alarms screen, telling them apart by the kind
 * fixed in its constructor. Adding an alarm keeps the activity's model list, the adapter and the
 * scroll position in step, and counts additions in shared preferences.
 */
package app.alarm;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fensatro.visualization.screens.alarms.AlarmsActivity;
import com.fensatro.visualization.screens.alarms.AlarmsInfoActivity;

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
            host.startActivity(new Intent(host, AlarmsInfoActivity.class));
            return;
        }

        case 1:
        {
            host.onBackPressed();
            return;
        }

        default:
        {
            AlarmEntity alarm = host.newAlarm();
            host.getAlarmModels().add(AlarmModel.Companion.fromEntity(alarm));
            RecyclerView.Adapter adapter = host.binding.recyclerView.getAdapter();
            if (adapter != null)
            {
                int itemCount = adapter.getItemCount();
                // After the add, the new row is at itemCount - 1; with three alarms before the
                // click, itemCount is 4 and position 3 is announced as inserted.
                adapter.notifyItemInserted(itemCount - 1);
            }
            // Without an adapter the scroll falls back to position 0.
            host.binding.recyclerView.smoothScrollToPosition(adapter == null ? 0 : adapter.getItemCount() - 1);
            // The counter reads 0 when unset, so the first added alarm stores 1.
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
