/*
 * Wraps an untyped, nullable obj that readers must cast first.
 */
package cn.com.torrovo.data.account

data class TFAResultData(
    var obj: Any? = null
)
