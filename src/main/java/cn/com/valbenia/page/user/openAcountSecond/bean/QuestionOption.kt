/*
 * An answer option that implements BaseListBean, showing its desc, or an empty string when desc is
 * null.
 */
package cn.com.valbenia.page.user.openAcountSecond.bean

import cn.com.valbenia.page.common.BaseListBean

data class QuestionOption(

    var id: Int?,
    var desc: String?,
    var priority: String?
) : BaseListBean {

    override fun getShowItemValue(): String {
        return desc?:""
    }
}
