/*
 * Builds the JSON bodies for closing, batch-closing and clearing the TP/SL of positions, sends
 * them through mModel and turns each reply into calls on mView. Trade-server requests carry the
 * session's token, login and serverId and are wrapped by dataBody. ST requests carry the portfolio
 * id in a plain JSON body. Requests the screen waits on show loading first, and the reply or the
 * shared Callback hides it. A rejected trade token leads to tradeAccountLogin, which stores a new
 * token.
 */
package unnamed

import cn.com.torrovo.data.init.ShareOrderData
import cn.com.torrovo.data.init.TradeAccountLoginBean
import cn.com.torrovo.data.trade.StTradePositionUpdateBean
import cn.com.valbenia.common.base.BaseBean

import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import java.math.BigDecimal
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

import org.json.JSONObject

/**
 * Closes, batch-closes and updates (TP/SL) the open positions of the open-trades screen. Normal
 * accounts go through the trade server, copy-trading (ST) accounts through the ST server.
 */
class OpenTradesPresenter : OpenTradesContract.Presenter() {

    /** Order number (ST: position id) of the row last acted on; the screen drops it after a close. */
    var currentOrderId: String = ""
        private set

    /**
     * Index of the row last acted on in the screen's list, set through setCurrentPosition.
     */
    var currentPosition: Int = 0
        private set

