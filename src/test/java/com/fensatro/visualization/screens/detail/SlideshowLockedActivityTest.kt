package com.fensatro.visualization.screens.detail

import android.app.Activity
import android.os.Looper
import android.view.View
import com.android.billingclient.api.TestPurchases
import com.fensatro.visualization.AppStart
import com.fensatro.visualization.free.R
import com.fensatro.visualization.helpers.VisuApp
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
class SlideshowLockedActivityTest {

    private val sku = "slideshow_feature_to_perelistivat_dreams_automatik"

    @Before
    fun start() = AppStart.awaitStartup()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun locked(): SlideshowLockedActivity =
        Robolectric.buildActivity(SlideshowLockedActivity::class.java).setup().get().also { idle() }

    @Test
    fun unpaidBuyLeavesTheSlideshowLocked() {
        VisuApp.appHelper.prefs.edit().putBoolean("slideshowkuplen", true).apply()
        val screen = locked()
        assertEquals("$0.99", screen.binding.statusText.text.toString())
        assertFalse(VisuApp.appHelper.prefs.getBoolean("slideshowkuplen", true))
        screen.binding.buy.performClick()
        idle()
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)
        screen.binding.close.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun paidBuyOpensTheUnlockedScreenAndReturnsOk() {
        val screen = locked()
        TestPurchases.pay(sku)
        screen.binding.buy.performClick()
        idle()
        val unlocked = shadowOf(screen).nextStartedActivity
        assertEquals(SlideshowUnLockedActivity::class.java.name, unlocked.component!!.className)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
        val thanks = Robolectric.buildActivity(SlideshowUnLockedActivity::class.java, unlocked).setup().get()
        thanks.findViewById<View>(R.id.slideshowUnlockedClose)!!.performClick()
        assertTrue(thanks.isFinishing)
        // once paid, the paywall closes at once with RESULT_OK
        val again = locked()
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        assertTrue(again.isFinishing)
    }
}
