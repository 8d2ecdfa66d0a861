/*
 * Shows a list of StockListData.Obj records. Each row has the name, volume in lots, open time,
 * order number, profit or value, close price, and an unlock progress bar toward a target volume.
 * onCreateViewHolder wires the delete icon and the row once per holder, passing adapterPosition to
 * the listener at click time. ViewHolder.bindTo rewrites the row on each bind. The delete icon is
 * shown only when the unlocked amount equals the target.
 */
package cn.com.valbenia.trade.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.trade.bean.StockListData

/**
 * 免费股列表适配器
 */
class FreeOrderRecyclerAdapter(var mContext: Context, var dataList: ArrayList<StockListData.Obj>) :
    RecyclerView.Adapter<FreeOrderRecyclerAdapter.ViewHolder>() {

    /**
     * Only one listener is held; setOnItemClickLitener replaces it, and while it is null every
     * click is ignored.
     */
    private var mOnItemClickListener: FreeOrderRecyclerAdapter.OnItemClickLitener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.item_rcy_free_stock, parent, false)
        val viewHolder = ViewHolder(itemView)

        // The delete icon and the row report separate callbacks, and the icon's click does not
        // also trigger the row's. The position passed can be RecyclerView.NO_POSITION if the item
        // is gone when the click arrives.
        viewHolder.itemView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            mOnItemClickListener?.onCloseOrderClick(viewHolder.adapterPosition)
        }

        viewHolder.itemView.setOnClickListener {
            mOnItemClickListener?.onItemClick(viewHolder.adapterPosition)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull passes null for an out-of-range position, and bindTo then leaves the reused
        // row's old contents in place.
        holder.bindTo(mContext, dataList.getOrNull(position))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setOnItemClickLitener(onItemClickLitener: OnItemClickLitener) {
        this.mOnItemClickListener = onItemClickLitener
    }

    /**
     *
     * 对外点击接口
     */
    interface OnItemClickLitener {
        fun onCloseOrderClick(position: Int)
        fun onItemClick(position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindTo(mContext: Context, dataBean: StockListData.Obj?) {
            dataBean?.let {
                // A target of 0.0 hides the unlock text and the bar, while any other value shows
                // them. Both branches set visibility so that reused rows are reset.
                val targetVolume = StringToNumberUtil.StringToDouble(it.unlockTargetVolume)
                if (targetVolume == 0.0) {
                    itemView.findViewById<TextView>(R.id.tvUnlockLot).visibility = View.GONE
                    itemView.findViewById<ProgressBar>(R.id.mProgressBar).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.tvUnlockLot).visibility = View.VISIBLE
                    itemView.findViewById<ProgressBar>(R.id.mProgressBar).visibility = View.VISIBLE
                }

                itemView.findViewById<TextView>(R.id.tvProdName).text = it.name
                itemView.findViewById<TextView>(R.id.tvVolume).text =
                    "${it.volume} ${mContext.getString(R.string.lots)}"
                itemView.findViewById<TextView>(R.id.tvDate).text = it.openTime
                itemView.findViewById<TextView>(R.id.tvOrderNo).text = "#${it.order}"

                // A profit of exactly 0.0 shows value in the P&L field instead of profit.
                if (it.profit == 0.0) {
                    itemView.findViewById<TextView>(R.id.tvFloatingPnL).text =
                        it.value.numCurrencyFormat()
                } else {
                    itemView.findViewById<TextView>(R.id.tvFloatingPnL).text =
                        it.profit.numCurrencyFormat()
                }
                itemView.findViewById<TextView>(R.id.tvUnlockLot).text =
                    "${it.unlockVolume} / ${it.unlockTargetVolume} ${mContext.getString(R.string.lots)}"

                // A null close price is formatted from "0.00", always with 4 decimals.
                itemView.findViewById<TextView>(R.id.tvClosePrice).text =
                    DataUtil.format(it.closePrice ?: "0.00", 4, true)
                // The bar counts in hundredths so fractional volumes fit ProgressBar's integer
                // range, e.g. target "2.5" and unlocked "1.5" give max 250 and progress 150; toInt
                // truncates any further digits.
                itemView.findViewById<ProgressBar>(R.id.mProgressBar).max =
                    (StringToNumberUtil.StringToDouble(it.unlockTargetVolume) * 100.0).toInt()
                itemView.findViewById<ProgressBar>(R.id.mProgressBar).progress =
                    (StringToNumberUtil.StringToDouble(it.unlockVolume) * 100.0).toInt()

                // Zero profit counts as non-negative, so rows showing value instead of profit are
                // always green.
                if (it.profit >= 0.0) {
                    itemView.findViewById<TextView>(R.id.tvClosePrice)
                        .setTextColor(ContextCompat.getColor(mContext, R.color.green_1dd1a1))
                    itemView.findViewById<TextView>(R.id.tvFloatingPnL)
                        .setTextColor(ContextCompat.getColor(mContext, R.color.green_1dd1a1))
                } else {
                    itemView.findViewById<TextView>(R.id.tvClosePrice)
                        .setTextColor(ContextCompat.getColor(mContext, R.color.red_ee5253))
                    itemView.findViewById<TextView>(R.id.tvFloatingPnL)
                        .setTextColor(ContextCompat.getColor(mContext, R.color.red_ee5253))
                }

                //设置已完成的显示蓝色,否则显示主题文字颜色
                val textColorLable = TypedValue()
                mContext.theme.resolveAttribute(R.attr.textColorMain, textColorLable, true)
                // Status "2" gets the completed label; any other status gets the progress label
                // with the theme colour.
                if (it.unlockStatus.equals("2")) {
                    itemView.findViewById<TextView>(R.id.tvProgress)
                        .setText(mContext.getString(R.string.completed) + ":")
                    itemView.findViewById<TextView>(R.id.tvProgress)
                        .setTextColor(ContextCompat.getColor(mContext, R.color.blue_006bff))
                    itemView.findViewById<TextView>(R.id.tvUnlockLot)
                        .setTextColor(ContextCompat.getColor(mContext, R.color.blue_006bff))
                } else {
                    itemView.findViewById<TextView>(R.id.tvProgress)
                        .setText(mContext.getString(R.string.progress) + ":")
                    itemView.findViewById<TextView>(R.id.tvProgress)
                        .setTextColor(ContextCompat.getColor(mContext, textColorLable.resourceId))
                    itemView.findViewById<TextView>(R.id.tvUnlockLot)
                        .setTextColor(ContextCompat.getColor(mContext, textColorLable.resourceId))
                }
                // Compares the raw unlock values, not their parsed numbers, so the icon shows only
                // when both values match exactly as given.
                itemView.findViewById<ImageView>(R.id.ivDelete).visibility =
                    if (it.unlockVolume == it.unlockTargetVolume) View.VISIBLE else View.GONE
            }
        }
    }
}
