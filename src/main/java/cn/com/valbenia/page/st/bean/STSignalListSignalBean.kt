/*
 * Wraps a signal-list response whose data holds community filter beans, and also declares a
 * separate serializable record describing one signal.
 */
package cn.com.valbenia.page.st.bean

import java.io.Serializable

/**
 * 信号列表 - 信号
 */
class STSignalListSignalBean : BaseStBean() {
    /**
     * The element type is CommunityFilterTotalBean.CommunityFilterBean, not the nested
     * SignalSearchData.
     */
    var data: ArrayList<CommunityFilterTotalBean.CommunityFilterBean>? = null

    /**
     * accountLevel and signalCreateTime are non-null and have no defaults, so both must be
     * supplied; every other field defaults to null.
     */
    data class SignalSearchData(
        var signalId:String? = null,
        var signalName:String? = null,
        var followPortFolioId:String? = null,
        var masterPortFolioId:String? = null,
        var accountLevel:Int,
        var returnRate:Double? = null,
        var copiers:Double? = null,
        var copiedFunds:Double? = null,
        var isFollowed:Boolean? = null,
        var profilePictureUrl:String? = null,
        var isWatched:Boolean? = null,
        var signalWatchCount:String? = null,
        var signalFansCount:String? = null,
        var signalCreateTime:Long,
        var signalFaceStatus:String? = null
    ): Serializable
}
