/*
 * RecyclerView adapter for a letter navigation strip, with one row for each SelectCountryNumberObj
 * in listData. Position 0 is bound with empty text, and every other row shows a space followed by
 * lettername, with its compound drawables cleared. All rows use the same gray text and report
 * their position to OnLetterClickListener when tapped. showSelectedName stores a name and rebinds
 * every row.
 */
package cn.com.valbenia.page.common.selectArea

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObj

class LetterNavAdapter(
    val context: Context,
    val listData: List<SelectCountryNumberObj>,
    val listener: OnLetterClickListener
) : RecyclerView.Adapter<LetterNavAdapter.ViewHolder>() {
    var selectedName: String = ""

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnLetterClickListener {
        fun onClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_nav_letter, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Row 0 keeps whatever compound drawables its layout defines, because only the other rows
        // clear them.
        if (position == 0) {
            holder.itemView.findViewById<TextView>(R.id.tvNavLetterRoot).text = ""
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvNavLetterRoot).text =
                " " + listData[position].lettername
            holder.itemView.findViewById<TextView>(R.id.tvNavLetterRoot)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        holder.itemView.findViewById<TextView>(R.id.tvNavLetterRoot)
            .setTextColor(context.resources.getColor(R.color.gray_646C70))
        // The click reports the adapter position captured at bind time, and the listener is
        // replaced on every bind.
        holder.itemView.findViewById<TextView>(R.id.tvNavLetterRoot).setOnClickListener {
            listener.onClick(position)
        }
    }

    /**
     * Only the first row gets view type 0, although onCreateViewHolder inflates the same layout
     * for both types.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    fun showSelectedName(name: String) {
        selectedName = name
        notifyDataSetChanged()
    }
}
