/*
 * Shows the details of one closed trade from an order-history record in a dialog pinned to the
 * bottom of the screen. onCreate sets the layout, then sizes and animates the window, fills every
 * field from orderHistory, and finally wires the close button. The holder string decides whether
 * nine detail rows are shown or hidden. The account and order-type texts change depending on
 * whether the stored user info reports isStLogin.
 */
package cn.com.valbenia.trade.fragment.order

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.parseDigits
import cn.com.valbenia.page.st.bean.StTradeHistoryOrderByCollectData

/**
 * holder only controls row visibility in initData. orderHistory is the single record whose fields
 * fill the text views.
 */
class STHistoryTradePopuoWindow(context: Context, val holder: String,val orderHistory:StTradeHistoryOrderByCollectData.DataObj.Data) : Dialog(context, R.style.commonDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData and initListener look up views in this layout with findViewById, so the content
        // view must be set before they run.
        setContentView(R.layout.history_popout_window)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        val window = window
        // The window is assumed to exist. Its attributes are changed and then assigned back,
        // because the new width, height and gravity only take effect once they are reassigned.
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM
        window.attributes = layoutParams
        window.setWindowAnimations(R.style.popupAnimStyleBottom)
        setCanceledOnTouchOutside(true) //点击空白处dimiss
        setCancelable(true) //返回键,点击空白处dimiss
    }

    fun initData() {
        // The comparison is exact and case-sensitive, so any other value, including "Holder1" or
        // an empty string, hides all nine rows. The text views inside those rows are still filled
        // below.
        if (holder.equals("holder1")){
            findViewById<LinearLayout>(R.id.layoutsymbol).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutlots).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutopenprice).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutcloseprice).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layouttakeprodit).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutstoploss).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutswap).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutcharges).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutclosetime).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.layoutsymbol).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutlots).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutopenprice).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutcloseprice).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layouttakeprodit).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutstoploss).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutswap).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutcharges).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutclosetime).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tvProdName).text = orderHistory.symbol

        // A copy-trading login shows a fixed label instead of an account number. Otherwise
        // accountCd is shown, or an empty string when it is null.
        findViewById<TextView>(R.id.tvAccountId).text =  if(DbManager.getInstance().getUserInfo().isStLogin){
            context.getString(R.string.copy_trading_main)
        }else{
            DbManager.getInstance().userInfo.accountCd ?: ""
        }
        findViewById<TextView>(R.id.tvOrderNo).text = orderHistory.positionId
        findViewById<TextView>(R.id.tvOrderType).text = if(DbManager.getInstance().getUserInfo().isStLogin){
            when{
                // dealAction is lowercased before matching, so "DealSell" and "dealsell" both
                // become the sell label. A null or unrecognised action falls through to the raw
                // value.
                orderHistory.dealAction?.lowercase().equals("dealsell") -> context.getString(R.string.sell)
                orderHistory.dealAction?.lowercase().equals("dealbuy") -> context.getString(R.string.buy)
                orderHistory.dealAction?.lowercase().equals("dealbalance") -> context.getString(R.string.balance)
                else -> orderHistory.dealAction
            }
        }else{
            // A non-copy-trading login always shows the raw dealAction, untranslated.
            orderHistory.dealAction
        }
        findViewById<TextView>(R.id.tvVolume).text = orderHistory.closedVolume
        findViewById<TextView>(R.id.tvOpenPrice).text = orderHistory.openPrice
        findViewById<TextView>(R.id.tvClosePrice).text = orderHistory.closePrice
        findViewById<TextView>(R.id.tvTakeProfit).text = orderHistory.priceTP
        findViewById<TextView>(R.id.tvStopLoss).text = orderHistory.priceSL
        // This is a plain string comparison, so only the exact text "0.0" becomes "-". For
        // example, "0.00" or "0" still goes through parseDigits(2). The same rule applies to
        // commission and profit below.
        if (orderHistory.storage.equals("0.0")){
            findViewById<TextView>(R.id.tvSwap).text = "-"
        }else{
            findViewById<TextView>(R.id.tvSwap).text = orderHistory.storage.parseDigits(2)
        }
        if (orderHistory.commission.equals("0.0")){
            findViewById<TextView>(R.id.tvCharges).text = "-"
        }else{
            findViewById<TextView>(R.id.tvCharges).text = orderHistory.commission.parseDigits(2)
        }
        if (orderHistory.profit.equals("0.0")){
            findViewById<TextView>(R.id.tvFloatingPnL).text = "-"
        }else{
            findViewById<TextView>(R.id.tvFloatingPnL).text = orderHistory.profit.parseDigits(2)
        }
        findViewById<TextView>(R.id.tvOpenTime).text = orderHistory.openTimeMT4
        findViewById<TextView>(R.id.tvCloseTime).text = orderHistory.closeTimeMT4
        // A null or empty comment is shown as "-".
        findViewById<TextView>(R.id.tvComment).text = if(!TextUtils.isEmpty(orderHistory.comment)){
            orderHistory.comment
        }else{
            "-"
        }
    }

    private fun initListener() {
        // Tapping outside the dialog or pressing back also closes it, as set in initView.
        findViewById<Button>(R.id.btnClose).setOnClickListener {
            dismiss();
        }
    }

}
