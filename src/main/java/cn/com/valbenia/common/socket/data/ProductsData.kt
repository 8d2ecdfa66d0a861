/*
 * Holds two nullable ShareGoodData lists, obj and data, either possibly absent.
 */
package cn.com.valbenia.common.socket.data

data class ProductsData(val obj: List<ShareGoodData>?,
val data: List<ShareGoodData>?): DealBaseData()
