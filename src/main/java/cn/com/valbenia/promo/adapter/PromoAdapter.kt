/*
 * Binds a list of promotion records to RecyclerView cards: each card loads the record's image with
 * Glide and shows a status line that depends on whether the event is expired, long-term or dated.
 * Taps are passed on to a listener that the caller registers, identified by list position.
 */
package cn.com.valbenia.promo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.view.ScaleImageView
import cn.com.valbenia.home.bean.events.EventObjData

import com.bumptech.glide.Glide

class PromoAdapter(
    var context : Context,
    var dataList: ArrayList<EventObjData>
) : RecyclerView.Adapter<PromoAdapter.ViewHolder>() {

    /**
     * Stays null until setOnItemClickLitener is called; until then taps on cards do nothing
     * because of the safe call.
     */
    private var mOnItemClickLitener: OnItemClickLitener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_recycler_promo, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Views are looked up on every bind because ViewHolder keeps no references, so each bind must
     * reset every property it may have changed on a recycled card.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        val status = data.eventsStatus
        val longTerm = data.longTerm
        val gifImage = holder.itemView.findViewById<ScaleImageView>(R.id.mImageView)
        val calendarTextView = holder.itemView.findViewById<TextView>(R.id.tvPromoStatus)

        Glide.with(context)
            .load(data.imgUrl)
            .placeholder(R.drawable.pu_default_banner_image)
            .error(R.drawable.pu_default_banner_image)
            .into(gifImage)

        // Status 2 shows the expired text and fades the card to 20% opacity.
        if (status == 2) {
            calendarTextView.text = context.resources.getString(R.string.expired1)
            holder.itemView.findViewById<CardView>(R.id.layoutPromoMain).alpha = 0.2f
        } else {
            // Opacity is reset to 1 here because a recycled card may still carry the 0.2 from an
            // expired record.
            holder.itemView.findViewById<CardView>(R.id.layoutPromoMain).alpha = 1f
            // A longTerm value of 1 shows the ongoing text; any other value joins start and end
            // time, for example "A-B".
            calendarTextView.text = if (longTerm == 1) {
                context.resources.getString(R.string.ongoing_promotions)
            } else {
                data.startTime + "-" + data.endTime
            }
        }

        holder.itemView?.let {
            // The listener reports the position captured at bind time, not one read when the tap
            // happens.
            it.setOnClickListener {
                mOnItemClickLitener?.onItemClick(position)
            }
        }
    }

    fun setOnItemClickLitener(onItemClickLitener: OnItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnItemClickLitener {
        fun onItemClick(position: Int)
    }
}
