/*
 * Creates Handlers for a given Looper and can make them asynchronous. On API 28 and later it calls
 * the static createAsync method; before that it reaches a hidden constructor by reflection. The
 * init block builds a main-looper handler context once, when the object is first used, and turns
 * any failure into null.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainThreadHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds a context for the main looper once; a failure leaves it null
        val mainContext: BaseHandlerContext? = runCatching {
            MainHandlerContext(createHandler(Looper.getMainLooper(), true), null, false)
        }.getOrNull() as BaseHandlerContext?
    }

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        var constructor: Constructor<Handler>
        if (async) {
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            // Before API 28 the async constructor is only reachable through reflection
            try {
                constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE
                )
            } catch (e: NoSuchMethodException) {
                // If the three-argument constructor is missing, a plain synchronous Handler is
                // returned, so passing async true does not guarantee an asynchronous handler.
                return Handler(looper)
            }
            return constructor.newInstance(looper, null, java.lang.Boolean.TRUE)
        }
        return Handler(looper)
    }
}
