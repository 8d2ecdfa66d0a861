/*
 * Supplies the list row for pending accounts in the account manager list. Only items whose
 * accountDealType is "4" get this row type. The row binds no data from the item: a tap on it opens
 * the account opening screen through the hosting BaseActivity.
 */
package cn.com.valbenia.page.user.accountManager

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.page.accountOpen.activity.AccountOpenActivity
import cn.com.valbenia.page.user.accountManager.bean.AcountTradeBean
import com.wenld.multitypeadapter.base.MultiItemView
import com.wenld.multitypeadapter.base.ViewHolder

class PendingAccountManager(val mContext: BaseActivity
): MultiItemView<AcountTradeBean>() {

    override fun getLayoutId(): Int {
        return R.layout.item_pending_acount_list
    }

    /**
     * Returns false for a null item or any other deal type, so those items must be claimed by
     * other row types.
     */
    override fun isForViewType(item: AcountTradeBean?, postion: Int): Boolean {
        if(item?.accountDealType == "4"){
            return true
        }else{
            return false
        }
    }



    override fun onBindViewHolder(holder: ViewHolder, data: AcountTradeBean,
                                  position: Int) {



        // The listener is set again on every bind. It ignores position and data, so every pending
        // row opens the same screen.
        holder.itemView.setOnClickListener {
            //发现个人账户点击进入之后就只显示开户按钮，跳转到开户界面
            mContext.openActivity(AccountOpenActivity::class.java)
        }
    }


}
