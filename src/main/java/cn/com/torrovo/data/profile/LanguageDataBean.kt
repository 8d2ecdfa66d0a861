/*
 * Holds an untyped obj payload, which is left null unless the reply sets it.
 */
package cn.com.torrovo.data.profile

data class LanguageDataBean(
    var obj: Any? = null
)
