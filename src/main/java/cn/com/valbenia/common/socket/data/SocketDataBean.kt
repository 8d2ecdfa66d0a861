/*
 * Carries a push's market, its records, an st string and market-close times.
 */
package cn.com.valbenia.common.socket.data

class SocketDataBean(
    val market: String,
    val record: List<SocketRecord>,
    val st: String,
    val tradeTime: List<MarketCloseData>
)
