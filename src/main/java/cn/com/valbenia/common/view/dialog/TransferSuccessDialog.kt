/*
 * Shows a success panel at the bottom of the screen, full width, with a title and description
 * taken from the constructor, and reports confirmation through OnConfirmListener. Pressing tvOk
 * confirms and then dismisses. With countDown true that button is hidden, and the countdown
 * subscribed in onCreate confirms and dismisses on its zero tick. Back presses and outside taps
 * are ignored, so these two paths are the dialog's own ways to close.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.utils.RxCountDown
import io.reactivex.disposables.Disposable

class TransferSuccessDialog(
    val mContext: Context,
    val dialogTitle: String,
    val dialogContent: String,
    val listener: OnConfirmListener?,
    val showDelete: Boolean = true,
    val countDown: Boolean = false
) : Dialog(mContext, R.style.commonDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_transfer_success)
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
    
        window!!.setAttributes(lp)

        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // initView must run after setContentView, because findViewById only finds views in the
        // inflated layout.
        initView()
        if (countDown) {
            RxCountDown.countdown(4)
                .doOnSubscribe { }
                .subscribe(object : BaseObserver<Int>() {
                    override fun onHandleSubscribe(d: Disposable?) {}
                    override fun onNext(t: Int) {
                        // Earlier ticks are ignored. The catch prints any error from the listener
                        // or from dismiss, so the dispose still runs.
                        if (t == 0) {
                            try {
                                listener?.onConfirm()
                                if (isShowing) dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            disposable.dispose()
                        }
                    }
                })
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.tvOk).setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        findViewById<TextView>(R.id.tvDialogTitle).text = dialogTitle
        findViewById<TextView>(R.id.tvDialogDesc).text = dialogContent
        // GONE also removes the button from the layout, so the panel is shorter in countdown mode.
        findViewById<TextView>(R.id.tvOk).visibility = if (countDown) View.GONE else View.VISIBLE


    }

    interface OnConfirmListener {
        fun onConfirm()
    }

}
