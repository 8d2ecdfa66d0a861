/*
 * Shows each pending order in a shared copy-on-write list as a card, with subclasses supplying the
 * drawable for the Buy and Sell badge. Each holder's click listeners are attached once in
 * onCreateViewHolder and read the holder's bindingAdapterPosition when tapped, so a recycled card
 * reports the row it currently shows. onBindViewHolder rewrites every text, colour and visibility
 * from the order at that position. setHideKLine and changes to orders take effect only on rows
 * bound afterwards, because nothing here calls a notify method.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.R
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.torrovo.util.widget.DashLineTextView
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The orders list is public and mutable. Whoever changes it must also notify the adapter, since
 * item count and binding both read the list live.
 */
abstract class OrderCardAdapter(
    private val context: Context,
    val orders: CopyOnWriteArrayList<ShareOrderData>
) : RecyclerView.Adapter<OrderCardAdapter.OrderViewHolder>() {

    private val buyBgShape: Int by lazy { R.drawable.shape_c1f00c79c_r4 }
    private val sellBgShape: Int by lazy { R.drawable.shape_c1ff44040_r4 }
    /**
     * The colours resolve lazily on first use from the constructor context. buyColor marks both
     * Buy text and a set take-profit, and sellColor marks both Sell text and a set stop-loss.
     */
    private val buyColor: Int by lazy { ContextCompat.getColor(context, R.color.c00c79c) }
    private val sellColor: Int by lazy { ContextCompat.getColor(context, R.color.cf44040) }

    /**
     * Text colour for the "--" shown when take-profit or stop-loss is zero, resolved from the
     * context's theme attribute.
     */
    private val placeholderColor: Int by lazy {
        ThemeColorUtil.getThemeColor(context, R.attr.color_c1e1e1e_cebffffff)
    }
    /**
     * Painted onto each card's overlay view on every bind.
     */
    private val offViewColor: Int by lazy {
        ThemeColorUtil.getThemeColor(context, R.attr.color_c1f1e1e1e_c1fffffff)
    }
    /**
     * Drawable resource ids set as the direction badge background, chosen by whether the order is
     * a buy.
     */
    protected abstract val sellBackgroundRes: Int
    protected abstract val buyBackgroundRes: Int

    // When set, the K-line icon is hidden on every item
    private var hideKLine: Boolean = false
    /**
     * Holds a single listener, and each setter call replaces the previous one.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /** The K-line icon reports as the row's click, the delete button with its order. */
    fun setOnItemClickListener(listener: OrderListAdapter.OnItemClickListener) = setOnItemClickListener(object : OnItemClickListener {
        // This adapter drops modify and order-id taps.
        override fun onModifyClick(position: Int) {}
        override fun onKLineClick(position: Int) = listener.onItemClick(position)
        override fun onOrderIdClick(orderId: String) {}
        override fun onDeleteClick(position: Int) {
            // getOrNull covers a stale position such as RecyclerView.NO_POSITION (-1) after the
            // row is removed, so no delete is reported for it.
            orders.getOrNull(position)?.let { listener.onDeleteClick(it) }
        }
    })

    /**
     * Applied only in onBindViewHolder, so rows already on screen keep their icon until they are
     * rebound.
     */
    fun setHideKLine(it: Boolean) {
        hideKLine = it
    }


    /**
     * Positions passed here come straight from bindingAdapterPosition and may be -1 when a card is
     * tapped while its row is being removed.
     */
    interface OnItemClickListener {
        fun onModifyClick(position: Int)
        fun onKLineClick(position: Int)
        fun onOrderIdClick(orderId: String)
        fun onDeleteClick(position: Int)
    }

    private val volumeLabel: String by lazy { context.getString(R.string.volume) }
    private val lotsLabel: String by lazy { context.getString(R.string.lots) }

    /**
     * Listeners are attached here rather than in onBindViewHolder, so each holder gets them only
     * once.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_recycler_pending_orders, parent, false)
        val viewHolder = OrderViewHolder(view)

        // The K-line click passes the raw position without a range check.
        ViewUtil.setClickListener(viewHolder.klineImage()) {
            onItemClickListener?.onKLineClick(viewHolder.bindingAdapterPosition)
        }

        // The order id is looked up at tap time, and getOrNull turns an invalid position into null
        // before NumberUtil.safeString sees it.
        ViewUtil.setClickListener(viewHolder.orderIdView()) {
            onItemClickListener?.onOrderIdClick(
                NumberUtil.safeString(orders.getOrNull(
                    viewHolder.bindingAdapterPosition
                )?.order)
            )
        }

        // The TP/SL edit icon and the Modify text both report onModifyClick.
        ViewUtil.setClickListener(viewHolder.tpSlEditIcon()) {
            onItemClickListener?.onModifyClick(viewHolder.bindingAdapterPosition)
        }

        ViewUtil.setClickListener(viewHolder.modifyView()) {
            onItemClickListener?.onModifyClick(viewHolder.bindingAdapterPosition)
        }

        ViewUtil.setClickListener(viewHolder.deleteView()) {
            onItemClickListener?.onDeleteClick(viewHolder.bindingAdapterPosition)
        }

        return viewHolder
    }


    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // A position past the end returns early and leaves the holder showing its previous order.
        val order = orders.getOrNull(position) ?: return

        // Set on every bind because holders are reused, and a recycled card would otherwise keep
        // the old visibility.
        holder.klineImage().visibility = if (hideKLine) View.GONE else View.VISIBLE

        // 货币对
        ViewUtil.setText(holder.productNameView(), NumberUtil.safeString(order.symbol))
        // 订单ID
        ViewUtil.setText(holder.orderIdView(), "#" + NumberUtil.safeString(order.order))

        // 订单方向
        if (TradeCalculator.isBuyType(order.cmd)) {
            // Any cmd that TradeCalculator.isBuyType rejects is shown as Sell.
            ViewUtil.setText(holder.directionView(), "Buy")
            ViewUtil.setTextColor(holder.directionView(), buyColor)
            holder.directionView().background = ContextCompat.getDrawable(context, buyBackgroundRes)
        } else {
            ViewUtil.setText(holder.directionView(), "Sell")
            ViewUtil.setTextColor(holder.directionView(), sellColor)
            holder.directionView().background = ContextCompat.getDrawable(context, sellBackgroundRes)
        }

        // Codes come in pairs: 2 and 3 are Limit, 4 and 5 are Stop, and 6 and 7 are Stop Limit.
        // Any other code writes an empty string, which still clears text left by a recycled card.
        ViewUtil.setText(holder.typeView(), when (order.cmd) {
            "2" -> "Limit"
            "3" -> "Limit"
            "4" -> "Stop"
            "5" -> "Stop"
            "6" -> "Stop Limit"
            "7" -> "Stop Limit"
            else -> ""
        })

        // 创建时间
        ViewUtil.setText(holder.createTimeView(), NumberUtil.safeString(order.openTimeStr))

        //数量单位
        if (PositionUiMapper.instance.isAmountMode()) {
            // In amount mode the title gets the session currency code in parentheses and the value
            // comes from volumeAmount. Otherwise the title gets the lots label and the value comes
            // from volume.
            holder.volumeTitleView().text = volumeLabel + " (" + UserSession.currencyCode() + ")"
            ViewUtil.setText(holder.volumeView(), NumberUtil.safeString(order.volumeAmount))
        } else {
            holder.volumeTitleView().text = volumeLabel + " (" + lotsLabel + ")"
            ViewUtil.setText(holder.volumeView(), NumberUtil.safeString(order.volume))
        }

        //预埋订单条件价格
        val isStopLimit = order.cmd == "6" || order.cmd == "7"
        // For stop types the condition shows openPrice, prefixed with ≥ for a buy and ≤ for a
        // sell. The pending price shows stopLimitPrice for cmd 6 or 7 and the market label for any
        // other stop cmd.
        if (TradeCalculator.isStopOrderType(order.cmd)) {
            //这里区分Stop Limit和Stop单
            val condition = if (TradeCalculator.isBuyType(order.cmd)) "≥ " else "≤ "
            ViewUtil.setText(
                holder.conditionsView(),
                condition + DecimalFormatUtils.formatWithScale(
                    NumberUtil.safeString(order.openPrice),
                    order.digits
                )
            )

            // isStopLimit is set from cmd 6 or 7 alone, separately from the isStopOrderType check.
            val stopLimitPrice = if (isStopLimit) {
                DecimalFormatUtils.formatWithScale(
                    NumberUtil.safeString(order.stopLimitPrice),
                    order.digits
                )
            } else {
                context.getString(R.string.market)
            }
            ViewUtil.setText(holder.pendingPriceView(), stopLimitPrice)
        } else {
            // Every non-stop order shows "--" as its condition and openPrice as its pending price,
            // rounded to order.digits.
            ViewUtil.setText(holder.conditionsView(), "--")

            //Limit单
            val pendingPrice = DecimalFormatUtils.formatWithScale(
                NumberUtil.safeString(order.openPrice),
                order.digits
            )
            ViewUtil.setText(holder.pendingPriceView(), pendingPrice)
        }

        // A missing take-profit or stop-loss gives null here, and null never equals 0.0.
        val takeProfitPrice: Double? =
            order.takeProfit?.let { NumberUtil.toDoubleSafe(it) }
        val stopLossPrice: Double? = order.stopLoss?.let { NumberUtil.toDoubleSafe(it) }
        // The TP/SL row hides only when both values parse to exactly 0.0. For example, TP "0" with
        // SL "1.1" stays visible, TP "0" with SL "0" is hidden, and TP null with SL "0" stays
        // visible.
        holder.tpSlLayout().visibility = if (0.0 != takeProfitPrice || 0.0 != stopLossPrice) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // 止盈价
        if (0.0 == takeProfitPrice) {
            // A zero take-profit shows "--" in the placeholder colour. Any other value shows the
            // raw string formatted to order.digits in buyColor. The colour is set in both branches
            // so a reused card never keeps the wrong one.
            ViewUtil.setText(holder.tpView(), "--")
            ViewUtil.setTextColor(holder.tpView(), placeholderColor)
        } else {
            ViewUtil.setText(
                holder.tpView(),
                DecimalFormatUtils.formatWithScale(
                    NumberUtil.safeString(order.takeProfit),
                    order.digits
                )
            )
            ViewUtil.setTextColor(holder.tpView(), buyColor)
        }

        // 止损价
        if (0.0 == stopLossPrice) {
            // The stop-loss follows the same rule as take-profit, but a set value is coloured with
            // sellColor.
            ViewUtil.setText(holder.slView(), "--")
            ViewUtil.setTextColor(holder.slView(), placeholderColor)
        } else {
            ViewUtil.setText(
                holder.slView(),
                DecimalFormatUtils.formatWithScale(
                    NumberUtil.safeString(order.stopLoss),
                    order.digits
                )
            )
            ViewUtil.setTextColor(holder.slView(), sellColor)
        }

        // 当前价
        ViewUtil.setText(
            holder.currentPriceView(), DecimalFormatUtils.formatWithScale(
                NumberUtil.safeString(order.currentPriceUI),
                order.digits
            )
        )

        // 价差
        ViewUtil.setText(
            holder.priceGapView(),
            DecimalFormatUtils.formatWithScale(NumberUtil.safeString(order.gapPriceUI), order.digits)
        )

        // Only the overlay's colour is set here, and its visibility is left to the layout.
        holder.hiddenOverlay().setBackgroundColor(offViewColor)
    }

    override fun getItemCount(): Int {
        // Reads the list's size at call time, so it must match what the adapter was last notified
        // of.
        return orders.count()
    }

    /**
     * Returns the same list instance as orders, not a copy.
     */
    fun ordersList() = orders

    /**
     * Resolves every child view once, when the holder is created, so binding does no view lookups.
     */
    class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvProdName: TextView = itemView.findViewById(R.id.tvProdName)
        private val ivKLine: ImageView = itemView.findViewById(R.id.ivKLine)
        private val tvOrderId: DashLineTextView = itemView.findViewById(R.id.tvOrderId)
        private val tvOrderDirection: TextView = itemView.findViewById(R.id.tvOrderDirection)
        private val tvOrderType: TextView = itemView.findViewById(R.id.tvOrderType)
        private val tvCreateTime: TextView = itemView.findViewById(R.id.tvCreateTime)
        private val tvVolTitle: TextView = itemView.findViewById(R.id.tvVolTitle)
        private val tvVolume: TextView = itemView.findViewById(R.id.tvVolume)
        private val tvConditionsTitle: TextView = itemView.findViewById(R.id.tvConditionsTitle)
        private val tvConditions: TextView = itemView.findViewById(R.id.tvConditions)
        private val tvPendingPriceTitle: TextView = itemView.findViewById(R.id.tvPendingPriceTitle)
        private val tvPendingPrice: TextView = itemView.findViewById(R.id.tvPendingPrice)
        private val tvCurrentPriceTitle: TextView = itemView.findViewById(R.id.tvCurrentPriceTitle)
        private val tvCurrentPrice: TextView = itemView.findViewById(R.id.tvCurrentPrice)
        private val tvPriceGapTitle: TextView = itemView.findViewById(R.id.tvPriceGapTitle)
        private val tvPriceGap: TextView = itemView.findViewById(R.id.tvPriceGap)
        private val clSetTpSl: androidx.constraintlayout.widget.ConstraintLayout =
            itemView.findViewById(R.id.clSetTpSl)
        private val tvTpSlTitle: TextView = itemView.findViewById(R.id.tvTpSlTitle)
        private val ivTpSlEdit: AppCompatImageView = itemView.findViewById(R.id.ivTpSlEdit)
        private val tvSl: TextView = itemView.findViewById(R.id.tvSl)
        private val tvTpSlOff: TextView = itemView.findViewById(R.id.tvTpSlOff)
        private val tvTp: TextView = itemView.findViewById(R.id.tvTp)
        private val tvModify: TextView = itemView.findViewById(R.id.tvModify)
        private val tvDelete: TextView = itemView.findViewById(R.id.tvDelete)
        private val offView: View = itemView.findViewById(R.id.offView)

        fun modifyView(): TextView {
            return tvModify
        }

        fun directionView(): TextView {
            return tvOrderDirection
        }

        /**
         * Exposed as DashLineTextView because the order id is the tappable field wired in
         * onCreateViewHolder.
         */
        fun orderIdView(): DashLineTextView {
            return tvOrderId
        }

        fun typeView(): TextView {
            return tvOrderType
        }

        fun productNameView(): TextView {
            return tvProdName
        }

        fun tpView(): TextView {
            return tvTp
        }

        fun slView(): TextView {
            return tvSl
        }

        fun volumeView(): TextView {
            return tvVolume
        }

        fun volumeTitleView(): TextView {
            return tvVolTitle
        }

        fun priceGapView(): TextView {
            return tvPriceGap
        }

        fun currentPriceView(): TextView {
            return tvCurrentPrice
        }

        fun pendingPriceView(): TextView {
            return tvPendingPrice
        }

        fun conditionsView(): TextView {
            return tvConditions
        }

        fun createTimeView(): TextView {
            return tvCreateTime
        }

        /**
         * Shown or hidden on each bind according to whether take-profit or stop-loss is set.
         */
        fun tpSlLayout(): androidx.constraintlayout.widget.ConstraintLayout {
            return clSetTpSl
        }

        fun deleteView(): TextView {
            return tvDelete
        }

        /**
         * The overlay whose background gets offViewColor on every bind.
         */
        fun hiddenOverlay(): View {
            return offView
        }

        fun tpSlEditIcon(): AppCompatImageView {
            return ivTpSlEdit
        }

        /**
         * Its visibility follows hideKLine, and tapping it reports onKLineClick.
         */
        fun klineImage(): ImageView {
            return ivKLine
        }
    }
}
