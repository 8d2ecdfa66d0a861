package unnamed

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs a request of the T API on the IO threads and hands its reply to the callback on the main
 * thread.
 */
object RequestHelper {

    @JvmStatic
    fun <T> subscribe(request: Observable<T>, callback: ResponseCallback<in T>) {
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    /** The same for a callback whose reply type the caller does not name. */
    @JvmStatic
    fun execute(request: Observable<*>, callback: ResponseCallback<*>) {
        @Suppress("UNCHECKED_CAST")
        subscribe(request as Observable<Any?>, callback as ResponseCallback<Any?>)
    }
}
