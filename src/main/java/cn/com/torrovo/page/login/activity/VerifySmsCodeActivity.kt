/*
 * Runs the screen where a user types a six-digit SMS code for one of the flows listed in
 * VerifySmsCodeType. The flow is picked by the type of a SignUpRequestBean read from the launching
 * intent. initData gives that one bean instance to this activity's view model and to the send-code
 * and login view models, so a change to validateCode or sendCodeType is seen by all three.
 * loadData either requests a code at once or only starts the resend countdown, and the countdown
 * callback switches the resend and channel buttons on and off. Six entered digits trigger
 * verifySmsCode, and LiveData observers react to the results by showing a captcha, opening the
 * next screen or closing this one.
 */
package cn.com.torrovo.page.login.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity
import cn.com.torrovo.common.view.PasswordView
import cn.com.torrovo.common.view.popup.bean.HintLocalData
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt as HelpCenterActivity
import cn.com.torrovo.page.login.LoginHandleType
import cn.com.torrovo.page.login.SendCodeType
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.login.ThirdHandleType
import cn.com.torrovo.page.login.viewmodel.LoginViewModel
import cn.com.torrovo.page.login.viewmodel.SendCodeViewModel
import cn.com.torrovo.page.login.viewmodel.activity.VerifySmsCodeViewModel
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.torrovo.profile.activity.addOrForgotSecurityPWD.SetFundsPwdKycActivity
import cn.com.torrovo.profile.activity.kycLink.BindPhoneKycActivity
import cn.com.torrovo.profile.activity.kycLink.ChangeLoginPwdKycActivity
import cn.com.torrovo.profile.activity.kycLink.UpdatePhoneKycActivity
import cn.com.torrovo.profile.activity.twoFactorAuth.activity.TFABindActivity
import cn.com.torrovo.profile.activity.twoFactorAuth.activity.TFAChangeActivity
import cn.com.torrovo.profile.activity.twoFactorAuth.activity.TFAVerifyActivity
import cn.com.torrovo.util.widget.dialog.BottomInfoListDialog as BottomInfoWithIconListDialog
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog
import com.netease.nis.captcha.Captcha
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityStack
import unnamed.ActivityVerifySmsCodeBinding
import unnamed.CaptchaFactory
import unnamed.ColorTextFormatter
import unnamed.CountdownHelper
import unnamed.EventBusManager
import unnamed.MapUtil
import unnamed.ThemeColorUtil
import unnamed.doClick

