/*
 * Runs the screen where the user types a six-digit code and submits it. Depending on the "type"
 * extra, the code goes to a login, a password change, setting or resetting a security password, or
 * a phone number change. Every presenter request is built from the VerificationBean passed under
 * "data", and the presenter answers through callbacks such as securityPwdResult,
 * showWithdrawalSuccess, tokenError and showCaptcha. Code requests go through
 * requestVerificationCode, using the channel held in smsSendType. The listener handed to
 * initSendCodeUtil locks and unlocks the send controls. When the presenter calls showCaptcha,
 * CaptchaCallback repeats the code request or the login with the captcha's validate token.
 */
package cn.com.torrovo.page.user.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.torrovo.common.event.TokenErrorData
import cn.com.torrovo.common.storage.SpManager
import cn.com.valbenia.common.view.PasswordView
import cn.com.torrovo.common.view.popup.bean.HintLocalData
import cn.com.torrovo.data.account.ChangeUserInfoData
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt as HelpCenterActivity
import cn.com.torrovo.page.user.login.model.VerificationModel
import cn.com.torrovo.page.user.login.presenter.VerificationPresenter
import cn.com.valbenia.profile.activity.addOrForgotSecurityPWD.AddOrForgotSecurityPWDActivity
import cn.com.valbenia.profile.activity.inputPWD.InputPWDActivity
import cn.com.torrovo.util.widget.dialog.BottomInfoWithIconListDialog
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.delay
import unnamed.ActivityStackManager
import unnamed.ActivityVerificationBinding
import unnamed.CaptchaFactory
import unnamed.ColorSpanHelper
import unnamed.EventBusManager
import unnamed.NumberUtil
import cn.com.valbenia.common.utils.SendCodeUtil
import unnamed.ThemeColorUtil
import unnamed.UserSession
import unnamed.VerificationBean
import unnamed.VerificationView

/**
 * Registered in initView as the PasswordView listener, so completing the code box reaches
 * passwordComplete.
 */
