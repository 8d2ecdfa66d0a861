/*
 * Carries an untyped obj payload that stays null when absent.
 */
package cn.com.torrovo.data.msg

data class ChannelKeyData(
    var obj: Any? = null
)
