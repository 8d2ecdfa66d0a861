package cn.com.torrovo.trade.bean

/**
 * A symbol whose place in the favourites changed: isFollow tells whether it is a favourite now.
 */
data class FollowProductData(
    val symbol: String,
    val isFollow: Boolean
)
