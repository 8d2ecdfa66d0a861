/*
 * Holds one untyped obj payload, which defaults to null.
 */
package cn.com.torrovo.data.msg

data class MsgInAppTypeData(
    var obj: Any? = null
)
