/*
 * Binds a fixed list of FreeOrdersBean.Obj entries to item_rcy_free_stock rows. Click listeners
 * are set once per holder at creation and pass the holder's current position to the
 * itemClickListener inherited from OrderListAdapter. A full bind fills every field, while a bind
 * with payloads redraws only the profit text and colour through bindProfit.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.R
import cn.com.torrovo.data.trade.FreeOrdersBean

/**
 * Rows of the free (gifted) orders: product, lots, order number and floating profit, green at or
 * above zero and red below. Tapping a row or its close icon reports the row's position.
 */
class FreeOrdersAdapter(private val context: Context, private val orders: List<FreeOrdersBean.Obj>) :
    OrderListAdapter<FreeOrdersAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvProdName)
        val volume: TextView = view.findViewById(R.id.tvVolume)
        val orderNo: TextView = view.findViewById(R.id.tvOrderNo)
        val profit: TextView = view.findViewById(R.id.tvFloatingPnL)
        val close: ImageView = view.findViewById(R.id.ivDelete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rcy_free_stock, parent, false))
        // The position is read at tap time rather than captured at creation, so a recycled holder
        // reports its current row. During a layout change it can be RecyclerView.NO_POSITION,
        // which is passed on as is.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(holder.bindingAdapterPosition) }
        holder.close.setOnClickListener { itemClickListener?.onCloseClick(holder.bindingAdapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position outside orders leaves the holder as it was instead of throwing.
        val order = orders.getOrNull(position) ?: return
        // When the name is null, the symbol is shown instead.
        holder.name.text = order.name ?: order.symbol
        holder.volume.text = "${order.volume} ${context.getString(R.string.lots)}"
        holder.orderNo.text = "#${order.order}"
        bindProfit(holder, order)
    }

    // The "vau_payload" change the list sends on a price update rebinds the profit alone.
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Any non-empty payload list is handled the same way, whatever it contains.
            orders.getOrNull(position)?.let { bindProfit(holder, it) }
        }
    }

    private fun bindProfit(holder: ViewHolder, order: FreeOrdersBean.Obj) {
        // A null profit shows as zero and takes the non-negative colour. For example, -0.5 gets
        // cf44040, while 0.0 and 12.3 get c00c79c.
        val profit = order.profit ?: 0.0
        holder.profit.text = NumberFormatter.format(profit)
        holder.profit.setTextColor(ContextCompat.getColor(context, if (profit < 0) R.color.cf44040 else R.color.c00c79c))
    }

    override fun getItemCount(): Int = orders.size
}
