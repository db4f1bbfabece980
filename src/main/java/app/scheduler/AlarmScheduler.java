/*
 * Keeps AlarmManager in step with the stored alarms. scheduleAlarms registers a one-shot broadcast
 * to AlarmReceiver at each enabled alarm's next time from nextTime, and cancels each id it
 * registered on the previous run but not on this one. The registered ids are kept in shared
 * preferences between runs, and AlarmReceiver calls scheduleAlarms again after each alarm fires.
 */
package app.scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.alarm.AlarmEntity;

import com.fensatro.visualization.screens.alarms.AlarmsActivity;

import io.realm.Realm;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import settings.AppSettings;

/** Registers each enabled stored alarm with AlarmManager for its next time; cancels the others. */
public final class AlarmScheduler {

    static final String EXTRA_ALARM_ID = "alarmId";
    private static final String SCHEDULED_IDS = "scheduled_alarm_ids";

    private AlarmScheduler() {
    }

    public static void scheduleAlarms(Context context) {
        // Lets the alarms screen write its edits to the database first, so the query below sees
        // them.
        if (context instanceof AlarmsActivity) {
            ((AlarmsActivity) context).saveAlarms();
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        SharedPreferences prefs = AppSettings.getInstance().preferences;
        // Copied, since the set returned by getStringSet must not be changed; it starts as every
        // id registered by the previous run.
        Set<String> cancelled = new HashSet<>(prefs.getStringSet(SCHEDULED_IDS, new HashSet<>()));
        Set<String> scheduled = new HashSet<>();
        long now = System.currentTimeMillis();
        Realm realm = Realm.getDefaultInstance();
        for (AlarmEntity alarm : realm.where(AlarmEntity.class).findAll()) {
            // A disabled alarm gets -1, the same as an alarm with no day on, so neither is
            // registered.
            long time = alarm.isEnabled ? nextTime(alarm.timeHour, alarm.timeMinute, alarm.repeatingDays, now) : -1;
            if (time >= 0) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent(context, alarm.alarmId));
                scheduled.add(String.valueOf(alarm.alarmId));
            }
        }
        realm.close();
        // What remains are ids registered before but now deleted, disabled or without any day on,
        // so their pending broadcasts are cancelled.
        cancelled.removeAll(scheduled);
        for (String id : cancelled) {
            alarmManager.cancel(pendingIntent(context, Long.parseLong(id)));
        }
        prefs.edit().putStringSet(SCHEDULED_IDS, scheduled).apply();
    }

    /**
     * The first time after now at hour:minute on a day that is on in days (Mon..Sun, 1 = on), or -1
     * when no day is on.
     */
    public static long nextTime(int hour, int minute, byte[] days, long now) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(now);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // Eight tries cover today and the same weekday a week later, which is needed when today is
        // the only day on and hour:minute has passed.
        for (int i = 0; i < 8; i++) {
            // Maps Calendar's Sunday=1..Saturday=7 to Monday=0..Sunday=6: Monday 2 gives 7 % 7 =
            // 0, and Sunday 1 gives 6.
            int day = (time.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            if (time.getTimeInMillis() > now && days != null && day < days.length && days[day] == 1) {
                return time.getTimeInMillis();
            }
            time.add(Calendar.DAY_OF_MONTH, 1);
        }
        return -1;
    }

    private static PendingIntent pendingIntent(Context context, long alarmId) {
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra(EXTRA_ALARM_ID, alarmId);
        // The alarm id is the request code, so each alarm has its own PendingIntent and cancel
        // matches the one registered earlier; FLAG_UPDATE_CURRENT refreshes the extra.
        return PendingIntent.getBroadcast(context, (int) alarmId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
