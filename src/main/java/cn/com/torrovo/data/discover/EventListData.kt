/*
 * Wraps a nullable, untyped obj that must be cast before reading.
 */
package cn.com.torrovo.data.discover

data class EventListData(
    var obj: Any? = null
)
