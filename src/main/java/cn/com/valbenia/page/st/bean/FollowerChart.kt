/*
 * Immutable follower statistics where only latestFollowerCount must be non-null; the change
 * counts, percentage strings and timePoints list may be null.
 */
package cn.com.valbenia.page.st.bean

data class FollowerChart(
    val latestFollowerCount: Int,
    val followerAdd: Int?,
    val followerAddNet: Int?,
    val followerAddNetPer: String?,
    val followerInSevenDays: Int?,
    val followerInSevenDaysPer: String?,
    val followerReduce: Int?,
    val timePoints: List<TimePoint>?
)
