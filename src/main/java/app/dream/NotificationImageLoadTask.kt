/*
 * Loads an image from a URL with Glide as a center-cropped bitmap and passes the result to a
 * callback on the main thread.
 */
package app.dream

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import visu.core.DebugLog

class NotificationImageLoadTask(
    private val context: Context,
    private val url: String?,
    private val callback: (Bitmap?) -> Unit
) {
    suspend operator fun invoke() {
        var bitmap: Bitmap? = null
        try {
            val futureTarget = Glide.with(context)
                .asBitmap()
                .load(url)
                // downsample strategy paired with a bitmap transformation
                .centerCrop()
                .submit()
            // get blocks the calling thread until Glide finishes, so invoke must run off the main
            // thread. If loading fails, bitmap stays null and the callback receives null.
            bitmap = futureTarget.get()
        } catch (e: Exception) {
            DebugLog.instance.debug("ImageLoader.loadNotificationImage(): exception: $e")
        }

        withContext(Dispatchers.Main) {
            callback(bitmap)
        }
    }
}
