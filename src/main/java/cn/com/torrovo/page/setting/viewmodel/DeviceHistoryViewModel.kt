package cn.com.torrovo.page.setting.viewmodel

import cn.com.torrovo.common.mvvm.base.BaseViewModel
import unnamed.ApiClient
import unnamed.UserSession
import unnamed.launch
import unnamed.show

/**
 * The device history screen's model: asks userDevice/getHistory for the user's sign-ins as soon as
 * it is made and sends the list (DeviceHistoryBean rows) as an event.
 */
class DeviceHistoryViewModel : BaseViewModel() {

    init {
        getDeviceHistoryApi()
    }

    fun getDeviceHistoryApi() {
        launch({ ApiClient.getApiService().getDeviceHistory(UserSession.getToken()) }, {
            if (!it.isSuccess()) {
                it.message().show()
                return@launch
            }
            sendEvent(it.data?.obj.orEmpty().toMutableList())
        }, isShowDialog = true)
    }
}
