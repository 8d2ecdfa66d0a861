/*
 * Middle layer of the leverage response, holding the nullable leverage object.
 */
package cn.com.valbenia.page.user.leverage.bean

data class LeverageData(
    var obj: LeverageObj? = null
)
