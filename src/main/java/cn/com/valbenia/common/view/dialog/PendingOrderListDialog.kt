/*
 * Shows one pending order's details in a full-width dialog anchored to the bottom of the screen,
 * and forwards Chart, Delete and Edit taps to the caller's listener. initData fills every label
 * from the passed ShareOrderBean, choosing ask or bid figures by order type. While the dialog is
 * showing it is registered with SDKIntervalUtils, so each onCallback re-runs initData and the
 * labels track whatever the bean holds at that moment. Registration starts in the show listener
 * and ends in the dismiss listener.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.common.view.timeSelection.utils.DateUtil
import cn.com.valbenia.page.common.SDKIntervalCallback
import kotlinx.android.synthetic.main.dialog_pending_order_list.*

class PendingOrderListDialog(
    context: Context, val listener: OnDialogClickLitener,
    val orderBean: ShareOrderBean
) :
    Dialog(context, R.style.commonDialog), SDKIntervalCallback {

    // The layout must be set before initView, initData and initListener, because the synthetic
    // view references only resolve once it is inflated.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pending_order_list)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes.gravity = Gravity.BOTTOM
        // Assigning the attributes back to the window is what makes the width, height and gravity
        // changes above take effect.
        window!!.attributes = window!!.attributes
        window!!.setWindowAnimations(R.style.popupAnimStyleBottom)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    fun initData(){
        tvOrderNo.text = "${orderBean.order}"
        tvAccountId.text = "${orderBean.login}"
        tvProdName.text = orderBean.symbol // 商品名称

        // Buy types (2, 4, 6) read ask and askType, and sell types (3, 5, 7) read bid and bidType.
        // The price colour is green when the type flag is 1 and red otherwise.
        when(orderBean.cmd) {
            2 -> {// Buy Limit
                tvOrderType.text = "Buy Limit"
                tvCurrentPrice.text = "${orderBean.ask}"
                tvCurrentPrice.setTextColor(if(orderBean.askType == 1) ContextCompat.getColor(context, R.color.green_1dd1a1) else ContextCompat.getColor(context, R.color.red_ee5253))
                // The gap is the difference between the current price and the pending price with
                // any minus sign stripped. If sub returns "-0.0045", the label shows "0.0045".
                tvPriceGap.text = MathUtils.sub("${orderBean.ask}", orderBean.openPrice).replace("-","") // 价格间隔
            }
            4 -> {// Buy Stop
                tvOrderType.text = "Buy Stop"
                tvCurrentPrice.text = "${orderBean.ask}"
                tvCurrentPrice.setTextColor(if(orderBean.askType == 1) ContextCompat.getColor(context, R.color.green_1dd1a1) else ContextCompat.getColor(context, R.color.red_ee5253))
                tvPriceGap.text = MathUtils.sub("${orderBean.ask}", orderBean.openPrice).replace("-","") // 价格间隔
            }
            3 -> {// Sell Limit
                tvOrderType.text = "Sell Limit"
                tvCurrentPrice.text = "${orderBean.bid}"
                tvCurrentPrice.setTextColor(if(orderBean.bidType == 1) ContextCompat.getColor(context, R.color.green_1dd1a1) else ContextCompat.getColor(context, R.color.red_ee5253))
                tvPriceGap.text = MathUtils.sub("${orderBean.bid}", orderBean.openPrice).replace("-","") // 价格间隔
            }
            5 -> {// Sell Stop
                tvOrderType.text = "Sell Stop"
                tvCurrentPrice.text = "${orderBean.bid}"
                tvCurrentPrice.setTextColor(if(orderBean.bidType == 1) ContextCompat.getColor(context, R.color.green_1dd1a1) else ContextCompat.getColor(context, R.color.red_ee5253))
                tvPriceGap.text = MathUtils.sub("${orderBean.bid}", orderBean.openPrice).replace("-","") // 价格间隔
            }
            6 -> {// Buy Stop Limit
                tvOrderType.text = "Buy Stop Limit"
                tvCurrentPrice.text = "${orderBean.ask}"
                tvCurrentPrice.setTextColor(if(orderBean.askType == 1) ContextCompat.getColor(context, R.color.green_1dd1a1) else ContextCompat.getColor(context, R.color.red_ee5253))
                tvPriceGap.text = MathUtils.sub("${orderBean.ask}", orderBean.openPrice).replace("-","") // 价格间隔
            }
            7 -> {// Sell Stop Limit
                tvOrderType.text = "Sell Stop Limit"
                tvCurrentPrice.text = "${orderBean.bid}"
                tvCurrentPrice.setTextColor(if(orderBean.bidType == 1) ContextCompat.getColor(context, R.color.green_1dd1a1) else ContextCompat.getColor(context, R.color.red_ee5253))
                tvPriceGap.text = MathUtils.sub("${orderBean.bid}", orderBean.openPrice).replace("-","") // 价格间隔
            }
            else -> {
                tvOrderType.text = ""
                tvCurrentPrice.text = ""
                tvPriceGap.text = ""
            }
        }

        // The stop-limit row is shown only for the two stop-limit types, 6 and 7.
        llStopLimitPrice.visibility = if(orderBean.cmd == 6 || orderBean.cmd == 7) View.VISIBLE else View.GONE

        // A null stop-limit price shows as empty text.
        tvStopLimitPrice.text = orderBean.stopLimitPrice ?: "" // 止损限价

        tvVolume.text = DataUtil.format(orderBean.volume,2,true)

        tvPendingPrice.text = orderBean.openPrice
        tvOpenTime.text = DateUtil.longTimeToString(orderBean.openTime,"dd/MM/yyyy HH:mm:ss") // 开仓时间

        tvStopLoss.text = orderBean.stopLoss // 止损
        tvTakeProfit.text = orderBean.takeProfit // 获利
    }

    private fun initListener() {
        // Each button notifies the listener first and then closes the dialog, which also ends the
        // interval registration.
        btnChart.setOnClickListener {
            listener.onChart()

            dismiss()
        }

        btnDelete.setOnClickListener {
            listener.onDelete()

            dismiss()
        }

        btnEdit.setOnClickListener {
            listener.onChange()

            dismiss()
        }

        setOnDismissListener {
            SDKIntervalUtils.getInstance().removeCallBack(this)
        }

        // Removing before adding keeps a repeated show from leaving this dialog registered twice,
        // even if addCallBack does not skip duplicates.
        setOnShowListener {
            SDKIntervalUtils.getInstance().removeCallBack(this)
            SDKIntervalUtils.getInstance().addCallBack(this)
        }
    }

    // Callbacks for the three action buttons, invoked before the dialog is dismissed.
    interface OnDialogClickLitener{
        fun onChange()
        fun onDelete()
        fun onChart()
    }

    // Runs on every interval tick while the dialog is showing, re-reading orderBean so the current
    // price and gap refresh.
    override fun onCallback() {
        initData()
    }
}
