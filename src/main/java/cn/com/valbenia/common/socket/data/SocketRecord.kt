package cn.com.valbenia.common.socket.data

/**
 * Pairs one SocketTradeRecord with an integer type; neither field is nullable.
 */
class SocketRecord(
    val TradeRecord: SocketTradeRecord,
    val type: Int
)
