/*
 * Serializable area entry whose four string fields, code, two names and number, default to null.
 */
package cn.com.valbenia.page.common.selectArea.bean

import java.io.Serializable

data class SelectAreaObj(
    var countryCode:String? = null,
    var countryName:String? = null,
    var countryEngName: String? = null,
    var countryNum:String? = null,
) : Serializable {
}
