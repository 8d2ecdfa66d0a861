package cn.com.torrovo.trade.st.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.torrovo.data.init.StShareStrategyData
import cn.com.torrovo.trade.st.StrategyOrderBaseData

import com.google.gson.JsonObject

import java.util.HashMap

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import unnamed.ApiManager
import unnamed.ApiService2
import unnamed.RequestHelper
import unnamed.ResponseCallback
import unnamed.Dismissible
import unnamed.ToastUtil
import unnamed.UserSession

/**
 * State shared by the pages of the strategy-orders screen: the copied strategy it was opened for
 * (baseData) and its live data (shareStrategyData: positions, pending opens and closes), and the
 * close and cancel actions on its positions.
 */
class StStrategyOrdersViewModel : BaseViewModel() {

    var baseData: StrategyOrderBaseData? = null

    var shareStrategyData: StShareStrategyData? = null

    /** true once a position of the strategy was closed. */
    val closeConfirmPopupLiveData = MutableLiveData<Boolean>()

    /** The pending order that was cancelled. */
    val stTradePositionCancelLiveData = MutableLiveData<ShareOrderData>()

    private fun portfolioId(): String = shareStrategyData?.portfolioId ?: baseData?.portfolioId ?: ""

    private fun body(json: JsonObject) = json.toString().toRequestBody("application/json".toMediaTypeOrNull())

    /** Closes the whole position of the strategy. */
    fun stTradePositionClose(data: ShareOrderData) {
        val json = JsonObject().apply {
            addProperty("portfolioId", portfolioId())
            addProperty("positionId", data.order ?: "")
            addProperty("volume", data.volume ?: "")
        }
        viewModelScope.launch {
            try {
                val bean = ApiManager.getStrategyTradeApi().closePosition(body(json))
                if ("200" != bean.resultCode) {
                    ToastUtil.showToast(bean.msgInfo)
                    return@launch
                }
                shareStrategyData?.positions?.removeAll { it.order == data.order }
                closeConfirmPopupLiveData.value = true
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                ToastUtil.showToast(e.message)
            }
        }
    }

    /** Cancels an order of the strategy that is waiting to open. */
    fun stTradePositionCancel(data: ShareOrderData) {
        val json = JsonObject().apply {
            addProperty("portfolioId", portfolioId())
            addProperty("positionId", data.order ?: "")
        }
        viewModelScope.launch {
            try {
                val bean = ApiManager.getStrategyTradeApi().cancelPositionBase(body(json))
                if ("200" != bean.resultCode) {
                    ToastUtil.showToast(bean.msgInfo)
                    return@launch
                }
                shareStrategyData?.pendingOpen?.removeAll { it.order == data.order }
                stTradePositionCancelLiveData.value = data
            } catch (e: Exception) {
                if (e is CancellationException) throw e
            }
        }
    }

    /** Stores a user setting (code "us0003": one-click trading). */
    fun userSetItemsetApi(value: Int, code: String) {
        val map = HashMap<String, Any>()
        map["userToken"] = UserSession.getToken()
        map["code"] = code
        map["value"] = value
        RequestHelper.subscribe(ApiService2.getInstance().usersetItemset(map), object : ResponseCallback<cn.com.valbenia.common.base.BaseBean>() {
            override fun onError(dismissible: Dismissible) {}
            override fun onNext(t: cn.com.valbenia.common.base.BaseBean) {}
        })
    }
}
