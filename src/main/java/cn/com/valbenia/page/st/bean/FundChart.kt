package cn.com.valbenia.page.st.bean

/**
 * A signal provider's fund under copy over time (part of PerformanceChartBean), like
 * FollowerChart for copiers.
 */
data class FundChart(
    val timePoints: List<TimePoint>? = null
)
