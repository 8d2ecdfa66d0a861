/*
 * Runs the phone sign-up screen. It gathers a phone number, an optional referral code and the
 * agreement consent into a SignUpRequestBean, then asks SendCodeViewModel to send a verification
 * code by SMS or WhatsApp. initData assigns the page view model's bean to SendCodeViewModel as
 * well, before any field is filled in. Results come back through LiveData observers. A sent code
 * opens InputCodeActivity, an existing account redirects to LoginPwdActivity and closes the
 * sign-up screens, and a captcha demand runs the Captcha SDK and retries the request with its
 * token.
 */
package cn.com.torrovo.page.login.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.netease.nis.captcha.Captcha
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.system.LinkSpanTextView
import cn.com.torrovo.common.view.system.setLinkSpan
import cn.com.valbenia.common.Constants
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.valbenia.page.common.selectArea.SelectAreaCodeActivity
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt as HelpCenterActivity
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.torrovo.page.login.SendCodeType
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.login.ThirdHandleType
import cn.com.torrovo.page.login.viewmodel.SendCodeViewModel
import cn.com.torrovo.page.login.viewmodel.activity.SignUpAsicViewModel
import cn.com.torrovo.page.user.loginPwd.LoginPwdActivity
import cn.com.torrovo.util.KeyboardUtil
import cn.com.torrovo.trade.activity.getBinding
import cn.com.torrovo.trade.activity.getViewModel
import unnamed.ActivityStack
import unnamed.AppStateHolder
import unnamed.CaptchaFactory
import unnamed.EventBusManager
import unnamed.MapUtil
import unnamed.NumberUtil
import unnamed.SensorsAnalyticsManager
import unnamed.SignUpAsicBinding
import unnamed.ThemeColorUtil
import unnamed.ToastUtil
import unnamed.setOnDebouncedClick

/**
 * Open and generic over binding and view model so a subclass can reuse this flow with its own
 * layout types.
 */
open class SignUpAsicActivityMain<VB : SignUpAsicBinding, VM : SignUpAsicViewModel> : BaseMvvmActivity<VB, VM>() {

    /**
     * Created only when the server asks for a captcha in showCaptcha, and released in onDestroy.
     */
    private var captcha: Captcha? = null

    /**
     * Activity-scoped delegate, resolved lazily through the getter below on first use.
     */
    private val sendCodeViewModelDelegate = viewModels<SendCodeViewModel>()

    private val sendCodeViewModel: SendCodeViewModel
        get() = sendCodeViewModelDelegate.value

