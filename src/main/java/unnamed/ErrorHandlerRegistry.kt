package unnamed

import io.reactivex.plugins.RxJavaPlugins

/**
 * The app-wide handler of errors no subscriber could take (RxJava's undeliverable errors), so
 * they are reported instead of crashing the app.
 */
object ErrorHandlerRegistry {

    @JvmStatic
    fun setHandler(handler: (Throwable) -> Unit) {
        RxJavaPlugins.setErrorHandler { handler(it) }
    }
}
