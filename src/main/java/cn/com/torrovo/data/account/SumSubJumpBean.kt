/*
 * Wraps a nullable, untyped obj that is read by casting it.
 */
package cn.com.torrovo.data.account

data class SumSubJumpBean(
    var obj: Any? = null
)
