/*
 * Drives a resend-code countdown: start subscribes to RxCountDown.countdown(second) and sends each
 * emitted value to onTick, or to onFinish when the value is 0. With a listener, both steps go only
 * to it. Without one, the given TextView is disabled and shows the remaining value followed by the
 * R.string.s text, then is re-enabled with the resend text. cancel disposes the subscription
 * stored in onHandleSubscribe.
 */
package cn.com.valbenia.common.utils

import android.widget.TextView
import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import io.reactivex.disposables.Disposable

/**
 * 在界面销毁的时候要主动调用cancel方法取消定时器
 * */
class SendCodeUtil(private val mButton: TextView?, var second: Int = 60, val listener: SendCodeListener?) {
    var disposable: Disposable? = null

    fun start() {
        RxCountDown.countdown(second)
            .doOnSubscribe {
            }
            .subscribe(object : BaseObserver<Int>() {
                override fun onHandleSubscribe(d: Disposable) {
                    this@SendCodeUtil.disposable = d
                }

                override fun onNext(t: Int) {
                    if (t == 0) {
                        onFinish()
                    } else {
                        onTick(t)
                    }
                }
            })
    }

    /**
     * The parameter is the value emitted by the countdown; for example, 59 gives the text "59 "
     * followed by the s string.
     */
    fun onTick(millisUntilFinished: Int) {
        if (listener != null) {
            listener.onTick(millisUntilFinished)
        } else {
            mButton?.isEnabled = false
            val mStr = millisUntilFinished.toString() + " " + mButton?.resources?.getString(R.string.s)
            mButton?.text = mStr
        }

    }

    fun onFinish() {
        if (listener != null) {
            listener.onFinish()
        } else {
            mButton?.isEnabled = true
            mButton?.text = mButton?.resources?.getString(R.string.resend)
        }
    }

    fun cancel() {
        disposable?.dispose()
    }

    interface SendCodeListener {
        fun onTick(millisUntilFinished: Int)
        fun onFinish()
    }


}
