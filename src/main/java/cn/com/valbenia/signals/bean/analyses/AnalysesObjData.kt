/*
 * Describes one analysis entry; the fragment shows it and uses its title, intro and id.
 */
package cn.com.valbenia.signals.bean.analyses

class AnalysesObjData (
    val id: String,
    val title: String,
    val intro: String,
    val trend: Int,
    val date: String,
    val time: String,
    val comments: Int,
    val views: Int,
    val product: String,
    val createTime: Long
)
