package cn.com.torrovo.profile.activity.kycAuth

import androidx.lifecycle.MutableLiveData
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.data.account.PrimaryDependOnLevel
import org.json.JSONObject
import unnamed.ApiClient
import unnamed.SensorsDataUtil
import unnamed.launch
import unnamed.show

/**
 * Shared by KycAuthActivity and its KycAuthFragments: the standard and the plus levels of the
 * verification centre with their statuses, as user/myVerificationCenter gives them.
 */
class KycAuthViewModel : BaseViewModel() {

    val statusStandard = MutableLiveData<List<PrimaryDependOnLevel>>()

    val statusPlus = MutableLiveData<List<PrimaryDependOnLevel>>()

    /** A list the answer lacks keeps what the page shows (the placeholder rows at first). */
    fun getMyVerificationCenter() {
        launch({
            ApiClient.getApiService().getMyVerificationCenter()
        }, {
            if (!it.isSuccess()) {
                it.message().show()
                return@launch
            }
            it.data?.obj?.standard?.let { list -> statusStandard.value = list }
            it.data?.obj?.plus?.let { list -> statusPlus.value = list }
        })
    }

    /** The page of one type ("standard" or "plus") was shown. */
    fun sensorsTrack(type: String) {
        SensorsDataUtil.trackEvent("VerificationCenterPage_View", JSONObject().put("type", type))
    }
}
