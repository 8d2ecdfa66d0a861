/*
 * Runs one shared ticker that calls each registered SDKIntervalCallback on the main thread. The
 * single instance is built by Holder and exposed through a synchronized lazy property.
 * startCountDown subscribes to an interval that fires at once and then every 500 ms on the io
 * scheduler, and keeps the subscription in disposable. Callbacks can be added or removed at any
 * time. cancel stops the ticker but keeps the callbacks, while onDestrory stops it and also clears
 * the list.
 */
package cn.com.valbenia.common.utils

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.common.SDKIntervalCallback
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * sdk轮询接口
 * */
class SDKIntervalUtils private constructor() {

    private object Holder {
        val instance = SDKIntervalUtils()
    }

    companion object {
        @get:JvmName("instance")
        val instance: SDKIntervalUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            Holder.instance
        }

        fun getInstance(): SDKIntervalUtils = instance
    }

    var disposable: Disposable? = null

    //回调列表
    var callbackList: MutableList<SDKIntervalCallback> = mutableListOf()

    //开始轮询
    fun startCountDown() {

        // Stop the subscription stored by an earlier start before subscribing again.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }

        Observable
            .interval(0, 500L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<Long>() {
                override fun onHandleSubscribe(d: Disposable) {
                    this@SDKIntervalUtils.disposable = d
                }
                override fun onNext(t: Long) {
                    run breaking@ {
                        // Looping over a copy lets a callback add or remove entries during a tick.
                        // If the live list becomes empty during the loop, the remaining copied
                        // callbacks are skipped.
                        callbackList.toList().forEach {
                            if (callbackList.size == 0)
                                return@breaking
                            it.onCallback()
                        }
                    }
                }
            })
    }

    fun addCallBack(callback: SDKIntervalCallback) {
        callbackList.add(callback)
    }

    fun removeCallBack(callback: SDKIntervalCallback) {
        callbackList.remove(callback)
    }

    fun cancel() {
        if (disposable != null && !disposable!!.isDisposed)
            disposable?.dispose()
    }

    //界面销毁的时候调
    fun onDestrory() {
        if (disposable != null && !disposable!!.isDisposed)
            disposable?.dispose()
        callbackList.clear()
    }

}
