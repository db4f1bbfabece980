/*
 * Lists the stored reminders and keeps them in step with the Realm database. Entities are read
 * once into AlarmModel objects; the adapter's rows edit those models, and saveAlarms copies them
 * back by alarmId inside one transaction. The Realm instance and the model list are exposed
 * through getters to the listeners built with this activity. The Realm is opened in onCreate and
 * closed in onDestroy, and each pause reschedules the alarms from what is stored.
 */
package com.fensatro.visualization.screens.alarms;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.alarm.AlarmEntity;
import app.alarm.AlarmModel;
import app.alarm.AlarmAdapter;
import app.alarm.AlarmRemover;
import app.alarm.AlarmsActionListener;
import app.scheduler.AlarmScheduler;

import com.fensatro.visualization.free.databinding.AlarmsBinding;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import settings.AppSettings;

/** The reminders screen: every stored alarm as a row of AlarmAdapter. */
public final class AlarmsActivity extends AppCompatActivity {

    public AlarmsBinding binding;
    private Realm realm;
    /**
     * The same list is handed to the adapter, so the rows and saveAlarms work on one set of
     * models.
     */
    private final List<AlarmModel> alarmModels = new ArrayList<>();

    public List<AlarmModel> getAlarmModels() {
        return alarmModels;
    }

    public Realm getRealm() {
        return realm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AlarmsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        realm = Realm.getDefaultInstance();
        for (AlarmEntity alarm : realm.where(AlarmEntity.class).findAll()) {
            alarmModels.add(AlarmModel.Companion.fromEntity(alarm));
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new AlarmAdapter(alarmModels, new AlarmRemover(this),
                AppSettings.getPreferences().isGratDiaryUnlocked()));
        binding.alarmsInfo.setOnClickListener(new AlarmsActionListener(this, 0));
        binding.alarmsBack.setOnClickListener(new AlarmsActionListener(this, 1));
        binding.alarmsAdd.setOnClickListener(new AlarmsActionListener(this, 2));
    }

    /** Stores a new alarm: a unique id, the seven days Mon..Sun all on, switched off at 00:00. */
    public AlarmEntity newAlarm() {
        // Reading the largest id and creating the row happen in one write transaction, so no other
        // write can land between them.
        realm.beginTransaction();
        Number lastId = realm.where(AlarmEntity.class).max("alarmId");
        AlarmEntity alarm = realm.createObject(AlarmEntity.class);
        // The next id is one past the largest: stored ids 1, 2 and 5 give 6, and an empty table
        // gives 1.
        alarm.setAlarmId(lastId == null ? 1 : lastId.longValue() + 1);
        alarm.setRepeatingDays(new byte[]{1, 1, 1, 1, 1, 1, 1});
        realm.commitTransaction();
        return alarm;
    }

    /** Writes what the rows changed in the models back to their stored alarms. */
    public void saveAlarms() {
        realm.beginTransaction();
        for (AlarmModel model : alarmModels) {
            // A model whose alarm is no longer stored finds null and is skipped.
            AlarmEntity alarm = realm.where(AlarmEntity.class).equalTo("alarmId", model.alarmId).findFirst();
            if (alarm != null) {
                alarm.setTimeHour(model.timeHour);
                alarm.setTimeMinute(model.timeMinute);
                // The model keeps the days as a list of Byte, while the entity takes a byte array.
                alarm.setRepeatingDays(CollectionsKt.toByteArray(model.repeatingDays));
                alarm.setEnabled(model.isEnabled);
                alarm.setVisualizationMode(model.visualizationMode);
            }
        }
        realm.commitTransaction();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs each time the screen leaves the foreground, so edits reach the scheduler once the
        // user leaves.
        AlarmScheduler.scheduleAlarms(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