    /**
     * registerForActivityResult must be called before the activity is started, so it is done in a
     * field initializer; results go to onAreaCodeResult.
     */
    private val areaCodeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onAreaCodeResult(it) }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val v: View? = currentFocus
        // Hides the soft keyboard when a touch lands outside the focused view, then still hands
        // the event to super so normal touch handling continues.
        KeyboardUtil.hideKeyboardOnTouchOutside(this, v?.rootView, ev, R.id.bgView)
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Captcha resources are released here because nothing else in this class destroys the
        // instance.
        captcha?.destroy()
    }

    override fun observeEvents() {
        // initViews also sets an end-icon listener on titleBar; both open the help center.
        getBinding().titleBar.setEndIconClickListener { openHelpCenterFromToolbar() }
        getViewModel().areaCodeLiveData.observe(this) { onAreaCodeChanged(it) }
        sendCodeViewModel.sendCodeSuccessLiveData.observe(this) { onSendCodeSuccess(it) }
        sendCodeViewModel.accountExistsLiveData.observe(this) { onAccountExists(it) }
        sendCodeViewModel.showCaptchaLiveData.observe(this) { onShowCaptcha(it) }
    }

    override fun loadData() {
        getViewModel().setDefaultAreaCode()
        // Picks 1, 2 or 3: Math.random() is in [0,1), times 3 gives [0,3), toInt truncates to
        // 0..2, plus 1; e.g. 0.7 gives 2.1, then 2, then 3.
        getViewModel().signUpRequestBean?.randomId = (Math.random() * 3).toInt() + 1
        EventBusManager.getInstance().post("logout_guide_clear")
    }

    override fun initViews() {
        getBinding().titleBar.setEndIconClickListener { openHelpCenterFromLinkBar() }
        getBinding().phoneInput.setHintText(getString(R.string.phone_number))
        getBinding().phoneInput.setOnAreaCodeClickListener { openSelectAreaCode() }
        getBinding().phoneInput.setOnTextChangedListener { onPhoneInputChanged(it) }
        getBinding().cbReferral.setOnCheckedChangeListener { button, isChecked -> onReferralToggled(button, isChecked) }
        getBinding().cbAgreement.setOnCheckedChangeListener { button, isChecked -> onAgreementToggled(button, isChecked) }
        getBinding().tvAgreement.setOnClickListener { onAgreementRowClick(it) }
        getBinding().btnSendPhone.setOnDebouncedClick { onSendByPhoneClick(it) }
        getBinding().btnSendWhatsApp.setOnDebouncedClick { onSendByWhatsAppClick(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Falls back to a fresh bean when the launcher passed none, so later code can rely on a
        // non-null bean here.
        getViewModel().signUpRequestBean = intent.getParcelableExtra<SignUpRequestBean>("signUpRequestBean") ?: SignUpRequestBean()
        sendCodeViewModel.signUpRequestBean = getViewModel().signUpRequestBean

        // handle_type 1 marks a Telegram-authorized entry; setupLinkText later reads this flag to
        // choose its link text.
        val intExtra = intent.getIntExtra("handle_type", 0)
        if (intExtra == 1) {
            //teleg授权跳转过来
            sendCodeViewModel.signUpRequestBean?.thirdHandleType = ThirdHandleType.TELEGRAM
        }
    }

    override fun setupViews() {
        bindViewModel(sendCodeViewModel)
        // 邀请码
        val saveInviteCode = SpManager.getInviteCodeRegister("")
        if (saveInviteCode.isNotBlank()) {
            getBinding().cbReferral.isChecked = true
            getBinding().referralInput.visibility = View.VISIBLE
            getBinding().referralInput.setInputText(saveInviteCode)
        }
        val saveCid = SpManager.getCid("")
        val saveCxd = SpManager.getCxd("")
        val saveRaf = SpManager.getRaf("")
        val saveAgent = SpManager.getAgentAccountNum("")

        // Any saved cid, cxd, raf or agent value hides the whole referral UI, overriding the
        // invite-code block above. With referralInput hidden, submitSignUp sends an empty referral
        // code.
        if (saveCid.isNotEmpty() || saveCxd.isNotEmpty() || saveRaf.isNotEmpty() || saveAgent.isNotEmpty()) {
            getBinding().cbReferral.visibility = View.GONE
            getBinding().referralLabel.visibility = View.GONE
            getBinding().referralInput.visibility = View.GONE
        }

        val linkColor = ThemeColorUtil.getAttrColor(this, R.attr.color_c1e1e1e_cebffffff)

        getBinding().tvAgreement.text = getString(R.string.by_click_send_you_privacy_policy, getString(R.string.privacy_policy))
        getBinding().tvAgreement.setLinkSpan(
            getString(R.string.privacy_policy),
            linkColor,
        ) { openPrivacyPolicy() }

        setupLinkText()

        // Both send buttons stay disabled until updateSendButtonState sees a phone number and a
        // checked agreement.
        getBinding().btnSendPhone.isEnabled = false
        getBinding().btnSendWhatsApp.isEnabled = false

        SensorsAnalyticsManager.INSTANCE.trackEvent("RegisterPage_View", null)
    }

    private fun openHelpCenterFromToolbar() {
        openActivity(HelpCenterActivity::class.java)
    }

    private fun openHelpCenterFromLinkBar() {
        openActivity(HelpCenterActivity::class.java)
    }

    private fun openPrivacyPolicy() {
        val bundle = Bundle()
        bundle.putInt("tradeType", 9)
        bundle.putString("title", getString(R.string.privacy_policy))
        openActivityWithBundle(HtmlActivity::class.java, bundle)
    }

    private fun openSelectAreaCode() {
        // Preselects the bean's area code, or the app default when the bean has none.
        areaCodeLauncher.launch(Intent().apply {
            setClass(this@SignUpAsicActivityMain, SelectAreaCodeActivity::class.java)
            putExtras(MapUtil.createBundle().apply {
                putString(
                    "selectAreaCode",
                    NumberUtil.ifNull(getViewModel().signUpRequestBean?.areaCode, AppStateHolder.getDefaultAreaCode()),
                )
            })
        })
    }

    private fun onAreaCodeResult(it: ActivityResult) {
        // Only Constants.SELECT_AREA counts as a pick; any other result code, or extra data of
        // another type (the safe cast gives null), leaves the area code unchanged.
        if (it.resultCode == Constants.SELECT_AREA) {
            val detail = it.data?.getSerializableExtra("select_area_code") as? SelectCountryNumberObjDetail
            detail?.let { getViewModel().setAreaCodeData(it) }
        }
    }

    private fun onAreaCodeChanged(it: String) {
        getBinding().phoneInput.setAreaCodeText(it)
    }

    private fun onSendCodeSuccess(type: String?) {
        // Forwards the filled bean so the code-input screen can continue the same request.
        openActivityWithBundle(InputCodeActivity::class.java, MapUtil.createBundle().apply {
            putParcelable("signUpRequestBean", getViewModel().signUpRequestBean)
        })
    }

    private fun onAccountExists(showMsg: String?) {
        // handle_type 99 plus the server message tells the login screen why it was opened; both
        // sign-up screens are then closed.
        openActivityWithBundle(LoginPwdActivity::class.java, MapUtil.createBundle().apply {
            putInt("handle_type", 99)
            putString("data_msg", showMsg)
        })
        ActivityStack.getInstance().finishActivity(SignUpActivity::class.java)
        finish()
    }

    private fun onShowCaptcha(msg: String?) {
        showCaptcha()
    }

    private fun onPhoneInputChanged(it: String) {
        updateSendButtonState()
    }

    private fun updateSendButtonState() {
        // Sending needs a non-blank phone and the agreement checked; e.g. a phone of only spaces
        // is blank and keeps both buttons off. The WhatsApp button also swaps its background to
        // match its state.
        val canSend = getBinding().phoneInput.getInputText().isBlank().not() && getBinding().cbAgreement.isChecked
        getBinding().btnSendPhone.isEnabled = canSend
        if (canSend) {
            getBinding().btnSendWhatsApp.setBackgroundResource(R.drawable.shape_cbf25d366_r100)
            getBinding().btnSendWhatsApp.isEnabled = true
        } else {
            getBinding().btnSendWhatsApp.setBackgroundResource(R.drawable.shape_c3325d366_r100)
            getBinding().btnSendWhatsApp.isEnabled = false
        }
    }

    private fun onReferralToggled(
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        //显示输入cxd
        if (isChecked) {
            getBinding().referralInput.visibility = View.VISIBLE
        } else {
            //不勾选就不显示
            getBinding().referralInput.visibility = View.GONE
        }
        // Reports the toggle as a click to the analytics SDK.
        SensorsDataAutoTrackHelper.trackViewOnClick(button)
    }

    private fun onAgreementToggled(
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        updateSendButtonState()
        SensorsDataAutoTrackHelper.trackViewOnClick(button)
    }

    /**
     * Runs from setupViews, after initData has set thirdHandleType, so the Telegram check sees the
     * final value.
     */
    fun setupLinkText() {
        val colorId = ContextCompat.getColor(this, R.color.ce35728)

        if (getViewModel().signUpRequestBean?.thirdHandleType == ThirdHandleType.TELEGRAM) {
            getBinding().tvLoginLink.text = getString(R.string.already_have_an_account_link_your_account)
            getBinding().tvLoginLink.setLinkSpan(
                getString(R.string.link_your_account),
                colorId,
                false,
            ) { onLinkAccountClick() }
        } else {
            getBinding().tvLoginLink.text = getString(R.string.already_have_an_account_login)
            getBinding().tvLoginLink.setLinkSpan(
                getString(R.string.log_in),
                colorId,
                false,
            ) { onLoginClick() }
        }
    }

    private fun onAgreementRowClick(it: View) {
        // Flipping the checkbox fires onAgreementToggled, which re-checks the send buttons.
        getBinding().cbAgreement.isChecked = !getBinding().cbAgreement.isChecked
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    private fun onSendByPhoneClick(it: View) {
        getViewModel().signUpRequestBean?.sendCodeType = SendCodeType.PHONE
        submitSignUp()
    }

    private fun onSendByWhatsAppClick(it: View) {
        getViewModel().signUpRequestBean?.sendCodeType = SendCodeType.WHATSAPP
        submitSignUp()
    }

    /**
     * A visible referral input must not be blank, or a toast is shown and nothing is sent. Phone
     * and agreement are copied into the bean just before the request. The first call carries no
     * captcha token; if a captcha is demanded, onCaptchaValidated repeats it with the token.
     */
    fun submitSignUp() {
        if (getBinding().referralInput.visibility == View.VISIBLE) {
            val referralCode = getBinding().referralInput.getInputText()
            if (referralCode.isBlank()) {
                ToastUtil.show(getString(R.string.please_enter_who_referred_you))
                return
            }
            getViewModel().signUpRequestBean?.referralCode = referralCode
        } else {
            getViewModel().signUpRequestBean?.referralCode = ""
        }
        getViewModel().signUpRequestBean?.phone = getBinding().phoneInput.getInputText()
        getViewModel().signUpRequestBean?.isAgreed = getBinding().cbAgreement.isChecked
        sendCodeViewModel.getTelRegisterSmsApi()
    }

    private fun onCaptchaValidated(token: String) {
        sendCodeViewModel.getTelRegisterSmsApi(token)
    }

    private fun showCaptcha() {
        // A new Captcha is built on each demand, with onCaptchaValidated as the callback that
        // receives the token.
        captcha = CaptchaFactory.initCaptchaFromFunction(this, ::onCaptchaValidated)
        captcha?.validate()
    }

    /**
     * Opens password login with the given handle_type, then closes SignUpActivity and this screen
     * so back does not return to sign-up.
     */
    fun navigateToLoginPwd(handleType: Int) {
        openActivityWithBundle(LoginPwdActivity::class.java, MapUtil.createBundle().apply {
            putInt("handle_type", handleType)
        })
        ActivityStack.getInstance().finishActivity(SignUpActivity::class.java)
        finish()
    }

    private fun onLinkAccountClick() {
        // handle_type 1 for linking an existing account after Telegram authorization.
        navigateToLoginPwd(1)
    }

    private fun onLoginClick() {
        // handle_type 0 for a plain login.
        navigateToLoginPwd(0)
    }
}
