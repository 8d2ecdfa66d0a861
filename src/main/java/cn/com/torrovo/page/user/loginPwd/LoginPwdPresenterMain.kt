package cn.com.torrovo.page.user.loginPwd

import androidx.lifecycle.viewModelScope
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.account.PasskeyLoginData
import cn.com.torrovo.data.profile.TelegramGetBotBean
import cn.com.torrovo.data.profile.TelegramGetBotIdObjBean
import cn.com.torrovo.page.login.LoginHandleType
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.login.ThirdHandleType
import cn.com.torrovo.page.user.login.model.LoginPwdVM
import cn.com.torrovo.profile.activity.twoFactorAuth.activity.TFAVerifyActivity
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.forgotPwdFirst.bean.ForgetPwdVerificationCodeBean
import cn.com.valbenia.page.user.loginPwd.LoginPwdPresenter
import cn.com.valbenia.page.user.loginPwd.bean.LoginBean
import cn.com.valbenia.page.user.loginPwd.bean.LoginDataBean
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.ApiClient
import unnamed.ApiService2
import unnamed.SensorsAnalyticsManager
import unnamed.TfaVerifyParamBean

/**
 * The presenter of the newer login screen (LoginActivityMain) and its password page
 * (LoginPwdFragment2): the older login presenter (area code, password login, storing the signed-in
 * user) with the newer sign-ins: Telegram (telegram/getBotId, then thirdparty/login with the
 * Telegram authorization the Telegram page stored) and passkeys (passKey/loginData, then
 * passKey/validate with the device's answer). A sign-in is stored as the older presenter stores it
 * (dealLoginData); one of a user with two-factor authentication on goes on at the 2FA screen.
 */
open class LoginPwdPresenterMain : LoginPwdPresenter() {

    /** Set by the login screen: a sign-in then closes it. */
    var fromLoginActivity = false

    private var nextType = 0 // the tab: 0 phone, 1 email
    private var viewModel: LoginPwdVM? = null

    private val view: LoginPwdView?
        get() = mView as? LoginPwdView

    fun setViewModel(viewModel: LoginPwdVM) {
        this.viewModel = viewModel
    }

    fun getNextType(): Int = nextType

    fun setNextType(type: Int) {
        nextType = type
        loginType = if (type == 0) 1 else 2
    }

    /**
     * The older presenter's password login (its form checks, history and request) on the tab shown.
     * That request has no captcha field, so validate is not sent.
     */
    fun pwdLoginApi(account: String, password: String, validate: String) {
        loginType = if (nextType == 0) 1 else 2
        pwdLogin(account, password)
    }

    fun sensorsTrackThirdLogin(page: String) {
        SensorsAnalyticsManager.INSTANCE.trackEvent("Login_Telegram_Click", JSONObject().put("position", page))
    }

