package cn.com.valbenia.page.st.bean

/**
 * One copier of a signal provider (PerformanceFollowerBean).
 */
data class FollowerData(
    val accountId: String? = null,
    val nickName: String? = null
)
