/*
 * Runs a two-factor code screen whose follow-up depends on the from_type extra: a full code typed
 * into the PasswordView goes to TFAVerifyViewModel as a login, third-party login, bind or plain
 * 2FA check. Three LiveData observers handle the replies: they save the login and move on, open a
 * code-entry or change screen, post an EventBus result, or start a captcha and resend.
 * SendCodeViewModel sends OTPs on the newer verify API, using the same sign-up bean that vm holds.
 * The channel popup and its lazy list read paramLiveData, so they rely on initParam having filled
 * it first.
 */
package cn.com.torrovo.profile.activity.twoFactorAuth.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity
import cn.com.torrovo.common.mvvm.network.ApiResponse
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.PasswordView
import cn.com.torrovo.common.view.popup.BottomSelectPopup
import cn.com.torrovo.common.view.system.LinkSpanTextView
import cn.com.valbenia.page.user.loginPwd.bean.LoginDataBean
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.torrovo.page.login.SendCodeType
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.login.activity.VerifyEmailCodeActivity
import cn.com.torrovo.page.login.activity.VerifySmsCodeActivity
import cn.com.torrovo.page.login.viewmodel.SendCodeViewModel
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.torrovo.page.user.login.VerificationActivity
import cn.com.torrovo.profile.activity.twoFactorAuth.viewmodel.TFAVerifyViewModel
import cn.com.torrovo.util.widget.dialog.CenterActionDialog

import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaListener

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import unnamed.AccountDbManager
import unnamed.ActivityTfaVerifyBinding
import unnamed.CaptchaFactory
import unnamed.EmailAccountBean
import unnamed.ErrorReporter
import unnamed.LoginHelper
import unnamed.LoginTracker
import unnamed.PhoneAccountBean
import unnamed.SelectAdapter
import unnamed.SelectBean
import unnamed.TfaVerifyParamBean
import unnamed.ToastUtil
import unnamed.UserDataUtil
import unnamed.clickNoRepeat
import unnamed.ifNull

