/*
 * Drives the sign-up code-entry screen. It reads the sign-up request from the intent and hands it
 * to SendCodeViewModel. It then routes the six-digit input, resend taps and channel switches to
 * the view model's send and validate calls. Results come back through observed LiveData, which
 * restart the countdown, open the captcha, or move on to LoginPwdActivity or
 * SignUpAsicPwdActivity. Only the countdown listener enables or disables the resend and
 * send-option buttons, and the request's send-code type decides which option is shown.
 * readIntentData must run before initViews, which reads the request to fill in the account line.
 */
package cn.com.torrovo.page.login.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmBindingActivity
import cn.com.torrovo.common.view.PasswordView
import cn.com.torrovo.common.view.popup.bean.HintLocalData
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt as HelpCenterActivity
import cn.com.torrovo.page.login.SendCodeType
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.login.viewmodel.SendCodeViewModel
import cn.com.torrovo.page.user.loginPwd.LoginPwdActivity
import cn.com.torrovo.util.widget.dialog.BottomInfoWithIconListDialog
import com.netease.nis.captcha.Captcha
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityInputCodeBinding
import unnamed.AttrResourceUtil
import unnamed.BundleHelper
import unnamed.CaptchaFactory as CaptchaUtil
import unnamed.CountDownTimerUtil
import unnamed.CountdownFormatter
import unnamed.click

/**
 * Open and generic over the binding, so a subclass can use a binding type derived from
 * ActivityInputCodeBinding and override updateSendOptionVisibility.
 */
open class InputCodeActivityMain<VB : ActivityInputCodeBinding> : BaseMvvmBindingActivity<VB>() {

    private val sendCodeViewModel by viewModels<SendCodeViewModel>()
    /**
     * Stays null when the intent lacks the extra; every use goes through safe calls, so a null
     * request falls into the fallback branches below.
     */
    private var signUpRequestBean: SignUpRequestBean? = null
    /**
     * Kept so onDestroy can release the instance created by the most recent showCaptcha call.
     */
    private var captcha: Captcha? = null
    private val disabledTextColor by lazy {
        AttrResourceUtil.getColor(
            this,
            R.attr.color_c1e1e1e_cebffffff
        )
    }
    private val enabledTextColor by lazy { getColor(R.color.ce35728) }
    /**
     * Lazy, like the two colours above, so nothing is resolved until the first countdown tick
     * needs it.
     */
    private val countdownFormatter by lazy {
        CountdownFormatter(
            enabledTextColor
        )
    }

    private fun showCaptcha() {
        // The callback passes the captcha result to getTelRegisterSmsApi, so passing the captcha
        // sends the code request again with that value attached.
        captcha = CaptchaUtil.initCaptchaFromFunction(this) { validate ->
            sendCodeViewModel.getTelRegisterSmsApi(validate)
        }
        captcha?.validate()
    }

    private val passwordListener = object : PasswordView.PasswordListener {
        override fun onInputComplete() {
            val pwdStr = vb.passwordView.password
            // Shorter input is ignored, so the validate call only goes out with exactly six
            // characters.
            if (pwdStr.length == 6) {
                // The code is stored on the view model's request first, because
                // smsValidateSmsRegisterCodeApi takes no arguments; with a null request the store
                // is skipped but the call still runs.
                sendCodeViewModel.signUpRequestBean?.smsCode = pwdStr
                sendCodeViewModel.smsValidateSmsRegisterCodeApi()
                vb.passwordView.hideSoftInput()
            }
        }

        override fun onPasswordChanged(pwdStr: String?) {
        }

        override fun onKeyInput(pwdStr: String?, isShow: Boolean) {
        }
    }

