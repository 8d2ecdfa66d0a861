/*
 * Wraps an untyped, nullable obj that must be cast before use.
 */
package cn.com.torrovo.data.discover

data class CalendarData(
    var obj: Any? = null
)
