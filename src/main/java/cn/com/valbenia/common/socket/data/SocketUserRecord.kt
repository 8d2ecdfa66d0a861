package cn.com.valbenia.common.socket.data

/**
 * The user part of a trade-socket push (type 8): the account's leverage.
 */
class SocketUserRecord(
    val leverage: String? = null
)
