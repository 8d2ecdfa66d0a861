/*
 * The reply keeps string code and msg. Data carries the follower's six profit totals as nullable
 * strings, so any number formatting falls to the code that reads them.
 */
package cn.com.torrovo.data.strategy

/**
 * Profit sharing of a follower; code "200" on success.
 */
data class StProfileSharingFollowerData(
    var code: String? = null,
    var msg: String? = null,
    var data: Data? = null
) {
    data class Data(
        var currentTotalProfit: String? = null,
        var lastTotalProfit: String? = null,
        var netProfit: String? = null,
        var pendingProfit: String? = null,
        var sharableProfit: String? = null,
        var totalSharedProfit: String? = null
    )
}
