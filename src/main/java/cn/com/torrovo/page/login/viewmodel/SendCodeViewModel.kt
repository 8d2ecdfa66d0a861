/*
 * Sends and checks sign-up verification codes by SMS and email, and checks the user's password,
 * reading all input from a shared signUpRequestBean and reporting results only through LiveData
 * events. Each API method validates its input locally, builds a request map and hands the Retrofit
 * call to RequestLauncher. Server codes V10030 and V10060 are handled before the generic success
 * check; V10060 stores a fresh smsCodeId and asks the UI for a captcha. The UI then calls the same
 * send method again with the captcha result in validate, which adds that result and the stored
 * smsCodeId to the request. A lazily created CodeTimer drives the resend countdown.
 */
package cn.com.torrovo.page.login.viewmodel

import androidx.lifecycle.LiveData
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.DataObjBooleanBean
import cn.com.torrovo.data.account.ChangeTFAOtpData
import cn.com.torrovo.data.account.VerificationCodeData
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.valbenia.common.utils.GsonUtil
import unnamed.AppLiveData
import unnamed.CodeTimer
import unnamed.CryptoUtil
import unnamed.RegexUtil
import unnamed.RequestLauncher
import unnamed.ResourceUtil
import unnamed.RetrofitClient
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.ifNull

class SendCodeViewModel : BaseViewModel() {

    /**
     * Single source of input for every API method here; the UI must fill it before calling them,
     * and while it is null every field read through it is null.
     */
    var signUpRequestBean: SignUpRequestBean? = null

    private val _accountExistsLiveData = AppLiveData<String>()
    /**
     * Receives the server message when the phone-register request returns code V10030.
     */
    val accountExistsLiveData: LiveData<String> = _accountExistsLiveData

    private val _showCaptchaLiveData = AppLiveData<String>()
    /**
     * getTelRegisterSmsApi posts an empty value here, while the email and phone send methods post
     * their type so the observer knows which send to repeat after the captcha.
     */
    val showCaptchaLiveData: LiveData<String> = _showCaptchaLiveData

    private val _sendCodeSuccessLiveData = AppLiveData<String>()
    /**
     * Like the captcha event, this carries the send type for the email and phone methods and
     * nothing for the phone-register method.
     */
    val sendCodeSuccessLiveData: LiveData<String> = _sendCodeSuccessLiveData

    private val _validateEmailCodeSuccessLiveData = AppLiveData<Boolean>()
    val validateEmailCodeSuccessLiveData: LiveData<Boolean> = _validateEmailCodeSuccessLiveData

    private val _validateSmsCodeSuccessLiveData = AppLiveData<Boolean>()
    val validateSmsCodeSuccessLiveData: LiveData<Boolean> = _validateSmsCodeSuccessLiveData

    // 请求出错时通知上层
    private val _requestErrorLiveData = AppLiveData<String>()
    /**
     * The payload carries no data; observers react to the event itself, which follows local
     * validation failures, non-success responses and transport errors.
     */
    val requestErrorLiveData: LiveData<String> = _requestErrorLiveData

    // 校验密码成功后的事件
    private val _checkPwdSuccessLiveData = AppLiveData<String>()
    val checkPwdSuccessLiveData: LiveData<String> = _checkPwdSuccessLiveData

    /*** 校验密码是否正确 */
    fun checkUserPasswordApi(validateCode: String? = null) {
        // The password is encrypted with CryptoUtil before sending, and ifNull() supplies the
        // fallback when the bean or its password is missing.
        val reqMap = HashMap<String, Any?>().apply {
            val password = CryptoUtil.encrypt(
                signUpRequestBean?.password.ifNull(),
                "YOUR_16B_AES_KEY"
            )
            put("password", password)
        }

        // 使用 RequestLauncher 启动此请求
        RequestLauncher.launch(
            viewModel     = this,
            block         = { RetrofitClient.apiService.checkUserPassword(reqMap) },
            onSuccess     = { resp ->
                if (!resp.isSuccess()) {
                    // Each failure branch calls hideLoading itself. The success branch does not,
                    // and it passes the caller's code on to the next step.
                    hideLoading()
                    ToastUtil.show(resp.message())
                    _requestErrorLiveData.value = ""
                    return@launch
                }
                val info = resp.data() as? DataObjBooleanBean.Data
                if (info?.obj == true) {
                    // Forwards the caller's validateCode, which may be null, so the observer can
                    // carry on with the code it already has.
                    _checkPwdSuccessLiveData.value = validateCode
                } else {
                    hideLoading()
                    ToastUtil.show(resp.message())
                    _requestErrorLiveData.value = ""
                }
            },
            showLoading   = true,
            isAutoDismissDialog = false,
        )
    }

