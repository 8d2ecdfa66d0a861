/*
 * Holds the list of flash news items inside a NewsFlashData response.
 */
package cn.com.valbenia.signals.bean.flashnews

class NewsFlashDataBean (
    val obj: List<NewsFlashObjData>
)
