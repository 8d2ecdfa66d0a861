/*
 * Wraps a response code and an info message around the season object.
 */
package cn.com.valbenia.home.bean

data class SeasonData(
    val code: Int,
    val info: String,
    val obj: SeasonObj
)
