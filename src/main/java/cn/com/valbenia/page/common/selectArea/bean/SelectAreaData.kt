/*
 * Holds the nullable list of area entries inside SelectAreaBean.
 */
package cn.com.valbenia.page.common.selectArea.bean

data class SelectAreaData(
    var obj: List<SelectAreaObj>? = null
) {
}
