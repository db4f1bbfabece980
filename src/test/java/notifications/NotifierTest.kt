/*
 * Robolectric tests for announcements: Notifier.showAnnouncement posting a notification, and the
 * dialog MainActivity shows for a message stored in AppSettings. announce polls for notification
 * id 2 up to 200 times, idling the main looper and sleeping 25 ms each round, because the picture
 * is loaded before the notification is posted. boardDialog builds a fresh MainActivity and returns
 * the latest dialog as a ShareDialog, or null when none was shown.
 */
package notifications

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import app.alarm.Announcement
import app.lorneto.ShareDialog
import com.fensatro.visualization.AppStart
import com.fensatro.visualization.screens.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNotification
import settings.AppSettings
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NotifierTest {

    private val app = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(NotificationManager::class.java)!!

    @Before
    fun start() = AppStart.awaitStartup()

    /** Posts an announcement as the QA screen does and waits for its picture load. */
    private fun announce(url: String): ShadowNotification {
        val announcement = Announcement(7, null, null, null, 14)
        announcement.title = "Title 7"
        announcement.message = "Message 7"
        announcement.url = url
        Notifier.showAnnouncement(app, announcement)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns as soon as the notification exists, and throws after the last round.
            shadowOf(manager).getNotification(2)?.let { return shadowOf(it) }
            Thread.sleep(25)
        }
        throw AssertionError("no announcement posted")
    }

    private fun boardDialog(): ShareDialog? {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        return ShadowDialog.getLatestDialog() as ShareDialog?
    }

    @Test
    fun anAnnouncementPostsItsNotificationWithItsPictureOrWithoutWhenItFails() {
        val picture = File(app.filesDir, "picture.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val shown = announce(picture.path)
        assertEquals("Title 7" to "Message 7", shown.contentTitle to shown.contentText)
        assertNotNull(shown.bigPicture)
        // Cleared so the next poll cannot return this first notification.
        manager.cancelAll()
        // A missing picture file still posts the notification, only without a big picture.
        assertNull(announce(File(app.filesDir, "missing.png").path).bigPicture)
    }

    @Test
    fun theBoardShowsTheStoredAnnouncementWhoseButtonsWork() {
        AppSettings.getInstance().saveNotification("Message 7", "", "#visuapp", "")
        val dialog = boardDialog()!!
        assertEquals("#visuapp", dialog.binding.hashtagsText.text.toString())
        dialog.binding.copyHashtags.performClick()
        assertEquals("#visuapp", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        dialog.binding.share.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        // The chooser wraps the send intent, whose text ends with a newline and the stored
        // message.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("\nMessage 7"))
        // Close dismisses the dialog without clearing the stored message, since a new board shows
        // the dialog again. Pressing ok on that one clears it.
        boardDialog()!!.binding.close.performClick()
        val last = boardDialog()!!
        last.binding.ok.performClick()
        assertFalse(dialog.isShowing || last.isShowing || AppSettings.getPreferences().hasPushMessage())
        // Reset so getLatestDialog cannot return an old dialog; null then means the new board
        // showed none.
        ShadowDialog.reset()
        assertNull(boardDialog())
    }
}
