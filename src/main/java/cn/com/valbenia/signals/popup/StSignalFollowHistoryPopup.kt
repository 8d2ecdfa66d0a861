/*
 * Shows the details of one closed copy-trading history order in a bottom sheet. onCreate binds the
 * inflated view and calls updateUI, and setData swaps the order and calls updateUI again. Because
 * updateUI returns early until the binding exists, setData may be called before the popup is
 * shown: the order is stored and drawn once onCreate runs. Each call rewrites every field from the
 * current bean, so nothing from an earlier order is left behind.
 */
package cn.com.valbenia.signals.popup

import cn.com.valbenia.common.utils.resourcesString
import android.content.Context
import cn.com.valbenia.R
import cn.com.valbenia.common.utils.ifNull
import cn.com.valbenia.common.utils.resourcesColor
import cn.com.valbenia.common.utils.toDoubleOrZero
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.databinding.PopupStSignalFollowBinding
import cn.com.valbenia.page.st.bean.StTradeHistoryOrderData
import com.lxj.xpopup.core.BottomPopupView

class StSignalFollowHistoryPopup(
    ctx: Context,
    private var bean: StTradeHistoryOrderData.Data?,
    val accountId: String,
) : BottomPopupView(ctx) {
    private lateinit var binding: PopupStSignalFollowBinding

    override fun onCreate() {
        super.onCreate()
        binding = PopupStSignalFollowBinding.bind(popupImplView)
        updateUI()
    }

    private fun updateUI() {
        // setData can run before onCreate has bound the views, so this check stops the lateinit
        // binding from being read too early.
        if (!::binding.isInitialized) return
        if (bean == null) return

        binding.run {
            tvOrderNumber.setText(bean!!.positionId.toString())
            tvSymbolValue.setText(bean!!.symbol)
            // The account row shows a fixed localized title, not the accountId passed to the
            // constructor.
            tvAccountIdValue.setText(R.string.copy_trading_title.resourcesString())
            // Only the exact value "DealSell" shows Sell. Any other dealAction, including null,
            // shows Buy.
            tvExecutionTypeValue.setText(
                if (bean!!.dealAction == "DealSell") context.getString(R.string.sell) else context.getString(
                    R.string.buy
                )
            )
            tvLotsValue.setText(
                bean!!.closedVolume.ifNull()
            )
            tvOpenPriceValue.setText(
                bean!!.openPrice.ifNull()
            )
            tvClosePriceValue.setText(
                bean!!.closePrice.ifNull()
            )
            tvTakeProfitValue.setText(
                bean!!.priceTP.ifNull()
            )
            tvStopLessValue.setText(
                bean!!.priceSL.ifNull()
            )
            tvSwapValue.setText(
                bean!!.storage.ifNull()
            )
            tvChargesValue.setText(
                bean!!.commission.ifNull()
            )
            tvProfitValue.setText(bean!!.profit?.numCurrencyFormat().toString())
            tvProfitValue.setTextColor(
                (
                    if (bean!!.profit.toDoubleOrZero() > 0) R.color.green_00dac4 else R.color.red_ee5253
                ).resourcesColor()
            )
            // The MT4 time string is blanked only when openTime is exactly 0L. A null or any
            // non-zero openTime shows openTimeMT4. The close time on the next line follows the
            // same rule.
            tvOpenTimeValue.setText(if (bean!!.openTime == null || bean!!.openTime != 0L) (bean!!.openTimeMT4) else "")
            tvCloseTimeValue.setText(if (bean!!.closeTime == null || bean!!.closeTime != 0L) (bean!!.closeTimeMT4) else "")
            tvCommentValue.setText(bean!!.comment.ifNull())

            // The OK button is the popup's own close action.
            tvOk.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_st_signal_follow_history
    }

    /**
     * Replaces the shown order. If the popup is already created, the views are refilled at once.
     */
    fun setData(d: StTradeHistoryOrderData.Data) {
        this.bean = d
        updateUI()
    }
}
