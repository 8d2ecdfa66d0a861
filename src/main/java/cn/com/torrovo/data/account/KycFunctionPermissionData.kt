/*
 * Wraps an untyped obj that readers must cast before reading.
 */
package cn.com.torrovo.data.account

data class KycFunctionPermissionData(
    var obj: Any? = null
)
