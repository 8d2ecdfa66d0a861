/*
 * Wraps a Gson JsonArray as the data payload of a search response.
 */
package cn.com.valbenia.trade.bean.search

import com.google.gson.JsonArray

data class Data(val obj: JsonArray)
