/*
 * Wraps one untyped obj payload, which stays null when it is absent.
 */
package cn.com.torrovo.data.profile

data class UserSettingDataBean(
    var obj: Any? = null
)
