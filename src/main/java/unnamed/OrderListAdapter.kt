package unnamed

import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.data.init.ShareOrderData

/**
 * Base of the order-row adapters: a row and its close button report their row's position to the
 * OnItemClickListener set last; a pending order's delete button reports the order.
 */
abstract class OrderListAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onCloseClick(position: Int) {}
        fun onDeleteClick(data: ShareOrderData) {}
    }

    protected var itemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }
}
