/*
 * Shows a full-width dialog anchored to the bottom of the screen. Touching outside it or pressing
 * back cannot close it. Confirm invokes the optional listener and then dismisses the dialog, while
 * cancel only dismisses it.
 */
package cn.com.valbenia.page.coupon.couponExchange

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.com.valbenia.R

class CouponExchangeDialog(
    val mContext: Context,
    val listener: OnDepositListener?
) :
    Dialog(mContext, R.style.commonDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_coupon_exchange)
        // The edited attributes are assigned back to the window below, which is what makes the
        // size and gravity changes take effect.
        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window!!.attributes = params
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            listener?.onDeposit()
            dismiss()
        }
        // This id is looked up as an ImageView, so the layout must declare an image view under it.
        findViewById<ImageView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

    interface OnDepositListener {
        fun onDeposit()
    }
}
