/*
 * Serializable country row; WordsFilterAdapter displays countryName, countryCode and countryNum,
 * and compares countryNum to mark the selected row.
 */
package cn.com.valbenia.page.common.selectArea.bean

import java.io.Serializable

data class SelectCountryNumberObjDetail(
    var countryCode:String?=null,
    var countryName:String?=null,
    var country:String?=null,
    var countryNum:String?=null
) : Serializable {
}