class VerificationActivity : BaseFrameActivity<VerificationPresenter, VerificationModel>(), VerificationView,
    PasswordView.PasswordListener {

    /**
     * Inflated once on first access; onCreate installs its root as the content view, so every
     * later use of binding works on that same view tree.
     */
    private val binding by lazy {
        ActivityVerificationBinding.inflate(layoutInflater)
    }
    /**
     * Null when the "data" extra is missing or is not a VerificationBean; every use goes through
     * ?. so a missing bean yields null arguments instead of throwing here.
     */
    private val inputData: VerificationBean? by lazy {
        intent.getSerializableExtra("data") as? VerificationBean
    }
    /**
     * Chooses the branch in passwordComplete and requestVerificationCode; a value matched in
     * neither submits nothing on completion and requests codes with the "10" type.
     */
    private val verifyType by lazy {
        intent.getStringExtra("type")
    }
    /**
     * Channel passed with every code request. initParam sets it from the extra, onClick switches
     * it to "1" or "2", and showNoCodeDialog treats "3" as the e-mail case. It stays empty until
     * initParam runs, so the branch in initView depends on initParam having run first.
     */
    private var smsSendType: String = ""


    private val enabledColor by lazy {
        getColor(R.color.ce35728)
    }
    private val disabledColor by lazy {
        ThemeColorUtil.getColorByAttr(this, R.attr.color_c1e1e1e_cebffffff)
    }
    /**
     * Built with enabledColor; onTick hands it the whole countdown text plus the seconds string to
     * highlight.
     */
    private val countDownTimerUtils by lazy { ColorSpanHelper(enabledColor) }
    /**
     * Replaced by startCaptcha each time showCaptcha runs; onDestroy destroys whichever instance
     * is current.
     */
    private var captcha: Captcha? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initView() {
        super.initView()
        binding.tvCodeSentHint.text = "${getString(R.string.the_verification_code_has_been_sent_to)}:"
        // Shows, for example, "+1 5550100"; a null bean or field prints as "null" through the
        // string template.
        binding.tvPhone.text = "+${inputData?.areaCode} ${inputData?.mobile}"
        // Picks which channel button shows from the value read in initParam.
        if (smsSendType == "1") {
            binding.llWhatsApp.visibility = View.VISIBLE
            binding.tvSendEms.visibility = View.GONE
        } else {
            binding.llWhatsApp.visibility = View.GONE
            binding.tvSendEms.visibility = View.VISIBLE
        }
        hideResendHints()
        binding.passwordView.setPasswordListener(this)
    }

    override fun initData() {
        super.initData()
        // Only an explicit true asks for a code on open, with an empty captcha token; false or
        // null skips the request.
        if (inputData?.needSendCode == true) {
            requestVerificationCode("")
        }
    }


    override fun initListener() {
        super.initListener()
        // The end icon of the header opens the help center screen.
        binding.mHeaderBar.setEndIconClickListener {
            openActivity(HelpCenterActivity::class.java)
        }
        binding.tvReSendEms.setOnClickListener(this)
        binding.tvNotReceiveCode.setOnClickListener { v ->
            showNoCodeDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
        binding.tvSendEms.setOnClickListener(this)
        binding.llWhatsApp.setOnClickListener(this)
        // Both callbacks set the enabled state of the same three controls, so the resend link, the
        // SMS button and the WhatsApp button lock and unlock together.
        mPresenter.initSendCodeUtil(object : SendCodeUtil.SendCodeListener {
            // At the end of the count every send control is enabled again, and whichever channel
            // button is visible gets its active background and text colour.
            override fun onFinish() {
                binding.tvReSendEms.setTextColor(enabledColor)
                binding.tvReSendEms.text = context.getString(R.string.resend)
                binding.tvReSendEms.isEnabled = true
                binding.tvSendEms.isEnabled = true
                binding.llWhatsApp.isEnabled = true
                if (binding.tvSendEms.visibility == View.VISIBLE) {
                    binding.tvSendEms.setBackgroundResource(R.drawable.draw_shape_c1e1e1e_cebffffff_r100)
                    binding.tvSendEms.setTextColor(ThemeColorUtil.getColorByAttr(this@VerificationActivity,R.attr.color_cebffffff_c1e1e1e))
                }
                if (binding.llWhatsApp.visibility == View.VISIBLE) {
                    binding.llWhatsApp.setBackgroundResource(R.drawable.shape_cbf25d366_r100)
                }
            }
            // For example, currentSecond 45 puts "45" into the resend_code_in_x_seconds text and
            // passes the same "45" to highlight. All three send controls stay disabled, so no
            // second request can start during the count.
            override fun onTick(currentSecond: Int) {
                val resendText = getString(R.string.resend_code_in_x_seconds, currentSecond.toString())
                binding.tvReSendEms.setTextColor(disabledColor)
                binding.tvReSendEms.text =
                    countDownTimerUtils.highlight(resendText, currentSecond.toString())
                binding.tvReSendEms.isEnabled = false
                binding.tvSendEms.isEnabled = false
                binding.llWhatsApp.isEnabled = false
                hideResendHints()
                if (binding.tvSendEms.visibility == View.VISIBLE) {
                    binding.tvSendEms.setBackgroundResource(R.drawable.draw_shape_c0a1e1e1e_c0affffff_r100)
                    binding.tvSendEms.setTextColor(ThemeColorUtil.getColorByAttr(this@VerificationActivity,R.attr.color_c731e1e1e_c61ffffff))
                }
                if (binding.llWhatsApp.visibility == View.VISIBLE) {
                    binding.llWhatsApp.setBackgroundResource(R.drawable.shape_c3325d366_r100)
                }
            }
        })
        //判断是否首次进入倒计时
        if (mPresenter.isFristCount() && inputData?.needSendCode == false) {
            mPresenter.startSendCodeUtil()
            mPresenter.setFristCount(false)
        }
        // Waits half a second once the screen is started, then opens the keyboard on the code box;
        // launchWhenStarted suspends while the activity is stopped.
        lifecycleScope.launchWhenStarted {
            delay(500)
            binding.passwordView.showKeyboard()
        }

    }

    override fun initParam() {
        super.initParam()
        // A missing or null extra falls back to channel "1".
        smsSendType = intent.getStringExtra("smsSendType") ?: "1"
    }

    override fun passwordChange(changeText: String) {

    }

    override fun keyEnterPress(password: String, isComplete: Boolean) {}
    override fun onSendCodeSuccess() {}
    /**
     * State 0 is handled according to sourceType; any other state closes
     * AddOrForgotSecurityPWDActivity and this screen. With state 0 and an unlisted or null
     * sourceType, the screen stays open.
     */
    override fun securityPwdResult(state: Int) {
        if (state == 0) {
            when (inputData?.sourceType) {
                "setup" -> {
                    ActivityStackManager.getInstance()
                        .finishActivity( AddOrForgotSecurityPWDActivity::class.java)
                    EventBusManager.getDefault()
                        .post(DataEvent("security_pwd_add_success", inputData?.password))
                    finish()
                }

                "withdrawal" -> {
                    // The screen stays open here; startWithdrawal submits the request, and
                    // showWithdrawalSuccess later closes the screens.
                    startWithdrawal()
                }

                "transfer" -> {
                    ActivityStackManager.getInstance()
                        .finishActivity( InputPWDActivity::class.java)
                    ActivityStackManager.getInstance()
                        .finishActivity( AddOrForgotSecurityPWDActivity::class.java)
                    // Result code 255 with the "payPwd" extra hands the bean's password back to a
                    // caller that started this activity for a result, while the event reaches
                    // other subscribers.
                    val bundle = Bundle()
                    bundle.putString("payPwd", inputData?.password)
                    //内部转账成功后，通知上一页面
                    setResult(255, intent.putExtras(bundle))
                    EventBusManager.getDefault()
                        .post(DataEvent("security_pwd_add_success", inputData?.password))
                    finish()
                }
            }
        } else {
            ActivityStackManager.getInstance()
                .finishActivity( AddOrForgotSecurityPWDActivity::class.java)
            finish()
        }
    }

    /**
     * Saves the current user id, e-mail, phone and the bean's account to SpManager before posting
     * login_error_of_token, with "4" given to NumberUtil.ifNull as the fallback type.
     */
    override fun tokenError(logoutInfo: ChangeUserInfoData?) {
        SpManager.putLogoutUserId(NumberUtil.ifNull(UserSession.userId))
        SpManager.putLogoutEmail(UserSession.email())
        SpManager.putLogoutTel(UserSession.userTel())
        SpManager.putLogoutAccount(NumberUtil.ifNull(inputData?.account))
        EventBusManager.getDefault()
            .post(
                DataEvent(
                    "login_error_of_token",
                    TokenErrorData(
                        NumberUtil.ifNull(logoutInfo?.type, "4"),
                        NumberUtil.ifNull(logoutInfo?.msg)
                    )
                )
            )
    }

    /**
     * Only a six-character code is submitted. For a verifyType not listed below, nothing is sent,
     * yet the keyboard is still hidden.
     */
    override fun passwordComplete() { //密码输入完成
        val password = binding.passwordView.password
        if (password.length == 6) {
            when (verifyType) {
                "type_login" -> {
                    // loginType 1 goes to thirdpartyLoginApi with an empty captcha token. Any
                    // other login type goes to pwdLoginApi, where accountType 0 (also the ifNull
                    // fallback) sends the mobile number and any other value sends the e-mail.
                    if (inputData?.loginType == 1) {
                        mPresenter.thirdpartyLoginApi(password, "")
                    } else {
                        mPresenter
                            .pwdLoginApi(
                                NumberUtil.ifNull(inputData?.loginType, 0),
                                NumberUtil.ifNull(inputData?.accountType, 0),
                                password,
                                inputData?.countryCode,
                                inputData?.areaCode,
                                if (NumberUtil.ifNull(inputData?.accountType, 0) == 0)
                                    inputData?.mobile
                                else inputData?.email,
                                inputData?.password, ""
                            )
                    }
                }

                "change_pwd" -> {
                    mPresenter
                        .checkVerificationCodeApi(
                            inputData?.password,
                            inputData?.password,
                            password,
                            inputData?.mobile,
                            inputData?.areaCode
                        )
                }

                "sceurity_pwd" -> { //输入or重置金融密码
                    // fundPwdType 0 adds a new security password; any other or null value takes
                    // the reset call instead.
                    if (inputData?.fundPwdType == 0) {
                        mPresenter?.insertFundPWDApi(
                            UserSession.loginToken(),
                            "0",
                            UserSession.userId,
                            password,
                            inputData?.password,
                            inputData?.password,
                            UserSession.userTel()
                        )
                    } else {
                        mPresenter?.forgotFundPWDApi(
                            UserSession.loginToken(),
                            UserSession.userId,
                            password,
                            inputData?.password,
                            inputData?.password,
                            UserSession.userTel()
                        )
                    }
                }

                "change_mobile_number" -> {
                    mPresenter.updateTelApi(
                        UserSession.loginToken(),
                        inputData?.mobile,
                        inputData?.password,
                        password,
                        inputData?.areaCode,
                        inputData?.countryCode
                    )
                }
            }
            binding.passwordView.hideKeyboard()
        }
    }

    /**
     * The presenter passes 0 to repeat a code request or 1 to repeat the login. A fresh captcha is
     * built for that type before validate() is invoked on it.
     */
    override fun showCaptcha(type: Int) {
        startCaptcha(type)
        captcha?.validate()
    }

    /**打开验证码
     * @param requestType 0发送验证码 1登录
     */
    private fun startCaptcha(requestType: Int) {
        val callback = CaptchaCallback(requestType, this)
        captcha = CaptchaFactory.initCaptcha(this, callback)
    }

    /**
     * Repeats the interrupted request with the captcha's validate token. requestType 0 reruns
     * requestVerificationCode, and requestType 1 rebuilds the same login call as passwordComplete
     * from the digits still in the code box.
     */
    private class CaptchaCallback(
        private val requestType: Int,
        private val activity: VerificationActivity
    ) : CaptchaListener {
        override fun onReady() {}
        override fun onValidate(result: String?, validate: String?, message: String?) {
            // Without a token nothing is repeated.
            if (validate.isNullOrEmpty()) return
            if (requestType == 0) {
                activity.requestVerificationCode(validate)
            } else if (requestType == 1) {
                if (activity.inputData?.loginType == 1) {
                    activity.mPresenter.thirdpartyLoginApi(
                        activity.binding.passwordView.password,validate
                    )
                } else {
                    activity.mPresenter
                        .pwdLoginApi(
                            NumberUtil.ifNull(activity.inputData?.loginType, 0),
                            NumberUtil.ifNull(activity.inputData?.accountType, 0),
                            activity.binding.passwordView.password,
                            activity.inputData?.countryCode,
                            activity.inputData?.areaCode,
                            if (NumberUtil.ifNull(activity.inputData?.accountType, 0) == 0)
                                activity.inputData?.mobile
                            else activity.inputData?.email,
                            activity.inputData?.password, validate
                        )
                }
            }
        }

        override fun onClose(closeType: Captcha.CloseType?) {
            if (closeType === Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                Handler(Looper.getMainLooper()).post { }
            }
        }

        override fun onError(code: Int, message: String?) { //验证码错误

        }
    }

    /**
     * Submits only when the bean carries a withdrawalBundle, with withdrawalType defaulting to 0;
     * without a bundle nothing happens and the screen stays open.
     */
    fun startWithdrawal() {
        val password = inputData?.password
        val bean = inputData?.withdrawalBundle
        if (bean != null) {
            mPresenter?.withdrawal(
                UserSession.loginToken(),
                UserSession.accountId(),
                UserSession.currency(),
                bean,
                password,
                inputData?.withdrawalType ?: 0
            )
        }
    }

    /**
     * Both the OK button and any dismissal lead to finishAfterSuccess, so the screens close
     * however the dialog is left.
     */
    override fun showWithdrawalSuccess(no: String) {
        CenterActionWithIconDialog.Builder(this)
            .setLottieIcon(R.raw.lottie_dialog_ok)
            .setTitle("No. $no")
            .setContent(getString(R.string.congratulations_your_withdrawal_request_days))
            .setSingleButton(true)
            .setSingleButtonText(getString(R.string.ok))
            .setOnSingleButtonListener({ v ->
                finishAfterSuccess()
            })
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(view: BasePopupView?) {
                    finishAfterSuccess()
                }
            }).build()
            .show()
    }

    /**
     * Waits two seconds while the activity is started, then closes AddOrForgotSecurityPWDActivity
     * and this screen.
     */
    fun finishAfterSuccess() {
        lifecycleScope.launchWhenStarted {
            delay(2000)
            ActivityStackManager.getInstance()
                .finishActivity(AddOrForgotSecurityPWDActivity::class.java)
            finish()
        }
    }


    /** 重新发送验证码 */
    fun requestVerificationCode(validate: String) {
        // Each branch sends smsSendType as it stands, so onClick assigns the channel before
        // calling. change_mobile_number sends type "4". sceurity_pwd sends "5" when fundPwdType is
        // 0 and "6" otherwise. Any other verifyType, including type_login and null, sends "10".
        when (verifyType) {
            "change_pwd" -> {
                // A password change uses a separate request carrying 0 in place of a type string.
                mPresenter.getVerificationCodeApi(
                    NumberUtil.ifNull(inputData?.mobile),
                    NumberUtil.ifNull(inputData?.password),
                    validate, 0,smsSendType
                )
            }

            "change_mobile_number" -> {
                mPresenter.getBindingTelSMSApi(
                    NumberUtil.ifNull(inputData?.mobile),
                    NumberUtil.ifNull(inputData?.password),
                    NumberUtil.ifNull(inputData?.countryCode),
                    NumberUtil.ifNull(inputData?.areaCode),
                    "4", validate,smsSendType
                )
            }

            "sceurity_pwd" -> {
                mPresenter.getBindingTelSMSApi(
                    NumberUtil.ifNull(inputData?.mobile),
                    NumberUtil.ifNull(inputData?.password),
                    NumberUtil.ifNull(inputData?.countryCode),
                    NumberUtil.ifNull(inputData?.areaCode),
                    if (inputData?.fundPwdType == 0) "5" else "6", validate,smsSendType
                )
            }

            else -> {
                mPresenter.getBindingTelSMSApi(
                    NumberUtil.ifNull(inputData?.mobile),
                    NumberUtil.ifNull(inputData?.password),
                    NumberUtil.ifNull(inputData?.countryCode),
                    NumberUtil.ifNull(inputData?.areaCode),
                    "10", validate,smsSendType
                )
            }
        }
    }


    /**
     * Resend keeps the current channel. The SMS and WhatsApp buttons first switch the channel and
     * clear any digits already typed, because a new code is requested.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            R.id.tvReSendEms -> {
                requestVerificationCode("")
            }
            R.id.tvSendEms -> {
                smsSendType = "1"
                binding.passwordView.clearPassword()
                requestVerificationCode("")
            }
            R.id.llWhatsApp -> {
                smsSendType = "2"
                binding.passwordView.clearPassword()
                requestVerificationCode("")
            }
        }
        // The click is tracked for every view, including ids not matched above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    /** 隐藏重新发送提示 */
    fun hideResendHints() {
        // Hides the WhatsApp button and its tip; onTick also calls this on every countdown second.
        binding.llWhatsApp.visibility = View.GONE
        binding.tvWhatsAppTip.visibility = View.GONE
    }

    /** 收不到验证码弹窗 */
    fun showNoCodeDialog() {
        binding.passwordView.hideKeyboard()
        // Only channel "3" gets the three e-mail tips; every other value, including "1" and "2",
        // gets the three phone tips.
        val hintList = if (smsSendType == "3") arrayListOf(
            HintLocalData(
                getString(R.string.double_check_your_email_address),
                getString(R.string.ensure_you_have_it_correctly),
                ThemeColorUtil.getResIdByAttr(this, R.attr.imgNotReceiveCodeTips3)
            ), HintLocalData(
                getString(R.string.check_your_spam_junk_folder),
                getString(R.string.sometimes_the_email_by_mistake),
                ThemeColorUtil.getResIdByAttr(this, R.attr.imgNotReceiveCodeTips4)
            ), HintLocalData(
                getString(R.string.wait_a_few_minutes),
                getString(R.string.delays_can_happen_occasionally),
                ThemeColorUtil.getResIdByAttr(this, R.attr.imgNotReceiveCodeTips2)
            )
        ) else arrayListOf(
            HintLocalData(
                getString(R.string.double_check_your_phone_number),
                getString(R.string.ensure_you_have_it_correctly),
                ThemeColorUtil.getResIdByAttr(this, R.attr.imgNotReceiveCodeTips1)
            ), HintLocalData(
                getString(R.string.wait_a_few_minutes),
                getString(R.string.delays_can_happen_occasionally),
                ThemeColorUtil.getResIdByAttr(this, R.attr.imgNotReceiveCodeTips2)
            ), HintLocalData(
                getString(R.string.try_another_verification_method),
                getString(R.string.switch_verification_methods_your_otp),
                ThemeColorUtil.getResIdByAttr(this, R.attr.imgNotReceiveCodeTips3)
            )
        )
        BottomInfoWithIconListDialog.Builder(this)
            .setTitle(getString(R.string.did_not_receive_verification_code))
            .setDataList(hintList)
            .setLinkText(getString(R.string.contact_support_for_help))
            .setLinkListener(
                { v ->
                    openActivity(HelpCenterActivity::class.java)
                },
            )
            .build().show()
    }

    companion object {
        /**
         * A null type or smsSendType is stored as is; a null type then matches no branch in
         * passwordComplete, and initParam turns a null channel into "1".
         */
        fun start(
            context: Context, type: String?, smsSendType: String?,
            data: VerificationBean?
        ) {
            val intent = Intent(context, VerificationActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("data", data)
            intent.putExtra("smsSendType",smsSendType)
            context.startActivity(intent)
        }

        /**
         * Exposes Launcher through the companion, so callers can write
         * VerificationActivity.launcher.start.
         */
        val launcher = Launcher
    }

    /** The change-of-number screen's way in: the code has already gone to the new number. */
    object Launcher {
        /**
         * Copies userName into mobile and telCode into areaCode, keeps countryCode and password,
         * and sets needSendCode to false. As a result initData requests nothing, and initListener
         * may start the countdown at once.
         */
        fun start(context: Context, type: String?, smsSendType: String?, data: unnamed.VerificationInputData) =
            VerificationActivity.start(context, type, smsSendType, VerificationBean(mobile = data.userName, areaCode = data.telCode,
                countryCode = data.countryCode, password = data.password, needSendCode = false))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the current captcha together with the activity.
        captcha?.destroy()
    }
}
