package cn.com.torrovo.profile.activity.twoFactorAuth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.common.mvvm.network.ApiResponse
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.account.ChangeTFAOtpData
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.user.loginPwd.LoginPwdPresenterMain
import cn.com.valbenia.page.user.loginPwd.bean.LoginDataBean
import unnamed.ApiClient
import unnamed.AppLiveData
import unnamed.RequestLauncher
import unnamed.TfaVerifyParamBean
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.ifNull

/**
 * Sends the authenticator code the 2FA screen took: with the sign-in it completes (loginNew, a
 * Telegram login or bind; answer in verifyResultLiveData) or to twoFactor/validateCode before a
 * protected step (verify2FAResultLiveData once accepted, the server's message otherwise). Under the
 * older verification calls it also sends the SMS / WhatsApp code (getSmsResultLiveData).
 */
class TFAVerifyViewModel : BaseViewModel() {

    /** The sign-in's values (extra "data"). */
    val paramLiveData = MutableLiveData<TfaVerifyParamBean?>()

    var signUpRequestBean: SignUpRequestBean? = null

    /** "1" SMS, "2" WhatsApp: the channel of the older code call. */
    var smsSendType: String = "1"

    private val _verifyResultLiveData = AppLiveData<ApiResponse<LoginDataBean>?>()
    val verifyResultLiveData: LiveData<ApiResponse<LoginDataBean>?> = _verifyResultLiveData

    private val _getSmsResultLiveData = AppLiveData<ApiResponse<ChangeTFAOtpData>?>()
    val getSmsResultLiveData: LiveData<ApiResponse<ChangeTFAOtpData>?> = _getSmsResultLiveData

    private val _verify2FAResultLiveData = AppLiveData<ApiResponse<Any?>?>()
    val verify2FAResultLiveData: LiveData<ApiResponse<Any?>?> = _verify2FAResultLiveData

    /**
     * Signs in with the account and password of the sign-in and the authenticator code; validate is
     * the captcha token when the server asked for one.
     */
    fun loginNewApi(authCode: String, validate: String? = null) {
        val param = paramLiveData.value
        val map = hashMapOf<String, Any>("userPassword" to param?.password.ifNull(), "authCode" to authCode)
        if (!validate.isNullOrEmpty()) map["recaptcha"] = validate
        if (param?.loginType == 0) {
            map["userTel"] = param.mobile ?: param.loginAccount.ifNull()
            map["code"] = param.areaCode.ifNull()
        } else {
            map["email"] = param?.email ?: param?.loginAccount.ifNull()
        }
        RequestLauncher.launch(this, { ApiClient.getApiService().loginNew(map) }, { _verifyResultLiveData.value = it }, showLoading = true)
    }

    /** Checks the code before the step fromType names (sent as bizType). */
    fun twoFactorValidateCodeApi(authCode: String, fromType: String?) {
        RequestLauncher.launch(this, { ApiClient.getApiService().validateTwoFactorCode(authCode, UserSession.getToken(), fromType) }, {
            if (it.isSuccess()) _verify2FAResultLiveData.value = it else ToastUtil.showToast(it.message())
        }, showLoading = true)
    }

    /** The Telegram sign-in (the account the Telegram page authorized) with the authenticator code. */
    fun thirdLoginApi(authCode: String, validate: String?) {
        val map = telegramMap(authCode, validate)
        RequestLauncher.launch(this, { ApiClient.getApiService().thirdPartyLogin(map) }, { _verifyResultLiveData.value = it }, showLoading = true)
    }

    /** Binds the authorized Telegram account to the signed-in user, with the authenticator code. */
    fun thirdBindApi(authCode: String, validate: String?) {
        val map = telegramMap(authCode, validate)
        map["token"] = UserSession.getToken()
        RequestLauncher.launch(this, { ApiClient.getApiService().thirdPartyBind(map) }, { _verifyResultLiveData.value = it }, showLoading = true)
    }

    /** The older code call (getTelSms) to the sign-in's phone, on the channel smsSendType names. */
    fun getTelSmsApi(validate: String? = null) {
        val param = paramLiveData.value
        val map = hashMapOf<String, Any>("userTel" to (param?.mobile ?: param?.loginAccount).ifNull(), "code" to param?.areaCode.ifNull(),
            "type" to "10", "smsSendType" to smsSendType)
        if (!validate.isNullOrBlank()) {
            map["recaptcha"] = validate
            map["smsCodeId"] = SpManager.loadSmsCodeId()
        }
        RequestLauncher.launch(this, { ApiClient.getApiService().getTelSms(map) }, { _getSmsResultLiveData.value = it }, showLoading = true)
    }

    private fun telegramMap(authCode: String, validate: String?): HashMap<String, Any> {
        val auth = SpManager.getTelegramAuthorization()
        val map = hashMapOf<String, Any>("thirdpartyId" to auth.optString("id"), "thirdpartyType" to LoginPwdPresenterMain.TELEGRAM_TYPE,
            "thirdpartyAccount" to auth.optString("username"), "nickName" to auth.optString("first_name"),
            "headImage" to auth.optString("photo_url"), "authCode" to authCode)
        if (!validate.isNullOrEmpty()) map["recaptcha"] = validate
        return map
    }
}