open class TFAVerifyActivityMain<VB : ActivityTfaVerifyBinding, VM : TFAVerifyViewModel> :
    BaseMvvmActivity<VB, VM>() {

    /**
     * Null when the intent has no from_type extra; a null value takes every else branch below, for
     * example opening TFAChangeActivity after a passed 2FA check.
     */
    val fromType: String? by lazy {
        intent.getStringExtra("from_type")
    }

    private val sendCodeViewModel: SendCodeViewModel by viewModels()

    /**
     * Built once, on first access, from the paramLiveData value present at that moment; later
     * changes to paramLiveData do not rebuild it. On the new API, verificationMethods
     * ["phone","email"] gives WhatsApp(false), SMS(false, size is 2), Email(true), Reset(false),
     * while ["phone"] alone gives WhatsApp(false), SMS(true), Reset(false).
     */
    open val methodList: SelectAdapter by lazy {
        if (SpManager.isNewVerifyApi()) {
            val list = ArrayList<SelectBean>()
            val dataBean = vm.paramLiveData.value
            val verList = dataBean?.verificationMethods
            if (verList?.contains("phone") == true) {
                list.add(SelectBean(getString(R.string.send_otp_via_whatsapp), false))
                list.add(SelectBean(getString(R.string.send_otp_via_sms), verList.size == 1))
            }
            if (verList?.contains("email") == true) {
                list.add(SelectBean(getString(R.string.send_otp_via_email), true))
            }
            // The reset entry is added in every case, so the popup always has at least one row
            // even when verificationMethods is null.
            list.add(SelectBean(getString(R.string.reset_two_factor_authentication), false))
            SelectAdapter(list)
        } else {
            val list = ArrayList<SelectBean>()
            list.add(SelectBean(getString(R.string.send_otp_via_whatsapp), false))
            list.add(SelectBean(getString(R.string.send_otp_via_sms), true))
            list.add(SelectBean(getString(R.string.reset_two_factor_authentication), false))
           SelectAdapter(list)
        }
    }

    /**
     * Built lazily around methodList, so first showing the popup also builds the list if nothing
     * read it before.
     */
    private val switchPopup: BottomSelectPopup? by lazy {
        BottomSelectPopup.build(
            this,
            getString(R.string.switch_authentication_method),
            methodList
        )
    }

    /**
     * Holds whichever captcha was built last; startCaptcha and the V10060 login branch each
     * replace it before calling validate.
     */
    var captcha: Captcha? = null

    /**
     * Builds a fresh captcha whose passed check resends the OTP request; only startCaptcha calls
     * it, right before validate.
     */
    private fun initCaptcha() {
        captcha = CaptchaFactory.initCaptcha(this, object : CaptchaListener {
            override fun onClose(closeType: Captcha.CloseType?) {
                if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                    Handler(Looper.getMainLooper()).post { this.onVerified() }
                }
            }

            override fun onReady() {}

            override fun onError(errorCode: Int, message: String?) {}

            private fun onVerified() {}

            // Repeats the send that triggered the captcha, now carrying validateValue. The channel
            // is taken from sendCodeType: email, otherwise phone or the old SMS API. An empty
            // validateValue means the check failed, and nothing is sent.
            override fun onValidate(sessionId: String?, validateValue: String?, extra: String?) {
                if (validateValue.isNullOrEmpty()) return
                val type = sendCodeViewModel.signUpRequestBean?.sendCodeType
                // 验证通过后发送验证码
                if (type == SendCodeType.EMAIL) {
                    sendCodeViewModel.sendEmailCodeApi("10", validateValue)
                } else {
                    // The old API path goes through vm.getTelSmsApi, so its reply arrives in
                    // getSmsResultLiveData instead of sendCodeSuccessLiveData.
                    if (SpManager.isNewVerifyApi()) {
                        sendCodeViewModel.sendPhoneCodeApi("10", validateValue)
                    } else {
                        vm.getTelSmsApi(validateValue)
                    }
                }
            }

        })
    }

    override fun initListener() {
        super.initListener()
        // Rows are told apart by comparing their title with the same string resources used to
        // build methodList, so a title change in one place must match the other.
        methodList.setOnItemClickListener { _, _, i ->
            val method = methodList.data.getOrNull(i)?.title
            if (method == getString(R.string.send_otp_via_whatsapp)) {
                // On the new API the channel is written into the sign-up bean through vm, and
                // onValidate and onSendCodeSuccess later read it through sendCodeViewModel, so
                // both view models must hold the one bean set in initParam.
                if (SpManager.isNewVerifyApi()) {
                    vm.signUpRequestBean?.let {
                        it.sendCodeType = SendCodeType.WHATSAPP
                        it.verifySmsCodeType = VerifySmsCodeActivity.VerifySmsCodeType.LOGIN_CHANGE_DEVICE
                    }
                    sendCodeViewModel.sendPhoneCodeApi("10")
                } else {
                    // On the old API the channel is kept in vm.smsSendType instead, where "2"
                    // sends the WhatsApp branch of the V00000 reply below.
                    vm.smsSendType = "2"
                    vm.getTelSmsApi()
                }
            } else if (method == getString(R.string.send_otp_via_sms)) {
                if (SpManager.isNewVerifyApi()) {
                    vm.signUpRequestBean?.let {
                        it.sendCodeType = SendCodeType.PHONE
                        it.verifySmsCodeType = VerifySmsCodeActivity.VerifySmsCodeType.LOGIN_CHANGE_DEVICE
                    }
                    sendCodeViewModel.sendPhoneCodeApi("10")
                } else {
                    vm.smsSendType = "1"
                    vm.getTelSmsApi()
                }
            } else if (method == getString(R.string.send_otp_via_email)) {
                // Email exists only on the new API; with the old API nothing is sent for this row
                // and the popup still closes.
                if (SpManager.isNewVerifyApi()) {
                    vm.signUpRequestBean?.let {
                        it.sendCodeType = SendCodeType.EMAIL
                        it.verifyEmailCodeType = VerifyEmailCodeActivity.VerifyEmailCodeType.LOGIN_CHANGE_DEVICE
                    }
                    sendCodeViewModel.sendEmailCodeApi("10")
                }
            } else if (method == getString(R.string.reset_two_factor_authentication)) {
                TFAResetActivity.start(this, vm.paramLiveData.value)

            }
            // Runs after every row, including reset, so the popup closes whichever option was
            // picked.
            switchPopup?.dismiss()
        }

        vm.verifyResultLiveData.observe(this) {
            it?.let {
                val crmUserId = it.data?.obj?.crmUserId
                // The stored crmUserId is replaced only by a non-blank value, so a reply without
                // one keeps the earlier id.
                if (!crmUserId.isNullOrBlank()) {
                    SpManager.setCrmUserId(it.data?.obj?.crmUserId.ifNull())
                }
                when (it.responseCode) {
                    "V10016", "V10017" -> {
                        // A missing regulator is stored as "0"; saveLoginInfo then stores the rest
                        // of the user data before the account screen opens.
                        SpManager.setRegulator(it.data?.obj?.regulator ?: "0")
                        saveLoginInfo(it)
                        val isOpenFingerPassword = SpManager.getFingerPasswordState()
                        LoginHelper.syncFingerPassword(isOpenFingerPassword)

                        val bundle = Bundle()
                        bundle.putInt("is_from", 1)
                        openActivityWithBundle(
                            AccountManagerActivity::class.java,
                            bundle
                        )
                        // Finishing after opening AccountManagerActivity removes this screen, so
                        // back from the account screen does not return here.
                        finish()
                    }
                    "V10060" -> {
                        // 显示验证码; once passed, the sign-in is sent again with the code typed
                        // and the captcha's result.
                        captcha = CaptchaFactory.initCaptchaFromFunction(this) { validate ->
                            val code = getBinding().contentLayout.passwordView.getPassword()
                            // This when has no else branch, so with a fromType other than these
                            // three the captcha passes but nothing is resent.
                            when (fromType) {
                                "login" -> vm.loginNewApi(code, validate)
                                "telegram_login" -> vm.thirdLoginApi(code, validate)
                                "telegram_bind" -> vm.thirdBindApi(code, validate)
                            }
                        }
                        captcha?.validate()
                    }

                    else -> {
                        ToastUtil.showToast(it.responseMsg)
                    }
                }
            }
        }
        // Replies to the old-API getTelSmsApi requests, either from a popup row or resent with a
        // captcha value from onValidate.
        vm.getSmsResultLiveData.observe(this@TFAVerifyActivityMain) {
            it?.let {
                when (it.responseCode) {
                    "V00000" -> {
                        ToastUtil.showToast(it.responseMsg)
                        // Any smsSendType other than "1", including WhatsApp's "2", opens
                        // VerificationActivity in its "2" mode.
                        if (vm.smsSendType == "1") {
                            // 短信验证码校验
                            VerificationActivity.start(
                                this@TFAVerifyActivityMain,
                                "type_login",
                                "1",
                                vm.paramLiveData.value
                            )
                        } else {
                            // WhatsApp 验证码校验
                            VerificationActivity.start(
                                this@TFAVerifyActivityMain,
                                "type_login",
                                "2",
                                vm.paramLiveData.value
                            )
                        }
                    }

                    "V50005" -> {
                        CenterActionDialog.Builder(this)
                            .setContent(it.responseMsg)
                            .setSingleButton(true)
                            .setSingleButtonText(getString(R.string.ok))
                            .build()
                            .showDialog()
                    }
                    "V10060" -> {
                        // A missing smsCodeId is stored as an empty string before the captcha
                        // starts, so the resend after it does not read a stale id.
                        val smsCodeId = it.data?.obj?.smsCodeId ?: ""
                        SpManager.smsCodeId = smsCodeId
                        startCaptcha()
                    }

                    else -> {
                        // Replies with a null message end silently, with no toast.
                        it.responseMsg?.let {
                            ToastUtil.showToast(it)
                        }
                    }
                }
            }
        }

        // Receives the result of twoFactorValidateCodeApi, called by onComplete for withdrawals,
        // change_tfa and kyc_update_email.
        vm.verify2FAResultLiveData.observe(this) {
            it?.let {
                when (fromType) {
                    "withdrawals" -> {
                        // The typed code goes to the waiting screen through an EventBus DataEvent
                        // tagged tfa_verify_success, and this screen closes.
                        EventBus.getDefault().post(DataEvent("tfa_verify_success", getBinding().contentLayout.passwordView.getPassword()))
                        finish()
                    }
                    "kyc_update_email" -> {
                        // The 2FA code is kept on the shared sign-up bean so the email send that
                        // follows carries it.
                        sendCodeViewModel.signUpRequestBean?.tfaCode = getBinding().contentLayout.passwordView.getPassword()
                        sendCodeViewModel.sendEmailCodeApi("27")
                    }
                    else -> {
                        // Here the code is both kept on the bean and passed to TFAChangeActivity,
                        // which also gets the bean itself.
                        sendCodeViewModel.signUpRequestBean?.tfaCode = getBinding().contentLayout.passwordView.getPassword()
                        // 打开修改 2FA 页面
                        TFAChangeActivity.start(
                            this,
                            getBinding().contentLayout.passwordView.getPassword(),
                            sendCodeViewModel.signUpRequestBean
                        )
                    }
                }
            }
        }
    }

    override fun initParam(savedInstanceState: Bundle?) {
        // A missing or mistyped data extra leaves paramLiveData null, which makes the popup list
        // offer only the default channels or reset and sends saveLoginInfo down its email path.
        vm.paramLiveData.value = intent.getSerializableExtra("data") as? TfaVerifyParamBean
        // A new empty bean is used when the intent has none, so the bean's property writes
        // elsewhere, like sendCodeType, always have an object to act on.
        vm.signUpRequestBean =
            intent.getParcelableExtra<SignUpRequestBean>("signUpRequestBean")
                ?: SignUpRequestBean()

        sendCodeViewModel.signUpRequestBean = vm.signUpRequestBean
    }

    override fun initView() {
        // Ties the loading state of sendCodeViewModel's requests to this screen's loading display.
        addLoadingObserve(sendCodeViewModel)
        getBinding().titleBar.setTitle(getString(R.string.tfa_title))
        // On androidx, onBackPressed goes through onBackPressedDispatcher, so the title bar's back
        // button also reaches the callback below.
        getBinding().titleBar.setBackClickListener { onBackPressed() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Every back press posts tfa_verify_back before closing, so the screen that opened
                // this one learns the check was abandoned.
                EventBus.getDefault().post(DataEvent("tfa_verify_back"))
                finish()
            }
        })

        // Only login and telegram_login may switch channels; with the new API and no
        // verificationMethods they, like all other from_type values, show only the reset option.
        if (fromType == "login" || fromType == "telegram_login") {
            if (SpManager.isNewVerifyApi()) {
                val defaultVerificationMethod = vm.paramLiveData.value?.verificationMethods
                if (defaultVerificationMethod.isNullOrEmpty()) {
                    getBinding().contentLayout.switchMethodText.text = getString(R.string.reset_two_factor_authentication)
                } else {
                    getBinding().contentLayout.switchMethodText.text = getString(R.string.switch_authentication_method)
                }
            } else {
                getBinding().contentLayout.switchMethodText.text = getString(R.string.switch_authentication_method)
            }
        } else {
            getBinding().contentLayout.switchMethodText.text = getString(R.string.reset_two_factor_authentication)
        }
        getBinding().titleBar.setEndIconClickListener { openActivity(CustomServiceKt::class.java) }
        getBinding().contentLayout.switchMethodText.visibility = View.VISIBLE
        LinkSpanTextView.setLinkSpan(
            getBinding().contentLayout.switchMethodText,
            getBinding().contentLayout.switchMethodText.text.toString()
        )
        getBinding().contentLayout.switchMethodText.typeface = ResourcesCompat.getFont(this, R.font.gilroy_regular)
        // The click follows the same choice as the label above: a reset label opens
        // TFAResetActivity directly, and a switch label shows the popup.
        getBinding().contentLayout.switchMethodText.clickNoRepeat {
            if (fromType == "login" || fromType == "telegram_login") {
                // 关闭键盘
                getBinding().contentLayout.passwordView.hideKeyboard()
                if (SpManager.isNewVerifyApi()) {
                    val defaultVerificationMethod = vm.paramLiveData.value?.verificationMethods
                    if (defaultVerificationMethod.isNullOrEmpty()) {
                        TFAResetActivity.start(this, vm.paramLiveData.value)
                    } else {
                        switchPopup?.show()
                    }
                } else {
                    switchPopup?.show()
                }
            } else {
                TFAResetActivity.start(this, vm.paramLiveData.value)
            }
        }

        getBinding().contentLayout.passwordView.setPasswordListener(object : PasswordView.PasswordListener {
            override fun onTextChange(content: String, isSameAdmin: Boolean) {

            }

            override fun onComplete() {
                // A from_type not listed here sends nothing, but the keyboard below is still
                // hidden.
                when (fromType) {
                    "login" -> {
                        // 登录
                        vm.loginNewApi(getBinding().contentLayout.passwordView.getPassword())
                    }

                    "withdrawals" -> {
                        // 提币验证
                        vm.twoFactorValidateCodeApi(getBinding().contentLayout.passwordView.getPassword(), fromType)
                    }

                    "change_tfa" -> {
                        // 修改 2FA 前的验证
                        vm.twoFactorValidateCodeApi(getBinding().contentLayout.passwordView.getPassword(), fromType)
                    }

                    "telegram_login" -> {
                        // 第三方登录2FA验证
                        vm.thirdLoginApi(getBinding().contentLayout.passwordView.getPassword(), "")
                    }

                    "kyc_update_email" -> {
                        vm.twoFactorValidateCodeApi(getBinding().contentLayout.passwordView.getPassword(), fromType)
                    }

                    "telegram_bind" -> {
                        // telegram 绑定
                        vm.thirdBindApi(getBinding().contentLayout.passwordView.getPassword(), "")
                    }
                }
                // 关闭键盘
                getBinding().contentLayout.passwordView.hideKeyboard()
            }

            override fun onInput(content: String?) {

            }

        })

        // 页面可见后延迟弹出键盘
        lifecycleScope.launch {
            // repeatOnLifecycle runs this block again on every resume, so the keyboard reappears
            // 300 ms after the screen returns to the front; the block is cancelled if the screen
            // pauses first.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(300)
                getBinding().contentLayout.passwordView.showKeyboard()
            }
        }
    }

    override fun onBackPressed() {
        // 返回取消操作
        super.onBackPressed()
    }

    override fun createObserver() {
        // Both send-code results lead on: a captcha request starts a new captcha, and a successful
        // send opens the matching code-entry screen.
        sendCodeViewModel.showCaptchaLiveData.observe(this) { startCaptcha() }
        sendCodeViewModel.sendCodeSuccessLiveData.observe(this) { onSendCodeSuccess() }
    }

    /**
     * Always builds a new captcha before validate, so the listener in use belongs to the latest
     * send attempt.
     */
    private fun startCaptcha() {
        initCaptcha()
        captcha?.validate()
    }

    private fun onSendCodeSuccess() {
        // fromPage is set before the screen opens so the code-entry screen receives a bean marked
        // as coming from 2FA.
        sendCodeViewModel.signUpRequestBean?.fromPage = "from_page_2fa"
        val signUpRequestBean = sendCodeViewModel.signUpRequestBean
        // Only EMAIL goes to the email screen; PHONE, WHATSAPP and a null type all open
        // VerifySmsCodeActivity.
        if (signUpRequestBean?.sendCodeType == SendCodeType.EMAIL) {
            // 跳转至邮箱验证码页面
            VerifyEmailCodeActivity.start(
                this,
                sendCodeViewModel.signUpRequestBean
            )
        } else {
            // 跳转至手机验证码页面
            VerifySmsCodeActivity.start(
                this,
                sendCodeViewModel.signUpRequestBean
            )
        }
    }

    /**
     * Called only for V10016 or V10017 replies; it copies the login reply into UserDataUtil, the
     * account database, SpManager and the trackers, then calls LoginHelper.onLoginSuccess.
     */
    fun saveLoginInfo(loginBean: ApiResponse<LoginDataBean>) {
        val mobileNumber = loginBean.data?.obj?.userTel
        val tel = loginBean.data?.obj?.code
        val countryCodeNumber = loginBean.data?.obj?.countryCode
        val email = loginBean.data?.obj?.email

        UserDataUtil.run {
            setUserTel(mobileNumber)
            setCountryCode(countryCodeNumber)
            setAreaCode(tel)
            setUserId(loginBean.data?.obj?.userId)
            // A V10017 reply stores user type 1 and any other reply stores 0, so V10016 gives 0.
            setUserType(
                if (loginBean.responseCode == "V10017") {
                    1
                } else {
                    0
                }
            )
            setLoginToken(loginBean.data?.obj?.token)
            setXToken(loginBean.data?.obj?.xtoken)
            // An empty or null value from the server is stored as "2" here and in the two settings
            // below.
            setFastCloseState(
                if (TextUtils.isEmpty(loginBean.data?.obj?.fastCloseState)) {
                    "2"
                } else {
                    loginBean.data?.obj?.fastCloseState
                }
            )
            setFastCloseCopyOrder(
                if (TextUtils.isEmpty(loginBean.data?.obj?.fastCloseCopyOrder)) {
                    "2"
                } else {
                    loginBean.data?.obj?.fastCloseCopyOrder
                }
            )
            setOrderConfirmState(
                if (TextUtils.isEmpty(loginBean.data?.obj?.orderConfirmation)) {
                    "2"
                } else {
                    loginBean.data?.obj?.orderConfirmation
                }
            )
            setEmail(email)
            setUserNick(loginBean.data?.obj?.userNick)
            setUserPic(loginBean.data?.obj?.pic)

            val dataBean = vm.paramLiveData.value
            setLoginAccount(dataBean?.loginAccount)
        }

        // Kotlin string concatenation turns null into "null", so code "44" with number "7000"
        // gives "447000", while a missing code gives "null7000".
        ErrorReporter.getReporter().setUserId(tel + "" + mobileNumber)

        val dataBean = vm.paramLiveData.value
        // Only loginType 0 counts as a phone login; any other value, or a null paramLiveData,
        // saves an email account instead.
        if (dataBean?.loginType == 0) {
            val numberData = PhoneAccountBean()
            numberData.phone = mobileNumber
            AccountDbManager.getInstance().savePhoneAccount(numberData)
            SpManager.run {
                setUserTel(mobileNumber.ifNull())
                setCountryCode(countryCodeNumber.ifNull())
                setAreaCode(tel.ifNull())
            }
        } else {
            val emailData = EmailAccountBean()
            emailData.email = email
            AccountDbManager.getInstance().saveEmailAccount(emailData)
        }

        LoginTracker.setUserInfo(
            loginBean.data?.obj?.userTel,
            loginBean.data?.obj?.email,
            loginBean.data?.obj?.emailEventID,
            loginBean.data?.obj?.crmUserId
        )

        LoginHelper.onLoginSuccess()

        // The refresh event is posted as a plain string, not as a DataEvent, only when
        // refreshInfoFlag is exactly 1.
        if (vm.paramLiveData.value?.refreshInfoFlag == 1) {
            EventBus.getDefault().post("refresh_personal_info_data")
        }
    }

    companion object

}
