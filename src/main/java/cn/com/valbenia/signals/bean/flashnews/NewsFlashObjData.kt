/*
 * Describes one flash news item with its text, date strings, pictures, external link flag and
 * importance.
 */
package cn.com.valbenia.signals.bean.flashnews

class NewsFlashObjData (
    val dataId: String,
    val publishTime: String,//时间戳
    val dateStr: String,
    val timeStr: String,
    val content: String,
    val pic: Any,
    val pics: List<String>,
    val hasExtLink: Int,
    val link: String,
    val important: Int//1为重要 0不重要
)
