package cn.com.valbenia.common.socket.data

/**
 * Envelope of the trade-server answers: code (200 on success) and info, the message to show when
 * it is not.
 */
open class DealBaseData(
    var code: Int = 0,
    var info: String? = null
)
