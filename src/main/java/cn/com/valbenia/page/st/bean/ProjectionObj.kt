package cn.com.valbenia.page.st.bean

/**
 * A signal provider's projected return over time (social-trade projection chart).
 */
data class ProjectionObj(
    val timePoints: List<TimePoint>? = null
)
