/*
 * Holds an untyped obj; readers cast it to the content they expect.
 */
package cn.com.torrovo.data.discover

data class Content(
    var obj: Any? = null
)
