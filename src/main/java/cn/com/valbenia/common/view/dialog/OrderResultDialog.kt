/*
 * Shows a full-width, bottom-anchored result sheet for a placed order, filling five text views
 * from the constructor strings. Either button finishes any NewOrderActivity through
 * ActivityManagerUtil, finishes the Activity hosting the dialog, posts an EventBus tab event and
 * dismisses. The Context must be an Activity, because both handlers cast it.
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
import cn.com.valbenia.trade.activity.NewOrderActivity

import org.greenrobot.eventbus.EventBus

/**
 * fragmentIndex only picks which event tvTradePage posts. The title and the four values are shown
 * exactly as given.
 */
class OrderResultDialog(val mContext : Context, val fragmentIndex: Int, val title :String, val orderNumer : String, val tradeType :String, val volumeValue :String, val symbolValue :String) : Dialog(mContext, R.style.commonDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_order_result2)
        // The attributes are edited after setContentView and written back. If window is null, the
        // safe calls skip every step here.
        val lp = window?.attributes
        lp?.width = LinearLayout.LayoutParams.MATCH_PARENT
        lp?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        window?.setAttributes(lp)
        // Neither back nor an outside touch closes the sheet, so the two buttons are the way out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
        initListener()
    }


    private fun initView() {
        findViewById<TextView>(R.id.tvResultTitle).text = title
        findViewById<TextView>(R.id.tvOrderNumValue).text = orderNumer
        findViewById<TextView>(R.id.tvTradeType).text = tradeType
        findViewById<TextView>(R.id.tvVolumeValue).text = volumeValue
        findViewById<TextView>(R.id.tvSymbolValue).text = symbolValue
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tvContinueTrading).setOnClickListener {
            ActivityManagerUtil.getInstance().finishActivity(NewOrderActivity::class.java)
            (mContext as Activity).finish()
            // finish only requests that the activities end, so this post and the dismiss below
            // still run.
            EventBus.getDefault().post(Constants.TAB_TO_TRADES_MENU_BOTTOM_NAVIGATION)
            dismiss()
        }
        findViewById<TextView>(R.id.tvTradePage).setOnClickListener {
            ActivityManagerUtil.getInstance().finishActivity(NewOrderActivity::class.java)
            (mContext as Activity).finish()
            if(fragmentIndex == 0) { //0代表未平仓需要发到未平仓fragment
                EventBus.getDefault().post(Constants.TAB_TO_OPEN_TRADES_ORDER)
            }else { //其他代表挂单需要发到挂单fragment
                EventBus.getDefault().post(Constants.TAB_TO_PENDING_ORDERS_ORDER)
            }
            dismiss()
        }
    }
}
