/*
 * Sends the phone number, dialling code, phone country code and verify code from signUpRequestBean
 * to updatePhone, with the session token and the caller's type. On success the session's phone
 * becomes the bean's userTel and updateUserPhoneSuccessLiveData gets true. A failed reply is
 * toasted and posts nothing. The bean must be filled before updateUserPhoneApi runs.
 */
package cn.com.torrovo.page.login.viewmodel.activity

import androidx.lifecycle.LiveData
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.page.login.SignUpRequestBean
import unnamed.AppLiveData
import unnamed.ApiClient
import unnamed.RequestLauncher
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.ifNull

/** The SMS code screen's model: the flow's bean, and saving the phone number whose code was entered (updatePhone). */
class VerifySmsCodeViewModel : BaseViewModel() {

    var signUpRequestBean: SignUpRequestBean? = null

    private val _updateUserPhoneSuccessLiveData = AppLiveData<Boolean>()
    val updateUserPhoneSuccessLiveData: LiveData<Boolean> = _updateUserPhoneSuccessLiveData

    fun updateUserPhoneApi(type: String) {
        val map = hashMapOf<String, Any>(
            "token" to UserSession.getToken(),
            "userTel" to signUpRequestBean?.userTel.ifNull(),
            "code" to signUpRequestBean?.countryNum.ifNull(),
            "phoneCountryCode" to signUpRequestBean?.phoneCountryCode.ifNull(),
            "validateCode" to signUpRequestBean?.validateCode.ifNull(),
            "type" to type,
        )
        RequestLauncher.launch(this, { ApiClient.getApiService().updatePhone(map) }, {
            if (!it.isSuccess()) {
                ToastUtil.show(it.message())
                return@launch
            }
            UserSession.setPhone(signUpRequestBean?.userTel)
            _updateUserPhoneSuccessLiveData.value = true
        }, showLoading = true)
    }
}
