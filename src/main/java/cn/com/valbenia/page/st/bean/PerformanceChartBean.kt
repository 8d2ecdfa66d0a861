/*
 * Extends BaseStBean with nullable chart data: follower and fund charts plus averages and follower
 * profit kept as strings.
 */
package cn.com.valbenia.page.st.bean

data class PerformanceChartBean(
    val `data`: PerformanceChartData?
):BaseStBean(){
    data class PerformanceChartData(
        val averageFollowDays: String?,
        val averageFund: String?,
        val followerChart: FollowerChart?,
        val followerProfitPer: String?,
        val fundChart: FundChart?
    )
}
