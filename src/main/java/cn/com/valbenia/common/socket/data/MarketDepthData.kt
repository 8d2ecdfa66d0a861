/*
 * Holds one symbol's depth snapshot, and every field may be null.
 */
package cn.com.valbenia.common.socket.data

data class MarketDepthData(
    val datatime_str: String?,
    val datetime: String?,
    val items: List<Item>?,
    val items_total: Int?,
    val symbol: String?
) {
    /**
     * One price level; only pendingOrderStr is var, so it can be set after creation.
     */
    data class Item(
        val price: String?,
        val type: String?,
        val volume: String?,
        var pendingOrderStr: String?
    )
}
