/*
 * Four nullable option lists for gender, title, ID type and POA type.
 */
package cn.com.valbenia.page.accountOpen.bean

data class AccoSelectObj(
    var accountGenderList: List<AccoSelectItem>? = null,
    var accountTitleList: List<AccoSelectItem>? = null,
    var accountIdTypeList: List<AccoSelectItem>? = null,
    var accountPoaTypeList: List<AccoSelectItem>? = null
)
