/*
 * Carries a single untyped obj payload that defaults to null.
 */
package cn.com.torrovo.data.profile

data class TelegramGetBotIdDataBean(
    var obj: Any? = null
)