    /** Asks for the Telegram bot the login page signs in to; the screens then open that page. */
    fun telegramGetBotIdApi() {
        mView?.showNetDialog()
        HttpUtils.loadData(ApiService2.getApi().getTelegramBotId(), object : BaseObserver<TelegramGetBotBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(t: TelegramGetBotBean) {
                mView?.hideNetDialog()
                if (t.resultCode != "V00000") {
                    ToastUtils.showToast(t.msgInfo)
                    return
                }
                val bean = GsonUtil.fromJson(GsonUtil.toJson(t.data?.obj), TelegramGetBotIdObjBean::class.java)
                    ?: TelegramGetBotIdObjBean()
                view?.onTelegramBotIdReceived(bean)
                view?.openTelegramLogin(bean)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Signs in with the Telegram account the Telegram page authorized (stored as its JSON: id,
     * first_name, username, photo_url). validate is the captcha token when the server asked for one.
     */
    fun thirdLoginTelegramApi(validate: String?, code: String) {
        val auth = SpManager.getTelegramAuthorization()
        val map = thirdPartyAccount(TELEGRAM_TYPE, auth.optString("id"), auth.optString("username"),
            auth.optString("first_name"), auth.optString("photo_url"))
        if (!validate.isNullOrEmpty()) map["recaptcha"] = validate
        if (code.isNotEmpty()) map["smsCode"] = code
        mView?.showNetDialog()
        HttpUtils.loadData(ApiService2.getApi().thirdpartyLogin(map), LoginObserver("", auth.optString("username")))
    }

    /**
     * Signs in with a third-party account its platform's sign-in answered with (Facebook: type 1,
     * Google: type 2); an account the server does not know goes to the bind step as the older login
     * sends it (V10005).
     */
    fun thirdLoginApi(type: String, id: String, account: String, nickName: String, headImage: String) {
        mView?.showNetDialog()
        HttpUtils.loadData(ApiService2.getApi().thirdpartyLogin(thirdPartyAccount(type, id, account, nickName, headImage)), LoginObserver("", account))
    }

    /**
     * The third-party account as thirdparty/login takes it. It is kept where the older bind step and
     * the password login that links it read it (the facebook_* keys, with its type), and the sign-in
     * is marked third-party (handleType 1) for them.
     */
    private fun thirdPartyAccount(type: String, id: String, account: String, nickName: String, headImage: String): HashMap<String, Any> {
        mView?.ac?.let {
            SPUtil.saveData(it, "facebook_id", id)
            SPUtil.saveData(it, "facebook_head_email", account)
            SPUtil.saveData(it, "facebook_nick", nickName)
            SPUtil.saveData(it, "facebook_head_image", headImage)
            SPUtil.saveData(it, "third_party_type", type)
        }
        handleType = 1
        return hashMapOf("thirdpartyId" to id, "thirdpartyType" to type, "thirdpartyAccount" to account,
            "nickName" to nickName, "headImage" to headImage)
    }

    /** Sends the email code of a login from a new device; the screens then ask for it. */
    fun emailSendEmailCodeApi(bizType: String, email: String, pwd: String) {
        val map = hashMapOf<String, Any>("email" to email, "bizType" to bizType)
        mView?.showNetDialog()
        HttpUtils.loadData(ApiService2.getApi().sendEmailCode(map), object : BaseObserver<ForgetPwdVerificationCodeBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(t: ForgetPwdVerificationCodeBean) {
                mView?.hideNetDialog()
                if (t.resultCode != "V00000") {
                    ToastUtils.showToast(t.msgInfo)
                    return
                }
                val txId = t.data?.obj?.smsCodeId.orEmpty()
                view?.navigateToLoginPwd(email, pwd, txId, bizType)
                view?.onEmailLoginVerify(email, pwd, txId, bizType)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /** Sends the SMS code that binds the phone; the page then counts down to the next send. */
    fun getBindingTelSMSApi(userTel: String, pwd: String, account: String, countryCode: String, code: String,
                            type: String, validate: String?) {
        val map = hashMapOf<String, Any>("userTel" to userTel, "userPassword" to pwd, "count" to account,
            "countryCode" to countryCode, "code" to code, "type" to type)
        if (!validate.isNullOrEmpty()) map["recaptcha"] = validate
        mView?.showNetDialog()
        HttpUtils.loadData(ApiService2.getApi().getBindingTelSMS(map), object : BaseObserver<ForgetPwdVerificationCodeBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(t: ForgetPwdVerificationCodeBean) {
                mView?.hideNetDialog()
                when (t.resultCode) {
                    "V00000" -> {
                        view?.onCountdownTick(60)
                        view?.startSendCodeCountDown(60)
                    }
                    "V10060" -> {
                        view?.onMobileLogin(userTel, account, countryCode, code, pwd)
                        view?.showBindPhoneCaptcha(userTel, account, countryCode, code, pwd)
                    }
                    else -> ToastUtils.showToast(t.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /** Asks for the passkey challenge of the account; the page then asks the device to sign it. */
    fun passKeyLoginDataApi(phone: String, email: String) {
        val map = hashMapOf("userTel" to phone, "email" to email)
        if (phone.isNotEmpty()) {
            map["countryCode"] = areaCodeData?.countryCode.orEmpty()
            map["code"] = areaCodeData?.countryNum.orEmpty()
        }
        mView?.showNetDialog()
        HttpUtils.loadData(ApiService2.getApi().passKeyLoginData(map), object : BaseObserver<PasskeyLoginData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(t: PasskeyLoginData) {
                mView?.hideNetDialog()
                if (t.resultCode != "V00000") {
                    ToastUtils.showToast(t.msgInfo)
                    return
                }
                // obj: the request the device signs (challenge, rpId, allowCredentials...) and the passkey's id
                val jsonData = GsonUtil.toJson(t.data?.obj)
                val passkeyId = JSONObject(jsonData).optString("passkeyId")
                view?.onPasskeyResult(jsonData, passkeyId)
                view?.onPasskeyLoginData(jsonData, passkeyId)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /** Signs in with the device's signed passkey challenge (passKey/validate). */
    fun passkeyLoginApi(account: String, challenge: String, response: String, passkeyId: String) {
        val scope = viewModel?.viewModelScope ?: return
        mView?.showNetDialog()
        scope.launch {
            val credentialId = passkeyId.ifEmpty { runCatching { JSONObject(response).optString("id") }.getOrDefault("") }
            val map = mapOf("count" to account, "challenge" to challenge, "data" to response, "credentialId" to credentialId)
            val result = runCatching { ApiClient.getApiService().validatePasskey(map) }
                .onFailure { if (it !is CancellationException) ToastUtils.showToast(it.message.orEmpty()) }.getOrNull()
            mView?.hideNetDialog()
            if (result == null) return@launch
            val data = GsonUtil.fromJson(GsonUtil.toJson(result.data), LoginDataBean::class.java)
            dealPasskeyLogin(LoginBean(data).apply {
                resultCode = result.resultCode
                msgInfo = result.msgInfo
            })
        }
    }

    /**
     * A password or Telegram sign-in of a user with two-factor authentication on is answered TWO_FACTOR_REQUIRED:
     * the 2FA screen asks for the authenticator code and signs in with it ("login" sends the account and password
     * again, "telegram_login" the Telegram account), or with a code sent by one of the answer's verificationMethods.
     * Other answers go on as the older login deals with them.
     */
    override fun dealLoginData(loginBean: LoginBean, userTel: String, userPassword: String) {
        if (loginBean.resultCode != TWO_FACTOR_REQUIRED) return super.dealLoginData(loginBean, userTel, userPassword)
        val telegram = handleType == 1 && SPUtil.getData(mView.ac, "third_party_type", "") == TELEGRAM_TYPE
        val phone = loginType == 1
        val data = TfaVerifyParamBean(password = userPassword, loginType = if (phone) 0 else 1)
        data.verificationMethods = loginBean.data?.obj?.verificationMethods
        val request = SignUpRequestBean()
        request.password = userPassword
        request.loginHandleType = if (phone) LoginHandleType.PHONE else LoginHandleType.EMAIL
        if (telegram) {
            request.thirdHandleType = ThirdHandleType.TELEGRAM
        } else if (phone) {
            data.apply { account = userTel; mobile = userTel; areaCode = areaCodeData?.countryNum; countryCode = areaCodeData?.countryCode }
            request.userTel = userTel
            request.countryNum = areaCodeData?.countryNum
        } else {
            data.apply { account = userTel; email = userTel }
            request.email = userTel
        }
        TFAVerifyActivity.start(mView.ac, if (telegram) "telegram_login" else "login", request, data)
    }

    private fun dealPasskeyLogin(bean: LoginBean) {
        dealLoginData(bean, "", "")
        if (fromLoginActivity && (bean.resultCode == "V10016" || bean.resultCode == "V10017")) {
            mView?.ac?.finish()
        }
    }

    /** A Telegram sign-in answer: a captcha when the server asks for one, else stored as the older login stores it. */
    private inner class LoginObserver(private val password: String, private val account: String = "") : BaseObserver<LoginBean>() {
        override fun onHandleSubscribe(d: Disposable) {
            mRxManager.add(d)
        }

        override fun onNext(t: LoginBean) {
            mView?.hideNetDialog()
            if (t.resultCode == "V10060") {
                view?.onAccountLogin()
                view?.showTelegramCaptcha()
                return
            }
            dealLoginData(t, account, password)
            if (fromLoginActivity && (t.resultCode == "V10016" || t.resultCode == "V10017")) {
                mView?.ac?.finish()
            }
        }

        override fun onError(e: Throwable?) {
            super.onError(e)
            mView?.hideNetDialog()
        }
    }

    companion object {
        /** thirdpartyType of a Telegram account: no file names its number (Facebook is 1); 3 is taken here. */
        const val TELEGRAM_TYPE = "3"

        /** The answer to a sign-in of a user with two-factor authentication on that carries no authenticator code. */
        const val TWO_FACTOR_REQUIRED = "V10031"
    }
}
