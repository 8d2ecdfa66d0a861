/*
 * Wraps an untyped, nullable obj that readers must cast.
 */
package cn.com.torrovo.data.init

data class AppVersionData(
    var obj: Any? = null
)
