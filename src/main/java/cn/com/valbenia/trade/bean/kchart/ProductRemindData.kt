/*
 * Read-only reminder record with an integer id and string time fields.
 */
package cn.com.valbenia.trade.bean.kchart

data class ProductRemindData(
    val id: Int,
    val productName: String,
    val remindTime: String,
    val timeShow: String,
    val content: String
)
