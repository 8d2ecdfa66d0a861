/*
 * Holds the fields of one command order, all as nullable strings that default to null, so any
 * field may be missing.
 */
package cn.com.valbenia.home.bean.commandorder

import java.io.Serializable

/**
 * Implements Serializable, so every property must stay serializable, which String already is.
 */
data class CommandOrderObjData(
    var volume: String? = null,
    var symbol: String? = null,
    var stopLoss: String? = null,
    var direct: String? = null,
    var id: String? = null,
    var type: String? = null,
    var takeProfit: String? = null,
    var status: String? = null,
    var copyCode: String? = null,
    var price: String? = null
):Serializable
