/*
 * Wraps an optional EmailBindData payload in the shared BaseBean response envelope.
 */
package cn.com.valbenia.page.user.loginBind.bean

import cn.com.valbenia.common.base.BaseBean

data class EmailBindBean(
    var data:EmailBindData? = null
): BaseBean()
