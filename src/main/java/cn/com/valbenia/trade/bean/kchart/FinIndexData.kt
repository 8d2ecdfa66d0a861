/*
 * Read-only indicator entry: actual, previous and consensus are kept as strings, while star and
 * isRemind are integers.
 */
package cn.com.valbenia.trade.bean.kchart

data class FinIndexData(
    val dataId: Int,
    val title: String,
    val actualVal: String,
    val previous: String,
    val consensus: String,
    val unit: String,
    val timeShow: String,
    val publishDate: String,
    val country: String,
    val countryImg: String,
    val star: Int,
    val isRemind: Int
)
