/*
 * Wraps an untyped obj that callers cast before use.
 */
package cn.com.torrovo.data.discover

data class PromoData(
    var obj: Any? = null
)
