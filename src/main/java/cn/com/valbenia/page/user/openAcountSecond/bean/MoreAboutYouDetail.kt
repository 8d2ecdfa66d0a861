/*
 * Describes one selectable option and exposes its text through BaseListBean.
 */
package cn.com.valbenia.page.user.openAcountSecond.bean

import cn.com.valbenia.page.common.BaseListBean

class MoreAboutYouDetail(
    var valueName: String? = null,
    var id: Int? = null,
    var displayName: String? = null,
) : BaseListBean {
    override fun getShowItemValue(): String {
        // Falls back to an empty string when displayName is null; valueName and id play no part in
        // the shown text.
        return displayName ?: ""
    }
}
