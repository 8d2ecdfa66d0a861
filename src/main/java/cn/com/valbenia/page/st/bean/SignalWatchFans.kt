/*
 * Holds one page of signal entries with nullable current and total page numbers. The outer and
 * nested classes both implement Serializable, so the whole list can go through Java serialization.
 */
package cn.com.valbenia.page.st.bean

import java.io.Serializable
import java.util.ArrayList

data class SignalWatchFans(
    val listOfSignals: ArrayList<SignalInfo>,
    val currentPage: Int?,
    val totalPage: Int?
):Serializable{
    /**
     * Most fields are var, so follow and watch flags and counts can be changed in place;
     * signalFaceStatus defaults to null.
     */
    data class SignalInfo(
        var signalId: String?,
        var signalName: String?,
        var masterPortFolioId: String?,
        var followPortFolioId: String?,
        var returnRate: String?,
        var copiers: Int,
        var copiedFunds: String?,
        var followerTotalTradeCount: Int,
        var isFollowed: Boolean,
        var profilePictureUrl: String?,
        var totalTradeCount: Int,  //总成交笔数
        var accountLevel: Int,
        var isWatched: Boolean,
        var signalFansCount: Int, //信号源粉丝数
        var signalWatchCount: Int, //关注数
        val signalCreateTime: Long,
        val signalFaceStatus: String? = null
    ):Serializable
}
