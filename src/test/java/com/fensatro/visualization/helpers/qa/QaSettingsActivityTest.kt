/*
 * Drives the QA settings screen through its buttons and switches, each test on a fresh activity
 * built by qa() after start-up has finished. The asserts read what each control leaves in the app
 * preferences, in the QA preferences and in the billing view model. Posted notifications are
 * counted through the shadow NotificationManager, polling because a notification can arrive after
 * the click returns.
 */
package com.fensatro.visualization.helpers.qa

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import app.alarm.PhotoUrls
import com.fensatro.visualization.AppStart
import com.fensatro.visualization.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.AppSettings

@RunWith(RobolectricTestRunner::class)
class QaSettingsActivityTest {

    @Before
    fun start() = AppStart.awaitStartup()

    private fun qa() = Robolectric.buildActivity(QaSettingsActivity::class.java).setup().get()

    /**
     * click expects the id on this screen; a missing view fails on the non-null assertion.
     */
    private fun QaSettingsActivity.click(id: Int) = findViewById<View>(id)!!.performClick()

    private fun notifications(): Int {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The loop allows up to 400 rounds of 50 ms, about 20 seconds, and stops at the first
        // notification. The count is taken then, so a notification posted later would not be seen.
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadowOf(manager).allNotifications.isNotEmpty()) break
            Thread.sleep(50)
        }
        return shadowOf(manager).allNotifications.size
    }

    @Test
    fun purchaseButtonsEndUnpaid() {
        val qa = qa()
        val skus = mapOf(R.id.qaBuyGratitude to "gratonongratojurnalblagodarnostidiario", R.id.qaBuyGridBoard to "pokupkadliagridborda",
            R.id.qaBuySlideshow to "slideshow_feature_to_perelistivat_dreams_automatik", R.id.qaBuyMusic to "muzichkasovsemklasbudetigratmnogopospisku",
            R.id.qaBuyDonate to "donatedliarazvitiasuperproduktachtobulutshalicadadia", R.id.qaBuyBackup to "bakapchikchtobnichegonepoteriatnikogdarestortozhe")
        // Billing purchases are reset before every test, so after each buy button and a drained
        // looper, no SKU may read as purchased. assertNotEquals(true, ...) accepts both false and
        // a null value.
        for ((id, sku) in skus) {
            qa.click(id)
            shadowOf(Looper.getMainLooper()).idle()
            assertNotEquals(true, qa.billingViewModel.isPurchased(sku).value)
        }
    }

    @Test
    fun announcementIsStoredAndPosted() {
        qa().click(R.id.qaAnnouncement)
        val prefs = AppSettings.getInstance().preferences
        val message = prefs.getString("push.json.message", null)!!
        // The message ends in a number n, which picks the picture 1-based from PhotoUrls:
        // "Announcement text 3" pairs with photoUrls[2].
        val n = message.removePrefix("Announcement text ").toInt()
        assertEquals(PhotoUrls.photoUrls[n - 1], prefs.getString("push.json.bigpic.url", null))
        assertEquals("#visuapp", prefs.getString("push.json.hash.tags", null))
        assertEquals(1, notifications())
    }

    @Test
    fun testNotificationIsPosted() {
        qa().click(R.id.qaNotification)
        assertEquals(1, notifications())
    }

    @Test
    fun switchesStoreTheirPreferencesAndUnlockNothing() {
        val qa = qa()
        // Each switch is clicked once from its stored off state, so trial and ads read 1 and
        // premium reads true.
        for (id in listOf(R.id.qaBackupRestore, R.id.qaTrial, R.id.qaAds, R.id.qaPremium)) qa.click(id)
        val qaPrefs = QaSettingsActivity.Companion.getQaPrefs()
        assertTrue(qaPrefs.isQaBackupRestore())
        assertEquals(1, qaPrefs.getTrial())
        assertEquals(1, qaPrefs.prefs.getInt("qa.prefs.ads", 0))
        assertTrue(AppSettings.getInstance().preferences.getBoolean("premium", false))
        // the backup/restore switch is no purchase
        assertFalse(QaSettingsActivity.Companion.getInstance().isEntitlementOverridden())
        // the screen shows the stored switches again; switching off stores off
        val again = qa()
        // A second build of the screen must show the backup switch as checked, read back from
        // storage.
        assertTrue(again.findViewById<CompoundButton>(R.id.qaBackupRestore)!!.isChecked)
        again.click(R.id.qaTrial)
        assertEquals(0, qaPrefs.getTrial())
    }

    @Test
    fun clearEmptiesTheAppPreferences() {
        // apply updates the in-memory preferences at once, so the app's own key is in place before
        // the clear empties everything.
        AppSettings.getInstance().preferences.edit().putInt("visualization_times", 3).apply()
        qa().click(R.id.qaClearPrefs)
        assertTrue(AppSettings.getInstance().preferences.all.isEmpty())
    }
}
