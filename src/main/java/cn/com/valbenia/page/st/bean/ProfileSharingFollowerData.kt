/*
 * Extends BaseStBean with mutable, nullable profit figures held as strings, so they must be
 * converted to numbers before any arithmetic.
 */
package cn.com.valbenia.page.st.bean

data class ProfileSharingFollowerData(
    var data: Data?
) : BaseStBean() {
    data class Data(
        var currentTotalProfit: String?,
        var lastTotalProfit: String?,
        var netProfit: String?,
        var pendingProfit: String?,
        var sharableProfit: String?,
        var totalSharedProfit: String?
    )
}
