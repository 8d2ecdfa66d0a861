package unnamed

import android.util.Log
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer of one request of the T API. When the request is subscribed, onError(Dismissible)
 * receives its handle, so the caller can cancel it; a failure arrives in onError(Throwable),
 * which logs it.
 */
abstract class ResponseCallback<T> : Observer<T> {

    open fun onError(dismissible: Dismissible) {}

    /** The same handle, for the callbacks that take it under this name. */
    open fun onSubscribe(d: Dismissible) {}

    /** The handle of the request, kept once it is subscribed, so a model can return it. */
    lateinit var dismissible: Dismissible

    override fun onSubscribe(d: Disposable) {
        dismissible = object : Dismissible {
            override fun run() = d.dispose()
            override fun isReady(): Boolean = d.isDisposed
        }
        onError(dismissible)
        onSubscribe(dismissible)
    }

    override fun onError(e: Throwable) {
        Log.e("ResponseCallback", "request failed: $e")
    }

    override fun onComplete() {}

    /** The answer, where a subclass takes it here rather than in onNext. */
    open fun onSuccess(data: T?) {}

    override fun onNext(t: T) = onSuccess(t)
}
