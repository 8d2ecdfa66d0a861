package unnamed

import cn.com.torrovo.common.mvvm.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job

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

    /** A suspend call of a T view model, in its scope; the reply goes to onSuccess (see BaseViewModel.request). */
    @JvmStatic
    fun <T> request(
        viewModel: BaseViewModel,
        apiCall: suspend () -> T,
        onSuccess: (T) -> Unit,
        useLoadingDialog: Boolean = false
    ): Job = viewModel.request(apiCall, onSuccess, {}, useLoadingDialog)

    /** The same for a callback whose reply type the caller does not name. */
    @JvmStatic
    fun execute(request: Observable<*>, callback: ResponseCallback<*>) {
        @Suppress("UNCHECKED_CAST")
        subscribe(request as Observable<Any?>, callback as ResponseCallback<Any?>)
    }
}
