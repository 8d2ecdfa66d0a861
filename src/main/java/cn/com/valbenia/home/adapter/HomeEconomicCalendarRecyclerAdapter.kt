/*
 * Shows economic-calendar entries as rows with title, previous, consensus and actual values, an
 * importance badge, a remind star and a circular countdown to the release time. Each bind computes
 * the milliseconds left until pubTimeStamp, corrected by the SystemUtil offset minus 8 hours. When
 * time remains, it starts a one-second CountDownTimer that refreshes the CircleTextProgressbar
 * text. Timers are kept both on the ViewHolder, where a rebind cancels the old one, and in
 * countDownMap, which cancelAllTimers walks to stop them. When a countdown ends, it requests a
 * rebind of its row, which then finds no time left and hides the star.
 */
package cn.com.valbenia.home.adapter

import android.content.Context
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.common.utils.SystemUtil
import cn.com.valbenia.common.view.CircleTextProgressbar
import cn.com.valbenia.home.bean.home.HomeFinData

class HomeEconomicCalendarRecyclerAdapter(
    var mContext: Context,
    var dataList: List<HomeFinData>
) : RecyclerView.Adapter<HomeEconomicCalendarRecyclerAdapter.ViewHolder>() {

    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Keyed by the hashCode of each row's progress view, so a rebind of the same view overwrites
     * its earlier entry and does not add a new one. Entries are never removed, only cancelled.
     */
    private val countDownMap = SparseArray<CountDownTimer>()

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onFollowClick(view: View, position: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(
                R.layout.item_recycler_home_manager_economic_calendar,
                parent,
                false
            )
        val holder = ViewHolder(view)
        // Listeners are attached once per holder and read adapterPosition at tap time, so they
        // follow the row as it is rebound. The value can be RecyclerView.NO_POSITION if the row
        // has left the adapter.
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.onItemClick(holder.adapterPosition)
        }
        holder.itemView.findViewById<ImageView>(R.id.ivRemind).setOnClickListener {
            mOnItemClickListener?.onFollowClick(holder.itemView, holder.adapterPosition)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //rightView 只在最后一条显示
        if (position == itemCount - 1){
            holder.itemView.findViewById<View>(R.id.rightView).visibility = View.VISIBLE
        } else{
            holder.itemView.findViewById<View>(R.id.rightView).visibility = View.GONE
        }
        val dataBean = dataList[position]
        // Example: with the SystemUtil value at 8 the correction is zero, so the result is
        // pubTimeStamp minus now. With 0 it is (0 - 8) * 3,600,000 = -28,800,000, so 28,800,000 ms
        // are added. A result of zero or less means the release has passed.
        val publishDateTime =
            dataBean.pubTimeStamp - System.currentTimeMillis() - (((SystemUtil.getTimeZoneRawOffsetToHour()
                .toInt()) - 8) * 60 * 60 * 1000)
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = dataBean.title
        holder.itemView.findViewById<TextView>(R.id.tvPrevious).text = dataBean.previous
        holder.itemView.findViewById<TextView>(R.id.tvConsensus).text = dataBean.consensus
        holder.itemView.findViewById<TextView>(R.id.tvActual).text = dataBean.actualVal
        val importance = dataBean.importance
        //重要性
        when (importance) {
            "low" -> {
                holder.itemView.findViewById<TextView>(R.id.tvStar).text =
                    mContext.resources.getString(R.string.low)
                holder.itemView.findViewById<TextView>(R.id.tvStar).background =
                    ContextCompat.getDrawable(mContext, R.drawable.shape_blue6988af_r2)
            }
            "medium" -> {
                holder.itemView.findViewById<TextView>(R.id.tvStar).text =
                    mContext.resources.getString(R.string.medium)
                holder.itemView.findViewById<TextView>(R.id.tvStar).background =
                    ContextCompat.getDrawable(mContext, R.drawable.shape_blue2449c1_r2)
            }
            else -> {
                holder.itemView.findViewById<TextView>(R.id.tvStar).text =
                    mContext.resources.getString(R.string.high)
                holder.itemView.findViewById<TextView>(R.id.tvStar).background =
                    ContextCompat.getDrawable(mContext, R.drawable.shape_redd72d2b_r2)
            }
        }

        holder.itemView.findViewById<TextView>(R.id.tvDate).text =
            dataBean.timeShow + "," + dataBean.publishDate

        // The remind star is only shown while the release is still ahead, so onFollowClick can
        // only come from upcoming entries.
        holder.itemView.findViewById<ImageView>(R.id.ivRemind).visibility =
            if (publishDateTime > 0L) View.VISIBLE else View.GONE

        holder.itemView.findViewById<ImageView>(R.id.ivRemind).setImageResource(
            if (dataBean.isRemind == 1) R.mipmap.stars_red else R.mipmap.stars_gray
        )

        holder.itemView.findViewById<CircleTextProgressbar>(R.id.ctp).start()
        // 86,400,000 ms is one day, the same span used as the 100% base in the progress
        // calculation below.
        holder.itemView.findViewById<CircleTextProgressbar>(R.id.ctp).setTimeMillis(86400000L)

        holder.itemView.findViewById<CircleTextProgressbar>(R.id.ctp).setTimeStr(publishDateTime)
        // Cancelling first keeps a recycled holder from running two timers that write to the same
        // progress view.
        holder.countDownTimer?.cancel()
        if (publishDateTime > 0L) {
            // Progress is the remaining share of one day, rounded up. For example, 43,200,000 ms
            // left gives ceil(50.0) = 50, and 1 ms gives 1. More than a day left gives values
            // above 100.
            holder.itemView.findViewById<CircleTextProgressbar>(R.id.ctp).setProgress(
                Math.ceil(
                    ((100 *
                            (publishDateTime).toDouble() /
                            86400000)
                        .toDouble())
                ).toInt()
            )
            holder.countDownTimer =
                object : CountDownTimer(publishDateTime, 1 * 1000.toLong()) {
                    override fun onTick(millisUntilFinished: Long) {
                        holder.itemView.findViewById<CircleTextProgressbar>(R.id.ctp).setTimeStr(millisUntilFinished)
                    }

                    override fun onFinish() {
                        holder.itemView.findViewById<CircleTextProgressbar>(R.id.ctp).stop()
                        // The "pu" payload still reaches the two-argument onBindViewHolder through
                        // the adapter's default payload handling. That rebind computes a
                        // non-positive time, hides the star and sets progress to 0.
                        notifyItemChanged(holder.adapterPosition, "pu")
                    }
                }
            holder.countDownTimer!!.start()
            countDownMap.put(
                holder.itemView.findViewById<CircleTextProgressbar>(R.id.ctp).hashCode(),
                holder.countDownTimer
            )
        } else {
            holder.itemView.findViewById<CircleTextProgressbar>(R.id.ctp).setProgress(0)
        }


    }

    /**
     * Timers run on until they finish or are cancelled, so this has to be called by whoever tears
     * down the list. The map is not cleared, so calling it again only re-cancels the same timers.
     */
    fun cancelAllTimers() {
        for (i in 0 until countDownMap.size()) {
            val timer = countDownMap.get(countDownMap.keyAt(i))
            timer?.cancel()
        }
    }

    /**
     * Carries the row's current CountDownTimer so onBindViewHolder can cancel it before reusing
     * the view.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        //创建viewHolder 保存倒计时对象
        var countDownTimer: CountDownTimer? = null

    }


}
