/*
 * Binds an email to the account for KYC: the user enters an email and password, which are checked
 * before an email code is sent. The button writes both values into the shared sign-up bean and
 * asks for a password check. If the view model asks for a captcha, the captcha result runs the
 * check again. A successful check passes its string on to the send-code request, and once the code
 * is sent the verify screen opens with the bean marked for KYC email binding.
 */
package cn.com.torrovo.profile.activity.kycLink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmBindingActivity
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt as HelpCenterActivity
import cn.com.torrovo.page.login.SendCodeType
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.login.activity.VerifyEmailCodeActivity
import cn.com.torrovo.page.login.viewmodel.SendCodeViewModel
import cn.com.torrovo.util.KeyboardUtil
import com.netease.nis.captcha.Captcha
import unnamed.ActivityBindEmailKycBinding
import unnamed.CaptchaFactory
import unnamed.MapUtil
import unnamed.ViewUtil

class BindEmailKycActivity : BaseMvvmBindingActivity<ActivityBindEmailKycBinding>() {

    companion object {
        /**
         * The bean travels as a Parcelable extra and may be null, in which case the button's apply
         * block and the code-type update are skipped.
         */
        fun start(context: Context, signUpRequestBean: SignUpRequestBean?) {
            val intent = Intent(context, BindEmailKycActivity::class.java)
            val bundle = MapUtil.newBundle()
            bundle.putParcelable("signUpRequestBean", signUpRequestBean)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<SendCodeViewModel>()
    /**
     * Kept so the captcha can be released in onDestroy; each captcha request replaces it with a
     * new instance.
     */
    var captcha: Captcha? = null

    override fun observeViewModel() {

        viewModel.showCaptchaLiveData.observe(this) {
            showCaptcha()
        }

        viewModel.sendCodeSuccessLiveData.observe(this) {
            // Setting the type here, after the code is sent, tells the verify screen which flow it
            // is finishing.
            viewModel.signUpRequestBean?.verifyEmailCodeType = VerifyEmailCodeActivity.VerifyEmailCodeType.BIND_EMAIL_KYC
            VerifyEmailCodeActivity.start(this, viewModel.signUpRequestBean)
        }

        // The emitted string becomes the validate value passed to the email-code request.
        viewModel.checkPwdSuccessLiveData.observe(this) {
            sendEmailCode(it)
        }

    }

    override fun initListeners() {
        binding.tbCustomService.setOnEndIconClickListener {
            openHelpCenter()
        }
        binding.ietAccount.setTextChangeListener {
            updateSubmitButton()
        }
        binding.ietPassword.setAfterTextChangedListener {
            updateSubmitButton()
        }
        // clickNoRepeat blocks repeated taps from starting overlapping password checks.
        ViewUtil.clickNoRepeat(binding.btnLogin) {
            viewModel.signUpRequestBean?.apply {
                email = binding.ietAccount.inputText
                password = binding.ietPassword.inputText
                sendCodeType = SendCodeType.EMAIL
            }
            viewModel.checkUserPasswordApi()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.signUpRequestBean = intent.getParcelableExtra("signUpRequestBean")
    }

    private fun updateSubmitButton() {
        // Whitespace-only input counts as empty, so the button stays disabled until both fields
        // have visible text.
        binding.btnLogin.isEnabled =
            !binding.ietAccount.inputText.isBlank() && !binding.ietPassword.inputText.isBlank()
    }

    private fun openHelpCenter() {
        openActivity(HelpCenterActivity::class.java)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Taps outside the focused input hide the keyboard, with R.id.bgView passed to the helper
        // before normal dispatch.
        KeyboardUtil.hideSoftInputOnTouchOutside(this, currentFocus?.rootView, ev, R.id.bgView)
        return super.dispatchTouchEvent(ev)
    }

    private fun sendEmailCode(validate: String) {
        viewModel.sendEmailCodeApi("26", validate)
    }

    /**
     * Called with the captcha's validate result and repeats the password check with it attached.
     */
    fun validateCaptcha(validate: String) {
        viewModel.checkUserPasswordApi(validate)
    }

    private fun showCaptcha() {
        captcha = CaptchaFactory.initCaptchaFromFunction(this, ::validateCaptcha)
        captcha?.validate()
    }

    override fun onDestroy() {
        super.onDestroy()
        captcha?.destroy()
    }

    override fun initViews() {
        initViewModel(viewModel)
        binding.ietPassword.setHintText("${getString(R.string.password)} ${getString(R.string._8_16_characters)}")
    }

    /**
     * When the activity is reused, the new intent's bean replaces the old one and the account
     * field's input is refreshed.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.signUpRequestBean = intent?.getParcelableExtra<SignUpRequestBean>("signUpRequestBean")
        binding.ietAccount.refreshInput()
    }
}