    /**
     * 获取验证码
     */
    fun getTelRegisterSmsApi(validate: String? = null) {
        // Note the mapping used below: phoneCountryCode is sent under "phoneCountryCode", while
        // countryNum is sent under "code".
        val code      = signUpRequestBean?.phoneCountryCode
        val countryNum = signUpRequestBean?.countryNum
        val userTel    = signUpRequestBean?.userTel

        // 检查手机号
        if (userTel.isNullOrBlank() ||
            (countryNum == "86" && userTel.length != 11) ||
            (countryNum != "86" && userTel.length > 15)
        ) {
            // The number check above works like this: with countryNum "86", a 10-digit number such
            // as 1380000000 fails because the length must be exactly 11. With any other
            // countryNum, including null, only numbers longer than 15 characters fail.
            hideLoading()
            ToastUtil.show(ResourceUtil.getString(R.string.please_enter_the_number))
            _requestErrorLiveData.value = ""
            return
        }

        // 检查是否同意协议
        if (signUpRequestBean?.isAgreed == false) {
            // Only an explicit false blocks the request; a null isAgreed or a null bean passes
            // this check.
            hideLoading()
            ToastUtil.show(ResourceUtil.getString(R.string.please_read_and_registration_agreement))
            _requestErrorLiveData.value = ""
            return
        }

        val reqMap = HashMap<String, Any?>().apply {
            // The captcha result and the stored smsCodeId are sent only on the retry that follows
            // a V10060 response.
            if (!validate.isNullOrBlank()) {
                put("recaptcha", validate)
                put("smsCodeId", SpManager.loadSmsCodeId())
            }
            put("userTel", userTel.ifNull())
            put("phoneCountryCode", code)
            put("code", countryNum)
            put("smsSendType", signUpRequestBean?.sendCodeType?.value)
        }

        // On any response, onSuccess first clears SpManager.smsCodeId so an old id is not reused,
        // and only a new V10060 response stores another one.
        RequestLauncher.launch(
            viewModel     = this,
            block         = { RetrofitClient.apiService.getTelRegisterSms(reqMap) },
            onSuccess     = { resp ->
                SpManager.smsCodeId = ""
                when {
                    // Order matters: V10030 and V10060 are matched before isSuccess(), so those
                    // codes never reach the generic error or success branches.
                    resp.code() == "V10030" -> {
                        _accountExistsLiveData.value = resp.message()
                    }
                    resp.code() == "V10060" -> {
                        // This reads resp.data and casts it to VerificationCodeData.ObjBean; if
                        // the cast fails, ifNull() supplies the stored id.
                        val bean = resp.data as? VerificationCodeData.ObjBean
                        SpManager.smsCodeId = bean?.obj?.smsCodeId.ifNull()
                        _showCaptchaLiveData.value = ""
                    }
                    !resp.isSuccess() -> {
                        ToastUtil.show(resp.message())
                        _requestErrorLiveData.value = ""
                    }
                    else -> {
                        ToastUtil.show(resp.message())
                        _sendCodeSuccessLiveData.value = ""
                    }
                }
            },
            onError       = { _ ->
                _requestErrorLiveData.value = ""
            },
            showLoading   = true
        )
    }

    /**
     * Created on first use by any of the timer methods, so init, start and stop all share one
     * instance.
     */
    private val sendCodeUtil: CodeTimer by lazy { CodeTimer() }

    fun initSendCodeUtil(listener: CodeTimer.Listener) {
        // Configures the shared timer with 60 and the caller's listener.
        sendCodeUtil.setup(60, listener)
    }

