package cn.com.torrovo.data.strategy

/**
 * Number of users watching a strategy, and whether the current user is one of them.
 */
data class StStrategyFansCountBean(
    var totalCount: String? = null,
    var watched: Boolean? = null
)
