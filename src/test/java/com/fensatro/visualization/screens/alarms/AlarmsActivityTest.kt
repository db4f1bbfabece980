/*
 * Tests the reminders screen: it lists alarms stored in Realm, expands rows, edits time, days,
 * switch and grateful mode, and adds or deletes alarms. The asserts read the rows, Realm and the
 * shadow AlarmManager. open seeds the alarms and reaches the screen through the main board's
 * reminders button, so the screen starts from the intent the board builds. Time, day and mode
 * edits are read from Realm only after controller.pause(). The switch, delete and add are checked
 * right after the click.
 */
package com.fensatro.visualization.screens.alarms

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import app.alarm.AlarmEntity
import app.alarm.AlarmAdapter
import app.scheduler.AlarmScheduler
import com.fensatro.visualization.AppStart
import com.fensatro.visualization.free.R
import com.fensatro.visualization.screens.MainActivity
import io.realm.Realm
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import settings.AppSettings

@RunWith(RobolectricTestRunner::class)
class AlarmsActivityTest {

    /**
     * As a getter, each read sees the alarms scheduled so far.
     */
    private val alarms get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).scheduledAlarms
    private lateinit var controller: ActivityController<AlarmsActivity>
    /**
     * This is valid only after open has set controller.
     */
    private val screen get() = controller.get()

    @Before
    fun start() = AppStart.awaitStartup()

    /** Stores the alarms (07:30, Mon and Wed unless said), then opens Main board > Reminders. */
    private fun open(vararg ids: Long, enabled: Boolean = false, days: ByteArray = byteArrayOf(1, 0, 1, 0, 0, 0, 0)) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        // Here 7 and 30 give the 07:30 the row shows, and 20 gives the duration bar's progress.
        // days holds one byte per weekday from Monday, so 1,0,1,0,0,0,0 reads "every Mon, Wed".
        ids.forEach { realm.copyToRealm(AlarmEntity(it, 7, 30, days, true, enabled, 0, 20, null)) }
        realm.commitTransaction()
        val board = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        board.findViewById<View>(R.id.mainReminders)!!.performClick()
        controller = Robolectric.buildActivity(AlarmsActivity::class.java, shadowOf(board).nextStartedActivity).setup()
        // Without the item animator, row changes apply at once, so holders can be read right after
        // a click.
        screen.binding.recyclerView.itemAnimator = null
        // Draining lets the list lay out its rows before any holder is looked up.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * findFirst returns null once the alarm's row is deleted.
     */
    private fun stored(id: Long) = Realm.getDefaultInstance().where(AlarmEntity::class.java).equalTo("alarmId", id).findFirst()

    /**
     * The position must be laid out; with no holder there, the cast throws.
     */
    private fun row(i: Int = 0) = (screen.binding.recyclerView.findViewHolderForAdapterPosition(i) as AlarmAdapter.AlarmViewHolder).binding

    /**
     * Each click is followed by a drained looper, so posted list updates finish before the
     * asserts.
     */
    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun days() = row().alarmConfigurationCellDaysTv.text.toString()

    @Test
    fun remindersListTheStoredAlarms() {
        open(5, enabled = true)
        assertEquals("07:30", row().alarmConfigurationCellTimeTv.text.toString())
        assertEquals("every Mon, Wed", days())
        assertTrue(row().alarmConfigurationCellStatusSb.isChecked)
        assertEquals(20, row().activityNewAlarmDaysDuration.progress)
        // The grateful option stays hidden while the diary is not unlocked.
        assertEquals(View.GONE, row().adapAlarmConfigGratefulLl.visibility)
    }

    @Test
    fun aTapExpandsOneRowAtATimeAndCollapsesIt() {
        // Both alarms start collapsed. Expanding row 1 collapses row 0, and a second tap collapses
        // row 1 itself.
        open(1, 2)
        click(row(0).alarmConfigurationCellCv)
        assertEquals(View.VISIBLE, row(0).hiddenIv.visibility)
        assertEquals(View.GONE, row(0).divider.visibility)
        click(row(1).alarmConfigurationCellCv)
        assertEquals(View.GONE, row(0).hiddenIv.visibility)
        assertEquals(View.VISIBLE, row(1).hiddenIv.visibility)
        click(row(1).alarmConfigurationCellCv)
        assertEquals(View.GONE, row(1).hiddenIv.visibility)
    }

    @Test
    fun theTimePickerSetsTheTimeWhichIsStoredOnPause() {
        open(1)
        click(row().alarmConfigurationCellCv)
        click(row().alarmConfigurationCellTimeTv)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // The time is set to 21:05 and confirmed with the positive button; after pause, Realm
        // holds 21 × 60 + 5 = 1265 minutes.
        picker.updateTime(21, 5)
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals("21:05", row().alarmConfigurationCellTimeTv.text.toString())
        controller.pause()
        assertEquals(21 * 60 + 5, stored(1)!!.timeHour * 60 + stored(1)!!.timeMinute)
    }

    @Test
    fun dayCirclesToggleTheirDayAndTheDaysAreStored() {
        open(1)
        click(row().weekday1)
        // Tapping Tuesday adds it to Mon and Wed. Tapping Mon, Tue and Wed then clears every day,
        // which gives empty text, and Sun alone sets only the last byte.
        assertEquals("every Mon, Tue, Wed", days())
        listOf(row().weekday0, row().weekday1, row().weekday2).forEach { click(it) }
        assertEquals("", days())
        click(row().weekday6)
        assertEquals("every Sun", days())
        controller.pause()
        assertArrayEquals(byteArrayOf(0, 0, 0, 0, 0, 0, 1), stored(1)!!.repeatingDays)
    }

    @Test
    fun theSwitchStoresTheStateAndSchedulesOrCancelsTheAlarm() {
        // All seven days are set, and turning the alarm on schedules one alarm at the time
        // AlarmScheduler.nextTime gives for those inputs; turning it off leaves none.
        open(1, days = byteArrayOf(1, 1, 1, 1, 1, 1, 1))
        click(row().alarmConfigurationCellStatusSb)
        assertTrue(row().alarmConfigurationCellStatusSb.isChecked && stored(1)!!.isEnabled)
        assertEquals(AlarmScheduler.nextTime(7, 30, stored(1)!!.repeatingDays, System.currentTimeMillis()), alarms.single().triggerAtTime)
        click(row().alarmConfigurationCellStatusSb)
        assertEquals(false, stored(1)!!.isEnabled)
        assertEquals(0, alarms.size)
    }

    @Test
    fun theGratefulCheckShowsWhenTheDiaryIsUnlockedAndTogglesMode2() {
        // The diary is unlocked before the screen opens, so the row shows the grateful check.
        AppSettings.getInstance().setGratitudeUnlocked(true)
        open(1)
        assertEquals(View.VISIBLE, row().adapAlarmConfigGratefulLl.visibility)
        click(row().remindToBeGrateful)
        // Checked sets mode 2 on the screen's model and unchecked sets 0; the third tap leaves it
        // checked, so pause stores 2.
        assertEquals(2, screen.alarmModels[0].visualizationMode)
        click(row().remindToBeGrateful)
        assertEquals(false, row().remindToBeGrateful.isChecked)
        assertEquals(0, screen.alarmModels[0].visualizationMode)
        click(row().remindToBeGrateful)
        controller.pause()
        assertEquals(2, stored(1)!!.visualizationMode)
    }

    @Test
    fun deleteRemovesTheRowTheStoredAlarmAndItsSchedule() {
        open(1, 2, enabled = true)
        // The pause and resume schedule both enabled alarms, giving two entries.
        controller.pause().resume()
        assertEquals(2, alarms.size)
        // Deleting row 0 removes alarm 1's row and its stored alarm at once. After pause, only
        // alarm 2 is still scheduled, found by the alarmId extra of its PendingIntent.
        click(row().deleteReminder)
        assertEquals(1, screen.binding.recyclerView.adapter!!.itemCount)
        assertNull(stored(1))
        controller.pause()
        assertEquals(2L, shadowOf(alarms.single().operation).savedIntent.getLongExtra("alarmId", 0))
    }

    @Test
    fun addStoresANewAlarmWithAUniqueIdAndAllDaysAndShowsIt() {
        // With alarm 4 stored, two adds create ids 5 and 6, each one above the largest id. The new
        // row shows 00:00 and every day, and the add counter reaches 2.
        open(4)
        click(screen.binding.alarmsAdd)
        click(screen.binding.alarmsAdd)
        assertEquals(3, screen.binding.recyclerView.adapter!!.itemCount)
        assertArrayEquals(byteArrayOf(1, 1, 1, 1, 1, 1, 1), stored(5)!!.repeatingDays)
        assertEquals(6L, screen.alarmModels[2].alarmId)
        assertEquals("00:00", row(2).alarmConfigurationCellTimeTv.text.toString())
        assertEquals("every Mon, Tue, Wed, Thu, Fri, Sat, Sun", row(2).alarmConfigurationCellDaysTv.text.toString())
        assertEquals(2, AppSettings.getPreferences().prefs.getInt("new_not_ala_added_times", 0))
    }

    @Test
    fun infoOpensTheInfoScreenAndBackButtonsClose() {
        // With no ids, open stores no alarm.
        open()
        click(screen.binding.alarmsInfo)
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(AlarmsInfoActivity::class.java.name, intent.component!!.className)
        val info = Robolectric.buildActivity(AlarmsInfoActivity::class.java, intent).setup().get()
        // The info screen's back button finishes the info screen, and the reminders back button
        // finishes the reminders screen.
        click(info.findViewById<View>(R.id.alarmsInfoBack)!!)
        assertTrue(info.isFinishing)
        click(screen.binding.alarmsBack)
        assertTrue(screen.isFinishing)
    }
}
