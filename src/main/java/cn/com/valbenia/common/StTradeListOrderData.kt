/*
 * Groups a nullable code, message and list of ShareOrderBean entries into one immutable value.
 */
package cn.com.valbenia.common

import cn.com.valbenia.common.socket.data.ShareOrderBean

data class StTradeListOrderData(

    val code: String?,
    val data: List<ShareOrderBean>?,
    val msg: String?
)
