/*
 * Shows fund flow records in a RecyclerView, inflating one item layout per row and filling it from
 * the flow at that position. Each row is bound against the flow before it, so a date header
 * appears only where the date changes. Taps are passed to an optional OnItemClickListener.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.torrovo.R
import cn.com.torrovo.data.depositcoupon.ManageFundsObjFundFlows

class FundFlowAdapter(val context: Context, val flows: List<ManageFundsObjFundFlows>?, val viewType: Int): RecyclerView.Adapter<FundFlowAdapter.ViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called. Rows bound while it is null get no click
     * handler, so it must be set before the list is first shown.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_manage_funds,parent,false))
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return flows?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val dateYearMonthView = view.findViewById<TextView>(R.id.tvDateYM)
        val dateView = view.findViewById<TextView>(R.id.tvDate)
        val titleView = view.findViewById<TextView>(R.id.tvTitle)
        val stateView = view.findViewById<TextView>(R.id.tvState)
        val amountView = view.findViewById<TextView>(R.id.tvMoney)
    }

    private fun bindItem(holder: ViewHolder, position: Int) {
        // A position outside the list falls back to an empty ManageFundsObjFundFlows instead of
        // failing.
        val flow = flows?.getOrNull(position) ?: ManageFundsObjFundFlows()
        // For the first row getOrNull(-1) yields null, so there is no previous date to compare
        // against.
        val preFlow = flows?.getOrNull(position - 1)
        with(holder) {
            dateYearMonthView.text = flow.createDate
            // The month header is only shown on the first item of each date
            dateYearMonthView.visibility = if (flow.createDate == ifNull(preFlow?.createDate)) View.GONE else View.VISIBLE
            dateView.text = flow.createTimeStr
            titleView.text = flow.action
            stateView.text = flow.status
            amountView.text = "${DecimalFormatUtils.formatAmount(flow.amountflag + flow.amount)} $currency".formatWithSeparator(" ")
            if (listener != null) {
                itemView.setOnClickListener {
                    // Only the action codes 00 and 01 react to a click
                    if (TextUtils.equals(flow.actionCode,"00") || TextUtils.equals(flow.actionCode,"01")) {
                        // Reports the position captured when the row was bound.
                        listener?.onItemClick(it, position)
                    }
                }
            }
        }
    }

    /**
     * Read from UserSession once, when the adapter is built, and appended to every amount after
     * that.
     */
    var currency = UserSession.getCurrency()

}
