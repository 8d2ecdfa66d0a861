/*
 * Wraps an untyped, nullable obj that must be cast before use.
 */
package cn.com.torrovo.data.account

data class RegisterJsonData(
    var obj: Any? = null
)
