/*
 * Tests the alarm scheduler and receiver under Robolectric after the app's startup has finished.
 * Alarms are written straight to Realm, then either scheduled and fired through the shadow
 * AlarmManager or passed to AlarmReceiver directly. The test then inspects notification 1 and its
 * content intent. The last test checks nextTime against fixed times in January 2025.
 */
package app.scheduler

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import app.alarm.AlarmEntity
import com.fensatro.visualization.AppStart
import com.fensatro.visualization.helpers.provider.DreamProvider
import com.fensatro.visualization.screens.detail.DreamDetail2Activity
import com.fensatro.visualization.screens.gratitude.GratitudeDiaryActivity
import com.fensatro.visualization.screens.gratitude.GratitudeLockedActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.AppSettings
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AlarmSchedulerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * One flag per weekday; the nextTime test treats index 0 as Monday and index 6 as Sunday.
     */
    private val everyDay = byteArrayOf(1, 1, 1, 1, 1, 1, 1)

    @Before
    fun start() = AppStart.awaitStartup()

    private fun store(id: Long, enabled: Boolean, mode: Int) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        // Every stored alarm is set for 08:15 on each day; only its id, its enabled flag and its
        // mode vary.
        realm.copyToRealm(AlarmEntity(id, 8, 15, everyDay, true, enabled, mode, 0, null))
        realm.commitTransaction()
    }

    /**
     * Calls the receiver directly with only the alarm id extra, without going through
     * AlarmManager.
     */
    private fun fire(id: Long) = AlarmReceiver().onReceive(app, Intent().putExtra("alarmId", id))

    /** The intent of the posted reminder. */
    private fun opened(): Intent = shadowOf(notifications.getNotification(1).contentIntent).savedIntent

    @Test
    fun firingPostsTheReminderThatOpensTheNextDreamAndSchedulesTheNextTime() {
        store(3, true, 0)
        AlarmScheduler.scheduleAlarms(app)
        // single() also asserts that exactly one alarm was scheduled for the one enabled alarm.
        alarmManager.fireAlarm(alarmManager.scheduledAlarms.single())
        // Idling the main looper runs the work posted while firing before the notification is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Time to visualize", shadowOf(notifications.getNotification(1)).contentTitle)
        assertEquals(DreamDetail2Activity::class.java.name, opened().component!!.className)
        val path = opened().getStringExtra(DreamDetail2Activity.EXTRA_DREAM_PATH)
        assertTrue(DreamProvider.getPhotosFromDb(-1).any { it.path == path })
        // After firing, the one scheduled alarm must be the next 08:15, computed from the current
        // time.
        assertEquals(AlarmScheduler.nextTime(8, 15, everyDay, System.currentTimeMillis()), alarmManager.scheduledAlarms.single().triggerAtTime)
    }

    @Test
    fun gratefulRemindersOpenTheDiaryOnlyWhenUnlockedAndDisabledAlarmsPostNothing() {
        store(1, false, 2)
        fire(1)
        assertNull(notifications.getNotification(1))
        store(2, true, 2)
        fire(2)
        assertEquals("Time to be grateful", shadowOf(notifications.getNotification(1)).contentTitle)
        assertEquals(GratitudeLockedActivity::class.java.name, opened().component!!.className)
        // The same alarm fired again after unlocking replaces notification 1, which now opens the
        // diary.
        AppSettings.getInstance().setGratitudeUnlocked(true)
        fire(2)
        assertEquals(GratitudeDiaryActivity::class.java.name, opened().component!!.className)
    }

    /** A time in January 2025; the 15th is a Wednesday. */
    private fun jan(day: Int, hour: Int, minute: Int) = Calendar.getInstance().apply { clear(); set(2025, 0, day, hour, minute) }.timeInMillis

    @Test
    fun nextTimeIsTheFirstChosenDayAtTheTimeAfterNow() {
        // With now at Wednesday 10:00: a later time today stays today, while the same minute moves
        // to Thursday. A Wednesday-only 09:00 has passed, so it waits a week to the 22nd, and a
        // Sunday-only alarm lands on the 19th.
        val wed = jan(15, 10, 0)
        assertEquals(jan(15, 10, 30), AlarmScheduler.nextTime(10, 30, everyDay, wed))
        assertEquals(jan(16, 10, 0), AlarmScheduler.nextTime(10, 0, everyDay, wed))
        assertEquals(jan(22, 9, 0), AlarmScheduler.nextTime(9, 0, byteArrayOf(0, 0, 1, 0, 0, 0, 0), wed))
        assertEquals(jan(19, 7, 0), AlarmScheduler.nextTime(7, 0, byteArrayOf(0, 0, 0, 0, 0, 0, 1), wed))
        // Sunday 23:59 to Monday 00:00: across midnight and the week's end
        assertEquals(jan(20, 0, 0), AlarmScheduler.nextTime(0, 0, byteArrayOf(1, 0, 0, 0, 0, 0, 0), jan(19, 23, 59)))
        // With no day chosen, the result is -1.
        assertEquals(-1L, AlarmScheduler.nextTime(10, 30, ByteArray(7), wed))
    }
}
