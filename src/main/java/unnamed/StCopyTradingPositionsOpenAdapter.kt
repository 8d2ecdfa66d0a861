/*
 * Shows each followed strategy from a CopyOnWriteArrayList that the owner shares and may change,
 * and passes taps on a row and on its orders, manage and share controls to one
 * OnItemClickListener. A full bind sets the name, the figures and the click handlers; the payload
 * bind reuses bindFigures, so the handlers stay as they were set.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.R
import cn.com.torrovo.data.init.StShareStrategyData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The rows of the followed strategies (open copies): the strategy's name, the amount invested and
 * the profit, with buttons for the copy's positions, the manage menu and sharing. A "vau_payload"
 * update redraws only the figures.
 */
class StCopyTradingPositionsOpenAdapter(
    private val context: Context,
    private val dataList: CopyOnWriteArrayList<StShareStrategyData>
) : RecyclerView.Adapter<StCopyTradingPositionsOpenAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onOrdersClick(position: Int)
        fun onItemClick(position: Int)
        fun onManageClick(position: Int, state: String?)
        fun onShareClick(position: Int)
    }

    /**
     * Null until set, and while it is null every tap is ignored.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvStrategyName: TextView = view.findViewById(R.id.tvStrategyName)
        val tvInvestment: TextView = view.findViewById(R.id.tvInvestment)
        val tvProfit: TextView = view.findViewById(R.id.tvProfit)
        val tvOrders: TextView = view.findViewById(R.id.tvOrders)
        val tvManage: TextView = view.findViewById(R.id.tvManage)
        val ivShare: ImageView = view.findViewById(R.id.ivShare)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_st_copy_trading_positions_open, parent, false))

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains("vau_payload")) {
            bindFigures(holder, dataList.getOrNull(position) ?: return)
        } else {
            // Any other payloads, or none, fall through to the base class, which runs the full
            // bind below.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull skips the bind when the list has shrunk below position.
        val data = dataList.getOrNull(position) ?: return
        holder.tvStrategyName.text = data.strategyName
        bindFigures(holder, data)
        // Handlers read bindingAdapterPosition when tapped, so they follow moved rows; it is -1
        // once the row has left the adapter.
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.bindingAdapterPosition) }
        holder.tvOrders.setOnClickListener { listener?.onOrdersClick(holder.bindingAdapterPosition) }
        holder.tvManage.setOnClickListener {
            // followingStatus is read at tap time and is null when that position is no longer in
            // the list.
            listener?.onManageClick(holder.bindingAdapterPosition, dataList.getOrNull(holder.bindingAdapterPosition)?.followingStatus)
        }
        holder.ivShare.setOnClickListener { listener?.onShareClick(holder.bindingAdapterPosition) }
    }

    private fun bindFigures(holder: ViewHolder, data: StShareStrategyData) {
        holder.tvInvestment.text = data.investmentAmount
        // Two decimals in the default locale: for example, a profit of 3.14159 shows 3.14 and -0.5
        // shows -0.50.
        holder.tvProfit.text = String.format("%.2f", data.profit)
    }
}
