/*
 * Fills the open-position row layout with a read-only summary of each order. It hides every action
 * view in the row except the close button, which a subclass can show by overriding
 * showCloseButton. A click reports only the adapter position, so the listener must look the order
 * up in its own list. Subclasses may replace setClickListeners to wire other views. The holder
 * type comes from OpenPositionAdapter, so the same row views are reused.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.R
import cn.com.torrovo.data.init.ShareOrderData

/**
 * Rows of orders in the open-position card (item_recycler_open_position): symbol, direction,
 * lots, open price and profit. A tap on a row reports its position to the OnItemClickListener.
 */
open class BaseOrderAdapter(
    protected val context: Context,
    protected var items: List<ShareOrderData>
) : RecyclerView.Adapter<OpenPositionAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Resolved on first use and then reused. Buy badges and non-negative profit take the green;
     * sell badges and losses take the red.
     */
    private val buyColor by lazy { ContextCompat.getColor(context, R.color.c00c79c) }
    private val sellColor by lazy { ContextCompat.getColor(context, R.color.cf44040) }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenPositionAdapter.ViewHolder {
        val holder = OpenPositionAdapter.ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_recycler_open_position, parent, false)
        )
        setClickListeners(holder)
        return holder
    }

    protected open fun setClickListeners(holder: OpenPositionAdapter.ViewHolder) {
        // The position is read when tapped, so during a removal it may be -1 (NO_POSITION); the
        // listener gets that value unchecked.
        holder.itemView.click { onItemClickListener?.onItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OpenPositionAdapter.ViewHolder, position: Int) {
        // A position past the list's end leaves the row as it was last bound.
        val data = items.getOrNull(position) ?: return
        holder.productName.setTextValue(data.symbol.ifNull())
        val buy = TradeCalculator.isBuyType(data.cmd)
        // The direction TradeCalculator reads from cmd gives both the letter and the colour of the
        // badge.
        holder.orderType.setTextValue(if (buy) "B" else "S")
        holder.orderType.background = ContextCompat.getDrawable(
            context, if (buy) R.drawable.shape_c00c79c_r2_8 else R.drawable.shape_cf44040_r2_8
        )
        holder.volumeView.setTextValue(data.volume.ifNull())
        holder.openPriceView.setTextValue(data.openPrice.ifNull())
        // The profit is formatted with scale 2. Zero counts as a gain: a profit of 0 shows in
        // buyColor, and -0.5 shows in sellColor.
        holder.pnlView.setTextValue(DecimalFormatUtils.formatWithScale(data.profit.toString(), 2))
        holder.pnlView.setTextColorValue(if (data.profit < 0) sellColor else buyColor)
        // Every bind resets these views to gone, so a recycled holder does not keep views shown by
        // an earlier bind.
        holder.shareIcon.visibility = View.GONE
        holder.tpSlGroup.visibility = View.GONE
        holder.tpSlLayout.visibility = View.GONE
        holder.reverseIcon.visibility = View.GONE
        holder.closeByButton.visibility = View.GONE
        holder.quickCloseButton.visibility = View.GONE
        holder.closeButton.visibility = if (showCloseButton()) View.VISIBLE else View.GONE
    }

    protected open fun showCloseButton() = false
}
