/*
 * Wraps an untyped obj that may be null and must be cast.
 */
package cn.com.torrovo.data.account

data class SelectCountryCodeObjBean(
    var obj: Any? = null
)
