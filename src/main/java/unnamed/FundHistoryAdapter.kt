/*
 * RecyclerView adapter that shows fund history records as rows inflated from item_manage_funds,
 * each with a month header, time, title, status and a signed amount plus the currency unit.
 * updateData swaps the backing list and rebinds every row. Row clicks reach the listener only for
 * actionCode "00" or "01", yet every click is reported to the analytics helper.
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
import cn.com.valbenia.page.st.bean.FundHistoryBean.FundHistoryData
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FundHistoryAdapter :
    RecyclerView.Adapter<FundHistoryAdapter.FundViewHolder> {
    private val context: Context?
    private var data: MutableList<FundHistoryData?>?
    private var listener: OnItemClickListener? = null
    private val filterKey: String?
    private val currencyUnit = TradeManager.getCurrencyUnit()

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }


    private fun onItemClicked(
        item: FundHistoryData?,
        adapter: FundHistoryAdapter,
        position: Int,
        it: View?
    ) {
        // Any other actionCode, or a null item, leaves the listener uncalled.
        if (TextUtils.equals(item?.actionCode, "00") || TextUtils.equals(item?.actionCode, "01")) {
            adapter.listener?.onItemClick(it, position)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    inner class FundViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDateYM: TextView = itemView.findViewById(R.id.tvDateYM)
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvState: TextView = itemView.findViewById(R.id.tvState)
        val tvMoney: TextView = itemView.findViewById(R.id.tvMoney)
    }

    fun updateData(data: MutableList<FundHistoryData?>?) {
        this.data = data
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FundViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_manage_funds, parent, false)
        return FundViewHolder(view)
    }

    override fun onBindViewHolder(holder: FundViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int {
        return if (data != null) data!!.size else 0
    }

    fun bindItem(holder: FundViewHolder, position: Int) {
        val item = if (data != null) CollectionUtils.getOrNull(data!!, position) else null
        // The previous record feeds the header check; for the first row this asks for position -1.
        val lastItem = if (data != null) CollectionUtils.getOrNull(data!!, position - 1) else null
        // When two consecutive records share the same createDate, the second row hides the header.
        // With no previous record the comparison is against an empty string, so a first row with a
        // non-empty createDate shows it.
        holder.tvDateYM.text = item?.createDate
        // The month header is shown only when it differs from the previous item
        holder.tvDateYM.visibility =
            if (item?.createDate == (lastItem?.createDate ?: "")) View.GONE else View.VISIBLE
        holder.tvDate.text = item?.createTimeStr
        holder.tvTitle.text = if (item == null || item.action == null) null else TextHelper.formatBySeparator(item.action ?: "",
            "@"
        )
        holder.tvState.text = item?.status
        val builder = StringBuilder()
        // Joins amountflag, amount, a space and the currency unit, so flag "+" and amount "20"
        // give "+20 " followed by the unit. The result is then passed to formatBySeparator with a
        // space as the separator.
        builder.append(item?.amountflag).append(item?.amount).append(" ").append(
            currencyUnit
        )
        holder.tvMoney.text = TextHelper.formatBySeparator(builder.toString(), " ")

        // The handler is attached only if a listener exists at bind time, so rows bound before
        // setOnItemClickListener get none until they are rebound. The position passed on is the
        // one captured at bind time.
        if (listener != null) {
            holder.itemView.setOnClickListener { this.onItemClicked(item, this, position, it) }
        }
    }

    constructor(context: Context?, data: MutableList<FundHistoryData?>?, filterKey: String?) {
        this.context = context
        this.data = data
        this.filterKey = filterKey
    }
}
