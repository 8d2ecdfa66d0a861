/*
 * Carries one untyped obj payload that is left null unless set.
 */
package cn.com.torrovo.data.msg

data class NoticeSettingData(
    var obj: Any? = null
)
