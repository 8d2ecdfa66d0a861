/*
 * Holds a single season number, which SeasonData carries as its obj field.
 */
package cn.com.valbenia.home.bean

data class SeasonObj(
    val season: Int
)