    /**
     * Public setters, because both properties are read-only from outside.
     */
    fun setCurrentOrderId(orderId: String) {
        currentOrderId = orderId
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    /**
     * Ties each request to the presenter's subscriptions, so onDestroy cancels it, and closes the
     * loading dialog when the request fails.
     */
    private abstract inner class Callback<T> : ResponseCallback<T>() {
        /**
         * Adding d to mRxManager before the base class sees it keeps the request cancellable
         * together with the presenter's other subscriptions.
         */
        override fun onSubscribe(d: Disposable) {
            mRxManager.add(d)
            super.onSubscribe(d)
        }

        override fun onError(dismissible: Dismissible) {}

        override fun onError(e: Throwable) {
            super.onError(e)
            // A failed request hides the loading dialog here, after the base class has handled the
            // error.
            mView?.hideLoading()
        }
    }

    /**
     * Sends the object's JSON text as an application/json body.
     */
    private fun body(json: JsonObject): RequestBody =
        json.toString().toRequestBody("application/json".toMediaTypeOrNull())

    /** The trade server reads its fields from one JSON string under "data". */
    private fun dataBody(json: JsonObject): RequestBody =
        body(JsonObject().apply { addProperty("data", json.toString()) })

    /**
     * Lots go out as an integer: scaled by 10000 on MT5 and by 100 otherwise, any fraction cut off.
     * For example 0.01 lots becomes 100 on MT5 and 1 on MT4.
     */
    private fun scaledVolume(volume: String?): String {
        // A null volume or text that is not a number counts as 0 lots, which gives "0".
        val lots = volume?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // UserSession.isMt5 is read at each call, so the factor follows the account in use at that
        // moment.
        val scaled = lots.multiply(BigDecimal(if (UserSession.isMt5()) "10000" else "100"))
        // toBigInteger drops the fraction toward zero. For example, 0.015 lots on MT4 is 1.5 and
        // is sent as "1", and 1.23456 lots on MT5 is 12345.6 and is sent as "12345".
        return scaled.toBigInteger().toString()
    }

    /**
     * Only the exact text "200" counts as success. A null code or any other code is a failure.
     */
    private fun isSuccess(code: String?) = "200" == code

    override fun tradeOrdersClose(orderBean: ShareOrderData, checkDelay: Int) {
        // Shown before the body is built. Each branch of onNext and the Callback error path hide
        // it.
        mView?.showLoading()
        val json = JsonObject().apply {
            addProperty("token", UserSession.getTradeToken())
            addProperty("login", UserSession.getLogin())
            addProperty("serverId", UserSession.getServerId())
            // Missing fields go out as empty strings rather than being left out.
            addProperty("order", orderBean.order ?: "")
            // The trade server takes the lot count scaled to an integer, while the ST close sends
            // volume as given.
            addProperty("volume", scaledVolume(orderBean.volume))
            addProperty("maxOffset", "999999999")
            addProperty("symbol", orderBean.symbol ?: "")
            addProperty("cmd", orderBean.cmd ?: "")
            addProperty("price", orderBean.closePrice ?: "")
            addProperty("checkDelay", checkDelay)
        }
        mModel.tradeOrdersClose(dataBody(json), object : Callback<BaseBean>() {
            override fun onNext(bean: BaseBean) {
                // Hidden before the code is examined, so every branch below runs with the dialog
                // gone.
                mView?.hideLoading()
                when (bean.resultCode) {
                    // The trade token expired: log in again, the user retries the close.
                    "10100051", "1011", "1012", "1013" -> {
                        tradeAccountLogin()
                        ToastUtil.showToast(bean.msgInfo)
                    }
                    // The price moved beyond the allowed delay: the screen offers to close anyway.
                    "10500181" -> mView?.onPriceMisquote(orderBean)
                    else -> {
                        if (!isSuccess(bean.resultCode)) {
                            ToastUtil.showToast(bean.msgInfo)
                            return
                        }
                        // Reached only for "200". The re-login and misquote codes never get here.
                        mView?.onCloseConfirmed()
                    }
                }
            }
        })
    }

    override fun stTradePositionClose(orderBean: ShareOrderData) {
        mView?.showLoading()
        val json = JsonObject().apply {
            addProperty("portfolioId", UserSession.getPositionAccountId())
            // ST positions are named by stOrder, not order, and their volume is the raw lot text
            // without scaling.
            addProperty("positionId", orderBean.stOrder ?: "")
            addProperty("volume", orderBean.volume ?: "")
        }
        // A plain JSON body: the ST fields sit at the top level, not inside a "data" string.
        mModel.stTradePositionClose(body(json), object : Callback<BaseBean>() {
            override fun onNext(bean: BaseBean) {
                mView?.hideLoading()
                if (!isSuccess(bean.resultCode)) {
                    ToastUtil.showToast(bean.msgInfo)
                    return
                }
                mView?.onCloseConfirmed()
            }
        })
    }

    override fun tradeOrdersBatchCloseV2(orderList: CopyOnWriteArrayList<ShareOrderData>) {
        // An empty selection sends nothing and shows no loading.
        if (orderList.isEmpty()) return
        mView?.showLoading()
        val json = JsonObject().apply {
            addProperty("token", UserSession.getTradeToken())
            addProperty("login", UserSession.getLogin())
            addProperty("serverId", UserSession.getServerId())
            // One comma-separated string. A row without an order adds an empty entry, as in
            // "101,,103".
            addProperty("orders", orderList.joinToString(",") { it.order ?: "" })
        }
        // Both batch closes share batchCloseCallback, so their replies are handled the same way.
        mModel.tradeOrdersBatchCloseV2(dataBody(json), batchCloseCallback())
    }

    override fun tradePositionBatchClose(orderList: CopyOnWriteArrayList<ShareOrderData>) {
        if (orderList.isEmpty()) return
        mView?.showLoading()
        val json = JsonObject().apply {
            addProperty("portfolioId", UserSession.getPositionAccountId())
            // The same joining as the trade-server batch, but over stOrder.
            addProperty("positionIds", orderList.joinToString(",") { it.stOrder ?: "" })
        }
        mModel.tradePositionBatchClose(body(json), batchCloseCallback())
    }

    /** After a batch close the positions come back from the server ("order_change_socket"). */
    private fun batchCloseCallback() = object : Callback<BaseBean>() {
        override fun onNext(bean: BaseBean) {
            mView?.hideLoading()
            if (!isSuccess(bean.resultCode)) {
                ToastUtil.showToast(bean.msgInfo)
                return
            }
            // Posted only on success. It is the same event name that tradeOrdersUpdate posts.
            EventBus.getDefault().post("order_change_socket")
            mView?.onDataCleared()
        }
    }

    /** Removes the take profit and stop loss of the position (the TP/SL delete button). */
    override fun tradeOrdersUpdate(orderBean: ShareOrderData?) {
        // A null row does nothing, and no loading dialog appears.
        orderBean ?: return
        mView?.showLoading()
        val json = JsonObject().apply {
            addProperty("token", UserSession.getTradeToken())
            addProperty("login", UserSession.getLogin())
            addProperty("serverId", UserSession.getServerId())
            addProperty("order", orderBean.order ?: "")
            addProperty("symbol", orderBean.symbol ?: "")
            addProperty("cmd", orderBean.cmd ?: "")
            // The update restates the order's open price and scaled volume along with the cleared
            // sl and tp.
            addProperty("price", orderBean.openPrice ?: "")
            addProperty("volume", scaledVolume(orderBean.volume))
            addProperty("sl", "0")
            addProperty("tp", "0")
        }
        mModel.tradeOrdersUpdate(dataBody(json), object : Callback<BaseBean>() {
            override fun onNext(bean: BaseBean) {
                mView?.hideLoading()
                if (!isSuccess(bean.resultCode)) {
                    // A rejection here goes to showHintMessage rather than a toast, and a null
                    // message shows as empty text.
                    mView?.showHintMessage(bean.msgInfo ?: "")
                    return
                }
                // The row object is changed in place, so views that hold it show no TP/SL without
                // waiting for refreshOrders.
                orderBean.stopLoss = "0"
                orderBean.takeProfit = "0"
                EventBus.getDefault().post("order_change_socket")
                mView?.showSubmitSuccess()
                mView?.refreshOrders(false)
            }
        })
    }

    override fun stTradePositionUpdate(orderBean: ShareOrderData?) {
        orderBean ?: return
        mView?.showLoading()
        val json = JsonObject().apply {
            addProperty("portfolioId", UserSession.getPositionAccountId())
            addProperty("positionId", orderBean.stOrder ?: "")
            addProperty("stopLoss", "0")
            addProperty("takeProfit", "0")
        }
        // The ST reply has its own type and is read from code and msg instead of resultCode and
        // msgInfo.
        mModel.stTradePositionUpdate(body(json), object : Callback<StTradePositionUpdateBean>() {
            override fun onNext(bean: StTradePositionUpdateBean) {
                mView?.hideLoading()
                if (!isSuccess(bean.code)) {
                    mView?.showHintMessage(bean.msg ?: "")
                    return
                }
                orderBean.stopLoss = "0"
                orderBean.takeProfit = "0"
                // Unlike the trade-server update, this path posts no order_change_socket event.
                mView?.showSubmitSuccess()
                mView?.refreshOrders(false)
            }
        })
    }

    /** Logs the trade account in again and keeps the new trade token. */
    override fun tradeAccountLogin() {
        // Runs without the loading dialog. The close reply that calls it has already hidden that
        // dialog.
        val json = JsonObject().apply {
            addProperty("login", UserSession.getLogin())
            addProperty("serverId", UserSession.getServerId())
            addProperty("password", UserSession.getPassword())
            // The current token is sent along with the password.
            addProperty("token", UserSession.getTradeToken())
        }
        mModel.tradeAccountLogin(dataBody(json), object : Callback<TradeAccountLoginBean>() {
            override fun onNext(bean: TradeAccountLoginBean) {
                // Any code other than "200" stops here. Only the two codes below reach the screen,
                // and the rest are dropped without notice.
                if ("200" != bean.code) {
                    // The account can no longer be used: the screen asks the user to log out.
                    if ("10100027" == bean.code || "10500174" == bean.code) {
                        // Shows info when present, else msg.
                        mView?.showLogoutDialog(bean.info ?: bean.msg)
                    }
                    return
                }
                // A reply without data stores an empty token.
                UserSession.setToken(bean.data?.token ?: "")
            }
        })
    }

    /** Stores the one-click close setting ("us0003"): 1 closes without confirmation. */
    override fun userSetItemset(value: Int) {
        // Sent as a map rather than a JSON body: the session token, the setting code and its
        // value.
        val map = HashMap<String, Any>()
        map["userToken"] = UserSession.getToken()
        map["code"] = "us0003"
        map["value"] = value
        mModel.userSetItemset(map, object : Callback<BaseBean>() {
            // The reply is ignored, and a failure only goes through the shared Callback.
            override fun onNext(bean: BaseBean) {}
        })
    }

    private fun trace(eventName: String, vararg properties: Pair<String, String>) {
        val json = JSONObject()
        // Each pair becomes a string property. A repeated key keeps its last value, because
        // JSONObject.put replaces the earlier one.
        properties.forEach { json.put(it.first, it.second) }
        SensorsAnalyticsManager.INSTANCE.trackEvent(eventName, json)
    }

    /**
     * Events traced without pairs send an empty properties object.
     */
    fun traceKlineClick() = trace("PositionPageKlineBtn_Click")

    fun traceEditButClick(buttonName: String) = trace("PositionPageEditBtn_Click", "button_name" to buttonName)

    fun traceDepositClick() = trace("PositionPageDepositBtn_Click")

    fun traceNewOrderClick() = trace("PositionPageNewOrderBtn_Click")
}
