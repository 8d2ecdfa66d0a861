/*
 * Wraps an optional SignalWatchFans payload with nullable code and msg strings.
 */
package cn.com.valbenia.page.st.bean

data class STSignalWatchFansListBean(
    val code: String?,
    val data: SignalWatchFans?,
    val msg: String?
)
