/*
 * Serializable group pairing a lettername label with its nullable list of country details.
 */
package cn.com.valbenia.page.common.selectArea.bean

import java.io.Serializable

data class SelectCountryNumberObj(
    var lettername: String?=null,
    var list: List<SelectCountryNumberObjDetail>? = null
) : Serializable {
}