    private val countdownListener = object : CountDownTimerUtil.CountDownListener {
        // While ticking, resend and the visible send option are disabled and drawn in the disabled
        // style; for example, leftSecond 42 puts "42" into the resend string and passes it to the
        // formatter.
        override fun onCountdownTick(leftSecond: Int) {
            val resendText = getString(R.string.resend_code_in_x_seconds, leftSecond.toString())
            vb.tvResend.setTextColor(disabledTextColor)
            vb.tvResend.text = countdownFormatter.format(
                resendText,
                leftSecond.toString()
            )
            vb.tvResend.isEnabled = false
            // Recomputed on each tick, so a channel switch from tvSendSms or tvSendWhatsApp shows
            // on the next tick, and the visibility checks below then act on the newly chosen
            // option.
            updateSendOptionVisibility()
            if (vb.tvSendSms.visibility == View.VISIBLE) {
                vb.tvSendSms.isEnabled = false
            }
            if (vb.tvSendWhatsApp.visibility == View.VISIBLE) {
                vb.tvSendWhatsApp.isEnabled = false
                vb.tvSendWhatsApp.setBackgroundResource(R.drawable.shape_c3325d366_r100)
            }
        }

        // Re-enables resend and the visible option without recomputing visibility, so the layout
        // stays as the last tick left it.
        override fun onCountdownFinished() {
            vb.tvResend.setTextColor(enabledTextColor)
            vb.tvResend.text = getString(R.string.resend)
            vb.tvResend.isEnabled = true
            if (vb.tvSendSms.visibility == View.VISIBLE) {
                vb.tvSendSms.isEnabled = true
            }
            if (vb.tvSendWhatsApp.visibility == View.VISIBLE) {
                vb.tvSendWhatsApp.isEnabled = true
                vb.tvSendWhatsApp.setBackgroundResource(R.drawable.shape_cbf25d366_r100)
            }
        }
    }

    private fun showNotReceiveCodeDialog() {
        vb.passwordView.hideSoftInput()
        // Email requests get email tips (address, spam folder, waiting); every other type,
        // including a null request, gets the phone tips, which suggest another verification
        // method.
        val notReceiveCodeTips = if (signUpRequestBean?.sendCodeType == SendCodeType.EMAIL) {
            arrayListOf(
                HintLocalData(
                    title = getString(R.string.double_check_your_email_address),
                    content = getString(R.string.ensure_you_have_it_correctly),
                    iconRes = AttrResourceUtil.getDrawableResId(
                        this,
                        R.attr.imgNotReceiveCodeTips3
                    )
                ),
                HintLocalData(
                    title = getString(R.string.check_your_spam_junk_folder),
                    content = getString(R.string.sometimes_the_email_by_mistake),
                    iconRes = AttrResourceUtil.getDrawableResId(
                        this,
                        R.attr.imgNotReceiveCodeTips4
                    )
                ),
                HintLocalData(
                    title = getString(R.string.wait_a_few_minutes),
                    content = getString(R.string.delays_can_happen_occasionally),
                    iconRes = AttrResourceUtil.getDrawableResId(
                        this,
                        R.attr.imgNotReceiveCodeTips2
                    )
                )
            )
        } else {
            arrayListOf(
                HintLocalData(
                    title = getString(R.string.double_check_your_phone_number),
                    content = getString(R.string.ensure_you_have_it_correctly),
                    iconRes = AttrResourceUtil.getDrawableResId(
                        this,
                        R.attr.imgNotReceiveCodeTips1
                    )
                ),
                HintLocalData(
                    title = getString(R.string.wait_a_few_minutes),
                    content = getString(R.string.delays_can_happen_occasionally),
                    iconRes = AttrResourceUtil.getDrawableResId(
                        this,
                        R.attr.imgNotReceiveCodeTips2
                    )
                ),
                HintLocalData(
                    title = getString(R.string.try_another_verification_method),
                    content = getString(R.string.switch_verification_methods_your_otp),
                    iconRes = AttrResourceUtil.getDrawableResId(
                        this,
                        R.attr.imgNotReceiveCodeTips3
                    )
                )
            )
        }

        BottomInfoWithIconListDialog.Builder(this)
            .setTitle(getString(R.string.did_not_receive_verification_code))
            .setDataList(notReceiveCodeTips)
            .setLinkText(getString(R.string.contact_support_for_help))
            .setLinkListener {
                this.openActivity(HelpCenterActivity::class.java)
            }
            .build().show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so no later tick touches this activity's views, then releases the
        // captcha if one was created.
        sendCodeViewModel.stopSendCodeUtil()
        captcha?.destroy()
    }

