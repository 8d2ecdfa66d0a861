package cn.com.torrovo.page.login.viewmodel.fragment

import androidx.lifecycle.LiveData
import cn.com.torrovo.page.login.LoginHandleType
import cn.com.torrovo.page.login.viewmodel.activity.SignUpAsicPwdViewModelMain
import cn.com.torrovo.page.login.viewmodel.activity.SignUpAsicViewModel
import unnamed.AppLiveData
import unnamed.RequestLauncher
import unnamed.RetrofitClient
import unnamed.SensorsAnalyticsManager
import unnamed.ToastUtil
import unnamed.ifNull

/**
 * The password step of the sign-up from the country of residence: the dialling code of the phone
 * field (SignUpAsicViewModel), and appUserRegisterApi, which registers the phone or the email of
 * the request with its password (app/user/register). A signed-in answer is stored as the other
 * sign-ups store it and posts signUpSuccessLiveData; a phone number already held by an account
 * posts phoneExistLiveData; a server asking for a captcha posts showCaptchaLiveData, and the
 * captcha's result is sent with the next call.
 */
class SignUpPwdViewModel : SignUpAsicViewModel() {

    private val _phoneExistLiveData = AppLiveData<Boolean>()
    val phoneExistLiveData: LiveData<Boolean> = _phoneExistLiveData

    private val _showCaptchaLiveData = AppLiveData<Boolean>()
    val showCaptchaLiveData: LiveData<Boolean> = _showCaptchaLiveData

    private val _signUpSuccessLiveData = AppLiveData<Boolean>()
    val signUpSuccessLiveData: LiveData<Boolean> = _signUpSuccessLiveData

    /** The dialling code the phone field starts with: the request's own, else the app's default. */
    fun initAreaCode() = setDefaultAreaCode()

    fun sensorsTrackClick() {
        SensorsAnalyticsManager.INSTANCE.trackEvent("RegisterPage_Click")
    }

    fun appUserRegisterApi(captcha: String = "") {
        val bean = signUpRequestBean ?: return
        val map = hashMapOf<String, Any>(
            "userPassword" to bean.password.ifNull(),
            "readingProtocol" to "1",
            "countryId" to bean.countryId.ifNull(),
            "inviteCode" to bean.inviteCode.ifNull(),
        )
        if (bean.handleType == LoginHandleType.PHONE) {
            map["userTel"] = bean.phone.ifNull()
            map["code"] = bean.areaCode.ifNull()
            map["phoneCountryCode"] = bean.phoneCountryCode.ifNull()
        } else {
            map["email"] = bean.email.ifNull()
        }
        if (captcha.isNotEmpty()) map["recaptcha"] = captcha
        RequestLauncher.launch(this, { RetrofitClient.apiService.appUserRegister(map) }, {
            val obj = it.data?.obj
            when {
                !obj?.token.isNullOrEmpty() -> {
                    SignUpAsicPwdViewModelMain.saveUser(obj!!, it.code(), bean.password.ifNull())
                    _signUpSuccessLiveData.value = true
                }
                // the account is already registered (the same answer registerNew gives)
                it.code() == "V10030" && bean.handleType == LoginHandleType.PHONE -> _phoneExistLiveData.value = true
                // the server wants a solved captcha first (as for the code sends)
                it.code() == "V10060" -> _showCaptchaLiveData.value = true
                else -> ToastUtil.show(it.message())
            }
        }, showLoading = true)
    }
}
