/*
 * Holds an untyped obj; readers cast it to the shape they need.
 */
package cn.com.torrovo.data.account

data class SameNameQueryData(
    var obj: Any? = null
)
