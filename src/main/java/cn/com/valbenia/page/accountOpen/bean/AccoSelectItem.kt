/*
 * One selectable option, where id defaults to -1 instead of null.
 */
package cn.com.valbenia.page.accountOpen.bean

data class AccoSelectItem(
    var id: Int? = -1,
    var valueName: String? = null,
    var displayName: String? = null,
)
