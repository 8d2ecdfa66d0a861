package cn.com.torrovo.trade.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.utils.ToastUtils

import com.google.gson.JsonObject

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import unnamed.ApiManager
import unnamed.ApiService2
import unnamed.AppUrlConfig
import unnamed.ShareDataManager
import unnamed.TradeCalculator
import unnamed.TradeOrderApi
import unnamed.UserSession

/**
 * Closing all or part of one position: the lots to close (kept within the product's minimum, step
 * and the position's volume), the price and profit of the close, and the close request.
 */
class ClosePositionViewModel : BaseViewModel() {

    var data: ShareOrderData? = null

    var minVolume = "0.01"
    var stepVolume = "0.01"
    var maxVolume = "0"

    /** Lots to close, set before the request. */
    var closeVolume = ""

    /** The lots were typed, so the seek bar no longer overwrites them. */
    var isInputVolumeFromKeyBoard = false

    val closePositionSuccessLiveData = MutableLiveData<Boolean>()

    /** The server refused the close; its message is shown. */
    val tradeOrdersCloseHintLiveData = MutableLiveData<BaseBean>()

    /** The price moved beyond the allowed delay; the user may close at the new price. */
    val tradeOrdersCloseCheckDelayLiveData = MutableLiveData<Boolean>()

    private fun decimal(value: String?) = value?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /** Rounds lots down to a whole number of steps and keeps them within minimum and position volume. */
    fun calculateVolume(volume: String?): String {
        val step = decimal(stepVolume).takeIf { it.signum() > 0 } ?: BigDecimal("0.01")
        var lots = decimal(volume).divide(step, 0, RoundingMode.DOWN).multiply(step)
        val max = decimal(maxVolume)
        if (lots > max) lots = max
        if (lots < decimal(minVolume)) lots = decimal(minVolume).min(max)
        return lots.stripTrailingZeros().toPlainString()
    }

    fun volumeAdd(volume: String?): String =
        calculateVolume(decimal(volume).add(decimal(stepVolume)).toPlainString())

    fun volumeSub(volume: String?): String =
        calculateVolume(decimal(volume).subtract(decimal(stepVolume)).toPlainString())

    /** A buy position closes at the bid, a sell position at the ask. */
    fun getCurrentPrice(): String {
        val order = data ?: return ""
        val product = ShareDataManager.getProducts().firstOrNull { it.symbol == order.symbol } ?: return order.closePrice ?: ""
        val price = if (TradeCalculator.isBuyType(order.cmd)) product.bid else product.ask
        return BigDecimal(price.toString()).setScale(order.digits, RoundingMode.HALF_UP).toPlainString()
    }

    /** The profit of closing volume lots of order: its floating profit in proportion to the lots. */
    fun getProfit(order: ShareOrderData, volume: String?): String {
        val total = decimal(order.volume)
        if (total.signum() == 0) return "0.00"
        return BigDecimal(order.profit.toString()).multiply(decimal(volume))
            .divide(total, 2, RoundingMode.HALF_UP).toPlainString()
    }

    private fun body(json: JsonObject): RequestBody =
        json.toString().toRequestBody("application/json".toMediaTypeOrNull())

    /**
     * Lots go out as an integer: scaled by 10000 on MT5 and by 100 otherwise, any fraction cut off.
     */
    private fun scaledVolume(volume: String): String =
        decimal(volume).multiply(BigDecimal(if (UserSession.isMt5()) "10000" else "100")).toBigInteger().toString()

    /** checkDelay 1 lets the server refuse a close whose price moved; 0 closes at the new price. */
    fun tradeOrdersClose(checkDelay: Int = 1) {
        val order = data ?: return
        val volume = closeVolume.ifEmpty { order.volume ?: "0" }
        val json = JsonObject().apply {
            addProperty("token", UserSession.getTradeToken())
            addProperty("login", UserSession.getLogin())
            addProperty("serverId", UserSession.getServerId())
            addProperty("order", order.order ?: "")
            addProperty("volume", scaledVolume(volume))
            addProperty("maxOffset", "999999999")
            addProperty("symbol", order.symbol ?: "")
            addProperty("cmd", order.cmd ?: "")
            addProperty("price", getCurrentPrice())
            addProperty("checkDelay", checkDelay)
        }
        val request = body(JsonObject().apply { addProperty("data", json.toString()) })
        viewModelScope.launch {
            try {
                val bean = ApiService2.create(AppUrlConfig.currentTradeUrl, TradeOrderApi::class.java).closeOrder(request)
                when {
                    "200" == bean.resultCode -> closePositionSuccessLiveData.value = true
                    "10500181" == bean.resultCode -> tradeOrdersCloseCheckDelayLiveData.value = true
                    else -> tradeOrdersCloseHintLiveData.value = bean
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ToastUtils.showToast(e.message ?: e.toString())
            }
        }
    }

    /** Copy-trading (ST) accounts close through the ST server. */
    fun stTradePositionClose() {
        val order = data ?: return
        val json = JsonObject().apply {
            addProperty("portfolioId", UserSession.getPositionAccountId())
            addProperty("positionId", order.stOrder ?: "")
            addProperty("volume", closeVolume.ifEmpty { order.volume ?: "0" })
        }
        viewModelScope.launch {
            try {
                val bean = ApiManager.getStrategyTradeApi().closePosition(body(json))
                if ("200" == bean.resultCode) {
                    closePositionSuccessLiveData.value = true
                } else {
                    tradeOrdersCloseHintLiveData.value = bean
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ToastUtils.showToast(e.message ?: e.toString())
            }
        }
    }
}
