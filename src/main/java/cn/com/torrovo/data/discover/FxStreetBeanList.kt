/*
 * Wraps an untyped, nullable obj that readers must cast.
 */
package cn.com.torrovo.data.discover

data class FxStreetBeanList(
    var obj: Any? = null
)
