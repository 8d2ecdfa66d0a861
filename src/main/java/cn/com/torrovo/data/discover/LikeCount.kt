/*
 * Holds an untyped obj that must be cast before it is read.
 */
package cn.com.torrovo.data.discover

data class LikeCount(
    var obj: Any? = null
)
