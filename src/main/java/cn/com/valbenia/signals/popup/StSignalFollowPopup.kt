/*
 * Shows one live or pending copy-trading order from a ShareOrderBean in a bottom sheet, using the
 * same binding and lifecycle pattern as the history popup. The "PENDINGOPEN" status changes
 * several fields: open price and open time show "-", the close price row is hidden and profit
 * shows "0.00". Otherwise prices are formatted with the order's digits, defaulting to 2. The close
 * time and comment rows are always hidden here.
 */
package cn.com.valbenia.signals.popup

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import cn.com.valbenia.R
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.ifNull
import cn.com.valbenia.common.utils.parseDigits
import cn.com.valbenia.common.utils.resourcesColor
import cn.com.valbenia.common.utils.toStringOrZero
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.databinding.PopupStSignalFollowBinding
import com.lxj.xpopup.core.BottomPopupView

class StSignalFollowPopup(
    ctx: Context,
    private var bean: ShareOrderBean?,
    val accountId: String,
) : BottomPopupView(ctx) {
    private lateinit var binding: PopupStSignalFollowBinding

    override fun onCreate() {
        super.onCreate()
        binding = PopupStSignalFollowBinding.bind(popupImplView)
        updateUI()
    }

    private fun updateUI() {
        // The guard lets setData store a bean before onCreate binds the views. onCreate then draws
        // it.
        if (!::binding.isInitialized) return
        if (bean == null) return
        binding.run {
            tvOrderNumber.setText(bean!!.orderIdDisplay.toString())
            tvSymbolValue.setText(bean!!.product)
            tvAccountIdValue.setText(accountId)
            // Direction codes "0" to "6" map to named order types. Any other value, including
            // null, falls through to "Sell Stop Limit".
            tvExecutionTypeValue.setText(
                when (bean!!.direction) {
                    "0" -> "Buy"
                    "1" -> "Sell"
                    "2" -> "Buy Limit"
                    "3" -> "Sell Limit"
                    "4" -> "Buy Stop"
                    "5" -> "Sell Stop"
                    "6" -> "Buy Stop Limit"
                    else -> "Sell Stop Limit"
                }
            )
            tvLotsValue.setText(bean?.volume.ifNull())

            tvOpenPriceValue.setText(
                if (bean?.status == "PENDINGOPEN") "-" else
                    bean?.openPrice.parseDigits(bean?.digits.ifNull(2))
            )
            if (bean?.status == "PENDINGOPEN") {
                tvClosePriceValue.visibility = View.GONE
                tvProfitValue.setText("0.00")
            } else {
                tvClosePriceValue.visibility = View.VISIBLE
                // This check reads the close price text that is already on screen, because the new
                // close price is only written further down. On the first call that is the layout's
                // text; on later calls it is the value from the previous updateUI.
                tvProfitValue.setText(if (tvClosePriceValue.text.toString() == "-") "-" else bean!!.profit.numCurrencyFormat())
                // Profit text is green only when profit is above zero, so a zero profit shows red.
                tvProfitValue.setTextColor(
                    (
                        if (bean?.profit!! > 0) R.color.green_00dac4 else R.color.red_ee5253
                    ).resourcesColor()
                )
            }
            tvClosePriceValue.setText(
                DataUtil.formatProductPrice(
                    bean?.closePrice.ifNull(),
                    bean!!.digits.ifNull(2),
                    false
                )
            )
            // The close price uses >= 0, so a zero profit colours the close price green even
            // though the profit text above is red. For example, profit 0.0 gives a green close
            // price and red profit text.
            tvClosePriceValue.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (bean?.profit.ifNull() >= 0) R.color.green_00dac4 else R.color.red_ee5253
                )
            )
            // Take profit and stop loss fall back to "0.00" through toStringOrZero.
            tvTakeProfitValue.setText(
                bean?.takeProfit.toStringOrZero("0.00")
            )
            tvStopLessValue.setText(
                bean?.stopLoss.toStringOrZero("0.00")
            )
            // Swap and commission are formatted to two decimals whatever the symbol's digits are.
            // A null value becomes its ifNull default first.
            tvSwapValue.setText(
                DataUtil.format(
                    bean?.swap.ifNull(), 2, true
                )
            )
            tvChargesValue.setText(
                DataUtil.format(
                    bean?.commission.ifNull(), 2, true
                )
            )
            tvOpenTimeValue.setText(if (bean?.status == "PENDINGOPEN") "-" else bean?.openTimeMT4.ifNull())

            // These rows are hidden on every update, so the layout shares the history popup's
            // fields without showing close data.
            tvCloseTimeTitle.visibility = View.GONE
            tvCloseTimeValue.visibility = View.GONE
            tvCommentTitle.visibility = View.GONE
            tvCommentValue.visibility = View.GONE

            tvOk.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_st_signal_follow
    }

    fun setData(bean: ShareOrderBean) {
        this.bean = bean
        updateUI()
    }
}
