/*
 * Displays history entries through ListAdapter with items typed as Any. Every bind copies each
 * text field from the item and sets fresh click listeners, so the listeners always capture the
 * item now shown. Taps on the three titles go to showDialog, which talks to the view model. A tap
 * on the row itself starts the details screen from the row's own context.
 */
package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.R
import cn.com.torrovo.history.data.HistoryItemUiData
import cn.com.torrovo.history.viewmodel.HistoryPositionViewModel
import cn.com.torrovo.trade.activity.HistoryDetailsActivity

/**
 * The rows of the trade history (HistoryItemUiData): a tapped row opens the position's details
 * (HistoryDetailsActivity, its number under "param_order_number"); a tapped closing P&L, net P&L or
 * charges/swap title asks the view model for its explanation dialog, then clears the request so the
 * same title opens it again.
 */
class HistoryPositionAdapter(private val viewModel: HistoryPositionViewModel) :
    ListAdapter<Any, HistoryPositionAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The view is looked up on every call, so each bind does one findViewById per text field
         * it sets.
         */
        fun text(id: Int): TextView = itemView.findViewById(id)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_history_position, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // An item that is not HistoryItemUiData returns early, leaving the recycled row showing
        // its previous contents.
        val item = getItem(position) as? HistoryItemUiData ?: return
        holder.text(R.id.tvOrderType).text = item.orderType
        holder.text(R.id.tvOrderType).setTextColor(item.orderTypeBackGroundColorInt)
        holder.text(R.id.tvSymbol).text = item.symbol
        holder.text(R.id.tvOrderId).text = item.orderId
        holder.text(R.id.tvOrderStatus).text = item.orderStatus
        holder.text(R.id.tvClosingPnlTitle).text = item.closingPnlTitle
        holder.text(R.id.tvClosingPnl).text = item.closingPnl
        holder.text(R.id.tvNetPnlTitle).text = item.netPnlTitle
        holder.text(R.id.tvNetPnl).text = item.netPnl
        holder.text(R.id.tvClosedTotalVolumeTitle).text = item.closedTotalVolumeTitle
        holder.text(R.id.tvClosedTotalVolume).text = item.closedTotalVolume
        holder.text(R.id.tvEntryPriceTitle).text = item.entryPriceTitle
        holder.text(R.id.tvEntryPrice).text = item.entryPrice
        holder.text(R.id.tvChargesSwapTitle).text = item.chargesSwapTitle
        holder.text(R.id.tvChargesSwap).text = item.chargesSwap
        holder.text(R.id.tvAvgClosePriceTitle).text = item.avgClosePriceTitle
        holder.text(R.id.tvAvgClosePrice).text = item.avgClosePrice
        holder.text(R.id.tvOpenedTimeTitle).text = item.openedTimeTitle
        holder.text(R.id.tvOpenedTime).text = item.openedTime
        holder.text(R.id.tvClosedTimeTitle).text = item.closedTimeTitle
        holder.text(R.id.tvClosedTime).text = item.closedTime
        // These listeners replace those of the row's previous item on each bind. Each tap builds a
        // status with one flag set and the rest at their defaults.
        holder.text(R.id.tvClosingPnlTitle).setOnClickListener { showDialog(HistoryDialogStatus(pnlDialogShow = true)) }
        holder.text(R.id.tvNetPnlTitle).setOnClickListener { showDialog(HistoryDialogStatus(netPnlDialogShow = true)) }
        holder.text(R.id.tvChargesSwapTitle).setOnClickListener { showDialog(HistoryDialogStatus(chargesDialogShow = true)) }
        // item is the one captured at this bind, so the tap opens the order the row shows now.
        holder.itemView.setOnClickListener {
            val context = it.context
            context.startActivity(Intent(context, HistoryDetailsActivity::class.java).putExtra("param_order_number", item.orderId))
        }
    }

    /**
     * Order matters: the request goes first and the default state second, so the view model ends
     * each tap holding the default HistoryDialogStatus.
     */
    private fun showDialog(state: HistoryDialogStatus) {
        viewModel.showDialog(state)
        viewModel.showDialog(HistoryDialogStatus())
    }

    private object Diff : DiffUtil.ItemCallback<Any>() {
        /**
         * Rows match by orderId. Two items that are not HistoryItemUiData both give null and so
         * count as the same item.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            (oldItem as? HistoryItemUiData)?.orderId == (newItem as? HistoryItemUiData)?.orderId

        /**
         * Contents are compared with equals, so an equal item at the same orderId is not rebound.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
