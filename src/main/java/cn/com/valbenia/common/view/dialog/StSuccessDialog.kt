/*
 * Shows a non-cancelable success panel that spans the full width at the bottom of the screen and
 * reports confirmation through OnConfirmListener. In manual mode the tvOk button confirms and then
 * dismisses. With countDown true the button is hidden, and a countdown subscribed in onCreate
 * calls onConfirm and dismisses on its zero tick instead.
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

class StSuccessDialog(
    val mContext: Context,
    val listener: OnConfirmListener?,
    val countDown: Boolean = false
) : Dialog(mContext, R.style.commonDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_st_success)
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
    
        window!!.setAttributes(lp)

        setCanceledOnTouchOutside(false)
        // Back presses and outside taps do nothing, and in countdown mode the button is also
        // hidden, so the zero tick is the dialog's own only way to close.
        setCancelable(false)
        initView()
        if (countDown){
            RxCountDown.countdown(4)
                .doOnSubscribe { }
                .subscribe(object : BaseObserver<Int>() {
                    override fun onHandleSubscribe(d: Disposable?) {}
                    override fun onNext(t: Int) {
                        // Only the zero tick acts. The try means a listener or dismiss that throws
                        // cannot skip the dispose below.
                        if (t == 0) {
                            try {
                                listener?.onConfirm()
                                // The isShowing check skips dismiss if the dialog was already
                                // closed before the tick arrived.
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
        findViewById<TextView>(R.id.tvOk).visibility = if (countDown) View.GONE else View.VISIBLE
    }

    interface OnConfirmListener {
        fun onConfirm()
    }

}
