/*
 * Resolves a path to a local file through Glide and shows it in a SubsamplingScaleImageView, with
 * the orientation taken from the image's EXIF data.
 */
package app.dream

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import visu.core.DebugLog
import java.io.File

class VisualizationImageLoadTask(private val context: Context, private val path: String, private val imageView: SubsamplingScaleImageView) {

    suspend operator fun invoke() {
        var imageFile: File? = null
        try {
            val futureTarget: FutureTarget<File> = Glide.with(this.context).asFile().load(path).submit()
            // The blocking get waits on the current thread for the download or cache lookup. Any
            // exception is logged and leaves imageFile null.
            imageFile = futureTarget.get()

        } catch (e: Exception) {
            DebugLog.instance.debug("ImageLoader.loadImageForVisualizationScreen(): exception: $e")
        }
        withContext(Dispatchers.Main) {
            DebugLog.instance.debug("ImageLoader.loadImageForVisualizationScreen(): ${imageFile?.absolutePath}")
            imageView.orientation = SubsamplingScaleImageView.ORIENTATION_USE_EXIF
            // If loading failed, the orientation is still set, but setImage is never called, so
            // the view gets no new image.
            imageFile?.let { imageView.setImage(ImageSource.uri(it.absolutePath)) }

        }
    }
}
