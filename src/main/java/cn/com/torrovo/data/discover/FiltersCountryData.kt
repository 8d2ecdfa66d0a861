/*
 * Holds an untyped obj that callers must cast before use.
 */
package cn.com.torrovo.data.discover

data class FiltersCountryData(
    var obj: Any? = null
)
