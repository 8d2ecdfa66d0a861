/*
 * One strategy search result. It holds the signal and owner ids, the follow ids, whether the user
 * already follows it, whether an approval is pending, and the display names.
 */
package cn.com.torrovo.data.strategy

data class SearchStrategyBean(
    var signalId: String? = null,
    var stUserId: String? = null,
    var followPortFolioId: String? = null,
    var followRequestId: String? = null,
    var isFollowed: Boolean? = null,
    var pendingApplyApproval: Boolean? = null,
    var signalName: String? = null,
    var nickname: String? = null
)
