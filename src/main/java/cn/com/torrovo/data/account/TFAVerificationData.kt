/*
 * Wraps an untyped obj, which may be null and must be cast.
 */
package cn.com.torrovo.data.account

data class TFAVerificationData(
    var obj: Any? = null
)
