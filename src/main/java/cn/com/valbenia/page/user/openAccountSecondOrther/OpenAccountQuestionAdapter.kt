/*
 * Shows one tappable row per account-opening question, with a title and icon chosen by questionId.
 * employmentSelected maps a row position to the index of the chosen option, with -1 meaning
 * nothing chosen. A chosen row shows the option's desc as its text and the title as a small hint
 * label. An unchosen row shows only the title as the field's hint. A tap only reports the position
 * to the listener; the adapter never changes the selection map itself.
 */
package cn.com.valbenia.page.user.openAccountSecondOrther

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.page.user.openAcountSecond.bean.QuestionObj

import java.util.HashMap

class  OpenAccountQuestionAdapter(
    val mContext: Context,
    val employmentList: MutableList<QuestionObj>,
    val employmentSelected: HashMap<Int, Int>,
    val listener: OnItemOperateListener,
) :
    RecyclerView.Adapter<OpenAccountQuestionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext)
                .inflate(R.layout.item_open_account_question_white, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return employmentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = employmentList.get(position)
        // Ids 1 and 8, 2 and 9, 3 and 10 share a title and icon; every other id, 5 and 11
        // included, falls to source of funds.
        val title = when (item.questionId) {
            1,8 -> mContext.getString(R.string.employment_status)
            2,9 -> mContext.getString(R.string.Annual_Income)
            3,10 -> mContext.getString(R.string.savings_and_investments)
            4 -> mContext.getString(R.string.how_much_will_you_deposit)
            6 -> mContext.getString(R.string.intended_number_of_trades)
            7 -> mContext.getString(R.string.intended_value_of_trades)
            12->mContext.getString(R.string.industry)
            else -> mContext.getString(R.string.source_of_funds)
        }
        val image = when (item.questionId) {
            1,8 -> R.mipmap.employment_status_black
            2,9 -> R.mipmap.annual_income_black
            3,10 -> R.mipmap.savings_and_investments_black
            4 -> R.mipmap.how_much_will_you_deposit_black
            6 -> R.mipmap.intended_number_of_weekly_trades_black
            7 -> R.mipmap.intended_value_of_weekly_trades_black
            12 ->R.mipmap.industry_black
            else -> R.mipmap.source_of_funds_black
        }
        holder.itemView.findViewById<ImageView>(R.id.ivEmploymentStatus).setImageResource(image)
        holder.itemView.findViewById<TextView>(R.id.tvEmploymentStatusHint).apply {
            hint = title
            // A position with no map entry gives null, which is not -1, so it is treated as chosen
            // and shows option 0; e.g. employmentSelected[2] = 1 shows the desc of
            // questionOptions[1].
            visibility =
                if (employmentSelected[position] != -1) View.VISIBLE else View.GONE
        }
        holder.itemView.findViewById<TextView>(R.id.tvEmploymentStatus).apply {
            hint = if (employmentSelected[position] == -1) title else null
            if (employmentSelected[position] != -1) {
                text = item.questionOptions.get(employmentSelected[position] ?: 0).desc ?: ""
            }else{
                text = null
            }
        }

        // The listener gets the bound position; updating employmentSelected and refreshing the row
        // is left to the caller.
        holder.itemView.findViewById<ConstraintLayout>(R.id.clEmploymentStatus).setOnClickListener {
            listener.onSelect(position)
        }
    }


    /**
     * Holds no view references, so onBindViewHolder looks up each child with findViewById on every
     * bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }


    interface OnItemOperateListener {
        fun onSelect(position: Int)
    }

}
