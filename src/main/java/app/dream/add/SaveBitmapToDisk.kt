package app.dream.add

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

suspend fun CoroutineScope.SaveBitmapToDisk(onResult: (String) -> Unit, context: Context, path: String)  {
    val job = async(Dispatchers.IO, CoroutineStart.DEFAULT) {
        DeferredBitmapLoader(context, path)
    }
    onResult(job.await())
}
