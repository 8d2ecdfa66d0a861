/*
 * Binds the account-opening guide card in the account manager's horizontal list. It picks the
 * title, the hint line, the button text and the title colour from the item's type. Its button
 * always leads back into the hosting activity's live-account query.
 */
package cn.com.valbenia.page.user.accountManager

import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.page.user.accountManager.bean.AccountOpeningGuideObj

import com.wenld.multitypeadapter.base.MultiItemView
import com.wenld.multitypeadapter.base.ViewHolder

import android.widget.TextView

/**
 * Holds the activity so strings, colours and the open-account query all go through the same
 * instance that registered this item view.
 */
class AccountGuideManager(var activity: AccountManagerActivity) : MultiItemView<AccountOpeningGuideObj>() {
    private var currentAccountCd: String? = DbManager.getInstance().userInfo.accountCd
    override fun getLayoutId(): Int {
        return R.layout.item_account_guide
    }

    override fun onBindViewHolder(holder: ViewHolder, data: AccountOpeningGuideObj, position: Int) {
        // Type 1 is the only case with a blue title and an estimated-time hint, made by formatting
        // the fixed value "1" into the minutes template. Types 3, 4 and every other value show red
        // titles with an edit prompt instead.
        when (data.type) {
            1 -> {
                holder.itemView.findViewById<TextView>(R.id.tvGuideTittle).text = activity.getString(R.string.complete_account_opening_info)
                holder.itemView.findViewById<TextView>(R.id.tvGuideTime).text = String.format(activity.getString(R.string.estimated_time_x_minute), "1")
                holder.itemView.findViewById<TextView>(R.id.tvGuideOperation).text = activity.getString(R.string.edit)
                holder.itemView.findViewById<TextView>(R.id.tvGuideTittle).setTextColor(ContextCompat.getColor(activity, R.color.blue_006bff))
            }
            3 -> {
                holder.itemView.findViewById<TextView>(R.id.tvGuideTittle).text = activity.getString(R.string.some_of_the_info_you_have_provided_incorrect)
                holder.itemView.findViewById<TextView>(R.id.tvGuideTime).text = activity.getString(R.string.please_edit_the_info_provided)
                holder.itemView.findViewById<TextView>(R.id.tvGuideOperation).text = activity.getString(R.string.edit)
                holder.itemView.findViewById<TextView>(R.id.tvGuideTittle).setTextColor(ContextCompat.getColor(activity, R.color.red_ee5253))
            }
            // Type 4 and any unlisted type, including 2, show the same identification-error text,
            // so a new type value lands here unless it gets its own branch.
            4 -> {
                holder.itemView.findViewById<TextView>(R.id.tvGuideTittle).text = activity.getString(R.string.identification_info_incorrect)
                holder.itemView.findViewById<TextView>(R.id.tvGuideTime).text = activity.getString(R.string.please_try_again_and_resubmit)
                holder.itemView.findViewById<TextView>(R.id.tvGuideOperation).text = activity.getString(R.string.edit)
                holder.itemView.findViewById<TextView>(R.id.tvGuideTittle).setTextColor(ContextCompat.getColor(activity, R.color.red_ee5253))
            }
            else -> {
                holder.itemView.findViewById<TextView>(R.id.tvGuideTittle).text = activity.getString(R.string.identification_info_incorrect)
                holder.itemView.findViewById<TextView>(R.id.tvGuideTime).text = activity.getString(R.string.please_try_again_and_resubmit)
                holder.itemView.findViewById<TextView>(R.id.tvGuideOperation).text = activity.getString(R.string.edit)
                holder.itemView.findViewById<TextView>(R.id.tvGuideTittle).setTextColor(ContextCompat.getColor(activity, R.color.red_ee5253))
            }
        }
        // The listener is set on every bind, whatever the type, and calls
        // queryMT4AccountType(false), the live path that the activity gates with
        // ClickUtil.isFastClick.
        holder.itemView.findViewById<TextView>(R.id.tvGuideOperation).setOnClickListener {
            activity.queryMT4AccountType(false)
        }

    }
}
