/*
 * Carries a result code, type and message along with a NewsFlashDataBean payload.
 */
package cn.com.valbenia.signals.bean.flashnews

data class NewsFlashData(
    val resultCode: String,
    val resultType: String,
    val msgInfo: String,
    val data: NewsFlashDataBean
)