    override fun observeLiveData() {
        sendCodeViewModel.sendCodeSuccessLiveData.observe(this) {
            // Each successful send restarts the countdown, which disables resend and the send
            // options again.
            sendCodeViewModel.startSendCodeUtil()
        }
        sendCodeViewModel.accountExistsLiveData.observe(this) {
            val bundle = BundleHelper.create().apply {
                // The existing-account message is forwarded to LoginPwdActivity together with
                // handle_type 99.
                putInt("handle_type", 99)
                putString("data_msg", it)
            }
            this.openActivityWithBundle(LoginPwdActivity::class.java, bundle)
        }
        sendCodeViewModel.showCaptchaLiveData.observe(this) {
            showCaptcha()
        }
        sendCodeViewModel.validateSmsCodeSuccessLiveData.observe(this) {
            val bundle = BundleHelper.create().apply {
                // Passes the request as held by this activity, including any channel switched on
                // this screen, to the password step.
                putParcelable("signUpRequestBean", signUpRequestBean)
            }
            this.openActivityWithBundle(SignUpAsicPwdActivity::class.java, bundle)
        }
    }

    override fun loadData() {
        // No send call is made here; the countdown begins at once, matching the title that says
        // the code has already been sent.
        sendCodeViewModel.startSendCodeUtil()
    }

    open fun updateSendOptionVisibility() {
        // PHONE shows the WhatsApp option and hides SMS, while any other type or a null request
        // shows SMS and hides WhatsApp; for example, tapping tvSendSms sets PHONE, so the next
        // tick swaps to WhatsApp.
        if (signUpRequestBean?.sendCodeType == SendCodeType.PHONE) {
            vb.tvSendSms.visibility = View.GONE
            vb.tvSendWhatsApp.visibility = View.VISIBLE
        } else {
            vb.tvSendSms.visibility = View.VISIBLE
            vb.tvSendWhatsApp.visibility = View.GONE
        }
    }

    override fun initListeners() {
        vb.headerBar.setEndIconClickListener {
            this.openActivity(HelpCenterActivity::class.java)
        }
        vb.passwordView.setPasswordListener(passwordListener)
        // Registers the listener through which every countdown tick and finish updates the
        // buttons.
        sendCodeViewModel.initSendCodeUtil(countdownListener)
        vb.tvResend.click {
            sendCodeViewModel.getTelRegisterSmsApi()
        }
        vb.tvNotReceiveCode.setOnClickListener {
            showNotReceiveCodeDialog()
        }
        vb.tvSendSms.click {
            // Switching channel sets the type on this activity's request and clears any partly
            // typed code before asking for a new one.
            signUpRequestBean?.sendCodeType = SendCodeType.PHONE
            vb.passwordView.clearInput()
            sendCodeViewModel.getTelRegisterSmsApi()
        }
        vb.tvSendWhatsApp.click {
            signUpRequestBean?.sendCodeType = SendCodeType.WHATSAPP
            vb.passwordView.clearInput()
            sendCodeViewModel.getTelRegisterSmsApi()
        }
    }

    override fun readIntentData(savedInstanceState: Bundle?) {
        signUpRequestBean = intent.getParcelableExtra("signUpRequestBean")
        sendCodeViewModel.signUpRequestBean = signUpRequestBean
    }

    override fun initViews() {
        bindViewModel(sendCodeViewModel)
        vb.tvSendToTitle.text = getString(R.string.the_verification_code_has_been_sent_to) + ":"
        vb.tvAccount.text = "+${signUpRequestBean?.countryCode} ${signUpRequestBean?.mobile}"
        // Both options start disabled; only onCountdownFinished enables them again.
        vb.tvSendSms.isEnabled = false
        vb.tvSendWhatsApp.isEnabled = false
        updateSendOptionVisibility()
        // Show the keyboard for the code input shortly after the page is resumed
        lifecycleScope.launch {
            // The block restarts on every resume and is cancelled on pause, so each return
            // re-shows the keyboard after 500 ms, and a pause during the delay skips it.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(500)
                vb.passwordView.showSoftInput()
            }
        }
    }

}
