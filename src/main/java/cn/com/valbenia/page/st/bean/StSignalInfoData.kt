/*
 * Carries one trading signal's profile, follower and watcher lists, copy-trading identifiers and
 * investment return figures as a single serializable value.
 */
package cn.com.valbenia.page.st.bean

import java.io.Serializable

/**
 * Most fields are nullable, while the status flags and investment figures must always be supplied;
 * watched is the only var, so it can be toggled on an existing instance, and
 * topThreeFrequentTradeProducts has a default so callers may omit it.
 */
data class StSignalInfoData(
    val accountLevel: Int?,
    val fans: Int?,
    val fansList: List<Fans>?,
    val introduction: String?,
    val location: String?,
    val name: String?,
    val profilePictureUrl: String?,
    val risk: Int?,
    val signalId: String?,
    val masterPortFolioId: String?,
    val followPortFolioId: String?,  // 跟单Id
    val signalCreateTime: String?,
    val signalStatus: Boolean,
    val watch: String?,
    val copiers: Int?,
    val watchList: List<Watch>?,
    val followed: Boolean?,
    var watched: Boolean,
    val signalFaceStatus:Boolean,

    val assestAllocatedForSignal: Double,
    val currentValueOfTheInvestment: Double,
    val differencesOfCurrentValueOfTheInvestment: Double,
    val returnPercentFromSignal: Double,
    val tradesFollowed: Long,
    val topThreeFrequentTradeProducts: String = "",
    val followerCount: Int?,
    val status: String?,
) :Serializable
