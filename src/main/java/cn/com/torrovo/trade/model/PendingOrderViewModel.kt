package cn.com.torrovo.trade.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.init.ShareOrderData

import com.google.gson.JsonObject

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import unnamed.ApiService2
import unnamed.AppUrlConfig
import unnamed.TradeOrderApi
import unnamed.UserSession

/**
 * The pending (limit/stop) orders of the trade account: loads them, cancels one, and modifies one.
 * orderList is what the screen shows: all pending orders, or only those of productName while
 * isHideOthers is set.
 */
open class PendingOrderViewModel : BaseViewModel() {

    /** Symbol the list is narrowed to while isHideOthers is set. */
    var productName: String = ""

    open var isHideOthers = false

    var isDataLoading = false
        private set

    /** The order being modified. */
    var orderData: ShareOrderData? = null

    private val allOrders = ArrayList<ShareOrderData>()
    val orderList = CopyOnWriteArrayList<ShareOrderData>()

    /** Number of orders shown, after each load. */
    val pendingOrderListLiveData = MutableLiveData<Long>()

    /** "200" or the error message of a cancel. */
    val pendingOrderCancelLiveData = MutableLiveData<String>()
    val updatePendingOrderSuccessLiveData = MutableLiveData<Boolean>()
    val hintDataDialogLiveData = MutableLiveData<String>()

    /** The trade token is no longer accepted; the message asks the user to log in again. */
    val tokenErrorLiveData = MutableLiveData<String>()

    @JvmName("selectOrderData")
    fun setOrderData(data: ShareOrderData) {
        orderData = data
    }

    private fun account() = JsonObject().apply {
        addProperty("login", UserSession.getLogin())
        addProperty("serverId", UserSession.getServerId())
        addProperty("token", UserSession.getTradeToken())
    }

    fun getPendingOrderList() {
        isDataLoading = true
        viewModelScope.launch {
            try {
                val bean = tradeOrderApi().loadPendingList(tradeOrderBody(account()))
                if (isTradeTokenError(bean.code)) {
                    tokenErrorLiveData.value = bean.msg ?: ""
                    return@launch
                }
                if ("200" != bean.code) return@launch
                allOrders.clear()
                allOrders.addAll(bean.data ?: emptyList())
                hideOtherSymbol()
                pendingOrderListLiveData.value = orderList.size.toLong()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
            } finally {
                isDataLoading = false
            }
        }
    }

    /** Rebuilds orderList from the loaded orders, narrowed to productName while isHideOthers is set. */
    fun hideOtherSymbol() {
        val shown = if (isHideOthers) allOrders.filter { it.symbol == productName } else allOrders
        orderList.clear()
        orderList.addAll(shown)
    }

    fun pendingOrderCancel(position: Int) {
        val order = orderList.getOrNull(position) ?: return
        val json = account().apply {
            addProperty("order", order.order ?: "")
            addProperty("symbol", order.symbol ?: "")
            addProperty("cmd", order.cmd ?: "")
        }
        viewModelScope.launch {
            try {
                val bean = tradeOrderApi().cancelOrder(tradeOrderBody(json))
                // The trade server answers with its code in resultCode.
                if ("200" != bean.resultCode) {
                    pendingOrderCancelLiveData.value = bean.msgInfo ?: ""
                    return@launch
                }
                allOrders.removeAll { it.order == order.order }
                orderList.removeAll { it.order == order.order }
                pendingOrderListLiveData.value = orderList.size.toLong()
                pendingOrderCancelLiveData.value = "200"
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                pendingOrderCancelLiveData.value = e.message ?: e.toString()
            }
        }
    }

    /**
     * Sends the changes the modify dialog collected (price, sl, tp…) for orderData.
     */
    fun tradeModifyOrder(request: JsonObject) {
        val order = orderData ?: return
        val json = account().apply {
            addProperty("order", order.order ?: "")
            addProperty("symbol", order.symbol ?: "")
            addProperty("cmd", order.cmd ?: "")
            request.entrySet().forEach { add(it.key, it.value) }
        }
        viewModelScope.launch {
            try {
                val bean = tradeOrderApi().updateOrder(tradeOrderBody(json))
                if (isTradeTokenError(bean.resultCode)) {
                    tokenErrorLiveData.value = bean.msgInfo ?: ""
                    return@launch
                }
                if ("200" != bean.resultCode) {
                    hintDataDialogLiveData.value = bean.msgInfo ?: ""
                    return@launch
                }
                updatePendingOrderSuccessLiveData.value = true
                getPendingOrderList()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                hintDataDialogLiveData.value = e.message ?: e.toString()
            }
        }
    }
}

/** The trade server's order API; its requests carry their JSON as a string under "data". */
internal fun tradeOrderApi(): TradeOrderApi = ApiService2.create(AppUrlConfig.currentTradeUrl, TradeOrderApi::class.java)

internal fun tradeOrderBody(json: JsonObject): RequestBody =
    JsonObject().apply { addProperty("data", json.toString()) }.toString()
        .toRequestBody("application/json".toMediaTypeOrNull())

internal fun isTradeTokenError(code: String?) =
    code == "10100051" || code == "1011" || code == "1012" || code == "1013"
