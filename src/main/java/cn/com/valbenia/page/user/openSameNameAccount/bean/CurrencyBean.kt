/*
 * Currency entry with its images, selection flag and threshold; its list text is currencyName, or
 * empty when null.
 */
package cn.com.valbenia.page.user.openSameNameAccount.bean

import cn.com.valbenia.page.common.BaseListBean

data class CurrencyBean(
    var currencyName: String? = null,
    var listImage: List<ListImage>? = null,
    var isSelected: Boolean = false,
    var threshold: String? = null,
) : BaseListBean {
    override fun getShowItemValue(): String = currencyName ?: ""
}
