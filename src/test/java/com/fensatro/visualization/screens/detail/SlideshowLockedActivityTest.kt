/*
 * Drives the slideshow paywall under Robolectric the way a user reaches it. A DreamDetail2Activity
 * is opened on the last dream, and its slideshow button starts SlideshowLockedActivity for a
 * result. TestPurchases decides before each buy click whether the sku counts as paid. The main
 * looper is drained after clicks so that posted work lands before the assertions run. The shared
 * detail field keeps whichever detail screen a test opened, so the @After hook can stop its
 * slideshow timer. The third test instead reaches the slideshow settings through MainActivity and
 * SettingsActivity, then times the first page turn in real time.
 */
package com.fensatro.visualization.screens.detail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.DreamDetailUpdates
import com.android.billingclient.api.TestPurchases
import com.fensatro.visualization.AppStart
import com.fensatro.visualization.free.R
import com.fensatro.visualization.helpers.VisuApp
import com.fensatro.visualization.helpers.provider.DreamProvider
import com.fensatro.visualization.screens.MainActivity
import com.fensatro.visualization.screens.settings.SettingsActivity
import com.fensatro.visualization.screens.settings.SlideConfigActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SlideshowLockedActivityTest {

    /**
     * Product id given to TestPurchases.pay; paying for it before a buy click is what makes the
     * paywall open the unlocked screen in the tests below.
     */
    private val sku = "slideshow_feature_to_perelistivat_dreams_automatik"
    private var detail: DreamDetail2Activity? = null

    @Before
    fun start() = AppStart.awaitStartup()

    @After
    fun stopTimer() {
        // Stops the detail's slideshow timer so no slideshow keeps running after the test has
        // finished.
        detail?.dreamDetailViewModel?.setRunning(false)
    }

    /**
     * Runs every task posted to the paused main looper; the effects of clicks and callbacks in
     * these tests are only visible after this call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The detail at the last dream, and the paywall its slideshow button opens (request 10). */
    private fun lockedFromDetail(): SlideshowLockedActivity {
        // .second is the dream list from the provider; last() throws if it is empty, and the paid
        // test expects this last dream to sit at pager index 4.
        val dreams = DreamProvider.getPhotosFromDb(-1, null).second
        val intent = Intent(RuntimeEnvironment.getApplication(), DreamDetail2Activity::class.java)
            .putExtra(DreamDetail2Activity.EXTRA_DREAM_PATH, dreams.last().path)
        // setup() takes the activity through create, start and resume, and makes it visible,
        // before the button is clicked.
        val screen = Robolectric.buildActivity(DreamDetail2Activity::class.java, intent).setup().get()
        detail = screen
        idle()
        // While the slideshow is locked the button must start the paywall for a result with
        // request code 10; the same started intent then builds the paywall itself.
        screen.binding.slideshowButton.performClick()
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(10, started.requestCode)
        // Empties the queue so that later nextStartedActivity checks on the detail see only what
        // comes after this point.
        shadowOf(screen).clearNextStartedActivities()
        // Idles after setup so that the paywall's price and entitlement work has finished before
        // the caller inspects it.
        return Robolectric.buildActivity(SlideshowLockedActivity::class.java, started.intent).setup().get().also { idle() }
    }

    @Test
    fun unpaidBuyLeavesTheSlideshowLocked() {
        // Seeds the stored flag as true so that the assertion below shows the paywall clears it
        // when the entitlement is missing.
        VisuApp.visuPreferences.prefs.edit().putBoolean("slideshowkuplen", true).apply()
        val screen = lockedFromDetail()
        // An unpaid paywall shows the product's price as its status text.
        assertEquals("$0.99", screen.binding.statusText.text.toString())
        assertFalse(VisuApp.visuPreferences.prefs.getBoolean("slideshowkuplen", true))
        // With no purchase recorded, buy starts nothing, the paywall stays open and the detail
        // stays locked.
        screen.binding.buy.performClick()
        idle()
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)
        assertFalse(detail!!.isSlideshowUnlocked)
        screen.binding.close.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun paidBuyUnlocksTheSlideshowWhichTurnsThePagesAndWraps() {
        // A small duration value, so the page turns fit well inside the polling loop's budget
        // further down.
        VisuApp.visuPreferences.prefs.edit().putInt("slideshowDuration", 1).apply()
        val screen = lockedFromDetail()
        // Paid after the paywall has opened, so only the buy click's check sees the purchase.
        TestPurchases.pay(sku)
        screen.binding.buy.performClick()
        idle()
        val unlocked = shadowOf(screen).nextStartedActivity
        assertEquals(SlideshowUnLockedActivity::class.java.name, unlocked.component!!.className)
        // The paywall reports success to the detail and finishes itself while starting the
        // thank-you screen.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
        val thanks = Robolectric.buildActivity(SlideshowUnLockedActivity::class.java, unlocked).setup().get()
        thanks.findViewById<View>(R.id.slideshowUnlockedClose)!!.performClick()
        assertTrue(thanks.isFinishing)
        // the detail's button now plays the slideshow: the last dream, then the first, then the second
        val board = detail!!
        assertTrue(board.isSlideshowUnlocked)
        // Clears earlier intents so that the null check below shows the unlocked button starts no
        // paywall.
        shadowOf(board).clearNextStartedActivities()
        board.binding.slideshowButton.performClick()
        assertNull(shadowOf(board).nextStartedActivityForResult)
        // Records the starting page and each new page, polling every 25 ms for at most 400 rounds
        // (about 10 s of sleep). With five dreams the last one is index 4, so the order 4, 0, 1
        // shows the pager wrapping from the end back to the start.
        val pages = mutableListOf(board.binding.viewPager.currentItem)
        for (i in 0 until 400) {
            if (pages.size == 3) break
            Thread.sleep(25)
            idle()
            if (board.binding.viewPager.currentItem != pages.last()) pages += board.binding.viewPager.currentItem
        }
        assertEquals(listOf(4, 0, 1), pages)
        // once paid, the paywall closes at once with RESULT_OK
        val again = Robolectric.buildActivity(SlideshowLockedActivity::class.java).setup().get().also { idle() }
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        assertTrue(again.isFinishing)
    }

    @Test
    fun slideshowTurnsAfterTheSecondsSetInSettingsAndFollowsRandomOrder() {
        // Paid up front so that the slideshow button plays at once instead of opening the paywall.
        TestPurchases.pay(sku)
        val board = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        board.findViewById<View>(R.id.mainSettings)!!.performClick()
        val hub = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(board).nextStartedActivity).setup().get()
        hub.findViewById<View>(R.id.settingsSlideshow)!!.performClick()
        val config = Robolectric.buildActivity(SlideConfigActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        // Seekbar progress 1 is shown as 2 seconds, which is why the first turn is expected after
        // roughly 2 s.
        config.findViewById<SeekBar>(R.id.slideConfigSecondsBar)!!.progress = 1
        assertEquals(config.getString(R.string.slide_config_seconds, 2), config.findViewById<TextView>(R.id.slideConfigSeconds)!!.text.toString())
        config.findViewById<View>(R.id.slideConfigRandom)!!.performClick()
        config.finish()
        idle()
        // Taps the board's first grid cell; the intent it starts then builds the detail screen.
        board.findViewById<RecyclerView>(R.id.mainBoardGrid)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val screen = Robolectric.buildActivity(DreamDetail2Activity::class.java, shadowOf(board).nextStartedActivity).setup().get()
        detail = screen
        idle()
        val pager = screen.binding.viewPager
        val first = pager.currentItem
        screen.binding.slideshowButton.performClick()
        // Wall-clock timing: polls every 25 ms for up to 8 s until the page changes. The 1900 to
        // 4500 ms window allows for the 2-second setting plus scheduling delay.
        val started = System.currentTimeMillis()
        while (pager.currentItem == first && System.currentTimeMillis() - started < 8000) {
            Thread.sleep(25)
            idle()
        }
        val waited = System.currentTimeMillis() - started
        assertTrue("turned after $waited ms", waited in 1900..4500)
        // the later turns: never the page showing, and not only the next one
        screen.dreamDetailViewModel.setRunning(false)
        val pages = mutableListOf(first, pager.currentItem)
        repeat(40) {
            screen.dreamDetailViewModel.elapsed.value = DreamDetailUpdates(it, "00:00:00", true)
            pages += pager.currentItem
        }
        // With random order on, no turn may stay on the same page, and at least one turn must go
        // somewhere other than the next page modulo 5, for example 2 to 4 rather than 2 to 3.
        val turns = pages.zipWithNext()
        assertTrue(turns.none { (from, to) -> from == to })
        assertTrue(turns.any { (from, to) -> to != (from + 1) % 5 })
    }
}
