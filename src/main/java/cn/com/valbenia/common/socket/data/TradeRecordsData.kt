/*
 * Extends DealBaseData with a read-only list of ShareOrderBean orders.
 */
package cn.com.valbenia.common.socket.data

data class TradeRecordsData(
	val obj: List<ShareOrderBean>
) : DealBaseData()
