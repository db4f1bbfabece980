/*
 * Handles an alarm broadcast: looks up the alarm by the id in the intent, posts a notification
 * when that alarm exists and is enabled, then re-registers every stored alarm.
 */
package app.scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.alarm.AlarmEntity;

import io.realm.Realm;

import notifications.Notifier;

/** An alarm's time has come: posts its notification and schedules the next one. */
public final class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Realm realm = Realm.getDefaultInstance();
        AlarmEntity alarm = realm.where(AlarmEntity.class)
                .equalTo("alarmId", intent.getLongExtra(AlarmScheduler.EXTRA_ALARM_ID, -1)).findFirst();
        realm.close();
        if (alarm != null && alarm.isEnabled) {
            Notifier.INSTANCE.showNotification(context, alarm.duration,
                    alarm.interval == null ? 0 : alarm.interval,
                    alarm.visualizationMode == null ? 0 : alarm.visualizationMode);
        }
        // Runs even for a missing or disabled alarm, since each AlarmManager.set registration
        // fires once and the next time must be set again.
        AlarmScheduler.scheduleAlarms(context);
    }
}
