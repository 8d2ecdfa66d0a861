/*
 * Runs the screen where the user enters a six-digit email code for one of several account flows,
 * chosen by the codeType in the SignUpRequestBean it receives. initData reads the bean from the
 * intent and passes it to SendCodeViewModel and LoginViewModel. initRequest then either sends a
 * code or starts the resend countdown. A complete entry goes through validateCode, and the success
 * LiveData observers in createObserver continue into proceedAfterValidation, a login call or
 * handleUpdateEmailSuccess. Captcha requests from either view model are answered by running the
 * same send or login again with the captcha token. onNewIntent resets the input and countdown and
 * reruns initLayout and initRequest for a new bean.
 */
package cn.com.torrovo.page.login.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.netease.nis.captcha.Captcha
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity
import cn.com.torrovo.common.view.PasswordView
import cn.com.torrovo.common.view.popup.bean.HintLocalData
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt as HelpCenterActivity
import cn.com.torrovo.page.login.LoginHandleType
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.login.ThirdHandleType
import cn.com.torrovo.page.login.viewmodel.LoginViewModel
import cn.com.torrovo.page.login.viewmodel.SendCodeViewModel
import cn.com.torrovo.page.login.viewmodel.activity.VerifyEmailCodeViewModel
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.torrovo.profile.activity.addOrForgotSecurityPWD.SetFundsPwdKycActivity
import cn.com.torrovo.profile.activity.kycLink.BindEmailKycActivity
import cn.com.torrovo.profile.activity.kycLink.ChangeLoginPwdKycActivity
import cn.com.torrovo.profile.activity.kycLink.UpdateEmailKycActivity
import cn.com.torrovo.profile.activity.twoFactorAuth.activity.TFABindActivity
import cn.com.torrovo.profile.activity.twoFactorAuth.activity.TFAChangeActivity
import cn.com.torrovo.profile.activity.twoFactorAuth.activity.TFAVerifyActivity
import cn.com.torrovo.util.widget.dialog.BottomInfoListDialog as BottomInfoWithIconListDialog
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityStackManager
import unnamed.ActivityVerifyEmailCodeBinding
import unnamed.CaptchaFactory
import unnamed.CountDownHelper
import unnamed.EventBusManager
import unnamed.HighlightTextHelper
import unnamed.ThemeColorUtil
import unnamed.setOnSingleClickListener

/** 邮箱验证码验证 */
@SuppressLint("SetTextI18n")
class VerifyEmailCodeActivity : BaseMvvmActivity<ActivityVerifyEmailCodeBinding, VerifyEmailCodeViewModel>() {

