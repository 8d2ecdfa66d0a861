package cn.com.valbenia.home.bean.newactivities

/**
 * One level of a trading activity: its picture, the lots traded so far against the lots it
 * needs, and its status.
 */
data class NewActivitiesBean(
    val img: String? = null,
    val currentValue: String? = null,
    val targetValue: String? = null,
    val status: Int? = null
)
