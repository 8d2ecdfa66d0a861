/*
 * Describes one trader with counts, follow and watch flags, and copied funds and return rate kept
 * as strings.
 */
package cn.com.valbenia.page.st.bean

/**
 * Only signalFaceStatus is mutable, and it and the four id and name fields default to null when
 * omitted.
 */
data class STTopTraderData(

    val accountLevel: Int,
    val copiedFunds: String?,
    val copiers: Int?,
    val followPortFolioId: String? = null,
    val followerTotalTradeCount: Int?,
    val isFollowed: Boolean?,
    val isWatched: Boolean?,
    val masterPortFolioId: String? = null,
    val profilePictureUrl: String,
    val returnRate: String?,
    val signalId: String? = null,
    val signalName: String? = null,
    val signalWatchCount: Int,
    val signalFansCount: Int,
    val totalTradeCount: Int?,
    val signalCreateTime: Long,
    var signalFaceStatus: String? = null,


)
