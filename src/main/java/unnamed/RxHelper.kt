package unnamed

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs a request of the MVP models off the main thread and answers its observer on the main
 * thread, as the older HttpUtils.loadData does. A BaseObserver gets the request's handle
 * before its own onSubscribe runs, so the model can return it right after subscribing.
 */
object RxHelper {

    @JvmStatic
    fun subscribe(observable: Observable<*>, observer: Observer<*>) {
        @Suppress("UNCHECKED_CAST")
        val target = observer as Observer<Any>
        @Suppress("UNCHECKED_CAST")
        (observable as Observable<Any>).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    (observer as? BaseObserver<*>)?.disposable = d
                    target.onSubscribe(d)
                }

                override fun onNext(t: Any) = target.onNext(t)

                override fun onError(e: Throwable) = target.onError(e)

                override fun onComplete() = target.onComplete()
            })
    }
}
