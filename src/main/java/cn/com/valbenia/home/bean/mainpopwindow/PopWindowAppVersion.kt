/*
 * Version pop-up data; forceFlag defaults to -1 when absent, strings to empty.
 */
package cn.com.valbenia.home.bean.mainpopwindow

data class PopWindowAppVersion(
    val dlPath: String="",
    val forceFlag: Int=-1,
    val introduction: String="",
    val versionName: String=""
)
