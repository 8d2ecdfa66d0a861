/*
 * Pairs a required non-null str with an Int resId that defaults to 0.
 */
package cn.com.valbenia.trade.bean

data class PopItemBean(var str: String,
                       var resId: Int = 0)
