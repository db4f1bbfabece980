/*
 * A Robolectric test that opens the slideshow settings from the settings hub, as a person would,
 * and checks the screen. The seconds label shows 5 through the slide_config_seconds format. Each
 * click on the random-order box flips both the box and VisuApp.visuPreferences.isSlideshowRandom,
 * which starts false.
 */
package com.fensatro.visualization.screens.settings

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.fensatro.visualization.AppStart
import com.fensatro.visualization.free.R
import com.fensatro.visualization.helpers.VisuApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SlideConfigActivityTest {

    @Before
    fun start() = AppStart.awaitStartup()

    @Test
    fun settingsOpenTheSlideshowSettingsWhoseRandomOrderToggles() {
        val hub = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        hub.findViewById<View>(R.id.settingsSlideshow)!!.performClick()
        val intent = shadowOf(hub).nextStartedActivity
        assertEquals(SlideConfigActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(SlideConfigActivity::class.java, intent).setup().get()
        // The label is compared with the formatted resource rather than with literal text, so only
        // the value 5 is pinned, not the wording.
        assertEquals(screen.getString(R.string.slide_config_seconds, 5), screen.findViewById<TextView>(R.id.slideConfigSeconds)!!.text.toString())
        val random = screen.findViewById<CheckBox>(R.id.slideConfigRandom)!!
        assertFalse(random.isChecked)
        random.performClick()
        // The preference is read right after the click, so the screen must write it at once rather
        // than when it closes.
        assertTrue(VisuApp.visuPreferences.isSlideshowRandom)
        assertTrue(random.isChecked)
        random.performClick()
        assertFalse(VisuApp.visuPreferences.isSlideshowRandom)
        assertFalse(random.isChecked)
    }
}
