package unnamed

import io.reactivex.Observable

/** Runs an RxJava request of the MVP models on the IO threads and answers on the main thread. */
object RxUtils {

    /** The observer's subscription is set before its onSubscribe runs, so the caller can hand it on. */
    @JvmStatic
    fun <T : Any> subscribe(observable: Observable<T>, observer: BaseObserver<T>) = RxHelper.subscribe(observable, observer)
}
