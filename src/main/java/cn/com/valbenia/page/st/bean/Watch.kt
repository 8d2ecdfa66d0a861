/*
 * Holds one account's profile, return rate, risk and watch/follow state as a mutable Serializable
 * data class; only isFollowed, accountLevel and isWatched are non-null.
 */
package cn.com.valbenia.page.st.bean

import java.io.Serializable

data class Watch(var accountId: String?, var name: String?,
                 var profilePictureUrl: String?, var returnRate: Double?, var risk: Int?,
                 var type: String?, var watchFansAccountId: String?, var watchFansMasterPortfolioId: String?,
                 var isFollowed: Boolean, var accountLevel: Int, var isWatched: Boolean):Serializable
