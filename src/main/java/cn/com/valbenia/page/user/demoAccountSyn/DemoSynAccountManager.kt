/*
 * Binds one DemoAccountDetail card. It fills in the account ID, currency, equity, leverage and
 * account type. Taps on tvSyn go to the listener with the card's position, and the activity turns
 * that position into a sync request.
 */
package cn.com.valbenia.page.user.demoAccountSyn

import android.widget.TextView
import cn.com.valbenia.R
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.page.user.demoAccountSyn.data.DemoAccountDetail
import com.wenld.multitypeadapter.base.MultiItemView
import com.wenld.multitypeadapter.base.ViewHolder

public class DemoSynAccountManager(
    var activity:DemoSynActivity,
    var mListener : CommonOnItemClickListener): MultiItemView<DemoAccountDetail>() {
    override fun getLayoutId(): Int {
        return R.layout.item_demo_acount_syn;
    }

    override fun onBindViewHolder(holder: ViewHolder, data: DemoAccountDetail, position: Int) {
        // The text is the R.string.id label, a space, then the account ID; string concatenation
        // shows a null ID as "null".
        holder.itemView.findViewById<TextView>(R.id.tvTradingAccountValue).text = activity.resources.getString(R.string.id) +
                " " + data.mt4AccountId
        holder.itemView.findViewById<TextView>(R.id.tvCurrencyValue).text = data.currency//货币
        // Equity is formatted by DataUtil.format with 2 decimal places.
        holder.itemView.findViewById<TextView>(R.id.tvEquityValue).text = DataUtil.format(data.equity, 2, true)//权益
        // A leverage of 100 is shown as "1:100".
        holder.itemView.findViewById<TextView>(R.id.tvLeverageValue).text = "1:" + data.leverage//杠杆
        // Shows a blank instead of null when there is no type name.
        holder.itemView.findViewById<TextView>(R.id.tvAccountTypeValue).text = data.accountTypeName ?: ""
        holder.itemView.findViewById<TextView>(R.id.tvSyn).setOnClickListener{
            mListener.onItemClick(position);
        }
    }


}
