package cn.com.torrovo.trade.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils

import com.google.gson.JsonObject

import java.math.BigDecimal

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch


import unnamed.ApiManager
import unnamed.ApiService2
import unnamed.AppUrlConfig
import unnamed.Dismissible
import unnamed.RequestHelper
import unnamed.ResponseCallback
import unnamed.ShareDataManager
import unnamed.TradeCalculator
import unnamed.TradeOrderApi
import unnamed.UserSession
import unnamed.body
import unnamed.tradeBody

/**
 * One open position (orderData, found by its number in the position list) and its actions: closing
 * it whole through the trade server, or the copy-trading (ST) server for ST accounts, saving the
 * quick-close setting, and adding or removing its symbol from the favourites.
 */
class PositionDetailsViewModel : BaseViewModel() {

    /** The answer of a close: code "200" closed, "10500181" price moved (re-quote), "10500173" refused with info. */
    data class CloseResult(val code: String?, val info: String?)

    var orderData: ShareOrderData? = null

    /** Opened from the K-line screen (is_from "KLine"): the K-line icon goes back instead of opening another. */
    var isFromKLine = false

    val isStLogin: Boolean = UserSession.isTradeLogin()

    val currencyType: String = UserSession.getCurrencyType()

    /** The symbol is among the favourites. */
    val collectLiveData = MutableLiveData<Boolean>()

    val tradeOrdersCloseLiveData = MutableLiveData<CloseResult>()

    val stTradePositionCloseLiveData = MutableLiveData<BaseBean>()

    /** The price the position closes at: bid for a buy, ask for a sell, with the symbol's digits. */
    private fun closePrice(order: ShareOrderData): String {
        val product = ShareDataManager.getProducts().firstOrNull { it.symbol == order.symbol } ?: return order.closePrice ?: ""
        val price = if (TradeCalculator.isBuyType(order.cmd)) product.bid else product.ask
        return BigDecimal(price.toString()).setScale(order.digits, java.math.RoundingMode.HALF_UP).toPlainString()
    }

    /**
     * Closes the whole position. checkDelay 1 lets the server refuse a close whose price moved
     * (code "10500181"); 0 closes at the new price. Other failures show the server's message.
     */
    fun tradeOrdersClose(checkDelay: Int) {
        val order = orderData ?: return
        val volume = (order.volume?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
            .multiply(BigDecimal(if (UserSession.isMt5()) "10000" else "100")).toBigInteger().toString()
        val request = tradeBody("order" to (order.order ?: ""), "volume" to volume, "maxOffset" to "999999999",
            "symbol" to (order.symbol ?: ""), "cmd" to (order.cmd ?: ""), "price" to closePrice(order), "checkDelay" to checkDelay)
        viewModelScope.launch {
            try {
                val bean = ApiService2.create(AppUrlConfig.currentTradeUrl, TradeOrderApi::class.java).closeOrder(request)
                when (bean.resultCode) {
                    "200", "10500181", "10500173" -> tradeOrdersCloseLiveData.value = CloseResult(bean.resultCode, bean.msgInfo)
                    else -> ToastUtils.showToast(bean.msgInfo)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ToastUtils.showToast(e.message ?: e.toString())
            }
        }
    }

    /** Closes the whole position of a copy-trading (ST) account. */
    fun stTradePositionClose(token: String) {
        val order = orderData ?: return
        val json = JsonObject().apply {
            addProperty("token", token)
            addProperty("portfolioId", UserSession.getPositionAccountId())
            addProperty("positionId", order.stOrder ?: "")
            addProperty("volume", order.volume ?: "0")
        }
        viewModelScope.launch {
            try {
                val bean = ApiManager.getStrategyTradeApi().closePosition(body(json))
                if ("200" == bean.resultCode) {
                    stTradePositionCloseLiveData.value = bean
                } else {
                    ToastUtils.showToast(bean.msgInfo)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ToastUtils.showToast(e.message ?: e.toString())
            }
        }
    }

    /** Saves the close setting (us0003) on the server and, once saved, in the stored user. */
    fun usersetItemset(value: Int) {
        val map = HashMap<String, Any>()
        map["userToken"] = UserSession.getToken()
        map["code"] = "us0003"
        map["value"] = value
        RequestHelper.subscribe(ApiService2.getInstance().usersetItemset(map), object : ResponseCallback<BaseBean>() {
            override fun onError(dismissible: Dismissible) {}
            override fun onNext(t: BaseBean) {
                if ("00000000" == t.resultCode) {
                    val userInfo = DbManager.getInstance().userInfo
                    userInfo.isFastClose = value.toString()
                    DbManager.getInstance().dao.update(userInfo)
                }
            }
        })
    }

    /**
     * Adds the symbol to the favourites, or removes it when it is there, and sends the new list
     * (comma-separated symbols) to the server.
     */
    fun updateCollectState(symbol: String) {
        val optionalList = TradeDataUtils.getInstance().optionalList
        val index = optionalList.indexOfFirst { it.symbol == symbol }
        if (index != -1) {
            optionalList.removeAt(index)
        } else {
            TradeDataUtils.getInstance().symbolList.firstOrNull { it.symbol == symbol }?.let { optionalList.add(it) } ?: return
        }
        collectLiveData.value = index == -1
        val symbols = optionalList.joinToString(",") { it.symbol.orEmpty() }
        val observable = if (isStLogin) {
            val json = JsonObject().apply {
                addProperty("accountId", DbManager.getInstance().stAccountInfo.accountId)
                addProperty("symbols", symbols)
            }
            RetrofitHelper.getStHttpService().updSTOptionalProd(body(json))
        } else {
            val map = HashMap<String, Any>()
            map["login"] = DbManager.getInstance().userInfo.accountCd ?: ""
            map["token"] = DbManager.getInstance().userInfo.loginToken ?: ""
            map["symbols"] = symbols
            RetrofitHelper.getHttpService().updOptionalProd(map)
        }
        RequestHelper.subscribe(observable, object : ResponseCallback<BaseData>() {
            override fun onError(dismissible: Dismissible) {}
            override fun onNext(t: BaseData) {}
        })
    }
}
