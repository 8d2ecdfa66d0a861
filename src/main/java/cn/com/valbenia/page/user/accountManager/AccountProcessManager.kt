/*
 * Serves as a row type in a multi-type list that claims items whose accountDealType is exactly "0"
 * and inflates item_account_process for them.
 */
package cn.com.valbenia.page.user.accountManager

import cn.com.valbenia.R
import cn.com.valbenia.page.user.accountManager.bean.AcountTradeBean

import com.wenld.multitypeadapter.base.MultiItemView
import com.wenld.multitypeadapter.base.ViewHolder

class AccountProcessManager(var activity: AccountManagerActivity) :
    MultiItemView<AcountTradeBean>() {
    override fun isForViewType(item: AcountTradeBean?, postion: Int): Boolean {
        // A null item or a null type makes the safe call yield null, which is not "0", so the row
        // is not claimed.
        if (item?.accountDealType == "0") {
            return true;
        } else {
            return false;
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_account_process
    }

    /**
     * Binds nothing, so the row shows only the layout's static content.
     */
    override fun onBindViewHolder(holder: ViewHolder, data: AcountTradeBean, position: Int) {
    }
}
