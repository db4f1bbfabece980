package app.dream.add

import android.content.Context
import i8.j0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

suspend fun CoroutineScope.SaveBitmapToDisk(onResult: (String) -> Unit, context: Context, path: String)  {
    val job = async(j0_2.b, CoroutineStart.DEFAULT) {
        DeferredBitmapLoader(context, path)
    }
    onResult(job.await())
}
