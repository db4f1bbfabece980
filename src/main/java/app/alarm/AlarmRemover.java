package app.alarm;

import androidx.recyclerview.widget.RecyclerView;

import com.fensatro.visualization.screens.alarms.AlarmsActivity;

import com.fensatro.visualization.free.databinding.AlarmsBinding;

import io.realm.Realm;
import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlarmRemover extends Lambda
    implements Function1
{

    // Removes the alarm at the given position from the list, the database and the adapter
    @Override
    public final Object invoke(Object obj)
    {
        int position = ((Number) obj).intValue();
        AlarmsActivity activity = this.activity;
        AlarmModel removed = (AlarmModel) activity.getAlarmModels().remove(position);
        activity.getRealm().beginTransaction();
        Realm realm = activity.getRealm();
        RealmQuery<AlarmEntity> query = realm.where(AlarmEntity.class);
        Long alarmId = removed.alarmId;
        query.equalTo("alarmId", alarmId);
        query.findAll().deleteAllFromRealm();
        activity.getRealm().commitTransaction();
        AlarmsBinding binding = activity.binding;
        RecyclerView.Adapter adapter = ((RecyclerView) binding.recyclerView).getAdapter();
        if (adapter != null)
        {
            adapter.notifyItemRemoved(position);
        }
        return Unit.INSTANCE;
    }

    public AlarmRemover(AlarmsActivity activity)
    {
        super(1);
        this.activity = activity;
    }

    public final AlarmsActivity activity;
}
