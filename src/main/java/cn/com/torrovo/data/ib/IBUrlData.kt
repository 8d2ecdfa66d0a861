/*
 * Holds an untyped obj that must be cast before it is used.
 */
package cn.com.torrovo.data.ib

data class IBUrlData(
    var obj: Any? = null
)
