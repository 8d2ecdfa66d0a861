/*
 * Lists fund history entries, showing the action, time and status, an arrow for two action codes,
 * and the signed amount coloured by its sign.
 */
package cn.com.valbenia.page.st.adapter

import android.app.Activity
import androidx.core.content.ContextCompat
import cn.com.valbenia.R
import cn.com.valbenia.page.st.bean.FundHistoryBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StWalletChildAdapter(layoutResId: Int,dataList: MutableList<FundHistoryBean.FundHistoryData>,val activity: Activity
) : BaseQuickAdapter<FundHistoryBean.FundHistoryData,BaseViewHolder>(layoutResId,dataList){
    override fun convert(
        holder: BaseViewHolder,
        item: FundHistoryBean.FundHistoryData
    ) {
        holder.setText(R.id.tv_operation,item.action)
        holder.setText(R.id.tv_name,item.createTimeStr)
        // BaseViewHolder.setVisible switches between visible and INVISIBLE, so an empty status
        // keeps its space rather than collapsing.
        holder.setText(R.id.tv_complete,item.status).setVisible(R.id.tv_complete,!item.status.isNullOrEmpty())
        if (item.actionCode == "00" || item.actionCode =="01"){
            holder.setVisible(R.id.iv_next,true)
        }else{
            holder.setVisible(R.id.iv_next,false)
        }
        // Flag and amount are joined before the check: "-" with "50" reads -50 in red, while ""
        // with "50" gets a plus and reads +50 in green.
        if ((item.amountflag+item.amount).startsWith("-")){
            holder.setTextColor(R.id.tv_price, ContextCompat.getColor(activity, R.color.red_ee5253))
            holder.setText(R.id.tv_price,item.amountflag+item.amount)
        }else{
            holder.setTextColor(R.id.tv_price, ContextCompat.getColor(activity, R.color.green_1dd1a1))
            holder.setText(R.id.tv_price,"+"+item.amountflag+item.amount)
        }
    }
}
