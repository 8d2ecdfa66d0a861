/*
 * Base class for order adapters whose rows have a K-line icon and a close button. Each row's
 * clicks go to the OrderItemClickListener set last, with the row's current adapter position. It
 * also tells BaseOrderAdapter to show the close button.
 */
package unnamed

import android.content.Context
import cn.com.torrovo.data.init.ShareOrderData

/**
 * Order rows with a K-line icon and a close button: the row, the icon and the button report their
 * row's position to the OrderItemClickListener.
 */
abstract class OrderListAdapter2(context: Context, items: List<ShareOrderData>) : BaseOrderAdapter(context, items) {

    interface OrderItemClickListener {
        fun onItemClick(position: Int)
        fun onKLineClick(position: Int)
        fun onOptionClick(position: Int)
        fun onCloseClick(position: Int)
        fun onExtraClick(position: Int)
    }

    /**
     * Stays null until a listener is set; clicks before that do nothing.
     */
    private var orderItemClickListener: OrderItemClickListener? = null

    fun setOnItemClickListener(listener: OrderItemClickListener) {
        orderItemClickListener = listener
    }

    override fun setClickListeners(holder: OpenPositionAdapter.ViewHolder) {
        // bindingAdapterPosition is read when the click happens, so it follows moved rows. If the
        // row was removed before the click arrives, the position is RecyclerView.NO_POSITION (-1).
        holder.itemView.click { orderItemClickListener?.onItemClick(holder.bindingAdapterPosition) }
        holder.kLineIcon.click { orderItemClickListener?.onKLineClick(holder.bindingAdapterPosition) }
        // Tapping the product name reports the same onKLineClick as tapping the icon.
        holder.productName.click { orderItemClickListener?.onKLineClick(holder.bindingAdapterPosition) }
        holder.closeButton.click { orderItemClickListener?.onCloseClick(holder.bindingAdapterPosition) }
    }

    override fun showCloseButton() = true
}
