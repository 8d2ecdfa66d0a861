/*
 * Binds the shared nation list to rows that show each entry's nationality and report taps by
 * position through OnNationSelectedListener.
 */
package cn.com.valbenia.page.common.selectNationSearch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.page.common.selectNation.bean.NationDetail

class SelectNationSearchAdapter(
    val context: Context,
    val listData: ArrayList<NationDetail>,
    val listener: OnNationSelectedListener
) : RecyclerView.Adapter<SelectNationSearchAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * The click handler captures the bind-time position, and the listener uses it as an index into
     * the same list it handed to this adapter.
     */
    public override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //设置Item内容
        holder.itemView.findViewById<TextView>(R.id.tvNationName).setText(listData[position].nationality)

        //设置单击事件
        holder.itemView.setOnClickListener(View.OnClickListener { listener.onSelected(position) })
    }

    /**
     * Rows are inflated against the parent for layout params but not attached, since RecyclerView
     * attaches them itself.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_select_nation, parent, false)
        )
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnNationSelectedListener {
        fun onSelected(position: Int)
    }
}
