/*
 * Binds portfolio deal records into one of two row layouts, chosen by each item's itemType: 11 for
 * fund records and 12 for closed trades. The same type selects a layout from a SparseIntArray in
 * onCreateDefViewHolder and a branch in bindOrderData, which convert calls for every row. The
 * source string switches the labels and the share button for the strategy history screen.
 * Subclasses supply the sell colour and the sell background. Colours and currency are resolved on
 * first use and then reused.
 */
package unnamed

import android.util.SparseIntArray
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.torrovo.R
import cn.com.torrovo.data.trade.StTradeHistoryOrdersBean.Data.PortfolioDealsData

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class OrderHistoryAdapter(private val source: String): BaseQuickAdapter<PortfolioDealsData, BaseViewHolder>(0) {

    /**
     * Maps each view type to its layout resource. It is filled in init and read whenever a view
     * holder is created.
     */
    private val layouts = SparseIntArray()

    init {
        layouts.put(11, R.layout.item_recycler_fee_order_history)
        layouts.put(12, R.layout.item_recycler_order_history)

        // Taps on these child views go to the adapter's child-click listener, not to the item
        // click listener.
        addChildClickViewIds(R.id.ivShare, R.id.ivKLine, R.id.tvVolume)
    }

    /**
     * A null itemType becomes 0.
     */
    override fun getDefItemViewType(position: Int): Int = data[position].itemType ?: 0

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, layouts.get(viewType))

    abstract fun getSellBackground(): Int
    abstract fun getSellColor(): Int

    /**
     * Lazy, so getColor is called only once, on first use during binding, and the same value
     * serves every row after that.
     */
    private val greenColorLazy = lazy { ContextCompat.getColor(context, R.color.c00c79c) }
    private val orangeColorLazy = lazy { ContextCompat.getColor(context, R.color.ce35728) }
    private val redColorLazy = lazy { ContextCompat.getColor(context, R.color.cf44040) }
    /**
     * Read from UserSession on first use and kept for the life of the adapter.
     */
    private val currencyLazy = lazy { loadCurrency() }
    private val sellBackgroundLazy = lazy { getSellBackgroundResId() }

    private val greenColor: Int by greenColorLazy
    private val redColor: Int by redColorLazy
    private val currency: String by currencyLazy

    private fun loadCurrency(): String {
        return UserSession.getCurrency()
    }

    private fun getSellBackgroundResId(): Int {
        return R.drawable.shape_c1fe35728_r100
    }

    override fun convert(
        helper: BaseViewHolder,
        item: PortfolioDealsData
    ) {
        bindOrderData(helper, item)
    }

    /**
     * Open, so subclasses can extend how rows are bound.
     */
    open fun bindOrderData(helper: BaseViewHolder, item: PortfolioDealsData) {
        val isPendingOrder: Boolean
        val orderId: String
        when (item.itemType) {
            11 -> {
                val isStrategyHistory = source == "st_strategy_orders_history_fragment"
                orderId = "#${item.positionId}"
                helper.setText(R.id.tvOrderType, if (isStrategyHistory) {
                    // On the strategy history screen the labels gain an Investment prefix, so a
                    // Credit record reads "Investment(Credit)". Any other fundType, null included,
                    // is treated as Balance.
                    if ("Credit" == item.fundType) "Investment(Credit)" else "Investment(Balance)"
                } else {
                    if ("Credit" == item.fundType) "Credit" else "Balance"
                })
                    .setText(R.id.tvOrderNo, orderId)
                    .setText(R.id.tvOrderTime, ifNull(item.openTimeMT4))
                    .setText(R.id.tvOrderAmountTitle, "${context.getString(R.string.amount)} ($currency)".formatWithSeparator(" "))
                    .setText(R.id.tvOrderAmount, item.profit?.let { DecimalFormatUtils.formatAmount(it, currency) })
                    .setTextColor(R.id.tvOrderAmount, if (item.profit != null && DecimalFormatUtils.compare(item.profit, "0") == -1) {
                        // Only a profit strictly below zero is red. A zero or null profit falls
                        // through to green.
                        redColor
                    } else {
                        greenColor
                    })
                    .setText(R.id.tvOrderComment, ifNull(item.comment))
                    .setText(R.id.tvOrderCommentDetail, ifNull(item.commentDetail))
                    .setGone(R.id.tvOrderCommentDetail, item.commentDetail.isNullOrEmpty())
            }
            12 -> {
                // Any dealAction other than "DealSell", null included, is shown as Buy.
                isPendingOrder = "DealSell" == item.dealAction
                val originalCloseVolume: String = ifNull(item.closedVolume)
                // Any non-zero result from the comparison counts as a partial close. The volume
                // then reads closed/position, for example "0.5/1.0"; otherwise it shows
                // closedVolume alone.
                val isPartialClosed = DecimalFormatUtils.compare(item.positionVolume, item.closedVolume) != 0
                val displayCloseVolume: String = if (isPartialClosed) "${ifNull(item.closedVolume)}/${ifNull(item.positionVolume)}" else originalCloseVolume
                helper.setText(R.id.tvProdName, ifNull(item.symbol))
                    .setText(R.id.tvOrderType, if (isPendingOrder) "Sell" else "Buy")
                    .setTextColor(R.id.tvOrderType, if (isPendingOrder) getSellColor() else greenColor)
                    .setBackgroundResource(R.id.tvOrderType, if (isPendingOrder) getSellBackground() else R.drawable.shape_c1f00c79c_r100)
                    .setText(R.id.tvOrderId, "#${item.positionId}")
                    .setText(R.id.tvVolume, displayCloseVolume)
                    .setGone(R.id.tvDelete, true)
                    .setGone(R.id.ivShare, source == "st_strategy_orders_history_fragment")
                    .setText(R.id.tvOpenPrice, ifNull(item.openPrice))
                    .setText(R.id.tvCurrentPriceTitle, context.getString(R.string.close_price))
                    .setText(R.id.tvVolumeTitle, "${context.getString(R.string.volume)} (${context.getString(R.string.lot)})")
                    .setText(R.id.tvCurrentPrice, ifNull(item.closePrice))
                    .setText(R.id.tvPnlTitle, "${context.getString(R.string.pnl)} ($currency)")
                    .setText(R.id.tvPnl, item.profit?.let { DecimalFormatUtils.formatAmount(it, currency) })
                    .setTextColor(R.id.tvPnl, if (item.profit != null && DecimalFormatUtils.compare(item.profit, "0") == 1) {
                        // Unlike the fund branch, PnL is green only when strictly above zero, so a
                        // zero or null profit shows red.
                        greenColor
                    } else {
                        redColor
                    })

                // The underline marks a partial close. The else branch clears it because a
                // recycled TextView keeps the paint flags from the row it showed before.
                if (isPartialClosed) {
                    helper.getViewOrNull<TextView>(R.id.tvVolume)
                        ?.let {
                            it.paintFlags = it.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
                        }
                } else {
                    helper.getViewOrNull<TextView>(R.id.tvVolume)?.let {
                        it.paintFlags = it.paintFlags and android.graphics.Paint.UNDERLINE_TEXT_FLAG.inv()
                    }
                }
            }
        }
    }

}
