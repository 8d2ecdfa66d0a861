/*
 * Lists questions, each with its number, its text and a two-column grid of answers driven by a new
 * AnswerAdapter. The chosen answer for each question lives in selectMap, keyed by question
 * position. Only the child adapters write to it, and this adapter never clears it.
 */
package cn.com.valbenia.page.user.question.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.page.user.question.data.QuestionObj

class QuestionAdapter(
    val mContext: Context,
    val dataList: List<QuestionObj>
) : RecyclerView.Adapter<QuestionAdapter.ViewHolder>() {

    /**
     * Maps a question's position to the chosen answer text, and a missing entry means no choice.
     * Because keys are positions, a reordered or replaced dataList would attach old choices to
     * different questions.
     */
    var selectMap = mutableMapOf<Int, String>()

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val data = dataList[position]
        // A null subjectGuid renders as "null." because Kotlin's nullable string concatenation
        // prints null.
        holder.itemView.findViewById<TextView>(R.id.tvIndex).text = data.subjectGuid + "."
        holder.itemView.findViewById<TextView>(R.id.tvQuestion).text = data.description
        // A fresh layout manager and child adapter are set on every bind, so a recycled row shows
        // this question's answers rather than the previous ones.
        holder.itemView.findViewById<RecyclerView>(R.id.tvAnswer).layoutManager =
            GridLayoutManager(mContext, 2)
        val adapter = AnswerAdapter(mContext, data.answer, this@QuestionAdapter, position)
        holder.itemView.findViewById<RecyclerView>(R.id.tvAnswer).adapter =
            adapter
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_question, parent, false)
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
