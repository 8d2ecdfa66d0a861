/*
 * Wraps a non-null list of ShareSymbolData as a DealBaseData subtype.
 */
package cn.com.valbenia.common.socket.data

class ProductsAttrData(val obj: List<ShareSymbolData>): DealBaseData() {}
