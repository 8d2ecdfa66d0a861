/*
 * Serves as a list row that inflates item_add_demo_acount and sends any tap on the row to the
 * activity's onAddDemoAccount.
 */
package cn.com.valbenia.page.user.accountManager

import cn.com.valbenia.R
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.greendao.dbUtils.DbManager

import com.wenld.multitypeadapter.base.MultiItemView
import com.wenld.multitypeadapter.base.ViewHolder

class AddDemoAccountManager(var activity: AccountManagerActivity) : MultiItemView<BaseBean>() {
    /**
     * Read once from the stored user info when the object is created, so later account changes are
     * not seen here.
     */
    var currentAccountCd: String? = DbManager.getInstance().userInfo.accountCd
    override fun onBindViewHolder(holder: ViewHolder, ibInfoBean: BaseBean, position: Int) {
        // Sets the listener on each bind, which replaces the one a recycled row had.
        holder.itemView.setOnClickListener {
            activity.onAddDemoAccount()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_add_demo_acount
    }
}
