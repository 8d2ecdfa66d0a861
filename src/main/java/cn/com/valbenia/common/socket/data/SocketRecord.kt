package cn.com.valbenia.common.socket.data

/**
 * Pairs one SocketTradeRecord with an integer type. The order pushes also carry the order's
 * symbol, volume, price and cmd, and a type-8 push carries the user's leverage in userRecord.
 */
class SocketRecord(
    val TradeRecord: SocketTradeRecord,
    val type: Int,
    val symbol: String? = null,
    val volume: String? = null,
    val price: String? = null,
    val cmd: String? = null,
    val userRecord: SocketUserRecord? = null
)