@SuppressLint("SetTextI18n")
class VerifySmsCodeActivity :
    BaseMvvmActivity<ActivityVerifySmsCodeBinding, VerifySmsCodeViewModel>() {

    companion object {
        /**
         * The bean is stored under "signUpRequestBean", the key that initData and onNewIntent read
         * back. A null bean is allowed, and those readers then fall back to a new empty
         * SignUpRequestBean.
         */
        fun start(context: Context, signUpRequestBean: SignUpRequestBean?) {
            val intent = Intent(context, VerifySmsCodeActivity::class.java)
            val bundle = MapUtil.newBundle()
            bundle.putParcelable("signUpRequestBean", signUpRequestBean)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    @Keep
    enum class VerifySmsCodeType : Parcelable {
        CHANGE_LOGIN_PWD, FUNDS_PWD_ADD, FUNDS_PWD_FORGET, LOGIN_CHANGE_DEVICE,
        CHANGE_TOTP,
        VERIFY_PHONE_KYC, BIND_PHONE_KYC,
        UPDATE_PHONE_OLD_KYC, UPDATE_PHONE_NEW_KYC;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.name)
        }

        companion object CREATOR : Parcelable.Creator<VerifySmsCodeType> {
            override fun createFromParcel(parcel: Parcel): VerifySmsCodeType {
                // valueOf throws IllegalArgumentException when the string matches no constant, and
                // the !! throws when the parcel holds a null string.
                return VerifySmsCodeType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<VerifySmsCodeType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * All three view models are scoped to this activity. The two shared ones receive the same bean
     * reference in initData and onNewIntent.
     */
    private val sendCodeViewModel: SendCodeViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * Set by showLoginCaptcha or showSendCodeCaptcha, each call replacing the reference it held
     * before; onDestroy destroys whichever captcha is held at that time.
     */
    private var captcha: Captcha? = null
    /**
     * Lazy because colour and theme-attribute lookups need the activity's resources, which are not
     * ready while field initialisers run. The value is read on first use, such as the first
     * countdown tick.
     */
    private val themeColor by lazy {
        getThemeTextColor()
    }
    /**
     * The property's default getter would be getBrandColor(), which clashes on the JVM with the
     * private fun getBrandColor(). Renaming the getter avoids that clash.
     */
    @get:JvmName("brandColorLazy")
    private val brandColor by lazy {
        getBrandColor()
    }
    /**
     * Built once, with the enabled (brand) colour. With 42 seconds left, onTick calls
     * highlight(text, "42"), so only the number takes the brand colour while the rest uses the
     * disabled colour.
     */
    private val resendFormatter by lazy {
        createResendFormatter()
    }
    private val passwordListener = object : PasswordView.Listener {
        override fun onInputFinished() {
            binding.apply {
                // This only acts once exactly 6 characters are entered. The code is stored into
                // the shared bean's validateCode before the verify call, so the API call reads it
                // from there.
                if (passwordView.password.length == 6) {
                    viewModel.signUpRequestBean?.validateCode = passwordView.password
                    verifySmsCode()
                    passwordView.hideKeyboard()
                }
            }
        }

        // Intentionally empty: typing and deleting digits changes no state, and only a finished
        // six-character input starts verification.
        override fun onTextChanged(string: String?, isBack: Boolean) {
        }

        override fun onTextInput(string: String?) {
        }
    }
    /**
     * Drives the resend button during the countdown. onTick receives the remaining seconds and
     * disables resend and the visible channel switch; onFinish enables them again.
     */
    private val sendCodeCallback = object : CountdownHelper.Callback {
        override fun onTick(remainSecond: Int) {
            val second = remainSecond.toString()
            val text = getString(R.string.resend_code_in_x_seconds, second)
            binding.resendView.setTextColor(getDisabledResendColor())
            binding.resendView.text = resendFormatter.highlight(text, second)
            binding.resendView.isEnabled = false
            // Visibility is set again on every tick, so after a channel switch the button for the
            // other channel is the one shown.
            updateButtonsForCountdown()
            if (binding.switchToPhoneView.visibility == View.VISIBLE) {
                binding.switchToPhoneView.isEnabled = false
            }
            if (binding.switchToWhatsappView.visibility == View.VISIBLE) {
                binding.switchToWhatsappView.isEnabled = false
                // The disabled look of the WhatsApp button comes from swapping its background
                // drawable here, and onFinish swaps it back.
                binding.switchToWhatsappView.setBackgroundResource(R.drawable.shape_c3325d366_r100)
            }
        }

        override fun onFinish() {
            // onFinish leaves visibility alone and keeps whichever switch button the last tick
            // showed.
            binding.resendView.setTextColor(getEnabledResendColor())
            binding.resendView.text = getString(R.string.resend)
            binding.resendView.isEnabled = true
            if (binding.switchToPhoneView.visibility == View.VISIBLE) {
                binding.switchToPhoneView.isEnabled = true
            }
            if (binding.switchToWhatsappView.visibility == View.VISIBLE) {
                binding.switchToWhatsappView.isEnabled = true
                binding.switchToWhatsappView.setBackgroundResource(R.drawable.shape_cbf25d366_r100)
            }
        }
    }

    /**
     * Runs during normal setup and again from onNewIntent, so it must read everything from the
     * current bean. For example, countryCode "63" and phone "9171234567" give "+63 9171234567".
     */
    override fun setupViews() {
        bindViewModels(sendCodeViewModel, loginViewModel)
        binding.run {
            titleText.text =
                getString(R.string.the_verification_code_has_been_sent_to) + ":"
            phoneText.text =
                "+" + viewModel.signUpRequestBean?.countryCode + " " + viewModel.signUpRequestBean?.phone
        }
        // Both switch buttons start disabled and only become usable in the countdown's onFinish.
        // updateButtonsForCountdown then decides which of the two is visible.
        binding.switchToPhoneView.isEnabled = false
        binding.switchToWhatsappView.isEnabled = false
        updateButtonsForCountdown()
        // Only the two phone-KYC types show the underlined link that opens BindPhoneKycActivity,
        // and every other type hides it.
        when (viewModel.signUpRequestBean?.type) {
            VerifySmsCodeType.BIND_PHONE_KYC, VerifySmsCodeType.VERIFY_PHONE_KYC -> {
                binding.kycChangeView.visibility = View.VISIBLE
                binding.kycChangeView.text =
                    SpannableStringBuilder().run {
                        val underlineSpan = UnderlineSpan()
                        // The builder is empty here, so start is 0 and the underline spans exactly
                        // the appended string. SpannedString then takes an immutable copy.
                        val start = length
                        append(getString(R.string.kyc_change))
                        setSpan(underlineSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        SpannedString(this)
                    }
            }

            else -> {
                binding.kycChangeView.visibility = View.GONE
            }
        }
        // Show the keyboard shortly after the page is resumed
        lifecycleScope.launch {
            // The block restarts each time the activity reaches RESUMED and is cancelled when it
            // drops below that state, so the keyboard reopens after returning from another screen.
            // If the activity pauses within the 500 ms, the keyboard is not shown.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(500)
                binding.passwordView.showKeyboard()
            }
        }
    }

    /**
     * Reloads the bean from the new intent, shares it again with both view models, clears typed
     * digits and re-runs setupViews and loadData for the new type. The listeners and observers
     * from initViews and observeEvents stay registered.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.signUpRequestBean =
            intent?.getParcelableExtra<SignUpRequestBean>("signUpRequestBean") ?: SignUpRequestBean()
        sendCodeViewModel.signUpRequestBean = viewModel.signUpRequestBean
        loginViewModel.signUpRequestBean = viewModel.signUpRequestBean
        binding.passwordView.clearInput()
        // Called before loadData starts the send-code util again, so the new request begins its
        // own countdown.
        sendCodeViewModel.stopSendCodeUtil()
        setupViews()
        loadData()
    }

    /**
     * With no bean in the intent, an empty one is used. Its null type falls into the else
     * branches, so nothing is sent or verified.
     */
    override fun initData(savedInstanceState: Bundle?) {
        viewModel.signUpRequestBean = intent.getParcelableExtra<SignUpRequestBean>("signUpRequestBean")
            ?: SignUpRequestBean()
        sendCodeViewModel.signUpRequestBean = viewModel.signUpRequestBean
        loginViewModel.signUpRequestBean = viewModel.signUpRequestBean
        sendCodeViewModel.stopSendCodeUtil()
    }

    override fun initViews() {
        binding.run {
            titleBar.setOnHelpClickListener { openHelpCenter() }
            passwordView.setPasswordListener(passwordListener)
            // Registers sendCodeCallback, which startSendCodeUtil then drives.
            sendCodeViewModel.initSendCodeUtil(sendCodeCallback)
            kycChangeView.doClick { openBindPhoneKyc() }
            resendView.doClick { sendVerificationCode() }
            notReceiveView.setOnClickListener { showNotReceiveCodeDialog() }
            // Both switches write the new channel onto the shared bean before resending, so the
            // send API and updateButtonsForCountdown see it.
            switchToPhoneView.doClick {
                viewModel.signUpRequestBean?.sendCodeType = SendCodeType.PHONE
                sendVerificationCode()
            }
            switchToWhatsappView.doClick {
                viewModel.signUpRequestBean?.sendCodeType = SendCodeType.WHATSAPP
                sendVerificationCode()
            }
        }
    }

    /**
     * Routes view-model results. A send-code captcha request leads to showSendCodeCaptcha, a
     * successful send starts the countdown, and a successful code check leads to
     * navigateToKycAction. A login captcha request leads to showLoginCaptcha, and the 2FA and
     * phone-update results lead to their handlers.
     */
    override fun observeEvents() {
        sendCodeViewModel.run {
            showCaptchaLiveData.observe(this@VerifySmsCodeActivity) { onSendCodeCaptchaRequested(it) }
            sendCodeSuccessLiveData.observe(this@VerifySmsCodeActivity) { onSendCodeRequested(it) }
            validateSmsCodeSuccessLiveData.observe(this@VerifySmsCodeActivity) { onValidateSmsCodeSuccess(it) }
        }
        loginViewModel.run {
            loginShowCaptchaLiveData.observe(this@VerifySmsCodeActivity) { onLoginCaptchaRequested(it) }
            isBind2Fa.observe(this@VerifySmsCodeActivity) { onBind2FaResult(it) }
        }
        viewModel.run {
            updateUserPhoneSuccessLiveData.observe(this@VerifySmsCodeActivity) { onUpdatePhoneSuccess(it) }
        }
    }

    /**
     * VERIFY_PHONE_KYC requests a code right away, and its countdown starts only when
     * onSendCodeRequested fires. Every other type only starts the countdown here, without sending.
     */
    override fun loadData() {
        if (viewModel.signUpRequestBean?.type == VerifySmsCodeType.VERIFY_PHONE_KYC) {
            sendVerificationCode()
        } else {
            sendCodeViewModel.startSendCodeUtil()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sendCodeViewModel.stopSendCodeUtil()
        captcha?.destroy()
    }

    /**
     * The value is not read; the event alone opens the captcha, whose result goes back into
     * sendVerificationCode.
     */
    private fun onSendCodeCaptchaRequested(shouldUseCaptcha: String) {
        showSendCodeCaptcha()
    }

    /**
     * The countdown starts only after a send succeeds, so a failed send leaves the resend button
     * as it was.
     */
    private fun onSendCodeRequested(ticket: String) {
        sendCodeViewModel.startSendCodeUtil()
    }

    private fun onValidateSmsCodeSuccess(success: Boolean) {
        navigateToKycAction()
    }

    private fun onLoginCaptchaRequested(shouldUseCaptcha: Boolean) {
        showLoginCaptcha()
    }

    /**
     * Either branch opens the next screen, then closes TFAVerifyActivity and finishes this
     * activity, so the user cannot go back into the verification steps.
     */
    private fun onBind2FaResult(is2FaBound: Boolean) {
        if (is2FaBound) {
            val bundle = MapUtil.newBundle()
            bundle.putInt("is_from", 1)
            openActivity(AccountManagerActivity::class.java, bundle)
        } else {
            TFABindActivity.start(
                this, "login",
                viewModel.signUpRequestBean
            )
        }
        ActivityStack.getInstance().closeActivity(TFAVerifyActivity::class.java)
        finish()
    }

    private fun onUpdatePhoneSuccess(success: Boolean) {
        //更改手机号验证了验证码
        showPhoneVerifiedDialog()
    }

    /**
     * UPDATE_PHONE_NEW_KYC posts the refresh event and closes both screens with no dialog. Every
     * other type shows a dialog that cannot be dismissed by an outside tap, and its confirm button
     * does the closing.
     */
    fun showPhoneVerifiedDialog() {
        val type = viewModel.signUpRequestBean?.type
        if (type == VerifySmsCodeType.UPDATE_PHONE_NEW_KYC) {
            EventBusManager.getDefault().post("notice_security_refresh")
            ActivityStack.getInstance().closeActivity(UpdatePhoneKycActivity::class.java)
            ActivityStack.getInstance().finishActivity(VerifySmsCodeActivity::class.java)
        } else {
            CenterActionWithIconDialog.Builder(this).setIcon(
                R.raw.lottie_dialog_ok
            )
                .setTitle(getString(R.string.phone_number_successfully_verified))
                .setContent(getString(R.string.your_phone_number_this_important_updates))
                .setCloseIcon(true)
                .setButtonText(getString(R.string.ok))
                .setOutsideCancelable(false)
                .setConfirmListener { onSecurityRefreshConfirmed(it) }
                .create()
                .show()
        }
    }

    /**
     * Posts the same refresh event as the UPDATE_PHONE_NEW_KYC path, then finishes
     * BindPhoneKycActivity and this activity.
     */
    private fun onSecurityRefreshConfirmed(it: TextView) {
        EventBusManager.getDefault().post("notice_security_refresh")
        ActivityStack.getInstance().finishActivity(BindPhoneKycActivity::class.java)
        ActivityStack.getInstance().finishActivity(VerifySmsCodeActivity::class.java)
    }

    /**
     * Both resend colours go through the lazy fields, so each colour lookup runs only once.
     */
    private fun getEnabledResendColor(): Int {
        return brandColor
    }

    private fun getDisabledResendColor(): Int {
        return themeColor
    }

    private fun getBrandColor(): Int {
        return getColor(R.color.ce35728)
    }

    private fun getThemeTextColor(): Int {
        return ThemeColorUtil.getAttrColor(this, R.attr.color_c1e1e1e_cebffffff)
    }

    private fun createResendFormatter(): ColorTextFormatter {
        return ColorTextFormatter(getEnabledResendColor())
    }

    /**
     * Chooses the check for the current type. The phone-KYC types call updateUserPhoneApi,
     * LOGIN_CHANGE_DEVICE logs in through loginViewModel, and the rest call validateSmsCodeApi,
     * whose success reaches navigateToKycAction. Each string code matches the one
     * sendVerificationCode uses for the same type. A null or unmatched type does nothing.
     */
    private fun verifySmsCode() {
        when (viewModel.signUpRequestBean?.type) {
            VerifySmsCodeType.BIND_PHONE_KYC -> {
                viewModel.updateUserPhoneApi("26")
            }

            VerifySmsCodeType.VERIFY_PHONE_KYC -> {
                viewModel.updateUserPhoneApi("25")
            }

            // For Telegram, the login call is made only when from is "from_page_2fa", and in any
            // other case nothing is sent. onLoginCaptchaValidated repeats this branching.
            VerifySmsCodeType.LOGIN_CHANGE_DEVICE -> {
                if (viewModel.signUpRequestBean?.thirdHandleType == ThirdHandleType.TELEGRAM) {
                    if (viewModel.signUpRequestBean?.from == "from_page_2fa") {
                        loginViewModel.thirdLoginApi("10")
                    }
                } else {
                    if (viewModel.signUpRequestBean?.loginHandleType == LoginHandleType.EMAIL) {
                        loginViewModel.loginEmailApi("10")
                    } else {
                        loginViewModel.loginPhoneApi("10")
                    }
                }
            }

            VerifySmsCodeType.CHANGE_LOGIN_PWD -> {
                sendCodeViewModel.validateSmsCodeApi("1")
            }

            VerifySmsCodeType.FUNDS_PWD_ADD -> {
                sendCodeViewModel.validateSmsCodeApi("5")
            }

            VerifySmsCodeType.FUNDS_PWD_FORGET -> {
                sendCodeViewModel.validateSmsCodeApi("6")
            }

            VerifySmsCodeType.CHANGE_TOTP -> {
                sendCodeViewModel.validateSmsCodeApi("18")
            }

            VerifySmsCodeType.UPDATE_PHONE_OLD_KYC -> {
                sendCodeViewModel.validateSmsCodeApi("3")
            }

            VerifySmsCodeType.UPDATE_PHONE_NEW_KYC -> {
                // The only call that passes a second argument, and the effect of false lies inside
                // SendCodeViewModel.
                sendCodeViewModel.validateSmsCodeApi("4", false)
            }

            else -> {}
        }
    }

    /**
     * validate is null for user-started resends and holds the captcha result when
     * showSendCodeCaptcha calls back. Input is cleared first so that digits typed for an older
     * code are dropped.
     */
    private fun sendVerificationCode(validate: String? = null) {
        binding.passwordView.clearInput()
        when (viewModel.signUpRequestBean?.type) {
            VerifySmsCodeType.BIND_PHONE_KYC -> {
                sendCodeViewModel.sendPhoneCodeApi(
                    "26",
                    validate
                )
            }

            VerifySmsCodeType.VERIFY_PHONE_KYC -> {
                sendCodeViewModel.sendPhoneCodeApi(
                    "25",
                    validate
                )
            }

            VerifySmsCodeType.LOGIN_CHANGE_DEVICE -> {
                sendCodeViewModel.sendPhoneCodeApi(
                    "10", validate
                )
            }

            VerifySmsCodeType.CHANGE_LOGIN_PWD -> {
                sendCodeViewModel.sendPhoneCodeApi(
                    "1", validate
                )
            }

            VerifySmsCodeType.FUNDS_PWD_ADD -> {
                sendCodeViewModel.sendPhoneCodeApi(
                    "5", validate
                )
            }

            VerifySmsCodeType.FUNDS_PWD_FORGET -> {
                sendCodeViewModel.sendPhoneCodeApi(
                    "6", validate
                )
            }

            VerifySmsCodeType.CHANGE_TOTP -> {
                sendCodeViewModel.sendPhoneCodeApi(
                    "18", validate
                )
            }

            VerifySmsCodeType.UPDATE_PHONE_OLD_KYC -> {
                sendCodeViewModel.sendPhoneCodeApi(
                    "3",
                    validate
                )
            }

            VerifySmsCodeType.UPDATE_PHONE_NEW_KYC -> {
                sendCodeViewModel.sendPhoneCodeApi(
                    "4",
                    validate
                )
            }

            else -> {}

        }
    }

    /**
     * The keyboard is hidden first so the bottom dialog is not covered. Each of the three hint
     * rows takes its icon from a theme attribute, so the icons follow the current theme.
     */
    private fun showNotReceiveCodeDialog() {
        binding.passwordView.hideKeyboard()
        val data = arrayListOf(
            HintLocalData(
                getString(R.string.double_check_your_phone_number),
                getString(R.string.ensure_you_have_it_correctly),
                ThemeColorUtil.getAttrResId(
                    this,
                    R.attr.imgNotReceiveCodeTips1
                )
            ),
            HintLocalData(
                getString(R.string.wait_a_few_minutes),
                getString(R.string.delays_can_happen_occasionally),
                ThemeColorUtil.getAttrResId(
                    this,
                    R.attr.imgNotReceiveCodeTips2
                )
            ),
            HintLocalData(
                getString(R.string.try_another_verification_method),
                getString(R.string.switch_verification_methods_your_otp),
                ThemeColorUtil.getAttrResId(
                    this,
                    R.attr.imgNotReceiveCodeTips3
                )
            )
        )
        // The dialog's bottom link goes to the same help screen as the title bar's help button.
        BottomInfoWithIconListDialog.Builder(this)
            .setTitle(getString(R.string.did_not_receive_verification_code))
            .setItems(data)
            .setBottomText(getString(R.string.contact_support_for_help))
            .setBottomClickListener {
                openHelpCenter()
            }
            .create()
            .show()
    }

    /**
     * Runs after validateSmsCodeApi succeeds. Most types open their next screen and leave this one
     * open. UPDATE_PHONE_NEW_KYC instead calls updateUserPhoneApi, and its success reaches
     * showPhoneVerifiedDialog, which closes the screens.
     */
    private fun navigateToKycAction() {
        when (viewModel.signUpRequestBean?.type) {
            VerifySmsCodeType.CHANGE_LOGIN_PWD -> {
                ChangeLoginPwdKycActivity.start(
                    this,
                    viewModel.signUpRequestBean
                )
            }

            VerifySmsCodeType.FUNDS_PWD_ADD, VerifySmsCodeType.FUNDS_PWD_FORGET -> {
                SetFundsPwdKycActivity.start(
                    this,
                    viewModel.signUpRequestBean
                )
            }

            VerifySmsCodeType.CHANGE_TOTP -> {
                // Sets from on the shared bean before handing that bean to the next screen.
                viewModel.signUpRequestBean?.from = "from_page_kyc_otp"
                TFAChangeActivity.start(
                    this,
                    viewModel.signUpRequestBean?.tfaId,
                    viewModel.signUpRequestBean
                )
            }

            VerifySmsCodeType.UPDATE_PHONE_OLD_KYC -> {
                UpdatePhoneKycActivity.start(
                    this,
                    viewModel.signUpRequestBean
                )
            }

            VerifySmsCodeType.UPDATE_PHONE_NEW_KYC -> {
                viewModel.updateUserPhoneApi("4")
            }

            else -> {}
        }
    }

    /**
     * Shows the switch for the other channel: PHONE shows the WhatsApp button, and any other
     * value, null included, shows the phone button.
     */
    private fun updateButtonsForCountdown() {
        if (viewModel.signUpRequestBean?.sendCodeType == SendCodeType.PHONE) {
            binding.switchToPhoneView.visibility = View.GONE
            binding.switchToWhatsappView.visibility = View.VISIBLE
        } else {
            binding.switchToPhoneView.visibility = View.VISIBLE
            binding.switchToWhatsappView.visibility = View.GONE
        }
    }

    private fun openHelpCenter() {
        openActivity(HelpCenterActivity::class.java)
    }

    private fun openBindPhoneKyc() {
        BindPhoneKycActivity.start(
            this,
            viewModel.signUpRequestBean
        )
    }

    /**
     * The captcha's result string goes to onLoginCaptchaValidated, which retries the login call
     * with it.
     */
    private fun showLoginCaptcha() {
        captcha = CaptchaFactory.initCaptchaFromFunction(this, ::onLoginCaptchaValidated)
        captcha?.validate()
    }

    /**
     * This repeats the LOGIN_CHANGE_DEVICE branch of verifySmsCode with the captcha's result, and
     * the two need to stay in step. Other types ignore the result.
     */
    private fun onLoginCaptchaValidated(validate: String) {
        if (viewModel.signUpRequestBean?.type == VerifySmsCodeType.LOGIN_CHANGE_DEVICE) {
            if (viewModel.signUpRequestBean?.thirdHandleType == ThirdHandleType.TELEGRAM) {
                if (viewModel.signUpRequestBean?.from == "from_page_2fa") {
                    loginViewModel.thirdLoginApi("10", validate)
                }
            } else {
                if (viewModel.signUpRequestBean?.loginHandleType == LoginHandleType.EMAIL) {
                    loginViewModel.loginEmailApi("10", validate)
                } else {
                    loginViewModel.loginPhoneApi("10", validate)
                }
            }
        }
    }

    private fun showSendCodeCaptcha() {
        // The function reference fits the String-taking validate parameter, so a passed captcha
        // resends the code for the same type with its result attached.
        captcha = CaptchaFactory.initCaptchaFromFunction(this, ::sendVerificationCode)
        captcha?.validate()
    }
}