    /**
     * 注册获取邮箱验证码
     */
    fun sendEmailCodeApi(type: String, validate: String? = null) {
        // 本地校验邮箱格式
        val email = signUpRequestBean?.email
        // On a malformed or null email, the method hides loading, shows a toast, posts the error
        // event and sends nothing.
        if (!RegexUtil.isEmail(email)) {
            hideLoading()
            ToastUtil.show(ResourceUtil.getString(R.string.please_enter_the_correct_mail))
            _requestErrorLiveData.value = ""
            return
        }

        // 准备请求参数
        val reqMap = HashMap<String, Any?>().apply {
            // 部分 type 不需要 token
            if (type != "4" && type != "10") {
                // Every bizType except "4" and "10" sends the session token.
                put("token", UserSession.token)
            }
            put("email", email)
            put("bizType", type)
            if (!validate.isNullOrBlank()) {
                put("recaptcha", validate)
                put("smsCodeId", SpManager.loadSmsCodeId())
            }
        }

        // 使用 RequestLauncher 启动此请求
        RequestLauncher.launch(
            viewModel     = this,
            block         = { RetrofitClient.apiService.sendEmailCode(reqMap) },
            onSuccess     = { resp ->
                SpManager.smsCodeId = ""
                when {
                    // Posting the type lets the UI call this method again with the same type and
                    // the captcha result.
                    resp.code() == "V10060" -> {
                        val bean = resp.data() as? ChangeTFAOtpData
                        SpManager.smsCodeId = bean?.obj?.smsCodeId.ifNull()
                        _showCaptchaLiveData.value = type
                    }
                    !resp.isSuccess() -> {
                        ToastUtil.show(resp.message())
                        _requestErrorLiveData.value = ""
                    }
                    else -> {
                        // txId is stored in the bean before the success event fires, so a later
                        // validateEmailCodeApi call sends it with the code.
                        ToastUtil.show(resp.message())
                        // 保存 txId
                        signUpRequestBean?.txId = (resp.data as? ChangeTFAOtpData)?.obj?.txId
                        _sendCodeSuccessLiveData.value = type
                    }
                }
            },
            onError       = { _ ->
                _requestErrorLiveData.value = ""
            },
            showLoading    = true
        )
    }

    /**
     * Sends a phone code for a given type, wrapping the parameters in one encrypted field. Unlike
     * the other methods, a failed number check here only shows a toast; it neither hides loading
     * nor posts the error event.
     */
    fun sendPhoneCodeApi(type: String, validate: String? = null) {
        // a) 本地校验手机号
        val countryNum = signUpRequestBean?.countryNum
        val userTel = signUpRequestBean?.userTel
        if (userTel.isNullOrBlank()
            || (countryNum == "86" && userTel.length != 11)
            || (countryNum != "86" && userTel.length > 15)
        ) {
            ToastUtil.show(ResourceUtil.getString(R.string.please_enter_the_number))
            return
        }

        // b) 构造内部 params 数据
        val innerParams = HashMap<String, Any?>().apply {
            put("phoneCountryCode", signUpRequestBean?.phoneCountryCode)
            put("code", countryNum)
            put("userTel", userTel)
            put("type", type)
            if (!validate.isNullOrBlank()) {
                put("recaptcha", validate)
                put("smsCodeId", SpManager.loadSmsCodeId())
            }
            put("smsSendType", signUpRequestBean?.sendCodeType?.value)
            signUpRequestBean?.password?.takeIf { it.isNotBlank() }?.let {
                // userPassword is added only when the bean holds a non-blank password.
                put("userPassword", signUpRequestBean?.password)
            }
        }

        // c) 包装外层 map
        val reqMap = HashMap<String, Any?>().apply {
            // The inner map is serialized to JSON with GsonUtil and then encrypted, so the request
            // carries the single key "data".
            val encryptData = CryptoUtil.encrypt(
                GsonUtil.toJson(innerParams),
                "YOUR_16B_AES_KEY"
            )
            put("data", encryptData)
        }

        // d) 用 RequestLauncher 启动
        RequestLauncher.launch(
            viewModel     = this,
            block         = { RetrofitClient.apiService.sendPhoneCode(reqMap) },
            onSuccess     = { resp ->
                SpManager.smsCodeId = ""
                if (resp.code() == "V10060") {
                    // V10060 is handled before the success check, as in the other send methods,
                    // and returns early after storing the new smsCodeId.
                    val bean = resp.data() as? ChangeTFAOtpData
                    SpManager.smsCodeId = bean?.obj?.smsCodeId.ifNull()
                    _showCaptchaLiveData.value = type
                    return@launch
                }
                if (!resp.isSuccess()) {
                    ToastUtil.show(resp.message())
                    _requestErrorLiveData.value = ""
                    return@launch
                }
                // 成功
                ToastUtil.show(resp.message())
                _sendCodeSuccessLiveData.value = type
            },
            onError       = {
                _requestErrorLiveData.value = ""
            },
            showLoading    = true
        )
    }

    /**
     * 停止计时器
     */
    fun stopSendCodeUtil() {
        sendCodeUtil.stop()
    }


    fun startSendCodeUtil() {
        // A comparison with true treats a null isRunning() as stopped, and a running countdown is
        // never restarted.
        if (sendCodeUtil.isRunning() != true) {
            sendCodeUtil.start()
        }
    }

