/*
 * Shows one question's answer options as tappable labels and records the tapped answer in the
 * parent QuestionAdapter's selectMap, keyed by this question's position. Highlighting is worked
 * out again from that map each time a row is bound. A tap therefore only writes the map and
 * rebinds every answer row.
 */
package cn.com.valbenia.page.user.question.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R

class AnswerAdapter(
    val mContext: Context,
    val answerList: List<String>?,
    val parentAdapter: QuestionAdapter,
    val parentPosition: Int
) : RecyclerView.Adapter<AnswerAdapter.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.itemView.findViewById<TextView>(R.id.tvAnswer).text =
            answerList?.get(position) ?: ""
        // An answer is highlighted only when it equals the stored selection. With no map entry
        // yet, a real answer never matches, so nothing is highlighted until the first tap.
        holder.itemView.findViewById<TextView>(R.id.tvAnswer).setBackgroundResource(
            if (TextUtils.equals(
                    answerList?.get(position), parentAdapter.selectMap[parentPosition]
                )
            )
                R.drawable.shape_redd72d2b_r4
            else R.drawable.shape_blue273444_r4
        )


        holder.itemView.findViewById<TextView>(R.id.tvAnswer).setOnClickListener {
            // Only one answer per question is kept because the key is the question position. A new
            // tap overwrites the earlier value.
            parentAdapter.selectMap[parentPosition] = answerList?.get(position) ?: ""

            // All rows must be rebound so the previously chosen answer loses its highlight, not
            // just so the tapped one gains it.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return answerList?.size ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_answer, parent, false)
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
