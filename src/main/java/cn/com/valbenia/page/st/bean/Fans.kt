/*
 * Mutable Serializable record of an account's profile, return rate and risk; every constructor
 * argument must be passed, but only the two flags and accountLevel reject null.
 */
package cn.com.valbenia.page.st.bean

import java.io.Serializable

data class Fans(
    var accountId: String?,
    var name: String?,
    var profilePictureUrl: String?,
    var returnRate: Double?,
    var risk: Int?,
    var type: String?,
    var watchFansAccountId: String?,
    var watchFansMasterPortfolioId: String?,
    var isFollowed: Boolean ,
    var accountLevel:Int,
    var isWatched:Boolean
):Serializable
