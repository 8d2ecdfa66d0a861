/*
 * Shows a bottom popup with the details of one open trade and four action buttons. The constructor
 * inflates the layout, sets up the window, fills the views from orderBean and wires the buttons,
 * in that order, so the content view exists before any lookup. Because initData runs inside init,
 * before setData can be called, the views first show their fallbacks. A caller that wants real
 * values passes the order to setData and then calls initData again.
 */
package cn.com.valbenia.common.view.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.valbenia.common.utils.toDoubleOrZero

import com.blankj.utilcode.util.LogUtils

class StOpenTradesPopupWindow(context: Context) : PopupWindow(){

    /**
     * Inflated once in init and reused for every view lookup; initParam installs it as the
     * window's content view.
     */
    private var popView: View? = null
    /**
     * Optional; when it is null, a button press still dismisses the popup.
     */
    private var mOnPopClickListener: OnPopClickListener? = null
    /**
     * Null until setData is called; every read in initData falls back to a default when it is
     * null.
     */
    private var orderBean: ShareOrderBean? = null

    /**
     * 点击事件的监听
     */
    interface OnPopClickListener {
        fun onChart()

        fun onTrade()

        fun onSetStopLoss()

        fun onCloseTrade()
    }

    init {
        // Inflated without a parent, so the window's width and height from initParam decide the
        // popup's size.
        popView = LayoutInflater.from(context).inflate(R.layout.popup_open_trades_order, null)
        initParam(context)
        initView(context)
        initData(context)
        initListener()
    }

    private fun initView(context: Context) {
        val openTime = popView?.findViewById<TextView>(R.id.textView11)
        openTime?.text = context.getString(R.string.open_time)
    }

