/*
 * Shows FAQ questions and answers in one RecyclerView. Each CSQuestsObj entry becomes a numbered,
 * clickable question row, and any other entry becomes a title-and-content answer row.
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on this 0/1 split. Callers
 * change dataList in place and then notify the adapter.
 */
package cn.com.valbenia.page.msg.activity.customerService.help

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.page.msg.bean.customerService.CSAnswerObj
import cn.com.valbenia.page.msg.bean.customerService.CSQuestsObj

class CustomServiceFAQAdapter(
        var context: Context,
        var dataList: ArrayList<Any>
) : RecyclerView.Adapter<CustomServiceFAQAdapter.ViewHolder>() {

    private var mOnItemClickLitener: OnItemClickLitener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 0) {
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_adapter_cs_question, parent, false))
        } else {
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_adapter_cs_answer, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        if (holder.itemViewType == 0) {
            val obj = data as CSQuestsObj
            // Numbering uses position + 1, so the first row reads "1. " followed by its question
            // text.
            holder.itemView.findViewById<TextView>(R.id.tvQuestion).text = (position + 1).toString() + ". " + obj.quest
            holder.itemView.setOnClickListener {
                // Reports the bound position to the listener that setOnItemClickLitener
                // registered, if any.
                mOnItemClickLitener?.onItemClick(position)
            }
        } else {
            val obj = data as CSAnswerObj
            holder.itemView.findViewById<TextView>(R.id.tvTitle).text = obj.quest
            holder.itemView.findViewById<TextView>(R.id.tvContent).text = obj.answer
        }

    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int {
        // For the list [question, question, answer] this yields 0, 0, 1. Any entry that is not a
        // CSQuestsObj gets type 1, and the cast in onBindViewHolder throws unless it is a
        // CSAnswerObj.
        return(if(dataList[position] is CSQuestsObj) 0 else 1)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnItemClickLitener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickLitener(onItemClickLitener: OnItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener
    }
}
