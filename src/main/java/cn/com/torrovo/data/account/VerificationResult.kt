/*
 * Holds an untyped obj that must be cast before its values are read.
 */
package cn.com.torrovo.data.account

data class VerificationResult(
    var obj: Any? = null
)
