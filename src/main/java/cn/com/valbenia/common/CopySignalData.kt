package cn.com.valbenia.common

import java.io.Serializable

/**
 * 跟单成员
 */
data class CopySignalData(
    var signalName: String?,
    val signalId: String?,
    var leverage: Double,
    var profilePictureUrl: String?,
    var accountLevel: Int,
    var faceStatus: String,
    var returnRate: String
) : Serializable
