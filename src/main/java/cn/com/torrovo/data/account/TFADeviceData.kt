/*
 * Holds an untyped obj; its fields are only known where it is cast.
 */
package cn.com.torrovo.data.account

data class TFADeviceData(
    var obj: Any? = null
)
