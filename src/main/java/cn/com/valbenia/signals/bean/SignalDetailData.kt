/*
 * Serializable holder of signalId, accId and faceStatus; only signalId can be reassigned.
 */
package cn.com.valbenia.signals.bean

import java.io.Serializable

data class SignalDetailData(var signalId:String="",val accId:String="",val faceStatus:String="") : Serializable
