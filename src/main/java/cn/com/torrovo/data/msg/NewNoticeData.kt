/*
 * Wraps a single untyped obj payload, which is null by default.
 */
package cn.com.torrovo.data.msg

data class NewNoticeData(
    var obj: Any? = null
)
