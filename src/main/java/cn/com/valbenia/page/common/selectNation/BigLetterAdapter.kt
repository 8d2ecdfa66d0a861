/*
 * Feeds a vertical letter index from the same group list the nation list uses, so row N stands for
 * group N, and reports each tap as that row's position to the listener. Row 0 is left blank and
 * keeps its layout drawables; every other row shows its group letter.
 */
package cn.com.valbenia.page.common.selectNation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.page.common.selectNation.bean.NationGroupObj

class BigLetterAdapter(
    val context: Context,
    val listData: List<NationGroupObj>,
    val listener: OnLetterClickListener
) : RecyclerView.Adapter<BigLetterAdapter.ViewHolder>() {



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Row 0 shows no text, so whatever drawable the layout gives it is all that is visible,
        // and a tap on it still reports position 0.
        if (position == 0) {
            holder.itemView.findViewById<TextView>(R.id.tvBigLetterRoot).text = ""
        } else {
            // A leading space is added before the letter, so group letter B is shown as " B".
            holder.itemView.findViewById<TextView>(R.id.tvBigLetterRoot).text = " ${listData[position].lettername}"
            holder.itemView.findViewById<TextView>(R.id.tvBigLetterRoot).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        holder.itemView.findViewById<TextView>(R.id.tvBigLetterRoot).setOnClickListener {
            // The bound position doubles as a group index, because both adapters are built over
            // one list.
            listener.onClick(position)
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    // Row 0 uses its own view type so its holder never comes from a row that cleared the drawable.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_big_letter, null)
        return ViewHolder(inflate)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    interface OnLetterClickListener {
        fun onClick(position: Int)
    }

}
