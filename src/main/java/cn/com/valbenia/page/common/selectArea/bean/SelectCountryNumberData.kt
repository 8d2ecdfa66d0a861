/*
 * Holds the nullable list of SelectCountryNumberObj groups for SelectCountryNumberBean.
 */
package cn.com.valbenia.page.common.selectArea.bean

data class SelectCountryNumberData(
    var obj: List<SelectCountryNumberObj>? = null
) {
}
