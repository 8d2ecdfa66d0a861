/*
 * Holds only the order key of a trade record from a socket push.
 */
package cn.com.valbenia.common.socket.data

class SocketTradeRecord(
    val orderKey: String
)
