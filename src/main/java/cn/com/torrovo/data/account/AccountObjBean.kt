/*
 * Payload whose obj is untyped Any, left for the reader to interpret.
 */
package cn.com.torrovo.data.account

data class AccountObjBean(
    var obj: Any? = null
)
