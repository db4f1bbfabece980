/*
 * Deletes one alarm when called with its list position. The model leaves the activity's in-memory
 * list, every stored AlarmEntity with its alarmId is deleted inside one database transaction, and
 * then the adapter is told so the row disappears.
 */
package app.alarm;

import androidx.recyclerview.widget.RecyclerView;

import com.fensatro.visualization.screens.alarms.AlarmsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlarmRemover extends Lambda
    implements Function1
{

    // Removes the alarm at the given position from the list, the database and the adapter
    @Override
    public final Object invoke(Object positionArg)
    {
        int position = ((Number) positionArg).intValue();
        // List.remove returns the removed model, and its alarmId then selects the stored rows; an
        // out-of-range position throws here before the database is touched.
        AlarmModel removed = activity.getAlarmModels().remove(position);
        activity.getRealm().beginTransaction();
        activity.getRealm().where(AlarmEntity.class).equalTo("alarmId", removed.alarmId).findAll().deleteAllFromRealm();
        activity.getRealm().commitTransaction();
        RecyclerView.Adapter adapter = activity.binding.recyclerView.getAdapter();
        if (adapter != null)
        {
            adapter.notifyItemRemoved(position);
        }
        return Unit.INSTANCE;
    }

    public AlarmRemover(AlarmsActivity activity)
    {
        // 1 is the arity passed to the Kotlin Lambda base, matching the single position argument
        // of invoke.
        super(1);
        this.activity = activity;
    }

    public final AlarmsActivity activity;
}
