/*
 * Holds one platform entry with its account types, images, number, names and a selection flag, and
 * exposes platFormName as its list display text.
 */
package cn.com.valbenia.page.user.openSameNameAccount.bean

import cn.com.valbenia.page.common.BaseListBean

/**
 * 同名开户信息
 */
data class SameNameAcountInfoObj(
    var listPlatFormAccountType: MutableList<PlatFormAccountType> = mutableListOf(),
        var listImage: List<ListImage>? = null,
        var platFormNum: Int? = null,
        var platFormName: String? = null,
        var displayPlatFormName: String? = null,
        var isSelected: Boolean = false
): BaseListBean {
    /**
     * A null platFormName yields an empty string, so a row never shows "null".
     */
    override fun getShowItemValue(): String {
        return platFormName ?: ""
    }
}
