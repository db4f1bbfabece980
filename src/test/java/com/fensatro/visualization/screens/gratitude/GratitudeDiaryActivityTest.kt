/*
 * Exercises the gratitude diary screen under Robolectric. Each test first pays through
 * TestPurchases, lets the board pass through the paywall if it still routes there, and then builds
 * GratitudeDiaryActivity from the board's intent. The helpers read the three entry fields and
 * their icon resources from the view binding. write() edits an entry through the same dialog a
 * user sees, finding its single EditText by walking the dialog's view tree. The tests cover moving
 * between days, storage per day and per slot, reloading after the diary is destroyed, calendar
 * highlighting and the info dialog.
 */
package com.fensatro.visualization.screens.gratitude

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.gratitude.GratitudeInfoDialog
import com.android.billingclient.api.TestPurchases
import com.fensatro.visualization.AppStart
import com.fensatro.visualization.free.R
import com.fensatro.visualization.free.databinding.ActivityGratitudeDiaryBinding
import com.fensatro.visualization.screens.MainActivity
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

@RunWith(RobolectricTestRunner::class)
class GratitudeDiaryActivityTest {

    /**
     * Dates are compared in the default locale's long format, the format dateTv is expected to
     * show.
     */
    private val longDate = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)

    @Before
    fun start() = AppStart.awaitStartup()

    /** From the main board, the diary paid for by test code: its paywall stores the unlock, then the board opens it. */
    private fun open(): ActivityController<GratitudeDiaryActivity> {
        // Paid before the board is built, so whichever screen the board routes to sees the
        // purchase.
        TestPurchases.pay("gratonongratojurnalblagodarnostidiario")
        val board = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        board.findViewById<View>(R.id.mainGratitude)!!.performClick()
        var next = shadowOf(board).nextStartedActivity
        // If the first click still lands on the paywall, setup plus idle lets that paywall see the
        // purchase and record it. The repeated click then yields the diary intent.
        if (next.component!!.className == GratitudeLockedActivity::class.java.name) {
            Robolectric.buildActivity(GratitudeLockedActivity::class.java, next).setup()
            idle()
            board.findViewById<View>(R.id.mainGratitude)!!.performClick()
            next = shadowOf(board).nextStartedActivity
        }
        // Returns the controller rather than the activity, so a test can drive the lifecycle
        // through pause, stop and destroy.
        return Robolectric.buildActivity(GratitudeDiaryActivity::class.java, next).setup()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first list of a view and all of its descendants, each parent before its children; a
     * view that is not a ViewGroup gives a one-item list.
     */
    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    /**
     * Texts of slots 0, 1 and 2, in that order.
     */
    private fun texts(b: ActivityGratitudeDiaryBinding) = listOf(b.entry1Et, b.entry2Et, b.entry3Et).map { it.text.toString() }

    /**
     * Resource id that the slot's icon drawable was created from, read through Robolectric's
     * shadow; slot is 0-based, and values outside 0..2 throw.
     */
    private fun iconOf(b: ActivityGratitudeDiaryBinding, slot: Int) =
        shadowOf(listOf(b.entry1Iv, b.entry2Iv, b.entry3Iv)[slot].drawable).createdFromResId

    /** Taps an entry, types the text into its dialog and presses OK. */
    private fun write(entry: TextView, text: String) {
        entry.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // single() fails if the dialog holds no EditText or more than one.
        views(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles so the save and the screen refresh that follows the OK press have both run.
        idle()
    }

    @Test
    fun diaryShowsTodayWithEmptyHintsAndMovesByDays() {
        val b = open().get().binding
        val today = LocalDate.now()
        assertEquals(longDate.format(today), b.dateTv.text.toString())
        assertEquals(listOf("", "", ""), texts(b))
        val hint = b.root.context.getString(R.string.gratitude_entry_hint)
        assertEquals(listOf(hint, hint, hint), listOf(b.entry1Et, b.entry2Et, b.entry3Et).map { it.hint.toString() })
        assertEquals(R.drawable.ic_gratitude_entry_empty, iconOf(b, 0))
        b.gratitudePreviousDay.performClick()
        assertEquals(longDate.format(today.minusDays(1)), b.dateTv.text.toString())
        // Two steps forward from yesterday land on tomorrow, so moving past today is allowed.
        b.gratitudeNextDay.performClick()
        b.gratitudeNextDay.performClick()
        assertEquals(longDate.format(today.plusDays(1)), b.dateTv.text.toString())
    }

    @Test
    fun entriesAreKeptPerDayAndSlot() {
        val controller = open()
        val b = controller.get().binding
        // Slot 3 is written before slot 1 to show that entries are stored by slot, not in the
        // order they were written.
        write(b.entry3Et, "sunshine")
        write(b.entry1Et, "friends")
        assertEquals(listOf("friends", "", "sunshine"), texts(b))
        assertEquals(R.drawable.ic_gratitude_entry_written, iconOf(b, 2))
        b.gratitudePreviousDay.performClick()
        // The previous day starts empty; writing there must leave today's slots untouched.
        assertEquals(listOf("", "", ""), texts(b))
        write(b.entry1Et, "a walk")
        b.gratitudeNextDay.performClick()
        assertEquals(listOf("friends", "", "sunshine"), texts(b))
        // emptying an entry brings back its hint and empty icon
        write(b.entry3Et, "")
        assertEquals(R.drawable.ic_gratitude_entry_empty, iconOf(b, 2))
        assertEquals(b.root.context.getString(R.string.gratitude_entry_hint), b.entry3Et.hint.toString())
        // leaving the diary and coming back reads the days from Realm
        controller.pause().stop().destroy()
        val again = open().get().binding
        // Slot 3 was emptied before leaving, so only the first slot comes back for today.
        assertEquals(listOf("friends", "", ""), texts(again))
        again.gratitudePreviousDay.performClick()
        assertEquals(listOf("a walk", "", ""), texts(again))
    }

    @Test
    fun calendarHighlightsTheDaysWithEntriesAndPickingOneShowsIt() {
        val diary = open().get()
        val b = diary.binding
        val today = LocalDate.now()
        // Takes the first two of days 1 to 3 of this month that are not today. On the 2nd, for
        // example, other is the 1st and blank is the 3rd. Both stay in the month the calendar
        // opens on.
        val (other, blank) = (1..3).map { today.withDayOfMonth(it) }.filter { it != today }
        write(b.entry1Et, "tea")
        // Other days are filled directly through the view model by moving currentDate; the slot
        // index is 0-based, so "rain" lands in the second field.
        diary.viewModel.currentDate = other
        diary.viewModel.saveEntry("rain", 1)
        diary.viewModel.currentDate = blank
        // An empty entry saved for blank must not mark that day in the calendar.
        diary.viewModel.saveEntry("", 0)
        // Set back to today so the calendar opens with today selected.
        diary.viewModel.currentDate = today
        b.gratitudeCalendar.performClick()
        idle()
        val dialog = (diary.supportFragmentManager.findFragmentByTag("visucalendar") as DialogFragment).requireDialog()
        val calendar = dialog.findViewById<MaterialCalendarView>(R.id.calendarView)!!
        // Day cells are taken as the clickable TextViews whose text parses as a number, and one is
        // expected for each day of the month.
        val days = views(calendar).filterIsInstance<TextView>().filter { it.isClickable && it.text.toString().toIntOrNull() != null }
        assertEquals(today.lengthOfMonth(), days.size)
        // Highlighted days are those with a ColorDrawable background: today and other, but not
        // blank, whose only entry is empty.
        assertEquals(setOf(today.dayOfMonth, other.dayOfMonth), days.filter { it.background is ColorDrawable }.map { it.text.toString().toInt() }.toSet())
        assertEquals(today.dayOfMonth.toString(), days.single { it.isSelected }.text.toString())
        // Picking a day closes the choice onto the diary, which then shows that date and its
        // entries.
        days.single { it.text.toString() == other.dayOfMonth.toString() }.performClick()
        idle()
        assertEquals(longDate.format(other), b.dateTv.text.toString())
        assertEquals(listOf("", "rain", ""), texts(b))
    }

    @Test
    fun infoOpensAndCloses() {
        val b = open().get().binding
        // The info button is expected to show a GratitudeInfoDialog, and its own close view hides
        // it again.
        b.gratitudeInfo.performClick()
        val info = ShadowDialog.getLatestDialog()
        assertTrue(info is GratitudeInfoDialog && info.isShowing)
        info.findViewById<View>(R.id.gratitudeInfoClose)!!.performClick()
        assertFalse(info.isShowing)
    }
}
