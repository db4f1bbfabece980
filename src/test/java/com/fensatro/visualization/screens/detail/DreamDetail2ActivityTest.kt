/*
 * Drives the dream detail screen as a tap on the main board opens it. The tests cover paging, the
 * visualization timer, the bottom sheet and its tutorial, category and cover, the link and
 * description dialogs, and deleting. ownDream adds a dream on a real file under filesDir, so
 * deletion can be checked on disk. openFromBoard lays the board out, taps the dream's tile and
 * builds the detail from the intent the tap started. Every detail opened is kept in opened, and
 * @After stops its timer.
 */
package com.fensatro.visualization.screens.detail

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.ImageDetailFragment
import com.fensatro.visualization.AppStart
import com.fensatro.visualization.bizlogic.model.DreamModel
import com.fensatro.visualization.free.R
import com.fensatro.visualization.helpers.provider.DreamProvider
import com.fensatro.visualization.screens.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.realm.Realm
import org.junit.Assert.*
import org.junit.After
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
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DreamDetail2ActivityTest {

    /**
     * As a getter, it returns the main looper's shadow on each use.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    private val opened = ArrayList<DreamDetail2Activity>()

    @Before
    fun start() = AppStart.awaitStartup()

    @After
    fun stopTimers() = opened.forEach { it.dreamDetailViewModel.setRunning(false) }

    /** A dream of the person's own, on a picture file the test makes. */
    private fun ownDream(name: String, description: String): String {
        // The file is written, so the dream's picture exists on disk and its removal can be
        // checked.
        val path = File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }.path
        DreamProvider.addDream(path, description)
        return path
    }

    private fun stored(path: String): DreamModel? {
        val realm = Realm.getDefaultInstance()
        return DreamProvider.findDream(realm, path).also { realm.close() }
    }

    /** The main board, a tap on the dream's picture, and the detail that tap opens. */
    private fun openFromBoard(path: String): ActivityController<DreamDetail2Activity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val grid = main.findViewById<RecyclerView>(R.id.mainBoardGrid)!!
        // An exact 4000 by 4000 measure and layout make the grid bind the dream's row. Without
        // them, findViewHolderForAdapterPosition returns null.
        val size = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        grid.measure(size, size)
        grid.layout(0, 0, 4000, 4000)
        // The adapter position is taken as the dream's index in the full list, the same order the
        // grid shows.
        val index = DreamProvider.getPhotosFromDb(-1, null).second.indexOfFirst { it.path == path }
        grid.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(DreamDetail2Activity::class.java, shadowOf(main).nextStartedActivity).setup()
        opened.add(detail.get())
        settle()
        return detail
    }

    /**
     * idleFor moves the looper clock on by one second and runs the delayed posts due in that time.
     */
    private fun settle() = looper.idleFor(Duration.ofSeconds(1))

    private fun shown(detail: DreamDetail2Activity) = detail.adapter.getDream(detail.binding.viewPager.currentItem)

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * The dialog's custom view holds the EditText as its first child.
     */
    private fun input(dialog: Dialog) = dialog.findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText

    private fun save(text: String) {
        input(dialog()).setText(text)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        looper.idle()
    }

    @Test
    fun boardTapOpensTheDetailAtThatDreamAndItSwipesOn() {
        val first = ownDream("first.jpg", "first")
        ownDream("second.jpg", "second")
        val detail = openFromBoard(first).get()
        // The detail opens at the tapped dream, not at the first page.
        assertEquals(first, shown(detail).path)
        assertEquals("first", detail.binding.content.descriptionText.text.toString())
        val page = detail.supportFragmentManager.fragments.map { it as ImageDetailFragment }.first { it.imagePath == first }
        assertTrue(page.imageView.hasImage())
        // Moving to the next page shows the second dream's description.
        detail.binding.viewPager.setCurrentItem(detail.binding.viewPager.currentItem + 1, false)
        assertEquals("second", detail.binding.content.descriptionText.text.toString())
        // unpaid, the slideshow button opens its locked screen
        detail.binding.slideshowButton.performClick()
        val locked = shadowOf(detail).nextStartedActivityForResult
        assertEquals(SlideshowLockedActivity::class.java.name, locked.intent.component!!.className)
        // Unpaid, the slideshow button starts the locked screen for a result with request code 10.
        assertEquals(10, locked.requestCode)
    }

    /**
     * awaitTick polls up to 200 rounds of 25 ms, about five seconds. With no expected text it
     * waits for any change from the text it started with; otherwise it waits for that exact text.
     */
    private fun awaitTick(text: TextView, expected: String? = null) {
        val before = text.text.toString()
        for (i in 0 until 200) {
            Thread.sleep(25)
            looper.idle()
            if (text.text.toString() == (expected ?: text.text.toString().takeIf { it != before })) return
        }
        fail("no tick: " + text.text)
    }

    @Test
    fun timerWritesTheSecondsAsHhMmSsAndCountsOneVisualizationPastTheMinimum() {
        val path = ownDream("timer.jpg", "t")
        val controller = openFromBoard(path)
        val detail = controller.get()
        val text = detail.binding.visualizedTimeText
        awaitTick(text)
        // The shown seconds equal the stored visualizedTime, which holds while under a minute.
        assertEquals(String.format("00:00:%02d", stored(path)!!.visualizedTime), text.text.toString())
        val prefs = AppSettings.getInstance().preferences
        assertEquals(0, prefs.getInt("visualization_times", 0))
        // 3724 seconds plus one tick gives 3725 = 1 h 2 min 5 s, shown as "01:02:05", and the row
        // stores 3725.
        detail.dreamDetailViewModel.elapsedSeconds = 3724
        awaitTick(text, "01:02:05")
        assertEquals(3725, stored(path)!!.visualizedTime)
        awaitTick(text)
        // The visualization counters rise from 0 to 1 only after the elapsed time has jumped past
        // an hour.
        assertEquals(1, prefs.getInt("visualization_times", 0))
        assertEquals(1, prefs.getInt("visualization_times_fix", 0))
        controller.pause()
        // Across two waits of 1.1 seconds after pause, the text must stay the same, which shows
        // the timer stopped.
        Thread.sleep(1100)
        looper.idle()
        val paused = text.text.toString()
        Thread.sleep(1100)
        looper.idle()
        assertEquals(paused, text.text.toString())
    }

    @Test
    fun sheetOpensAndClosesAndTheTutorialGoesForGood() {
        val path = ownDream("sheet.jpg", "s")
        val detail = openFromBoard(path).get()
        // The tutorial shows on the first visit, OK hides it, and reopening the same dream shows
        // it still hidden, so its dismissal is kept.
        assertEquals(View.VISIBLE, detail.binding.bottomSheetTutorial.visibility)
        detail.binding.bottomSheetTutorialOk.performClick()
        assertEquals(View.GONE, detail.binding.bottomSheetTutorial.visibility)
        detail.binding.content.sheetToggle.performClick()
        // Settling gives the sheet time to reach its expanded state, and again its collapsed
        // state.
        settle()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, detail.sheetBehavior.state)
        detail.binding.content.sheetToggle.performClick()
        settle()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, detail.sheetBehavior.state)
        assertEquals(View.GONE, openFromBoard(path).get().binding.bottomSheetTutorial.visibility)
    }

    @Test
    fun categoryTileIsSavedAndShownTheCoverSwitchesAndInfoCloses() {
        val path = ownDream("category.jpg", "c")
        val controller = openFromBoard(path)
        val detail = controller.get()
        detail.binding.content.sheetCategory.performClick()
        val request = shadowOf(detail).nextStartedActivityForResult
        // The category screen is started for a result with request code 4 and is built from that
        // same intent.
        assertEquals(4, request.requestCode)
        val screen = Robolectric.buildActivity(DreamCategoryActivity::class.java, request.intent).setup().get()
        val tile = screen.findViewById<TextView>(R.id.three)!!
        assertEquals("RELATIONSHIP", tile.text.toString())
        tile.performClick()
        assertTrue(tile.isSelected)
        // Tapping the tile with id three stores category 2.
        assertEquals(2, stored(path)!!.category)
        val cover = screen.findViewById<CompoundButton>(R.id.category_cover)!!
        // The cover switch turns the cover flag on, and a second click turns it off.
        cover.performClick()
        assertTrue(DreamProvider.isDreamSetForCover(path))
        cover.performClick()
        assertFalse(DreamProvider.isDreamSetForCover(path))
        screen.findViewById<View>(R.id.category_info)!!.performClick()
        val info = Robolectric.buildActivity(CategoryInfoActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        info.findViewById<View>(R.id.category_info_back)!!.performClick()
        assertTrue(info.isFinishing)
        // The pause and resume let the detail show the new category name.
        controller.pause().resume()
        assertEquals("RELATIONSHIP", detail.binding.content.categoryText.text.toString())
    }

    @Test
    fun linkAndDescriptionAreStoredFromThreeCharactersAndCancelCloses() {
        val path = ownDream("texts.jpg", "old")
        val content = openFromBoard(path).get().binding.content
        content.sheetLink.performClick()
        // Two characters are not stored, so the link stays empty, while "abc.com" is stored and
        // shown.
        save("ab")
        assertEquals("", stored(path)!!.link)
        content.sheetLink.performClick()
        save("abc.com")
        assertEquals("abc.com", stored(path)!!.link)
        assertEquals("abc.com", content.linkText.text.toString())
        // Tapping the link text reopens the dialog filled with the stored link, and cancel closes
        // it.
        content.linkText.performClick()
        val cancelled = dialog()
        assertEquals("abc.com", input(cancelled).text.toString())
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        looper.idle()
        assertFalse(cancelled.isShowing)
        content.sheetDescription.performClick()
        settle()
        // The description dialog opens filled with the current text.
        assertEquals("old", input(dialog()).text.toString())
        save("my dream")
        assertEquals("my dream", stored(path)!!.description)
        assertEquals("my dream", content.descriptionText.text.toString())
        content.descriptionText.performClick()
        // "no" is under three characters, so the earlier description stays.
        save("no")
        assertEquals("my dream", stored(path)!!.description)
    }

    @Test
    fun deleteAsksTwiceThenNotOwnDreamLosesRowAndFilePreinstalledIsFlaggedAndTheLastCloses() {
        val path = ownDream("delete.jpg", "d")
        val detail = openFromBoard(path).get()
        val delete = detail.binding.content.sheetDelete
        // Cancelling the first confirmation keeps the row. Confirming removes the row and the
        // file, leaving the five preinstalled dreams.
        delete.performClick()
        val asked = ShadowDialog.getLatestDialog()
        asked.findViewById<View>(R.id.confirm_dialog_cancel)!!.performClick()
        assertFalse(asked.isShowing)
        assertNotNull(stored(path))
        delete.performClick()
        val confirmed = ShadowDialog.getLatestDialog()
        confirmed.findViewById<View>(R.id.confirm_dialog_yes)!!.performClick()
        assertNull(stored(path))
        assertFalse(File(path).exists())
        assertEquals(5, detail.adapter.dreamCount)
        val preinstalled = shown(detail).path!!
        delete.performClick()
        // Deleting a preinstalled dream opens no new dialog. It is flagged at once, and the pager
        // moves to another dream.
        assertSame(confirmed, ShadowDialog.getLatestDialog())
        assertTrue(stored(preinstalled)!!.preinstalledDreamDeleted)
        assertNotEquals(preinstalled, shown(detail).path)
        // Four more deletes remove the remaining preinstalled dreams, and with none left the
        // screen finishes.
        repeat(4) { delete.performClick() }
        assertTrue(detail.isFinishing)
    }
}
