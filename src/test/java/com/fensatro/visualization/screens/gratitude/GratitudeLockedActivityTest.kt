/*
 * Checks the gratitude paywall reached from the main board. locked() takes the intent the board
 * starts, seeds the stored unlock flag, and builds GratitudeLockedActivity from it, idling so its
 * entitlement check completes. One test shows that an unpaid entitlement clears a stored unlock
 * and that buy then does nothing. The other pays through TestPurchases, follows the flow to the
 * thank-you screen, and checks that the board then opens the diary.
 */
package com.fensatro.visualization.screens.gratitude

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.TestPurchases
import com.fensatro.visualization.AppStart
import com.fensatro.visualization.free.R
import com.fensatro.visualization.helpers.VisuApp
import com.fensatro.visualization.screens.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GratitudeLockedActivityTest {

    @Before
    fun start() = AppStart.awaitStartup()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the intent the board starts for the gratitude button without building that activity.
     */
    private fun mainBoardGratitude(): Intent {
        val board = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        board.findViewById<View>(R.id.mainGratitude)!!.performClick()
        return shadowOf(board).nextStartedActivity
    }

    private fun locked(storedUnlock: Boolean = false): GratitudeLockedActivity {
        val intent = mainBoardGratitude()
        // The board must still pick the paywall here; the flag is seeded only afterwards, so it
        // affects just the paywall's own check.
        assertEquals(GratitudeLockedActivity::class.java.name, intent.component!!.className)
        VisuApp.visuPreferences.setGratDiaryUnlocked(storedUnlock)
        return Robolectric.buildActivity(GratitudeLockedActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun unpaidBuyLeavesTheDiaryLockedAndClearsAStoredUnlock() {
        // a stored unlock that the entitlement denies is cleared
        val screen = locked(storedUnlock = true)
        assertFalse(VisuApp.visuPreferences.isGratDiaryUnlocked)
        val descrip = screen.findViewById<TextView>(R.id.descrip)!!.text.toString()
        // The description is the string resource followed by a space and the product price.
        assertEquals(screen.getString(R.string.ls_gratitude_diary_purchase_descrip) + " $0.99", descrip)
        screen.findViewById<View>(R.id.gratitudeLockedBuy)!!.performClick()
        idle()
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)
        screen.findViewById<View>(R.id.gratitudeLockedClose)!!.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun paidBuyOpensTheUnlockedScreenStoresTheUnlockAndTheBoardOpensTheDiary() {
        val screen = locked()
        // Paid after the paywall is open, so only the buy click sees the purchase.
        TestPurchases.pay("gratonongratojurnalblagodarnostidiario")
        screen.findViewById<View>(R.id.gratitudeLockedBuy)!!.performClick()
        idle()
        val unlocked = shadowOf(screen).nextStartedActivity
        assertEquals(GratitudeUnLockedActivity::class.java.name, unlocked.component!!.className)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
        // The stored unlock is why the next board click routes straight to the diary instead of
        // the paywall.
        assertTrue(VisuApp.visuPreferences.isGratDiaryUnlocked)
        val diary = mainBoardGratitude()
        assertEquals(GratitudeDiaryActivity::class.java.name, diary.component!!.className)
        assertFalse(Robolectric.buildActivity(GratitudeDiaryActivity::class.java, diary).setup().get().isFinishing)
        val thanks = Robolectric.buildActivity(GratitudeUnLockedActivity::class.java, unlocked).setup().get()
        thanks.findViewById<View>(R.id.gratitudeUnlockedClose)!!.performClick()
        assertTrue(thanks.isFinishing)
    }
}
