/*
 * Selectable list item whose shown text is displayName, or an empty string when displayName is
 * null.
 */
package cn.com.valbenia.page.accountOpen.bean

import cn.com.valbenia.page.common.BaseListBean

data class ItemSelectTypeBean (
    var id:String? = null,var valueName:String? = null,var displayName:String? = null
):BaseListBean{


    override fun getShowItemValue(): String {
       return displayName?:""
    }
}
