package app.coroutine

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null


/**
 * Dispatcher that executes coroutines on Android's main thread using [Handler],
 * or `null` if it could not be created.
 */
@JvmField
val dispatcher: HandlerDispatcher? = try {
    // Any failure building the handler leaves dispatcher null rather than failing initialisation
    // of this file.
    AdapterItem(createHandler(Looper.getMainLooper(), true))
} catch (e: Throwable) {
    null
}

// Builds an async Handler through reflection where the platform offers one.
fun createHandler(looper: Looper, async: Boolean): Handler {
    return if (async) {
        // API 28 and later offer createAsync; older versions only have the hidden (Looper,
        // Callback, boolean) constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        } else {
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                Handler(looper)
            }
        }
    } else {
        // Non-async requests always get a plain Handler.
        Handler(looper)
    }
}
