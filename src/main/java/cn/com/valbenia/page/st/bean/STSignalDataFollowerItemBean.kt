package cn.com.valbenia.page.st.bean

/**
 * How a signal provider's copiers grew (social-trade follower chart).
 */
class STSignalDataFollowerItemBean(val data: FollowerDataObj? = null) : BaseStBean() {
    data class FollowerDataObj(
        val followerAddNetPer: Double? = null,
        val followerInSevenDays: Double? = null,
        val timePoints: ArrayList<TimePoint>? = null
    )
}
