/*
 * Shows a bottom sheet with the details of one pending order taken from a ShareOrderBean, and can
 * redraw them whenever SDKIntervalUtils calls back. The dialog registers itself as an
 * SDKIntervalCallback when shown and unregisters when dismissed, so redraws through initData
 * happen only while it is visible. Its three buttons each forward to one OnDialogClickListener
 * method and then dismiss.
 */
package cn.com.valbenia.common.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.com.valbenia.R
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.page.common.SDKIntervalCallback

/**
 * The same orderBean reference is redrawn on every tick, so displayed prices change only if that
 * object's fields have changed in the meantime.
 */
class StPendingOrderListDialog(context: Context, val listener: OnDialogClickListener, val orderBean : ShareOrderBean?) : Dialog(context, R.style.commonDialog),SDKIntervalCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pending_order_list)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        // Safe calls skip the sheet sizing and animation if the dialog has no window.
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
        window?.setWindowAnimations(R.style.popupAnimStyleBottom)

        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    @SuppressLint("SetTextI18n")
    fun initData(){
        if(orderBean==null){
            return
        }

        findViewById<TextView>(R.id.tvOrderNo).text = orderBean.orderIdDisplay.toString()
        // When isStLogin is true the account row shows the copy-trading label. Otherwise it shows
        // accountCd, or an empty string if that is null.
        findViewById<TextView>(R.id.tvAccountId).text = if (DbManager.getInstance().userInfo.isStLogin) context.getString(R.string.copy_trading_main) else DbManager.getInstance().userInfo.accountCd ?:""
        findViewById<TextView>(R.id.tvProdName).text = orderBean.product

        // Buy-type directions ("2", "4", "6") use ask and askType, and sell-type directions ("3",
        // "5", "7") use bid and bidType. An askType or bidType of 1 colors the price green, and
        // any other value colors it red.
        when(orderBean.direction){
            "2"->{
                findViewById<TextView>(R.id.tvOrderType).text = "Buy Limit"
                findViewById<TextView>(R.id.tvCurrentPrice).text = orderBean.ask.toString()
                findViewById<TextView>(R.id.tvCurrentPrice).setTextColor(if(orderBean.askType==1) ContextCompat.getColor(context,R.color.green_1dd1a1) else ContextCompat.getColor(context,R.color.red_ee5253))
                // The gap is the current price minus openPrice with every "-" removed, so it shows
                // the distance either way. For example, a result of "-0.0050" is displayed as
                // "0.0050".
                findViewById<TextView>(R.id.tvPriceGap).text = MathUtils.sub(orderBean.ask.toString(),orderBean.openPrice).replace("-","")
            }
            "3"->{
                findViewById<TextView>(R.id.tvOrderType).text = "Sell Limit"
                findViewById<TextView>(R.id.tvCurrentPrice).text = orderBean.bid.toString()
                findViewById<TextView>(R.id.tvCurrentPrice).setTextColor(if(orderBean.bidType==1) ContextCompat.getColor(context,R.color.green_1dd1a1) else ContextCompat.getColor(context,R.color.red_ee5253))
                findViewById<TextView>(R.id.tvPriceGap).text = MathUtils.sub(orderBean.bid.toString(),orderBean.openPrice).replace("-","")
            }
            "4"->{
                findViewById<TextView>(R.id.tvOrderType).text = "Buy Stop"
                findViewById<TextView>(R.id.tvCurrentPrice).text = orderBean.ask.toString()
                findViewById<TextView>(R.id.tvCurrentPrice).setTextColor(if(orderBean.askType==1) ContextCompat.getColor(context,R.color.green_1dd1a1) else ContextCompat.getColor(context,R.color.red_ee5253))
                findViewById<TextView>(R.id.tvPriceGap).text = MathUtils.sub(orderBean.ask.toString(),orderBean.openPrice).replace("-","")
            }
            "5"->{
                findViewById<TextView>(R.id.tvOrderType).text = "Sell Stop"
                findViewById<TextView>(R.id.tvCurrentPrice).text = orderBean.bid.toString()
                findViewById<TextView>(R.id.tvCurrentPrice).setTextColor(if(orderBean.bidType==1) ContextCompat.getColor(context,R.color.green_1dd1a1) else ContextCompat.getColor(context,R.color.red_ee5253))
                findViewById<TextView>(R.id.tvPriceGap).text = MathUtils.sub(orderBean.bid.toString(),orderBean.openPrice).replace("-","")
            }
            "6"->{
                findViewById<TextView>(R.id.tvOrderType).text = "BUY STOP LIMIT"
                findViewById<TextView>(R.id.tvCurrentPrice).text = orderBean.ask.toString()
                findViewById<TextView>(R.id.tvCurrentPrice).setTextColor(if(orderBean.askType==1) ContextCompat.getColor(context,R.color.green_1dd1a1) else ContextCompat.getColor(context,R.color.red_ee5253))
                findViewById<TextView>(R.id.tvPriceGap).text = MathUtils.sub(orderBean.ask.toString(),orderBean.openPrice).replace("-","")
            }
            "7"->{
                findViewById<TextView>(R.id.tvOrderType).text = "SELL STOP LIMIT"
                findViewById<TextView>(R.id.tvCurrentPrice).text = orderBean.bid.toString()
                findViewById<TextView>(R.id.tvCurrentPrice).setTextColor(if(orderBean.bidType==1) ContextCompat.getColor(context,R.color.green_1dd1a1) else ContextCompat.getColor(context,R.color.red_ee5253))
                findViewById<TextView>(R.id.tvPriceGap).text = MathUtils.sub(orderBean.bid.toString(),orderBean.openPrice).replace("-","")
            }
            else->{
                // Unknown directions blank the three texts. The price color is left as it was from
                // any earlier draw.
                findViewById<TextView>(R.id.tvOrderType).text = ""
                findViewById<TextView>(R.id.tvCurrentPrice).text = ""
                findViewById<TextView>(R.id.tvPriceGap).text = ""
            }
        }
        // Fields below are written for every direction, including unknown ones.
        findViewById<TextView>(R.id.tvVolume).text = DataUtil.format(orderBean.volume,2,true)
        findViewById<TextView>(R.id.tvPendingPrice).text = orderBean.openPrice
        findViewById<TextView>(R.id.tvOpenTime).text = orderBean.openTimeMT4
        findViewById<TextView>(R.id.tvStopLoss).text = orderBean.stopLoss
        findViewById<TextView>(R.id.tvTakeProfit).text = orderBean.takeProfit

    }

    private fun initListener() {
        findViewById<Button>(R.id.btnChart).setOnClickListener {
            listener.onChart()
            dismiss()
        }
        findViewById<Button>(R.id.btnDelete).setOnClickListener {
            listener.onDelete()
            dismiss()
        }
        findViewById<Button>(R.id.btnEdit).setOnClickListener {
            listener.onChange()
            dismiss()
        }
        // Unregistering here stops ticks from redrawing a dismissed dialog. Button clicks reach
        // this too, because each one calls dismiss().
        setOnDismissListener {
            SDKIntervalUtils.getInstance().removeCallBack(this)
        }
        setOnShowListener {
            // Any earlier registration of this dialog is removed before adding it again, so
            // showing it a second time does not stack registrations.
            SDKIntervalUtils.getInstance().removeCallBack(this)
            SDKIntervalUtils.getInstance().addCallBack(this)
        }
    }

    /**
     * Each tick redraws every field from the current contents of orderBean.
     */
    override fun onCallback() {
        initData()
    }

    /**
     * Each method is called just before the dialog dismisses itself, so implementations run while
     * it is still showing.
     */
    interface OnDialogClickListener {
        fun onChange()
        fun onChart()
        fun onDelete()
    }
}
