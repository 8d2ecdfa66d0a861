/*
 * Fills one order row of the close-by list from a ShareOrderData. Buy or sell is decided by the
 * order's cmd through TradeCalculator and sets both the label and its colour, and the tick image
 * shows whether the row is selected.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import cn.com.torrovo.R
import cn.com.torrovo.data.init.ShareOrderData

/**
 * 可对冲订单的行：品种、订单号、方向、手数、开仓价、现价、盈亏，选中的一行打勾
 */
class CloseByOrderAdapter(context: Context, list: List<ShareOrderData>?) : BaseCloseByOrderAdapter(context, list) {

    /**
     * Resolved on first use, at the first bind rather than at construction.
     */
    private val buyColor by lazy { ContextCompat.getColor(context, R.color.c00c79c) }
    private val sellColor by lazy { ContextCompat.getColor(context, R.color.cf44040) }

    override fun bindItem(binding: ItemRecyclerOpenTradesOtherBinding, data: ShareOrderData, isSelected: Boolean) {
        val isBuy = TradeCalculator.isBuyType(data.cmd)
        binding.tvProdName.updateText(data.symbol.ifNull())
        binding.tvOrderId.updateText("#" + data.order.ifNull())
        binding.tvOrderType.updateText(if (isBuy) "Buy" else "Sell")
        binding.tvOrderType.updateTextColor(if (isBuy) buyColor else sellColor)
        binding.tvVolume.updateText(data.volumeUI.ifNull(data.volume.ifNull()))
        binding.tvOpenPrice.updateText(data.openPrice.ifNull())
        // 无报价时现价与盈亏显示"-"
        binding.tvCurrentPrice.updateText(if ("-" == data.closePrice) "-" else data.currentPriceUI.ifNull())
        binding.tvPnl.updateText(if ("-" == data.closePrice) "-" else data.profitUI.ifNull())
        // The colour follows the sign of profit even when "-" is shown; zero takes the buy colour.
        binding.tvPnl.updateTextColor(if (data.profit >= 0.0) buyColor else sellColor)
        // The tick is made visible on every bind, and only its image tells selected from
        // unselected.
        binding.ivSelect.visibility = View.VISIBLE
        binding.ivSelect.setImageResource(if (isSelected) R.drawable.draw_lv3_select_attr else R.drawable.draw_lv3_unselect_attr)
    }
}
