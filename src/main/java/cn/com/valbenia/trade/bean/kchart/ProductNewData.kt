/*
 * Read-only news item: views, date and time are strings, while trend is an integer.
 */
package cn.com.valbenia.trade.bean.kchart

data class ProductNewData(
    val id: String,
    val relateItem: String,
    val title: String,
    val intro: String,
    val trend: Int,
    val pubDate: String,
    val pubTime: String,
    val views: String
)
