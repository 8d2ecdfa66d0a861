package cn.com.valbenia.common.socket.data

/**
 * Envelope of the account-server answers read by most presenters: resultCode ("V00000" on
 * success) and msgInfo, the message to show when it is not.
 */
open class BaseData(
    var resultCode: String? = null,
    var msgInfo: String? = null
)
