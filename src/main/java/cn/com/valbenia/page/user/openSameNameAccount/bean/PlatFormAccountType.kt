/*
 * Platform account type with a numeric accountTypeNum, its currencies, images and a selection
 * flag; lists show its name, or empty when null.
 */
package cn.com.valbenia.page.user.openSameNameAccount.bean

import cn.com.valbenia.page.common.BaseListBean

data class PlatFormAccountType(
    var accountTypeName: String? = null,
    var accountTypeNum: Int? = null,
    var listCurrency: MutableList<CurrencyBean> = mutableListOf(),
    var listImage: List<ListImage>? = null,
    var isSelected: Boolean = false,
) : BaseListBean {
    override fun getShowItemValue(): String = accountTypeName ?: ""
}
