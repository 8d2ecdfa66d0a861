/*
 * Shows a bottom sheet confirming that an order was closed, with the order number, symbol, trade
 * type and volume passed in. Its single button posts two EventBus events and dismisses. When
 * activityname is "closeOrder", it first finishes any CloseOrderActivity and the host Activity.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.trade.activity.CloseOrderActivity

import org.greenrobot.eventbus.EventBus

class OrderResultDialog1(val mContext : Context, val  activityname: String, val orderNumer: String, val symbolValue:String, val volumeValue: String, val tradeType: String) : Dialog(mContext, R.style.commonDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_order_result)
        val lp = window?.attributes
        lp?.width = LinearLayout.LayoutParams.MATCH_PARENT
        lp?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        window?.setAttributes(lp)
        // Applies the popupAnimStyleBottom window animation on top of the bottom gravity set
        // above.
        window?.setWindowAnimations(R.style.popupAnimStyleBottom)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
        initListener()
    }

    private fun initView() {
        // The heading is always the close_confirmed string, and no title is taken from the caller.
        findViewById<TextView>(R.id.tvResult).text= mContext.getString(R.string.close_confirmed)
        findViewById<TextView>(R.id.tvOrderNumValue).text= orderNumer
        findViewById<TextView>(R.id.tvSymbolValue).text= symbolValue
        findViewById<TextView>(R.id.tvTradeValue).text= tradeType
        findViewById<TextView>(R.id.tvVolumeValue).text= volumeValue
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tvCheckOrder).setOnClickListener {
            // Only this exact string leads to the cast of mContext to Activity, so a caller
            // passing another name need not supply an Activity.
            if(activityname == "closeOrder") {
                ActivityManagerUtil.getInstance().finishActivity(CloseOrderActivity::class.java)
                (mContext as Activity).finish()
            }
            EventBus.getDefault().post(Constants.TAB_TO_HISTORY_ORDER)
            // Posted after the tab event, as a plain String event for subscribers that take
            // Strings.
            EventBus.getDefault().post("refresh_order_data")
            dismiss()
        }
    }
}
