/*
 * Shows a full-width, bottom-anchored summary of a placed order that the user can leave only
 * through its confirm button. onCreate sizes the window and turns off cancelling. initView then
 * fills five text fields from the constructor values and wires the button. The button finishes
 * activities, posts an EventBus event chosen by type, then dismisses.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.trade.activity.ProductDetailsActivity
import org.greenrobot.eventbus.EventBus

/**
 * mContext must be an Activity because the confirm handler casts it to one. type only selects the
 * event posted after confirming, and the default 0 posts none.
 */
class NewOrderSuccessDialog(val mContext: Context, val dialogTitle: String, val orderNumber: String, val symbol: String, val trades: String, val lots: String, val type: Int = 0) : Dialog(mContext, R.style.commonDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_new_order_success)
        val dialogWindow: Window = this.window!!
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        dialogWindow.attributes = lp
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tvOrderDetailTitle).text = dialogTitle
        findViewById<TextView>(R.id.tvOrderNumValue).text = orderNumber
        findViewById<TextView>(R.id.tvSymbolValue).text = symbol
        findViewById<TextView>(R.id.tvTradeValue).text = trades
        findViewById<TextView>(R.id.tvVolumeValue).text = lots

        // The product details activity and the host activity are finished first, then the event is
        // posted, and the dialog is dismissed last. Types 2 and 4 post the same string event, type
        // 3 posts a constant, and any other value posts nothing.
        findViewById<TextView>(R.id.tvOkay).setOnClickListener {
            ActivityManagerUtil.getInstance().finishActivity(ProductDetailsActivity::class.java)
            (mContext as Activity).finish()
            when (type) {
                2, 4 -> {
                    EventBus.getDefault().post("main_show_trade_pending")
                }
                3->{
                    EventBus.getDefault().post(Constants.TAB_TO_OPEN_TRADES_ORDER)
                }
            }
            dismiss()
        }
    }
}
