/*
 * Holds a list of community signal entries and a time period. Each entry carries a signal's
 * return, win-rate, risk and profile fields. It can also check the shared follow-order list from
 * TradeDataUtils to tell whether that signal is followed or pending close. The check reads the
 * list at call time, so the answer tracks that list rather than the isFollowed field.
 */
package cn.com.valbenia.page.st.bean

import cn.com.valbenia.common.utils.TradeDataUtils

data class CommunityFilterTotalBean(
    var signalExtendList: List<CommunityFilterBean>,
    var timePeriod: Int
) {
    data class CommunityFilterBean(
        val annualWinRate: Double,
        val copiers: Int,
        val country: String,
        val dailyReturnRate: Double,
        val halfYearReturnRate: Double,
        val halfYearlyWinRate: Double,
        val introduction: String,
        var isWatched: Boolean,
        val maxMonthlyReturnRate: String,
        val monthRiskBand: Int,
        val monthlyReturnRate: Double,
        val monthlyWinRate: Double,
        val profilePictureUrl: String,
        val quarterReturnRate: Double,
        val quarterWinRate: Double,
        val returnRate: String,
        val riskBand: Int,
        val signalId: String,
        val signalName: String,
        val top3FrequentTradeProducts: String,
        var itemType: Int,
        var followPortFolioId: String?=null,
        var masterPortFolioId: String?=null,
        var accountLevel: Int?=null,
        var copiedFunds:Double?=null,
        var isFollowed:Boolean?=null,

        var signalWatchCount:String?=null,
        var signalFansCount:String?=null,
        var signalCreateTime:Long?=null,
        var signalFaceStatus:String?=null,

        val followerTotalTradeCount:Int?=null,
        val totalTradeCount:Int?=null,
    ){
        /**
         * True when any entry's signalAccountId equals signalId; the scan runs over the whole list
         * without stopping early.
         */
        fun isFollow(): Boolean {
            var isFollow = false
            TradeDataUtils.getInstance().stShareFollowOrderList.forEach {
                if (signalId == it.signalAccountId) {
                    isFollow = true
                }
            }
            return isFollow
        }

        fun isPendingClose(): Boolean {
            // Only the first matching entry is used. With no match, item is null and the
            // comparison gives false.
            val item = TradeDataUtils.getInstance().stShareFollowOrderList.find { it.signalAccountId == signalId }
            return item?.followingStatus == "PENDING_CLOSE"
        }

        /**
         * Gives the same result as isFollow, by the same scan.
         */
        fun getIsFollow(): Boolean {
            var isFollow = false
            TradeDataUtils.getInstance().stShareFollowOrderList.forEach {
                if (signalId == it.signalAccountId) {
                    isFollow = true
                }
            }
            return isFollow
        }

    }


}
