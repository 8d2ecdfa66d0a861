/*
 * Shows a focusable bottom popup with one trade order's account, number, volume, symbol, close
 * price, floating profit and open time. The constructor fills the fields with fallback values.
 * setData stores the order, recomputes whether the close button shows, and refills the fields.
 * initData is public so a caller can refresh prices while the popup is showing. Both buttons
 * notify the listener and then dismiss.
 */
package cn.com.valbenia.common.view.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.trade.bean.StockListData

class FreeOrderPopupWindow(context: Context) : PopupWindow() {

    /**
     * Stays null until setData, so every read below goes through a safe call.
     */
    private var stockListData: StockListData.Obj? = null
    private lateinit var popView: View
    private var mOnPopClickListener: OnPopClickListener? = null

    interface OnPopClickListener{
        fun onChart()
        fun onCloseTrade()
    }

    init {
        this.popView = LayoutInflater.from(context).inflate(R.layout.popup_free_order, null)
        initParam(context)
        initView()
        // Runs while stockListData is still null, so the text fields get fallback values until
        // setData() fills them with the order.
        initData(context)
        initListener()
    }

    private fun initView() {
        // Example: before setData both volumes are null and equal, so the button is VISIBLE. With
        // unlockVolume 1.00 against unlockTargetVolume 2.00 it is GONE.
        popView?.findViewById<Button>(R.id.btnCloseOrder)?.let {
            //设置可手动平仓
            it.visibility = if (stockListData?.unlockVolume == stockListData?.unlockTargetVolume) View.VISIBLE else View.GONE
        }
    }

    /**
     * Fills the fields from the order; called again while showing to pick up new prices.
     */
    fun initData(context: Context) {
        popView.findViewById<TextView>(R.id.tvAccountId).text = DbManager.getInstance().userInfo.accountCd
        popView.findViewById<TextView>(R.id.tvOrderNo).text = stockListData?.order.toString()
        popView.findViewById<TextView>(R.id.tvOrderType).text = context.resources.getString(R.string.buy)
        // With no order, the fallback volume text "0.00" is used.
        popView.findViewById<TextView>(R.id.tvVolume).text = stockListData?.volume ?: "0.00"
        popView.findViewById<TextView>(R.id.tvProdName).text = stockListData?.symbol
        // The close price is formatted to 4 decimals and the profit to 2; without an order they
        // fall back to "0.00" and 0.0.
        popView.findViewById<TextView>(R.id.tvClosePrice).text = DataUtil.format(stockListData?.closePrice ?: "0.00", 4, false)
        popView.findViewById<TextView>(R.id.tvFloatingPnL).text = DataUtil.format(stockListData?.profit ?: 0.0, 2, true)
        popView.findViewById<TextView>(R.id.tvOpenTime).text = stockListData?.openTime

        // Zero or missing profit counts as non-negative, so both price and profit turn green; only
        // a negative profit turns them red.
        if((stockListData?.profit ?: 0.00) >= 0.00){
            popView.findViewById<TextView>(R.id.tvClosePrice).setTextColor(ContextCompat.getColor(context, R.color.green_1dd1a1))
            popView.findViewById<TextView>(R.id.tvFloatingPnL).setTextColor(ContextCompat.getColor(context, R.color.green_1dd1a1))
        }else{
            popView.findViewById<TextView>(R.id.tvClosePrice).setTextColor(ContextCompat.getColor(context, R.color.red_ee5253))
            popView.findViewById<TextView>(R.id.tvFloatingPnL).setTextColor(ContextCompat.getColor(context, R.color.red_ee5253))
        }
    }

    private fun initParam(context: Context) {
        setContentView(popView)
        width = FrameLayout.LayoutParams.MATCH_PARENT
        height = FrameLayout.LayoutParams.WRAP_CONTENT
        // Focusable so the popup takes key input, such as Back, while it is showing.
        isFocusable = true
        animationStyle = R.style.popupAnimStyleBottom
    }

    private fun initListener(){
        popView.findViewById<Button>(R.id.btnChart).setOnClickListener {
            mOnPopClickListener?.onChart()
            dismiss()
        }
        popView.findViewById<Button>(R.id.btnCloseOrder).setOnClickListener {
            mOnPopClickListener?.onCloseTrade()
            dismiss()
        }
    }

    fun setOnPopClickListener(mOnPopClickListener: OnPopClickListener){
        this.mOnPopClickListener = mOnPopClickListener
    }

    /**
     * Shows the order: its fields and whether it can be closed.
     */
    fun setData(stockListData: StockListData.Obj) {
        this.stockListData = stockListData
        initView()
        // Uses the inflating view's context because the constructor context is not kept as a
        // field.
        initData(popView.context)
    }
}
