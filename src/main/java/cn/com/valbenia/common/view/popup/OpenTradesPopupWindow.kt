/*
 * Shows the details of one open trade in a full-width popup that slides in from the bottom, with
 * four action buttons. The constructor inflates the layout, sets up the window, fills the views
 * and wires the buttons, in that order. Because setData only stores the order, the caller has to
 * call setData and then initData(context) before showing the popup for the order's values to
 * appear. Button taps are passed to an optional OnPopClickListener, and the popup then closes
 * itself.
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
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.toDoubleOrZero
import cn.com.valbenia.common.view.timeSelection.utils.DateUtil

class OpenTradesPopupWindow(context: Context) : PopupWindow() {
    private var popView: View? = null
    private var mOnPopClickListener: OnPopClickListener? = null
    /**
     * Stays null until setData is called, so every read below falls back to a default when it is
     * missing.
     */
    private var orderBean: ShareOrderBean? = null

    /**
     * popView must be inflated before initParam hands it to setContentView. initData runs here
     * while orderBean is still null, so the views first show the fallback values.
     */
    init {
        popView = LayoutInflater.from(context).inflate(R.layout.popup_open_trades_order, null)
        initParam(context)
        initView(context)
        initData(context)
        initListener()
    }

    private fun initView(context: Context) {
        val textView11 = popView?.findViewById<TextView>(R.id.textView11)
        textView11?.let {
            it.text = context.getString(R.string.open_time)
        }
    }

    /**
     * Public so it can be called again after setData. Each call looks up the views again and
     * overwrites their text and colours, so repeated calls are harmless.
     */
    fun initData(context: Context) {
        popView?.findViewById<TextView>(R.id.tvAccountId)?.let {
            it.text = String.format("%s", orderBean?.login)
        }
        popView?.findViewById<TextView>(R.id.tvOrderNo)?.let {
            it.text = String.format("%s", orderBean?.order)
        }
        popView?.findViewById<TextView>(R.id.tvOrderType)?.let {
            it.text = context.getString(
                when {
                    orderBean?.cmd == 0 -> R.string.buy
                    orderBean?.cmd == 2 -> R.string.buy
                    orderBean?.cmd == 4 -> R.string.buy
                    else -> R.string.sell
                }
            )
        }
        popView?.findViewById<TextView>(R.id.tvVolume)?.let {
            it.text = orderBean?.volume ?: "0.00"
        }
        popView?.findViewById<TextView>(R.id.tvProdName)?.let {
            it.text = orderBean?.symbol
        }
        popView?.findViewById<TextView>(R.id.tvOpenPrice)?.let {
            // Prices are formatted to the order's digits, or to 4 digits when digits is missing.
            val openPrice = orderBean?.openPrice ?: "0.00"
            it.text = DataUtil.format(openPrice, orderBean?.digits ?: 4, false)
        }
        popView?.findViewById<TextView>(R.id.tvClosePrice)?.let {
            val closePrice = orderBean?.closePrice ?: "0.00"
            it.text = DataUtil.format(closePrice, orderBean?.digits ?: 4, false)
        }
        popView?.findViewById<TextView>(R.id.tvFloatingPnL)?.let {
            it.text = DataUtil.format(orderBean?.profit ?: 0.0, 2, true)
        }

        // When openTime is missing, the fixed fallback value is formatted instead.
        val openTime = DateUtil.longTimeToString(
            orderBean?.openTime ?: 1000000000L,
            "dd/MM/yyyy HH:mm:ss"
        )
        popView?.findViewById<TextView>(R.id.tvOpenTime)?.let {
            it.text = openTime
        }
        popView?.findViewById<TextView>(R.id.tvStopLoss)?.let {
            it.text = if (orderBean?.stopLoss.toDoubleOrZero() == 0.0) {
                "0.00"
            } else {
                orderBean?.stopLoss ?: "0.00"
            }
        }
        popView?.findViewById<TextView>(R.id.tvTakeProfit)?.let {
            it.text = if (orderBean?.takeProfit.toDoubleOrZero() == 0.0) {
                "0.00"
            } else {
                orderBean?.takeProfit ?: "0.00"
            }
        }
        popView?.findViewById<TextView>(R.id.tvSwap)?.let {
            it.text = DataUtil.format(orderBean?.swap ?: 0.0, 2, true)
        }
        popView?.findViewById<TextView>(R.id.tvCharges)?.let {
            it.text = DataUtil.format(orderBean?.commission ?: 0.0, 2, true)
        }

        // The colour follows the sign of profit, and tvClosePrice gets the same colour. A profit
        // of exactly 0.0, or a missing one, counts as green.
        if ((orderBean?.profit ?: 0.0) >= 0) {
            popView?.findViewById<TextView>(R.id.tvClosePrice)?.let {
                it.setTextColor(ContextCompat.getColor(context, R.color.green_1dd1a1))
            }
            popView?.findViewById<TextView>(R.id.tvFloatingPnL)?.let {
                it.setTextColor(ContextCompat.getColor(context, R.color.green_1dd1a1))
            }
        } else {
            popView?.findViewById<TextView>(R.id.tvClosePrice)?.let {
                it.setTextColor(ContextCompat.getColor(context, R.color.red_ee5253))
            }
            popView?.findViewById<TextView>(R.id.tvFloatingPnL)?.let {
                it.setTextColor(ContextCompat.getColor(context, R.color.red_ee5253))
            }
        }
    }

    private fun initParam(context: Context) {
        // Focusable lets the popup receive key events, so the back key dismisses it.
        setContentView(popView)
        // 设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        // 设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        // 设置FOCUSABLE
        setFocusable(true)
        // 设置动画
        animationStyle = R.style.popupAnimStyleBottom
    }

    /**
     * Each button calls its listener method first and then dismisses. With no listener set, a tap
     * only closes the popup.
     */
    private fun initListener() {
        popView?.findViewById<Button>(R.id.btnChart)?.let {
            it.setOnClickListener {
                mOnPopClickListener?.onChart()
                dismiss()
            }
        }
        popView?.findViewById<Button>(R.id.btnClose)?.let {
            it.setOnClickListener {
                mOnPopClickListener?.onCloseTrade()
                dismiss()
            }
        }
        popView?.findViewById<Button>(R.id.btnSetStopLoss)?.let {
            it.setOnClickListener {
                mOnPopClickListener?.onSetStopLoss()
                dismiss()
            }
        }
        popView?.findViewById<Button>(R.id.btnTrade)?.let {
            it.setOnClickListener {
                mOnPopClickListener?.onTrade()
                dismiss()
            }
        }
    }

    fun setOnPopClickListener(mOnPopClickListener: OnPopClickListener) {
        this.mOnPopClickListener = mOnPopClickListener
    }

    /**
     * Only stores the order and does not refresh the views; initData must follow.
     */
    fun setData(orderBean: ShareOrderBean) {
        this.orderBean = orderBean
    }

    interface OnPopClickListener {
        fun onChart()
        fun onCloseTrade()
        fun onSetStopLoss()
        fun onTrade()
    }
}