    fun initData(context: Context) {
        // For a copy-trading login a fixed label replaces the account code; otherwise a null
        // account code shows as empty text.
        popView?.findViewById<TextView>(R.id.tvAccountId)?.text = if(DbManager.getInstance().userInfo.isStLogin){
            context.getString(R.string.copy_trading_main)
        }else DbManager.getInstance().userInfo.accountCd ?: ""
        popView?.findViewById<TextView>(R.id.tvOrderNo)?.text = orderBean?.orderIdDisplay ?: ""

        // Directions "0", "2" and "4" show as buy; any other value, including a null order, shows
        // as sell.
        val orderType = when(orderBean?.direction){
            "0", "2", "4" -> context.getString(R.string.buy)
            else -> context.getString(R.string.sell)
        }
        popView?.findViewById<TextView>(R.id.tvOrderType)?.text = orderType
        popView?.findViewById<TextView>(R.id.tvVolume)?.text = orderBean?.volume ?: "0.00"
        popView?.findViewById<TextView>(R.id.tvProdName)?.text = orderBean?.product ?: ""

        // Logs the whole order as JSON at warning level each time the data is bound.
        LogUtils.w(GsonUtil.buildGson().toJson(orderBean))

        // Both prices are compared as doubles; only when both equal zero is the open price
        // replaced by "-" and the close price and arrow hidden.
        val openPriceDouble = orderBean?.openPrice.toDoubleOrZero()
        val closePriceDouble = orderBean?.closePrice.toDoubleOrZero()
        // 开仓价和平仓价都为0时不显示价格
        if (openPriceDouble == 0.0 && closePriceDouble == 0.0){
            popView?.findViewById<TextView>(R.id.tvOpenPrice)?.text = "-"

            popView?.findViewById<TextView>(R.id.tvClosePrice)?.visibility = View.GONE
            popView?.findViewById<TextView>(R.id.tvArrows)?.visibility = View.GONE
        }else{
            popView?.findViewById<TextView>(R.id.tvClosePrice)?.visibility = View.VISIBLE
            popView?.findViewById<TextView>(R.id.tvArrows)?.visibility = View.VISIBLE

            // For example, an openPrice of "1.5" with no digits value is formatted with 4 decimal
            // places.
            popView?.findViewById<TextView>(R.id.tvOpenPrice)?.text =
                DataUtil.format(orderBean?.openPrice ?: "0.00", orderBean?.digits ?: 4, false)
            popView?.findViewById<TextView>(R.id.tvClosePrice)?.text =
                DataUtil.format(orderBean?.closePrice ?: "0.00", orderBean?.digits ?: 4, false)
        }

        val pnl = orderBean?.profit
        // Profit falls back to 0.0 when there is no order.
        popView?.findViewById<TextView>(R.id.tvFloatingPnL)?.text = DataUtil.format(pnl ?: 0.0, 2, true)

        popView?.findViewById<TextView>(R.id.tvOpenTime)?.text = orderBean?.openTimeMT4 ?: "-"

        // A stop loss or take profit equal to zero shows as "0.00"; any other value is shown as
        // its raw text, without formatting to the order's digits.
        popView?.findViewById<TextView>(R.id.tvStopLoss)?.text = if(orderBean?.stopLoss.toDoubleOrZero() == 0.0) "0.00" else orderBean?.stopLoss ?: "0.00"
        popView?.findViewById<TextView>(R.id.tvTakeProfit)?.text = if(orderBean?.takeProfit.toDoubleOrZero() == 0.0) "0.00" else orderBean?.takeProfit ?: "0.00"

        popView?.findViewById<TextView>(R.id.tvSwap)?.text = DataUtil.format(orderBean?.swap ?: 0.0, 2, false)
        popView?.findViewById<TextView>(R.id.tvCharges)?.text = DataUtil.format(orderBean?.commission ?: 0.0, 2, false)

        // Zero profit counts as a gain, so a break-even trade or a null order paints the close
        // price and P&L green; only a negative profit turns them red.
        if ((orderBean?.profit ?: 0.0) >= 0){
            popView?.findViewById<TextView>(R.id.tvClosePrice)?.setTextColor(ContextCompat.getColor(context, R.color.green_1dd1a1))
            popView?.findViewById<TextView>(R.id.tvFloatingPnL)?.setTextColor(ContextCompat.getColor(context, R.color.green_1dd1a1))
        } else {
            popView?.findViewById<TextView>(R.id.tvClosePrice)?.setTextColor(ContextCompat.getColor(context, R.color.red_ee5253))
            popView?.findViewById<TextView>(R.id.tvFloatingPnL)?.setTextColor(ContextCompat.getColor(context, R.color.red_ee5253))
        }

    }

    /**
     * 设置基本数据
     */
    private fun initParam(context: Context) {
        // 设置布局
        setContentView(popView)
        // 设置PopupWindow的宽
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // 设置PopupWindow的高
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置可获取焦点
        isFocusable = true
        // 设置PopupWindow动画
        animationStyle = R.style.popupAnimStyleBottom
    }

    /**
     * 点击事件
     */
    private fun initListener() {
        // Each handler calls the listener before dismiss, so the callback runs while the popup is
        // still showing.
        popView?.findViewById<Button>(R.id.btnChart)?.setOnClickListener {
            mOnPopClickListener?.onChart()
            dismiss()
        }
        popView?.findViewById<Button>(R.id.btnClose)?.setOnClickListener {
            mOnPopClickListener?.onCloseTrade()
            dismiss()
        }
        popView?.findViewById<Button>(R.id.btnSetStopLoss)?.setOnClickListener {
            mOnPopClickListener?.onSetStopLoss()
            dismiss()
        }
        popView?.findViewById<Button>(R.id.btnTrade)?.setOnClickListener {
            mOnPopClickListener?.onTrade()
            dismiss()
        }
    }

    /**
     * 设置点击事件的监听
     *
     * @param mOnPopClickListener
     */
    fun setOnPopClickListener(mOnPopClickListener: OnPopClickListener) {
        this.mOnPopClickListener = mOnPopClickListener
    }

    /**
     * Only stores the order; the views change on the next initData call.
     */
    fun setData(orderBean: ShareOrderBean){
        this.orderBean = orderBean
    }

}
