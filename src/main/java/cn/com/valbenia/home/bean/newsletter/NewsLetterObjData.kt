/*
 * Describes one newsletter entry; only img is var, so it alone can be reassigned after
 * construction.
 */
package cn.com.valbenia.home.bean.newsletter

class NewsLetterObjData(
    val id: String,
    var img: String,
    val title: String,
    val subtitle: String,
    val contentUrl: String,
    val date: String,
    val views: Int,
    val createTime: Long
)
