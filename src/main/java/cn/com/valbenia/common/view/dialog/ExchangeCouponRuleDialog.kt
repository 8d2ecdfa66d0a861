/*
 * Shows a full-width dialog that slides in from the bottom and shows only its layout, with no
 * dynamic content. Tapping the close control reports onClose to the required listener and then
 * dismisses.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager.LayoutParams
import android.widget.TextView

import cn.com.valbenia.R

class ExchangeCouponRuleDialog(
    val mContext: Context,
    val listener: OnListener
) : Dialog(mContext, R.style.commonDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_exchange_coupon_rule)

        initView()
        initListener()
    }

    private fun initView() {
        //宽度铺满,底部显示
        window!!.attributes.apply {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            window!!.attributes = this
        }
        //设置弹窗从底弹入
        window!!.setWindowAnimations(R.style.popupAnimStyleBottom)
        // Unlike the close control, an outside touch or a back press dismisses the dialog without
        // calling onClose.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    private fun initListener() {
        findViewById<TextView>(R.id.ivClose).setOnClickListener {
            listener.onClose()
            dismiss()
        }
    }

    interface OnListener {
        fun onClose()
    }
}
