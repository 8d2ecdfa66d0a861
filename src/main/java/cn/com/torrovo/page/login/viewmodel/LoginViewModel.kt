package cn.com.torrovo.page.login.viewmodel

import androidx.lifecycle.LiveData
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.page.login.SignUpRequestBean
import unnamed.AppLiveData
import unnamed.ApiClient
import unnamed.RequestLauncher
import unnamed.ToastUtil
import unnamed.ifNull

/**
 * Signs in again once the code screen has checked the code of a sign-in from a new device: by
 * e-mail or phone with the password in signUpRequestBean, or through the outside account. type is
 * the code's purpose sent with it. A reply asking for a captcha (V10060) raises
 * loginShowCaptchaLiveData; a successful sign-in asks for the 2FA state and posts isBind2Fa.
 */
class LoginViewModel : BaseViewModel() {

    var signUpRequestBean: SignUpRequestBean? = null

    private val _loginShowCaptchaLiveData = AppLiveData<Boolean>()
    val loginShowCaptchaLiveData: LiveData<Boolean> = _loginShowCaptchaLiveData

    private val _isBind2Fa = AppLiveData<Boolean>()
    val isBind2Fa: LiveData<Boolean> = _isBind2Fa

    fun loginEmailApi(type: String) {
        login(hashMapOf("email" to signUpRequestBean?.email.ifNull(), "type" to type))
    }

    fun loginPhoneApi(type: String) {
        login(hashMapOf("userTel" to signUpRequestBean?.userTel.ifNull(), "code" to signUpRequestBean?.countryNum.ifNull(), "type" to type))
    }

    fun thirdLoginApi(type: String) {
        val map = hashMapOf<String, Any>("type" to type, "validateCode" to signUpRequestBean?.verifyCode.ifNull(),
            "email" to signUpRequestBean?.email.ifNull(), "userTel" to signUpRequestBean?.userTel.ifNull())
        RequestLauncher.launch(this, { ApiClient.getApiService().thirdPartyLogin(map) }, { onLogin(it.code(), it.message(), it.data?.obj?.token) },
            showLoading = true)
    }

    private fun login(map: HashMap<String, Any>) {
        map["userPassword"] = signUpRequestBean?.password.ifNull()
        map["validateCode"] = signUpRequestBean?.verifyCode.ifNull()
        map["txId"] = signUpRequestBean?.txId.ifNull()
        RequestLauncher.launch(this, { ApiClient.getApiService().loginNew(map) }, { onLogin(it.code(), it.message(), it.data?.obj?.token) },
            showLoading = true)
    }

    private fun onLogin(code: String, message: String, token: String?) {
        when {
            code == "V10060" -> _loginShowCaptchaLiveData.value = true
            token.isNullOrEmpty() -> ToastUtil.show(message)
            else -> RequestLauncher.launch(this, { ApiClient.getApiService().getTwoFactorStatus(token) }, {
                _isBind2Fa.value = it.data?.obj?.twoFactorUser == true
            })
        }
    }
}
