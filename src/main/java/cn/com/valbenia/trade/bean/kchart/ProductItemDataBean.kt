/*
 * Wrapper whose single obj property carries the finIndex and productNews lists.
 */
package cn.com.valbenia.trade.bean.kchart

data class ProductItemDataBean(
    val obj: ProductItemObjData
)
