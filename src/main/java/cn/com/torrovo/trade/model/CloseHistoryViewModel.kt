/*
 * Loads one position's close history from one of two servers and posts the parsed
 * ClosedHistoryBean. Copy-trading accounts query by positionId and portfolioId. Other accounts
 * send a JSON object, stringified inside a "data" field; their reply is accepted only with code
 * "200" and non-null data. Errors and empty replies post nothing, and onFinish always runs, so
 * callers can end a loading state. Set the three id fields before calling.
 */
package cn.com.torrovo.trade.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.trade.ClosedHistoryBean

import com.google.gson.Gson
import com.google.gson.JsonObject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import unnamed.ApiManager
import unnamed.ApiService2
import unnamed.AppUrlConfig
import unnamed.TradeOrderApi
import unnamed.UserSession

/**
 * The closes of one position (positionId, opened at openTime; portfolioId on a copy-trading
 * account): the summary and the partial closes, posted to closedHistoryLiveData.
 */
class CloseHistoryViewModel : BaseViewModel() {

    /**
     * On the trade server this same value is sent as the order number.
     */
    var positionId = ""
    /**
     * Sent only to the trade server.
     */
    var openTime = ""
    /**
     * Sent only to the ST server.
     */
    var portfolioId = ""

    /** The account currency the profits are shown in. */
    val currencyType: String
        get() = UserSession.getCurrencyType()

    val closedHistoryLiveData = MutableLiveData<ClosedHistoryBean>()

    /** Loads the closes: copy-trading accounts from the ST server, others from the trade server; onFinish runs after either. */
    fun tradeListCloseHistory(onFinish: () -> Unit) {
        viewModelScope.launch {
            try {
                val bean = if (UserSession.isStAccount()) {
                    // Takes the reply's data without checking a result code; only null is skipped
                    // below.
                    ApiManager.getStrategyTradeApi().listCloseHistory(positionId, portfolioId).data
                } else {
                    val json = JsonObject().apply {
                        addProperty("token", UserSession.getTradeToken())
                        addProperty("login", UserSession.getLogin())
                        addProperty("serverId", UserSession.getServerId())
                        addProperty("order", positionId)
                        addProperty("openTime", openTime)
                    }
                    // The inner object is serialized to text, e.g.
                    // {"data":"{\"token\":...,\"order\":\"101\"}"}, so the server receives nested
                    // JSON as a string.
                    val body = JsonObject().apply { addProperty("data", json.toString()) }.toString()
                        .toRequestBody("application/json".toMediaTypeOrNull())
                    val result = ApiService2.create(AppUrlConfig.currentTradeUrl, TradeOrderApi::class.java).loadClosedHistory(body)
                    if ("200" == result.code && result.data != null) {
                        val gson = Gson()
                        // Round-trips the untyped data through a JSON tree to turn it into a
                        // ClosedHistoryBean.
                        gson.fromJson(gson.toJsonTree(result.data), ClosedHistoryBean::class.java)
                    } else null
                }
                bean?.let { closedHistoryLiveData.value = it }
            } catch (e: Exception) {
                // Other exceptions show nothing and post no value; only onFinish follows.
                if (e is CancellationException) throw e
            } finally {
                // Runs after a success, a failure and a cancellation alike.
                onFinish()
            }
        }
    }
}
