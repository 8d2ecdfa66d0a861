package cn.com.torrovo.page.login.viewmodel

import androidx.lifecycle.LiveData
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.common.mvvm.network.ApiResponse
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.user.loginPwd.LoginPwdPresenterMain
import cn.com.valbenia.page.user.loginPwd.bean.LoginDataBean
import unnamed.AppLiveData
import unnamed.ApiClient
import unnamed.LoginHelper
import unnamed.RequestLauncher
import unnamed.ToastUtil
import unnamed.UserDataUtil
import unnamed.ifNull

/**
 * Signs in again once the code screen has checked the code of a sign-in from a new device: by
 * e-mail or phone with the password in signUpRequestBean, or through the outside account. type is
 * the code's purpose sent with it. A reply asking for a captcha (V10060) raises
 * loginShowCaptchaLiveData, and the screen sends the sign-in again with the captcha's result
 * (validate); a successful sign-in is stored as the user signed in, then asks for the 2FA state and posts isBind2Fa.
 */
class LoginViewModel : BaseViewModel() {

    var signUpRequestBean: SignUpRequestBean? = null

    private val _loginShowCaptchaLiveData = AppLiveData<Boolean>()
    val loginShowCaptchaLiveData: LiveData<Boolean> = _loginShowCaptchaLiveData

    private val _isBind2Fa = AppLiveData<Boolean>()
    val isBind2Fa: LiveData<Boolean> = _isBind2Fa

    fun loginEmailApi(type: String, validate: String = "") {
        login(hashMapOf("email" to signUpRequestBean?.email.ifNull(), "type" to type), validate)
    }

    fun loginPhoneApi(type: String, validate: String = "") {
        login(hashMapOf("userTel" to signUpRequestBean?.userTel.ifNull(), "code" to signUpRequestBean?.countryNum.ifNull(), "type" to type), validate)
    }

    /** The Telegram sign-in again: the account the Telegram page authorized, with the code sent to the user. */
    fun thirdLoginApi(type: String, validate: String = "") {
        val auth = SpManager.getTelegramAuthorization()
        val map = hashMapOf<String, Any>("type" to type, "validateCode" to signUpRequestBean?.verifyCode.ifNull(),
            "email" to signUpRequestBean?.email.ifNull(), "userTel" to signUpRequestBean?.userTel.ifNull(),
            "thirdpartyId" to auth.optString("id"), "thirdpartyType" to LoginPwdPresenterMain.TELEGRAM_TYPE)
        if (validate.isNotEmpty()) map["recaptcha"] = validate
        RequestLauncher.launch(this, { ApiClient.getApiService().thirdPartyLogin(map) }, { onLogin(it) }, showLoading = true)
    }

    private fun login(map: HashMap<String, Any>, validate: String) {
        map["userPassword"] = signUpRequestBean?.password.ifNull()
        map["validateCode"] = signUpRequestBean?.verifyCode.ifNull()
        map["txId"] = signUpRequestBean?.txId.ifNull()
        if (validate.isNotEmpty()) map["recaptcha"] = validate
        RequestLauncher.launch(this, { ApiClient.getApiService().loginNew(map) }, { onLogin(it) }, showLoading = true)
    }

    private fun onLogin(resp: ApiResponse<LoginDataBean>) {
        val obj = resp.data?.obj
        val token = obj?.token
        when {
            resp.code() == "V10060" -> _loginShowCaptchaLiveData.value = true
            obj == null || token.isNullOrEmpty() -> ToastUtil.show(resp.message())
            else -> {
                // stored as the other sign-ins store the answer (TFAVerifyActivityMain.saveLoginInfo)
                SpManager.setRegulator(obj.regulator ?: "0")
                UserDataUtil.run {
                    setUserTel(obj.userTel)
                    setCountryCode(obj.countryCode)
                    setAreaCode(obj.code)
                    setUserId(obj.userId)
                    setUserType(if (resp.code() == "V10017") 1 else 0)
                    setLoginToken(token)
                    setXToken(obj.xtoken)
                    setEmail(obj.email)
                    setUserNick(obj.userNick)
                    setUserPic(obj.pic)
                }
                LoginHelper.onLoginSuccess()
                RequestLauncher.launch(this, { ApiClient.getApiService().getTwoFactorStatus(token) }, {
                    _isBind2Fa.value = it.data?.obj?.twoFactorUser == true
                })
            }
        }
    }
}