    /**
     * Launches the screen with the bean under the "signUpRequestBean" extra key. initData and
     * onNewIntent read that same key, so the three places must change together.
     */
    companion object ActivityLauncher {
        fun start(context: Context, signUpRequestBean: SignUpRequestBean?) {
            val intent = Intent(context, VerifyEmailCodeActivity::class.java)
            val bundle = Bundle()
            // A null bean is stored as a null extra. The reading side then falls back to a freshly
            // constructed SignUpRequestBean.
            bundle.putParcelable("signUpRequestBean", signUpRequestBean)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /** 验证码类型 */
    @Keep
    enum class VerifyEmailCodeType: Parcelable {
        CHANGE_LOGIN_PWD, //修改登录密码
        PC_FIRST_LOGIN, //PC第一次登录
        FUNDS_PWD_ADD, //添加账户资金密码
        FUNDS_PWD_FORGET, //忘记账户资金密码
        LOGIN_CHANGE_DEVICE, //登录换设备
        CHANGE_TOTP, //更新TOTP
        VERIFY_EMAIL_KYC,//验证邮箱
        BIND_EMAIL_KYC,//绑定邮箱
        UPDATE_EMAIL_OLD_KYC,//更改邮箱-旧邮箱验证
        UPDATE_EMAIL_NEW_KYC,//更改邮箱-新邮箱验证
        ;

        override fun describeContents(): Int = 0

        /**
         * Only the constant's name is written. createFromParcel rebuilds the constant from that
         * name with valueOf.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<VerifyEmailCodeType> {
            override fun createFromParcel(parcel: Parcel): VerifyEmailCodeType {
                // Throws if the parcel holds a null string, through !!. Also throws
                // IllegalArgumentException if the string is not one of the constant names.
                return VerifyEmailCodeType.valueOf(parcel.readString()!!)
            }

            /**
             * Returns an array whose slots are all null, as Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<VerifyEmailCodeType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the most recent captcha instance so onDestroy can release it. showCaptcha and
     * showLoginCaptcha both overwrite it.
     */
    private var captcha: Captcha? = null
    /** Set once the event observers and the keyboard coroutine are in place. */
    private var layoutInitialized = false
    //邮箱验证码ViewModel
    private val sendCodeViewModel by viewModels<SendCodeViewModel>()
    //登录接口ViewModel
    val loginViewModel by viewModels<LoginViewModel>()

    /**
     * Lazy, because resolving a theme attribute needs a context, and that is only ready after the
     * activity is attached. The first use is a countdown tick.
     */
    private val attrColor by lazy {
        ThemeColorUtil.getColor(this, R.attr.color_c1e1e1e_cebffffff)
    }
    private val ce35728 by lazy {
        getColor(R.color.ce35728)
    }

    /**
     * Highlights a key inside a text using the ce35728 color. The countdown uses it to mark the
     * remaining seconds.
     */
    private val highlightHelper by lazy {
        HighlightTextHelper(ce35728)
    }

    override fun initView() {
        binding.headerBar.setEndIconClickListener {
            openActivity(HelpCenterActivity::class.java)
        }
        binding.vpvEditCode.setPasswordListener(passwordListener)
        // Registers countDownListener with the resend countdown. startSendCodeUtil and
        // stopSendCodeUtil then drive the tvResetCode label through that listener.
        sendCodeViewModel.initSendCodeUtil(countDownListener)
        binding.tvChange.setOnSingleClickListener {
            BindEmailKycActivity.start(this@VerifyEmailCodeActivity, viewModel.signUpRequestBean)
        }
        binding.tvResetCode.setOnSingleClickListener {
            sendEmailCode()
        }
        binding.tvNotReceiveCode.setOnClickListener {
            showNotReceiveCodeDialog()
        }
    }

    /**
     * Runs before initLayout and initRequest, which both branch on
     * viewModel.signUpRequestBean.codeType.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // If the extra is missing, a new SignUpRequestBean is used. Any when block below whose
        // codeType matches no branch then does nothing.
        viewModel.signUpRequestBean = intent.getParcelableExtra<SignUpRequestBean>("signUpRequestBean") ?: SignUpRequestBean()
        sendCodeViewModel.signUpRequestBean = viewModel.signUpRequestBean
        loginViewModel.signUpRequestBean = viewModel.signUpRequestBean
        // Stops any countdown still running before initRequest decides whether to restart it.
        sendCodeViewModel.stopSendCodeUtil()
    }

    override fun initLayout() {
        // Observers are registered only on the first pass. onNewIntent calls initLayout again, and
        // a second registration would double event handling.
        if (!layoutInitialized) observeEvent(sendCodeViewModel, loginViewModel)
        binding.tvSendTip.text = getString(R.string.the_verification_code_has_been_sent_to) + ":"
        binding.tvEmail.text = viewModel.signUpRequestBean?.email
        // Only the bind and verify email flows show the underlined change link. It opens
        // BindEmailKycActivity with the current bean.
        when (viewModel.signUpRequestBean?.codeType) {
            VerifyEmailCodeType.BIND_EMAIL_KYC, VerifyEmailCodeType.VERIFY_EMAIL_KYC -> {
                binding.tvChange.visibility = View.VISIBLE
                val builder = SpannableStringBuilder()
                // The builder is empty here, so start is 0 and the underline covers the whole
                // kyc_change text.
                val start = builder.length
                builder.append(getString(R.string.kyc_change))
                builder.setSpan(UnderlineSpan(), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvChange.text = SpannedString(builder)
            }

            else -> {
                binding.tvChange.visibility = View.GONE
            }
        }
        //页面可见后延迟弹出键盘
        if (layoutInitialized) return
        layoutInitialized = true
        // Launched only once because of the layoutInitialized guard. Repeated initLayout calls
        // therefore do not stack keyboard coroutines.
        lifecycleScope.launch {
            // The block restarts each time the activity reaches RESUMED and is cancelled when it
            // leaves that state. A pause within 500 ms means the keyboard is not shown for that
            // resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(500)
                binding.vpvEditCode.showSoftInput()
            }
        }
    }

    override fun initRequest() {
        // VERIFY_EMAIL_KYC sends a code as soon as the screen opens. Every other type only starts
        // the resend countdown from here and sends nothing.
        if (viewModel.signUpRequestBean?.codeType == VerifyEmailCodeType.VERIFY_EMAIL_KYC) {
            sendEmailCode()
        } else {
            sendCodeViewModel.startSendCodeUtil()
        }
    }

    /**
     * The send, validate and login view models report back only through these LiveData streams.
     * Each stream is where one request's result continues the flow.
     */
    override fun createObserver() {
        //需要弹出滑动验证码
        sendCodeViewModel.showCaptchaLiveData.observe(this) {
            showCaptcha()
        }
        //获取验证码成功
        sendCodeViewModel.sendCodeSuccessLiveData.observe(this) {
            // The countdown starts only after a send succeeds, so a failed send leaves the resend
            // label as it was.
            sendCodeViewModel.startSendCodeUtil()
        }
        //验证验证码成功
        sendCodeViewModel.validateEmailCodeSuccessLiveData.observe(this) {
            // Reached after validateEmailCodeApi succeeds for the types that call it in
            // validateCode. Continues with the type-specific step.
            proceedAfterValidation()
        }
        //需要弹出滑动验证码
        loginViewModel.loginShowCaptchaLiveData.observe(this) {
            showLoginCaptcha()
        }
        //是否已绑定2FA
        loginViewModel.isBind2Fa.observe(this) {
            // Emitted by the login calls made for LOGIN_CHANGE_DEVICE. True opens
            // AccountManagerActivity with is_from = 1. False opens TFABindActivity for "login"
            // with the current bean.
            if (it) {
                //跳转到账号管理页面
                val bundle = Bundle()
                bundle.putInt("is_from", 1)
                openActivity(AccountManagerActivity::class.java, bundle)
            } else {
                //跳转绑定2FA页面
                TFABindActivity.start(this,
                    "login",
                    viewModel.signUpRequestBean
                )
            }
            //清除以前的页面
            ActivityStackManager.getInstance().finishActivity(TFAVerifyActivity::class.java)
            // Both branches first finish TFAVerifyActivity from the activity stack and then close
            // this screen, so Back does not return to the verification steps.
            finish()
        }
        //更新邮箱成功
        viewModel.updateUserEmailSuccessLiveData.observe(this) {
            handleUpdateEmailSuccess()
        }
    }

    /** 弹出验证码弹窗 */
    private fun showCaptcha() {
        // The captcha callback retries sendEmailCode with the validate token. The request code is
        // therefore still chosen by codeType.
        captcha = CaptchaFactory.initCaptchaFromFunction(this) { validate ->
            sendEmailCode(validate)
        }
        captcha?.validate()
    }

    /** 弹出验证码弹窗 */
    fun showLoginCaptcha() {
        // Only LOGIN_CHANGE_DEVICE acts on the captcha result, repeating the same login branch as
        // proceedAfterValidation with it.
        captcha = CaptchaFactory.initCaptchaFromFunction(this) { validate ->
            //验证码通过后 调用登录接口
            when(viewModel.signUpRequestBean?.codeType) {
                //登录更换设备
                VerifyEmailCodeType.LOGIN_CHANGE_DEVICE -> {
                    //三方登录
                    if (viewModel.signUpRequestBean?.thirdHandleType == ThirdHandleType.TELEGRAM) {
                        // For Telegram logins, the third-party login runs only when fromPage is
                        // "from_page_2fa". Any other fromPage ignores the captcha result.
                        if (viewModel.signUpRequestBean?.fromPage == "from_page_2fa") {
                            loginViewModel.thirdLoginApi("10", validate)
                        }
                    } else {
                        //登录
                        if (viewModel.signUpRequestBean?.handleType == LoginHandleType.EMAIL) {
                            loginViewModel.loginEmailApi("18", validate)
                        } else {
                            loginViewModel.loginPhoneApi("18", validate)
                        }
                    }
                }
                else -> {}
            }
        }
        captcha?.validate()
    }

    /** 更新邮箱成功 */
    fun handleUpdateEmailSuccess() {
        // Reached from updateUserEmailApi, which is called by validateCode for BIND and VERIFY and
        // by proceedAfterValidation for UPDATE_EMAIL_NEW_KYC.
        when (viewModel.signUpRequestBean?.codeType) {
            VerifyEmailCodeType.UPDATE_EMAIL_NEW_KYC-> {
                //刷新安全
                EventBusManager.getInstance().post("notice_security_refresh")
                //清除以前的页面
                ActivityStackManager.getInstance().finishActivity(UpdateEmailKycActivity::class.java)
                ActivityStackManager.getInstance().finishActivity(TFABindActivity::class.java)
                ActivityStackManager.getInstance().finishActivity(TFAVerifyActivity::class.java)

                // For the new-email step, the earlier email-update and 2FA screens are finished
                // and this one closed at once, with no dialog.
                ActivityStackManager.getInstance().closeActivity(VerifyEmailCodeActivity::class.java)
            }

            else -> {
                // Every other type shows a success dialog. Touching outside does not dismiss it,
                // so the refresh event and the screen closing happen only through its button.
                CenterActionWithIconDialog.Builder(this)
                    .setLottieIcon(R.raw.lottie_dialog_ok)
                    .setTitle(getString(R.string.email_successfully_verified))
                    .setContent(getString(R.string.your_email_has_this_important_updates))
                    .setSingleButton(true)
                    .setSingleButtonText(getString(R.string.ok))
                    .setDismissOnTouchOutside(false)
                    .setOnSingleButtonListener {
                        //刷新安全
                        EventBusManager.getInstance().post("notice_security_refresh")
                        ActivityStackManager.getInstance().closeActivity(BindEmailKycActivity::class.java)
                        ActivityStackManager.getInstance().closeActivity(VerifyEmailCodeActivity::class.java)
                    }
                    .build()
                    .showDialog()
            }
        }
    }

    /** 验证验证码是否正确 */
    fun validateCode() {
        // BIND_EMAIL_KYC and VERIFY_EMAIL_KYC skip separate validation and go straight to
        // updateUserEmailApi. The other listed types call validateEmailCodeApi, whose success
        // leads to proceedAfterValidation. Each code string matches the one sendEmailCode sends
        // for the same type, for example "1" for CHANGE_LOGIN_PWD in both.
        when (viewModel.signUpRequestBean?.codeType) {
            VerifyEmailCodeType.BIND_EMAIL_KYC -> {
                //绑定邮箱-更新用户邮箱
                viewModel.updateUserEmailApi("26")
            }

            VerifyEmailCodeType.VERIFY_EMAIL_KYC -> {
                //验证邮箱-更新用户邮箱
                viewModel.updateUserEmailApi("25")
            }

            VerifyEmailCodeType.LOGIN_CHANGE_DEVICE -> {
                //登录换设备-验证邮箱验证码
                sendCodeViewModel.validateEmailCodeApi("10")
            }

            VerifyEmailCodeType.CHANGE_LOGIN_PWD -> {
                //修改登录密码-验证邮箱验证码
                sendCodeViewModel.validateEmailCodeApi("1")
            }

            VerifyEmailCodeType.UPDATE_EMAIL_OLD_KYC -> {
                //更改邮箱-旧邮箱-验证邮箱验证码
                sendCodeViewModel.validateEmailCodeApi("27")
            }

            // The only type that passes a second argument (false) to validateEmailCodeApi. After
            // it succeeds, proceedAfterValidation calls updateUserEmailApi with the same "28".
            VerifyEmailCodeType.UPDATE_EMAIL_NEW_KYC -> {
                //更改邮箱-新邮箱-验证邮箱验证码
                sendCodeViewModel.validateEmailCodeApi("28", false)
            }

            VerifyEmailCodeType.FUNDS_PWD_ADD-> {
                //添加账户资金密码-验证邮箱验证码
                sendCodeViewModel.validateEmailCodeApi("5")
            }
            VerifyEmailCodeType.FUNDS_PWD_FORGET-> {
                //忘记账户资金密码-验证邮箱验证码
                sendCodeViewModel.validateEmailCodeApi("6")
            }
            VerifyEmailCodeType.CHANGE_TOTP-> {
                //更新TOTP-验证邮箱验证码
                sendCodeViewModel.validateEmailCodeApi("18")
            }
            else -> {}
        }
    }

    /** 验证成功后的业务处理 */
    fun proceedAfterValidation() {
        // Runs after validateEmailCodeApi succeeds. PC_FIRST_LOGIN and any unlisted type fall
        // through to else and do nothing.
        when (viewModel.signUpRequestBean?.codeType) {
            VerifyEmailCodeType.LOGIN_CHANGE_DEVICE -> {
                //登录换设备-调用登录接口
                //三方登录
                if (viewModel.signUpRequestBean?.thirdHandleType == ThirdHandleType.TELEGRAM) {
                    // Same branching as in showLoginCaptcha, but without a captcha token. A
                    // Telegram login with any other fromPage makes no call.
                    if (viewModel.signUpRequestBean?.fromPage == "from_page_2fa") {
                        loginViewModel.thirdLoginApi("10")
                    }
                } else {
                    //登录
                    if (viewModel.signUpRequestBean?.handleType == LoginHandleType.EMAIL) {
                        loginViewModel.loginEmailApi("18")
                    } else {
                        loginViewModel.loginPhoneApi("18")
                    }
                }
            }

            VerifyEmailCodeType.CHANGE_LOGIN_PWD -> {
                //KYC修改登录密码
                ChangeLoginPwdKycActivity.start(this, viewModel.signUpRequestBean)
            }

            // Copies the old email's code and token into the old fields before opening
            // UpdateEmailKycActivity. verifyCode is overwritten when the next six digits are
            // entered.
            VerifyEmailCodeType.UPDATE_EMAIL_OLD_KYC -> {
                //更改邮箱-旧邮箱验证成功 跳转更改邮箱页面
                viewModel.signUpRequestBean?.oldVerifyCode = viewModel.signUpRequestBean?.verifyCode
                viewModel.signUpRequestBean?.oldVerifyToken = viewModel.signUpRequestBean?.verifyToken
                UpdateEmailKycActivity.start(this, viewModel.signUpRequestBean)
            }

            VerifyEmailCodeType.UPDATE_EMAIL_NEW_KYC -> {
                //更改邮箱-新邮箱-验证邮箱验证码验证
                //更新用户邮箱
                viewModel.updateUserEmailApi("28")
            }

            VerifyEmailCodeType.FUNDS_PWD_ADD, VerifyEmailCodeType.FUNDS_PWD_FORGET -> {
                //跳转设置资金密码页面
                SetFundsPwdKycActivity.start(this, viewModel.signUpRequestBean)
            }

            // fromPage is set on the shared bean before it is passed to TFAChangeActivity, along
            // with the bean's authType.
            VerifyEmailCodeType.CHANGE_TOTP -> {
                //TOTP跳转页面
                viewModel.signUpRequestBean?.fromPage = "from_page_kyc_otp"
                TFAChangeActivity.start(this, viewModel.signUpRequestBean?.authType, viewModel.signUpRequestBean)
            }
            else -> {}
        }
    }

    /** 未收到验证码的弹窗 */
    private fun showNotReceiveCodeDialog() {
        // Hides the keyboard so the bottom dialog is not covered by it.
        binding.vpvEditCode.hideSoftInput()
        val listData = arrayListOf(
            HintLocalData(
                getString(R.string.double_check_your_email_address),
                getString(R.string.ensure_you_have_it_correctly),
                ThemeColorUtil.getResourceId(this@VerifyEmailCodeActivity, R.attr.imgNotReceiveCodeTips3)
            ),
            HintLocalData(
                getString(R.string.check_your_spam_junk_folder),
                getString(R.string.sometimes_the_email_by_mistake),
                ThemeColorUtil.getResourceId(this@VerifyEmailCodeActivity, R.attr.imgNotReceiveCodeTips4)
            ),
            HintLocalData(
                getString(R.string.wait_a_few_minutes),
                getString(R.string.delays_can_happen_occasionally),
                ThemeColorUtil.getResourceId(this@VerifyEmailCodeActivity, R.attr.imgNotReceiveCodeTips2)
            ),
        )
        // The dialog lists the three hints in the order built above. Its link opens the same help
        // screen as the header icon.
        BottomInfoWithIconListDialog.Builder(this)
            .setTitle(getString(R.string.did_not_receive_verification_code))
            .setDataList(listData)
            .setLinkText(getString(R.string.contact_support_for_help))
            .setOnLinkClickListener {
                openActivity(HelpCenterActivity::class.java)
            }
            .build()
            .showDialog()
    }

    /**
     * Only onInputComplete acts. Changes and single keys are ignored.
     */
    private val passwordListener = object : PasswordView.PasswordListener {
        override fun onPasswordChanged(password: String?) {}
        override fun onKeyInput(password: String?, isBack: Boolean) {}
        override fun onInputComplete() {
            val password = binding.vpvEditCode.getPassword()
            // Only a six-character entry is stored and validated. For example, a five-digit entry
            // that completes makes no request.
            if (password.length == 6) {
                viewModel.signUpRequestBean?.verifyCode = password
                //验证验证码是否正确
                validateCode()
                binding.vpvEditCode.hideSoftInput()
            }
        }
    }

    /**
     * The countdown helper drives this listener. Each tick disables resending, and finishing
     * enables it again.
     */
    private val countDownListener = object : CountDownHelper.Listener {
        // For 42 seconds left, the resend text is formatted with "42", and highlightHelper marks
        // "42" in it. The rest of the label uses attrColor.
        override fun onTick(second: Int) {
            val content =
                getString(R.string.resend_code_in_x_seconds, second.toString())
            val key = second.toString()
            binding.tvResetCode.setTextColor(attrColor)
            binding.tvResetCode.setText(highlightHelper.highlight(content, key))
            binding.tvResetCode.isEnabled = false
        }
        // Restores the label to "resend" in the ce35728 color and re-enables the click, which
        // calls sendEmailCode.
        override fun onFinish() {
            binding.tvResetCode.setTextColor(ce35728)
            binding.tvResetCode.setText(getString(R.string.resend))
            binding.tvResetCode.isEnabled = true
        }
    }

    /** 发送邮箱验证码 */
    private fun sendEmailCode(validate: String? = null) {
        // validate is null on a plain send or resend. showCaptcha's callback passes the captcha
        // token instead. PC_FIRST_LOGIN is not listed, so no code is sent for it.
        when(viewModel.signUpRequestBean?.codeType) {
            //绑定邮箱
            VerifyEmailCodeType.BIND_EMAIL_KYC -> {
                sendCodeViewModel.sendEmailCodeApi("26", validate)
            }
            //验证邮箱
            VerifyEmailCodeType.VERIFY_EMAIL_KYC -> {
                sendCodeViewModel.sendEmailCodeApi("25", validate)
            }
            //登录换设备
            VerifyEmailCodeType.LOGIN_CHANGE_DEVICE -> {
                sendCodeViewModel.sendEmailCodeApi("10", validate)
            }
            //修改登录密码
            VerifyEmailCodeType.CHANGE_LOGIN_PWD -> {
                sendCodeViewModel.sendEmailCodeApi("1", validate)
            }
            //更改邮箱-旧邮箱验证
            VerifyEmailCodeType.UPDATE_EMAIL_OLD_KYC -> {
                sendCodeViewModel.sendEmailCodeApi("27", validate)
            }
            //更改邮箱-新邮箱验证
            VerifyEmailCodeType.UPDATE_EMAIL_NEW_KYC -> {
                sendCodeViewModel.sendEmailCodeApi("28", validate)
            }
            //添加账户资金密码
            VerifyEmailCodeType.FUNDS_PWD_ADD-> {
                sendCodeViewModel.sendEmailCodeApi("5", validate)
            }
            //忘记账户资金密码
            VerifyEmailCodeType.FUNDS_PWD_FORGET->{
                sendCodeViewModel.sendEmailCodeApi("6", validate)
            }
            VerifyEmailCodeType.CHANGE_TOTP->{
                //更新TOTP
                sendCodeViewModel.sendEmailCodeApi("18", validate)
            }
            else -> {}
        }
    }

    /**
     * Ends the countdown so it stops touching this screen's views, and releases the last captcha
     * instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        sendCodeViewModel.stopSendCodeUtil()
        captcha?.destroy()
    }

    /**
     * Reuses this activity for a new bean. It repeats the initData steps, clears the entered
     * digits and stops the old countdown before rerunning layout and request.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra gives a new SignUpRequestBean here as well, replacing the previous
        // flow's bean.
        viewModel.signUpRequestBean = intent?.getParcelableExtra<SignUpRequestBean>("signUpRequestBean") ?: SignUpRequestBean()
        sendCodeViewModel.signUpRequestBean = viewModel.signUpRequestBean
        loginViewModel.signUpRequestBean = viewModel.signUpRequestBean
        binding.vpvEditCode.clearInput()
        // Must come before initRequest, which either restarts the countdown or sends a code for
        // the new type.
        sendCodeViewModel.stopSendCodeUtil()
        // The layoutInitialized guard skips observer registration and keyboard coroutine setup on
        // this call. Only the texts and the change link are refreshed.
        initLayout()
        initRequest()
    }

}
