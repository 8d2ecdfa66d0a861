/*
 * Holds the optional EmailBindObj nested one level under a response's data.
 */
package cn.com.valbenia.page.user.loginBind.bean

data class EmailBindData(
    var obj:EmailBindObj? = null
)
