/*
 * Carries a title, category id and URL, all as required non-null strings.
 */
package cn.com.valbenia.home.bean.home

class HomeBannerParam(
    val title: String,
    val categoryId: String,
    val url: String
)
