/*
 * Holds an untyped obj that readers must cast before use.
 */
package cn.com.torrovo.data.account

data class PasskeyBean(
    var obj: Any? = null
)
