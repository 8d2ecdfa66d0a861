/*
 * Holds an untyped obj, so its shape is only known where it is cast.
 */
package cn.com.torrovo.data.account

data class PasskeyBeanList(
    var obj: Any? = null
)
