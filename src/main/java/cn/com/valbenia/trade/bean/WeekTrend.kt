/*
 * Holds a raw Gson JsonArray, leaving parsing of its elements to callers.
 */
package cn.com.valbenia.trade.bean

import com.google.gson.JsonArray

data class WeekTrend(
    val obj: JsonArray
)