    /*** 校验注册时短信验证码 */
    fun smsValidateSmsRegisterCodeApi() {
        // a) 验证手机号格式
        val countryNum = signUpRequestBean?.countryNum
        val userTel    = signUpRequestBean?.userTel
        if (userTel.isNullOrBlank() ||
            (countryNum == "86" && userTel.length != 11) ||
            (countryNum != "86" && userTel.length > 15)
        ) {
            hideLoading()
            ToastUtil.show(ResourceUtil.getString(R.string.please_enter_the_number))
            _requestErrorLiveData.value = ""
            return
        }

        // b) 验证验证码
        val validateCode = signUpRequestBean?.validateCode
        // The code must be exactly 6 characters long; for example, "12345" is rejected before any
        // request is made.
        if (validateCode == null || validateCode.length != 6) {
            hideLoading()
            ToastUtil.show(ResourceUtil.getString(R.string.please_enter_the_code))
            _requestErrorLiveData.value = ""
            return
        }

        // The agreement is checked only after the number and the code pass, so the user sees the
        // first failing check.
        if (signUpRequestBean?.isAgreed == false) {
            hideLoading()
            ToastUtil.show(ResourceUtil.getString(R.string.please_read_and_registration_agreement))
            _requestErrorLiveData.value = ""
            return
        }

        // c) 准备请求参数
        val reqMap = HashMap<String, Any?>().apply {
            // This endpoint takes the number under "phoneNum", not "userTel".
            put("phoneNum",      userTel)
            put("validateCode",  validateCode)
            put("code",          countryNum)
        }

        // d) 用 RequestLauncher 启动请求
        RequestLauncher.launch(
            viewModel     = this,
            block         = { RetrofitClient.apiService.validateSmsRegisterCode(reqMap) },
            onSuccess     = { resp ->
                if (!resp.isSuccess()) {
                    ToastUtil.show(resp.message())
                    _requestErrorLiveData.value = ""
                    return@launch
                }
                // 校验成功
                _validateSmsCodeSuccessLiveData.value = true
            },
            onError       = { _ ->
                _requestErrorLiveData.value = ""
            },
            showLoading    = true
        )
    }

    /**
     * 注册校验邮箱验证码
     */
    fun validateEmailCodeApi(
        type: String,
        isAutoDismissDialog: Boolean = true
    ) {
        // a) 准备请求参数
        val reqMap = HashMap<String, Any?>().apply {
            // Unlike sendEmailCodeApi, the token here depends on the login state, not on the
            // bizType.
            if (UserSession.isLogin()) {
                put("token", UserSession.token)
            }
            put("email",  signUpRequestBean?.email)
            put("bizType", type)
            // This txId is the one saved by the last successful sendEmailCodeApi call; it is null
            // if no send succeeded.
            put("txId",   signUpRequestBean?.txId)
            put("code",   signUpRequestBean?.validateCode)
        }

        // b) 用 RequestLauncher 启动请求
        RequestLauncher.launch(
            viewModel     = this,
            block         = { RetrofitClient.apiService.preValidateEmailCode(reqMap) },
            onSuccess     = { resp ->
                if (!resp.isSuccess()) {
                    hideLoading()
                    ToastUtil.show(resp.message())
                    _requestErrorLiveData.value = ""
                    return@launch
                }
                // 校验成功
                _validateEmailCodeSuccessLiveData.value = true
            },
            onError       = { _ ->
                _requestErrorLiveData.value = ""
            },
            showLoading         = true,
            isAutoDismissDialog = isAutoDismissDialog
        )
    }



    /**
     * 短信校验验证码
     */
    fun validateSmsCodeApi(type: String, isAutoDismissDialog: Boolean = true) {
        // No local validation happens here; the bean's values go straight into the call as
        // separate arguments, null or not.
        val validateCode = signUpRequestBean?.validateCode
        val countryNum   = signUpRequestBean?.countryNum
        val userTel      = signUpRequestBean?.userTel

        RequestLauncher.launch(
            viewModel     = this,
            block         = {
                RetrofitClient.apiService.validateSmsCode(
                    validateCode,
                    type,
                    countryNum,
                    userTel
                )
            },
            onSuccess     = { resp ->
                // a) 后端返回非成功时，先弹 Toast，再更新 Error 事件
                if (!resp.isSuccess()) {
                    // Failures hide loading explicitly before the toast and the error event,
                    // matching the email validation path.
                    hideLoading()
                    ToastUtil.show(resp.message())
                    _requestErrorLiveData.value = ""
                    return@launch
                }
                // b) 校验成功时，更新成功事件
                _validateSmsCodeSuccessLiveData.value = true
            },
            onError       = { _ ->
                _requestErrorLiveData.value = ""
            },
            showLoading         = true,
            isAutoDismissDialog = isAutoDismissDialog
        )
    }
}
