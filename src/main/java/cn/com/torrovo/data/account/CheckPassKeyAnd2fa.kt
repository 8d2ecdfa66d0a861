/*
 * Holds an untyped obj, so readers must cast it before use.
 */
package cn.com.torrovo.data.account

data class CheckPassKeyAnd2fa(
    var obj: Any? = null
)
