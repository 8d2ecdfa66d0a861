package cn.com.valbenia.home.bean.newactivities

/**
 * One level of a trading activity: its number (sent back as activityLevel to claim it), its
 * picture, the lots traded so far against the lots it needs, and its status.
 */
data class NewActivitiesBean(
    val level: Int = 0,
    val img: String? = null,
    val currentValue: String? = null,
    val targetValue: String? = null,
    val status: Int? = null
)
