/*
 * Pairs a symbol with a state string, and both are non-null.
 */
package cn.com.valbenia.common.socket.data

data class MarketCloseData(
    val state: String,
    val symbol: String
)
