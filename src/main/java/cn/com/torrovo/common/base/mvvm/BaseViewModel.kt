package cn.com.torrovo.common.base.mvvm

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.LogUtil

/**
 * The T view models whose requests are RxJava calls (the common.mvvm.base one with its loading
 * state): a request runs off the main thread and its answer is set on a LiveData on the main
 * thread; the calls still running are dropped when the view model is cleared.
 */
open class BaseViewModel : cn.com.torrovo.common.mvvm.base.BaseViewModel() {

    private val disposables = CompositeDisposable()

    /** Shows the screen's loading dialog from subscription to the end of the call when [show] is true. */
    fun <T> applyLoading(show: Boolean): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        if (!show) upstream else upstream
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
    }

    /** Runs [observable] and sets each answer on [liveData]; a failed call only logs. */
    fun <T> bindTLiveData(observable: Observable<out T>, liveData: MutableLiveData<T>) {
        disposables.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ liveData.value = it }, { LogUtil.logError(it) })
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
