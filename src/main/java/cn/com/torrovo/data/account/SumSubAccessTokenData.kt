/*
 * Holds an untyped obj that callers must cast before use.
 */
package cn.com.torrovo.data.account

data class SumSubAccessTokenData(
    var obj: Any? = null
)
