/*
 * Shows a success dialog 70% of the screen wide with no confirm button, which closes its host
 * Activity by itself after a short countdown. initView starts the countdown and fills in the title
 * and description. On the zero tick it finishes the Activity, posts "refresh_withdrawal_finish" on
 * the default EventBus and dismisses. mContext must be an Activity, because both the tick handler
 * and onDetachedFromWindow cast it.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.utils.RxCountDown
import com.blankj.utilcode.util.ScreenUtils
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * 提币成功弹窗
 */
class WithdrawalSuccessDialog(
    val mContext: Context,
    val dialogTitle: String,
    val dialogContent: String,
) : Dialog(mContext, R.style.UpdateDialog) {
    /**
     * Captured in doOnSubscribe so that onDetachedFromWindow can stop the countdown.
     */
    private var countdownDisposable: Disposable? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // It disposes only when the Activity is destroyed. A detach while the Activity is still
        // alive leaves the countdown running.
        if ((mContext as Activity).isDestroyed) {
            countdownDisposable?.dispose()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_withdrawal_success)
        val lp = window!!.attributes
        // For example, a screen 1080 px wide gives 1080 * 0.7 = 756 px.
        lp.width = (ScreenUtils.getScreenWidth() * 0.7).toInt()
        window!!.setAttributes(lp)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        RxCountDown.countdown(2)
            .doOnSubscribe { countdownDisposable = it }
            .subscribe(object : BaseObserver<Int>() {
                override fun onHandleSubscribe(d: Disposable?) {}
                override fun onNext(t: Int) {
                    if (t == 0) {
                        disposable.dispose()
                        (mContext as Activity).finish()
                        EventBus.getDefault().post("refresh_withdrawal_finish")
                        dismiss()
                    }
                }
            })

        findViewById<TextView>(R.id.tvDialogTitle).text = dialogTitle
        findViewById<TextView>(R.id.tvDialogDesc).text = dialogContent
    }
}
