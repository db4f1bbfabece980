/*
 * Copies the picture on the IO dispatcher and hands the copy's path to a callback.
 */
package app.dream.add

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

suspend fun CoroutineScope.saveBitmapToDisk(onResult: (String) -> Unit, context: Context, path: String)  {
    val copy = async(Dispatchers.IO, CoroutineStart.DEFAULT) {
        copyPictureToAppFolder(context, path)
    }
    // If the copy throws, await rethrows it and onResult is not called.
    onResult(copy.await())
}
