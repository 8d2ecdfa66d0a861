package cn.com.torrovo.profile.activity.pricealert.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.pricealtert.ProduceAlterData
import cn.com.torrovo.data.pricealtert.ProduceAlterGroupListData
import cn.com.valbenia.common.utils.GsonUtil
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.apiService
import unnamed.request

/**
 * The user's price alerts by group, shared by the tabs of the manage screen (PriceAlertsManageFragment),
 * with the edit mode of the list.
 */
class PriceAlertsManageViewModel : BaseViewModel() {

    val priceAlertListLiveData = MutableLiveData<List<ProduceAlterGroupListData>>()
    val isEditLiveData = MutableLiveData(false)

    // the list shown before the last load, so an unchanged answer does not rebind the tabs
    private var oldData: List<ProduceAlterGroupListData>? = null

    fun getOldData(): List<ProduceAlterGroupListData>? = oldData

    fun getPriceWarn() {
        request({
            val data = mapOf(
                "login" to UserSession.getLogin(),
                "serverId" to UserSession.getServerId(),
                "userId" to UserSession.getUserId()
            )
            apiService().getPriceWarn(GsonUtil.getGson().toJsonTree(mapOf("data" to GsonUtil.toJson(data))).asJsonObject)
        }, {
            if (!it.isSuccess()) {
                ToastUtil.show(it.message())
                return@request
            }
            oldData = priceAlertListLiveData.value
            priceAlertListLiveData.value = it.data ?: emptyList()
        })
    }

    /** Sends the alert's switch as the adapter left it (enable "1"/"0"), then reloads the list. */
    fun enableAndDisablePriceWarn(data: ProduceAlterData) {
        request({
            val params = mapOf(
                "serverId" to UserSession.getServerId(),
                "ids" to listOf(data.id),
                "enable" to data.enable
            )
            apiService().enableAndDisablePriceWarn(GsonUtil.getGson().toJsonTree(mapOf("data" to GsonUtil.toJson(params))).asJsonObject)
        }, {
            if (!it.isSuccess()) {
                ToastUtil.show(it.message())
            }
            getPriceWarn()
        })
    }
}
