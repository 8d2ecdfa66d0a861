/*
 * Builds one row per StrategyData from a list and state label fixed at construction, and sends
 * every tap to a single optional listener. The listener can be set before or after rows are bound,
 * because each click lambda reads the listener field only when the tap happens. The adapter only
 * reads the list and never copies or changes it, so the caller needs a new adapter or a notify
 * call to show a changed list.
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
import cn.com.torrovo.data.strategy.StrategyOtherData.StrategyData

/**
 * Rows of the user's copy requests in one state (stateText, e.g. "Rejected"): the strategy's name,
 * the state, and the invested amount, equity, profit and shared profit as the fragment formatted
 * them. A row tap, the arrow and the state (its reason) go to the listener.
 */
class RejectedOrdersAdapter(
    val context: Context,
    private val stateText: String,
    private val orders: List<StrategyData>
) : RecyclerView.Adapter<RejectedOrdersAdapter.ViewHolder>() {

    /**
     * Null until setOnItemClickListener runs. Taps made before then are dropped by the safe call.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onItemChildClick(position: Int)
        fun onShowReason(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_st_strategy_other, parent, false))

    override fun getItemCount(): Int = orders.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = orders[position]
        holder.nameView.text = order.strategyName
        holder.stateView.text = stateText
        // A null formatted value still shows the label, with nothing after it. For example, a null
        // investedUI reads "Invested: ".
        holder.investedView.text = "${context.getString(R.string.invested)}: ${order.investedUI.orEmpty()}"
        holder.equityView.text = "${context.getString(R.string.equity)}: ${order.equityUI.orEmpty()}"
        holder.pnlView.text = "${context.getString(R.string.pnl)}: ${order.pnlUI.orEmpty()}"
        holder.sharedProfitView.text = "${context.getString(R.string.total_shared_profit)}: ${order.totalSharedProfitUI.orEmpty()}"
        // The position is read from the holder at tap time, not taken from the bind argument. A
        // row that has moved after inserts or removals therefore reports where it is now.
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.bindingAdapterPosition) }
        holder.arrowView.setOnClickListener { listener?.onItemChildClick(holder.bindingAdapterPosition) }
        holder.stateView.setOnClickListener { listener?.onShowReason(holder.bindingAdapterPosition) }
    }

    /**
     * The child views are found once per holder and then reused on every rebind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.tvName)
        val stateView: TextView = view.findViewById(R.id.tvState)
        val investedView: TextView = view.findViewById(R.id.tvInvested)
        val equityView: TextView = view.findViewById(R.id.tvEquity)
        val pnlView: TextView = view.findViewById(R.id.tvPnl)
        val sharedProfitView: TextView = view.findViewById(R.id.tvSharedProfit)
        val arrowView: ImageView = view.findViewById(R.id.ivArrow)
    }
}
