/*
 * Shows live streams from a list of Row. submitList replaces the rows and redraws every item, and
 * onBindViewHolder fills each item_live_list row with the channel and a state text. A click passes
 * the row's current position to the listener set by setOnItemClickListener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.R
import cn.com.torrovo.data.discover.Row

/**
 * The live streams of the live list: each row its channel and state (on air, upcoming, or the
 * replay's views); a tap hands the row's position to the listener.
 */
class LiveListAdapter : RecyclerView.Adapter<LiveListAdapter.LiveViewHolder>() {

    private val rows = ArrayList<Row>()
    private var onItemClick: ((Int) -> Unit)? = null

    fun submitList(list: List<Row>) {
        rows.clear()
        rows.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveViewHolder =
        LiveViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_live_list, parent, false))

    override fun getItemCount(): Int = rows.size

    override fun onBindViewHolder(holder: LiveViewHolder, position: Int) {
        val row = rows[position]
        val context = holder.itemView.context
        holder.tvTitle.text = row.channel.orEmpty()
        // A status of 1 shows the live text and 0 the upcoming text. Any other value shows the
        // views line: virtualCount 120 gives "120" followed by the views string, and a null
        // virtualCount gives 0.
        holder.tvStatus.text = when (row.liveStatus) {
            1 -> context.getString(R.string.live)
            0 -> context.getString(R.string.upcoming_webinar)
            else -> "${row.virtualCount ?: 0} ${context.getString(R.string.live_views)}"
        }
        // The position is read at click time, not captured at bind, so it follows later moves. It
        // can be NO_POSITION after the row is removed.
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition) }
    }

    class LiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvLiveTitle)
        val tvStatus: TextView = itemView.findViewById(R.id.tvLiveStatus)
    }
}
