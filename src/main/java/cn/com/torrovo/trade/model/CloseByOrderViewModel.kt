/*
 * Holds the main position, its opposite candidates and the chosen one, and sends one close-by
 * request that offsets the pair. isReceiptNotification turns false when the request starts and
 * back to true on a failure code or an exception. On success it stays false, and the result goes
 * to the success LiveData. The screen must set mainOrderData, closeByOrderList and closeByOrderId
 * before calling.
 */
package cn.com.torrovo.trade.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.utils.ToastUtils

import com.google.gson.JsonObject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch


import unnamed.ApiManager
import unnamed.ApiService2
import unnamed.AppUrlConfig
import unnamed.TradeOrderApi
import unnamed.UserSession
import unnamed.body
import unnamed.tradeBody

/**
 * 平仓（对冲平仓）：主订单与所选的反向订单互相抵消平仓
 */
class CloseByOrderViewModel : BaseViewModel() {

    /** 主订单号及其数据 */
    var mainOrderId: String? = null
    /**
     * Without it, the request method returns at once.
     */
    var mainOrderData: ShareOrderData? = null

    /** 同品种反向的可对冲订单，及所选的一单 */
    var closeByOrderList: List<ShareOrderData>? = null
    /**
     * Matched against the order field of closeByOrderList entries; if nothing matches, no request
     * is sent.
     */
    var closeByOrderId: String? = null

    /** 是否处理订单推送：平仓请求发出后不再处理，请求失败时恢复 */
    var isReceiptNotification = true

    /** 平仓成功 */
    val tradePositionMutualOffsetClosePositionLiveData = MutableLiveData<BaseBean>()

    /**
     * 主订单与所选订单对冲平仓：跟单(ST)账户走ST服务器，其它账户走交易服务器
     */
    fun tradePositionMutualOffsetClosePosition() {
        val order = mainOrderData ?: return
        val byOrder = closeByOrderList?.firstOrNull { it.order == closeByOrderId } ?: return
        // Turned off before launching, so order pushes that arrive while the request is in flight
        // are ignored.
        isReceiptNotification = false
        viewModelScope.launch {
            try {
                val bean = if (UserSession.isStAccount()) {
                    val json = JsonObject().apply {
                        addProperty("portfolioId", UserSession.getPositionAccountId())
                        addProperty("positionId", order.stOrder ?: "")
                        // The copy-trading server takes both ids from stOrder, sending empty for a
                        // missing one.
                        addProperty("offsetPositionId", byOrder.stOrder ?: "")
                    }
                    ApiManager.getStrategyTradeApi().mutualOffsetClosePosition(body(json))
                } else {
                    // The trade server gets the two order numbers, e.g. order "101" with byOrder
                    // "205".
                    val request = tradeBody("order" to (order.order ?: ""), "byOrder" to (byOrder.order ?: ""))
                    ApiService2.create(AppUrlConfig.currentTradeUrl, TradeOrderApi::class.java).hedgeCloseOrder(request)
                }
                if ("200" == bean.resultCode) {
                    // isReceiptNotification stays false after a success.
                    tradePositionMutualOffsetClosePositionLiveData.value = bean
                } else {
                    isReceiptNotification = true
                    ToastUtils.showToast(bean.msgInfo)
                }
            } catch (e: Exception) {
                // Rethrown so that a cleared ViewModel does not reset the flag or show a toast.
                if (e is CancellationException) throw e
                isReceiptNotification = true
                ToastUtils.showToast(e.message ?: e.toString())
            }
        }
    }
}
