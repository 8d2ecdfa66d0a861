/*
 * Account type list item; its shown text is the name, or empty when null.
 */
package cn.com.valbenia.page.user.openSameNameAccount.bean

import cn.com.valbenia.page.common.BaseListBean

class AccountType : BaseListBean {
    var accountTypeNum: String? = null
    var accountTypeName: String? = null

    override fun getShowItemValue(): String = accountTypeName ?: ""

}
