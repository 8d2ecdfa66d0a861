package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the order-row adapters: a row and its close button report their row's position to the
 * OnItemClickListener set last.
 */
abstract class OrderListAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onCloseClick(position: Int)
    }

    protected var itemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }
}
