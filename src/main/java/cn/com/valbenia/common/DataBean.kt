/*
 * Holds one immutable price-bar record; volume is stored as a string rather than a number.
 */
package cn.com.valbenia.common

data class DataBean(
    val close: Double,
    val digits: Int,
    val high: Double,
    val low: Double,
    val open: Double,
    val period: Int,
    val symbol: String,
    val timestamp: Int,
    val volume: String
)
