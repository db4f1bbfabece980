/*
 * Every notification goes through post. It registers the reminders channel on Android 8 and later,
 * wraps the target intent in an immutable PendingIntent, and posts under a fixed id. Reminders
 * choose their target activity from the visualization mode. Announcements load their picture on
 * the IO dispatcher and post from the loader's callback.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import app.alarm.Announcement
import app.dream.NotificationImageLoadTask
import com.fensatro.visualization.free.R
import com.fensatro.visualization.helpers.provider.DreamProvider
import com.fensatro.visualization.screens.MainActivity
import com.fensatro.visualization.screens.detail.DreamDetail2Activity
import com.fensatro.visualization.screens.gratitude.GratitudeDiaryActivity
import com.fensatro.visualization.screens.gratitude.GratitudeLockedActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import settings.AppSettings

/** Posts the reminders' notifications and the announcements. */
object Notifier {

    /**
     * Reminders and announcements share this one channel.
     */
    private const val CHANNEL_ID = "reminders"
    /**
     * Notifying with an id already shown replaces that notification, so each new reminder replaces
     * the last one; the id is also the PendingIntent request code.
     */
    private const val REMINDER_ID = 1
    private const val ANNOUNCEMENT_ID = 2

    /** A reminder: mode 2 opens the gratitude diary (its locked screen while it is not bought), any other the next dream. */
    fun showNotification(context: Context, duration: Int, interval: Int, visualizationMode: Int) {
        val intent = if (visualizationMode != 2) {
            // The dream path extra is null when getNextDream returns null.
            Intent(context, DreamDetail2Activity::class.java).putExtra(DreamDetail2Activity.EXTRA_DREAM_PATH, DreamProvider.getNextDream()?.path)
        } else if (AppSettings.getPreferences().isGratDiaryUnlocked) {
            Intent(context, GratitudeDiaryActivity::class.java)
        } else {
            Intent(context, GratitudeLockedActivity::class.java)
        }
        // Only mode 2 switches the title and text to the gratitude strings; every other mode uses
        // the visualize strings.
        val grateful = visualizationMode == 2
        post(context, REMINDER_ID, intent,
            context.getString(if (grateful) R.string.notification_grateful_title else R.string.notification_visualize_title),
            context.getString(if (grateful) R.string.notification_grateful_text else R.string.notification_visualize_text), null)
    }

    /** An announcement with its picture; the board shows it in full when it opens. */
    fun showAnnouncement(context: Context, announcement: Announcement) {
        // The coroutine keeps the application context rather than the caller's context.
        val appContext = context.applicationContext
        GlobalScope.launch(Dispatchers.IO) {
            // The loader is built and invoked at once. Its callback passes whatever bitmap it
            // delivers to post, which leaves out the big picture style when the bitmap is null.
            NotificationImageLoadTask(appContext, announcement.url) { bitmap ->
                post(appContext, ANNOUNCEMENT_ID, Intent(appContext, MainActivity::class.java),
                    announcement.title, announcement.message, bitmap)
            }()
        }
    }

    private fun post(context: Context, id: Int, intent: Intent, title: String?, text: String?, picture: Bitmap?) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists only updates it, so calling this on every
            // post is harmless.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                context.getString(R.string.notification_channel_reminders), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_reminder)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        if (picture != null) {
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(picture))
        }
        manager.notify(id, builder.build())
    }
}
