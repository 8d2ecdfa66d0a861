/*
 * Supplies an RxJava transformer that runs an Observable's upstream on the IO scheduler and
 * delivers results on the Android main thread.
 */
package cn.com.valbenia.common.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxjavaThreadUtil {
    /**
     * 切换线程  IO--UI
     */
    fun <T> schedulersTransformer(): ObservableTransformer<T, T> {
        return object : ObservableTransformer<T, T> {
            override fun apply(upstream: Observable<T>): ObservableSource<T> {
                // Apply it with compose(). subscribeOn moves the source wherever it appears, while
                // observeOn moves only what follows it.
                return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }
}
