/*
 * Holds one order history record that Gson fills from JSON, with every property mutable so the
 * record can be changed after parsing. Prices, volumes and money amounts stay as strings, exactly
 * as received.
 */
package cn.com.valbenia.trade.bean

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * Gson can use it, and keys missing from the JSON keep null or false. The alternate names let one
 * property read either key, so orderNo accepts "orderNo" or "positionId". If a payload carries
 * both keys, the value parsed last is kept. Only closeTime is typed Long, so its JSON value must
 * be numeric for parsing to succeed.
 */
data class OrderHistoryObj(
    @SerializedName("closePrice")
    var closePrice: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("serverId")
    var serverId: String? = null,
    @SerializedName("login")
    var login: String? = null,
    @SerializedName(value = "orderNo", alternate = ["positionId"])
    var orderNo: String? = null,
    @SerializedName("order")
    var order: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("cmd")
    var cmd: String? = null,
    @SerializedName("symbol")
    var symbol: String? = null,
    @SerializedName("volume", alternate = ["positionVolume"])
    var volume: String? = null,
    @SerializedName("openTime")
    var openTime: String? = null,
    @SerializedName("openTimeStr")
    var openTimeStr: String? = null,
    @SerializedName("openPrice")
    var openPrice: String? = null,
    @SerializedName("takeProfit")
    var takeProfit: String? = null,
    @SerializedName("stopLoss")
    var stopLoss: String? = null,
    @SerializedName("offsetEnable")
    var offsetEnable: String? = null,
    @SerializedName("maxOffset")
    var maxOffset: String? = null,
    @SerializedName("pips")
    var pips: String? = null,
    @SerializedName("leverage")
    var leverage: String? = null,
    @SerializedName("expiration")
    var expiration: String? = null,
    @SerializedName("closeTime")
    var closeTime: Long? = null,
    @SerializedName(value = "closeTimeStr", alternate = ["closeTimeMT4"])
    var closeTimeStr: String? = null,
    @SerializedName("commission")
    var commission: String? = null,
    @SerializedName("taxes")
    var taxes: String? = null,
    @SerializedName("swap")
    var swap: String? = null,
    @SerializedName("profit")
    var profit: String? = null,
    @SerializedName("comment")
    var comment: String? = null,
    @SerializedName("lang")
    var lang: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("totalProfit")
    var totalProfit: String? = null,
    @SerializedName("createTime")
    var createTime: String? = null,
    @SerializedName("updateTime")
    var updateTime: String? = null,
    @SerializedName("isExt")
    var isExt: Boolean = false,
    @SerializedName("isClick")
    var isClick: Boolean = false
)
