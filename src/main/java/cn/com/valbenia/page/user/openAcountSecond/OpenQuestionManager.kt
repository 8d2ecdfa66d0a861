/*
 * Binds one questionnaire row for a QuestionObj. The title comes from the questionId, and the
 * chosen option's text is read from the employmentSelected map passed in, keyed by question index.
 * Taps on either text are reported to the listener with that index. The row shows a new choice
 * only after the map changes and the row is bound again.
 */
package cn.com.valbenia.page.user.openAcountSecond

import android.content.Context
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.page.user.openAcountSecond.bean.QuestionObj

import com.wenld.multitypeadapter.base.MultiItemView
import com.wenld.multitypeadapter.base.ViewHolder

class OpenQuestionManager(
    val mContext: Context,
    val employmentSelected: HashMap<Int, Int>,
    val listener: OnItemOperateListener
) : MultiItemView<QuestionObj>() {
    override fun onBindViewHolder(holder: ViewHolder, questionObj: QuestionObj, position: Int) {
        // Ids are paired onto shared titles (1 and 8, 2 and 9, 3 and 10, 5 and 11), and any
        // unlisted id falls back to the source-of-funds title.
        val title: String = when (questionObj.questionId) {
            1, 8 -> {
                mContext.getString(R.string.employment_status)
            }

            2, 9 -> {
                mContext.getString(R.string.Annual_Income)
            }

            3, 10 -> {
                mContext.getString(R.string.savings_and_investments)
            }

            4 -> {
                mContext.getString(R.string.how_much_will_you_deposit)
            }

            5, 11 -> {
                mContext.getString(R.string.source_of_funds)
            }

            6 -> {
                mContext.getString(R.string.intended_number_of_trades)
            }

            7 -> {
                mContext.getString(R.string.intended_value_of_trades)
            }

            12 -> {
                mContext.getString(R.string.industry)
            }

            else -> {
                mContext.getString(R.string.source_of_funds)
            }
        }
        holder.itemView.findViewById<TextView>(R.id.tvEmploymentStatusHint).text = title
        // Adapter position minus one gives the question index, so the first question is expected
        // at adapter position 1. A -1 entry clears the text to show that nothing is chosen, a
        // missing entry shows option 0, and a null option list shows an empty string.
        holder.itemView.findViewById<TextView>(R.id.tvEmploymentStatus).text =
            if (employmentSelected[position - 1] == -1) null else questionObj.questionOptions?.get(
                employmentSelected[position - 1] ?: 0
            )?.desc ?: ""

        // Both the hint and the value report the same question index, not the raw adapter
        // position.
        holder.itemView.findViewById<TextView>(R.id.tvEmploymentStatusHint).setOnClickListener {
            listener.onSelect(position - 1)
        }
        holder.itemView.findViewById<TextView>(R.id.tvEmploymentStatus).setOnClickListener {
            listener.onSelect(position - 1)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_open_question
    }

    interface OnItemOperateListener {
        fun onSelect(position: Int)
    }
}
