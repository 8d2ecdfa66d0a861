/*
 * Search response holding a Data payload plus a message and result code and type strings.
 */
package cn.com.valbenia.trade.bean.search

data class ProductHot(val data: Data, val msgInfo: String, val resultCode: String, val resultType: String)
