/*
 * Wraps one ProductItemDataBean as its data payload on a BaseData subclass.
 */
package cn.com.valbenia.trade.bean

import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.trade.bean.kchart.ProductItemDataBean

data class ProductItemInfoData(
    val data: ProductItemDataBean
) : BaseData()
