/*
 * Lists orders so one can be picked. Each row shows the order number after a "#", the open price,
 * the volume followed by the lots string, and the open time. The row whose order equals selectedId
 * is drawn as selected. Clicks report the row's position to the lambda set last. updateData
 * replaces both the list and the selection and rebinds every row.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.R
import cn.com.torrovo.data.init.ShareOrderData
import java.util.concurrent.CopyOnWriteArrayList

/** The open orders of the chart's symbol to pick one from; the order whose number is selectedId is selected. */
class OrderSelectAdapter(
    private val context: Context,
    private var orders: CopyOnWriteArrayList<ShareOrderData>,
    private var selectedId: String
) : RecyclerView.Adapter<OrderSelectAdapter.Holder>() {

    private var onItemClick: ((Int) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.order_date)
        val no: TextView = view.findViewById(R.id.order_no)
        val price: TextView = view.findViewById(R.id.order_price)
        val volume: TextView = view.findViewById(R.id.order_volume)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_recycler_position_select_order, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Reads from whichever list is held at bind time. After updateData, positions refer to the
        // new list.
        val order = orders[position]
        holder.no.text = "#" + order.order
        holder.price.text = order.openPrice
        holder.volume.text = order.volume + context.getString(R.string.lots)
        holder.date.text = order.openTimeStr
        // Selection is string equality of order numbers: order "1024" with selectedId "1024" is
        // selected, and "1025" is not.
        holder.itemView.isSelected = order.order == selectedId
        // A fresh listener is set on each bind. The position is read at click time, so it is -1 if
        // the row has since been removed.
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = orders.size

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    fun updateData(orders: CopyOnWriteArrayList<ShareOrderData>, selectedId: String) {
        this.orders = orders
        this.selectedId = selectedId
        // Every row is rebound, because both the rows and the selected one may have changed.
        notifyDataSetChanged()
    }
}
