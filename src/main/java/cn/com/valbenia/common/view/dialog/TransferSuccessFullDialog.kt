/*
 * Shows a full-screen success page that cannot be cancelled, with a caller-supplied title and
 * description, and reports confirmation through OnConfirmListener. A tap on tvOk confirms and then
 * dismisses. When countDown is true the button is hidden instead, and the countdown subscribed in
 * onCreate confirms and dismisses once it emits zero. Back presses and outside taps are disabled,
 * so only these paths close the dialog from within.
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

class TransferSuccessFullDialog(
    val mContext: Context,
    val dialogTitle: String,
    val dialogContent: String,
    val listener: OnConfirmListener?,
    val countDown: Boolean = false
) : Dialog(mContext, R.style.commonDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_transfer_success_full)
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // With both width and height set to MATCH_PARENT, the window covers the whole screen
        // rather than sitting as a bottom panel.
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.START
        window!!.setAttributes(lp)

        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
        if (countDown) {
            RxCountDown.countdown(4)
                .doOnSubscribe { }
                .subscribe(object : BaseObserver<Int>() {
                    override fun onHandleSubscribe(d: Disposable?) {}
                    override fun onNext(t: Int) {
                        if (t == 0) {
                            try {
                                listener?.onConfirm()
                                // isShowing stops dismiss being called on a dialog the host
                                // already closed before the zero tick.
                                if (isShowing) dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // This sits after the try, so the subscription ends even if onConfirm
                            // threw.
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
        findViewById<TextView>(R.id.tvOk).visibility = if (countDown) View.GONE else View.VISIBLE


    }

    interface OnConfirmListener {
        fun onConfirm()
    }

}
