package app.dream.add

import android.content.Context
import com.bumptech.glide.Glide
import java.io.File
import java.io.IOException
import visu.core.ErrorLogger
import visu.core.VisuFileUtils

// Downloads the image through Glide and copies it into the app folder, returning the copy's path
fun copyPictureToAppFolder(context: Context, path: String) : String {
    val download = Glide.with(context).asFile().load(path).submit()
    val downloadedFile: File = download.get()
    val outputFile = File(VisuFileUtils.getVisuappFolder(), System.currentTimeMillis().toString() + ".jpg")
    val parentDir = outputFile.parentFile
    try {
        if (parentDir.mkdirs() || (parentDir.exists() && parentDir.isDirectory)) {
            VisuFileUtils.instance.copyFile(downloadedFile, outputFile)
        } else {
            throw IOException("Cannot ensure parent directory for outputFile " + outputFile)
        }
    } catch (e: IOException) {
        ErrorLogger.instance.logError(e, null)
        // the caller keeps the picture's address when no copy was written
        throw e
    }
    return outputFile.path
}
