/*
 * Screen for changing the account's mobile number: the user enters a new phone number and the
 * current password, and a send button starts a two-step request. First SendCodeViewModel checks
 * the password. Its success LiveData then triggers, after a delay, the presenter's SMS binding
 * request, whose result either opens VerificationActivity through goToVerification or asks for a
 * captcha through showCaptcha. A solved captcha restarts the password check with the captcha's
 * code. The presenter holds the shared telCode, countryCode and smsSendType, which the area-code
 * picker and the send buttons write and the requests read.
 */
package cn.com.torrovo.profile.activity.updateMobileNumber

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import cn.com.torrovo.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.Constants
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.valbenia.page.common.selectArea.SelectAreaCodeActivity
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt as HelpCenterActivity
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.login.viewmodel.SendCodeViewModel
import cn.com.torrovo.page.user.login.VerificationActivity
import cn.com.torrovo.util.KeyboardUtil
import com.netease.nis.captcha.Captcha
import unnamed.CaptchaFactory
import unnamed.NumberUtil
import unnamed.ThemeColorUtil
import unnamed.UpdateMobileNumberBinding
import unnamed.UpdateMobileNumberView
import unnamed.UserSession
import unnamed.VerificationInputData
import unnamed.ViewUtil

class UpdateMobileNumberActivity : BaseFrameActivity<UpdateMobileNumberPresenter, UpdateMobileNumberModel>(),
    UpdateMobileNumberView {

    /**
     * Current captcha instance; showCaptcha destroys and replaces it on each call, and onDestroy
     * destroys the last one.
     */
    private var captcha: Captcha? = null

    val binding: UpdateMobileNumberBinding by lazy {
        UpdateMobileNumberBinding.inflate(layoutInflater)
    }

    /**
     * Resolved from the theme on first use, so the lookup happens once the activity has its themed
     * context.
     */
    private val enabledTextColor by lazy {
        ThemeColorUtil.getThemeColor(this, R.attr.color_cebffffff_c1e1e1e)
    }
    private val disabledTextColor by lazy {
        ThemeColorUtil.getThemeColor(this, R.attr.color_c731e1e1e_c61ffffff)
    }

    /**
     * Activity-scoped view model that runs the password check and reports back through
     * checkPwdSuccessLiveData and requestErrorLiveData.
     */
    private val sendCodeViewModel by viewModels<SendCodeViewModel>()

    fun updateNextButtonState() {
        // Both phoneInput and passwordInput need text before tvNext and tvWhatsApp look enabled. Any edit to either field recomputes
        // this.
        if (binding.phoneInput.textLength() > 0 && binding.passwordInput.textLength() > 0) {
            binding.tvNext.setBackgroundResource(R.drawable.draw_shape_c1e1e1e_cebffffff_r100)
            binding.tvNext.setTextColor(enabledTextColor)
            binding.tvWhatsApp.setBackgroundResource(R.drawable.shape_cbf25d366_r100)
        } else {
            binding.tvNext.setTextColor(disabledTextColor)
            binding.tvNext.setBackgroundResource(R.drawable.draw_shape_c0a1e1e1e_c0affffff_r100)
            binding.tvWhatsApp.setBackgroundResource(R.drawable.shape_c3325d366_r100)
        }
    }

    /**
     * Stops silently when either trimmed field is empty; otherwise it shows loading and hands the
     * password to the view model's request. validateCode is null for a button press and holds the
     * captcha result when called from showCaptcha. Loading is hidden again by the view model
     * observers set in initListener.
     */
    fun checkUserPassword(validateCode: String? = null) {
        val phoneNumber = binding.phoneInput.getText().trim()
        val password = binding.passwordInput.getText().trim()

        if (phoneNumber.isEmpty()) {
            return
        }
        if (password.isEmpty()) {
            return
        }
        showLoading()

        // signUpRequestBean is created in initListener; if it were null the password would not be
        // stored, but the check would still run.
        sendCodeViewModel.signUpRequestBean?.password = password
        sendCodeViewModel.checkUserPasswordApi(validateCode)
    }

    /**
     * A null or blank message leaves tvRestrictionMsg as it was; it is not hidden.
     */
    override fun showRestrictionMsg(msg: String?) {
        if (!msg.isNullOrBlank()) {
            binding.tvRestrictionMsg.setVisibility(View.VISIBLE)
            binding.tvRestrictionMsg.setText(msg)
        }
    }

    /**
     * The fields are read again inside the delayed block, so text edited during the delay is what
     * gets sent, and a field emptied in the meantime cancels the request. Type "4" is passed to
     * the presenter's binding request.
     */
    fun scheduleBindingRequest(validateCode: String? = null) {
        ViewUtil.runDelayed {
            val phoneNumber = binding.phoneInput.getText().trim()
            val password = binding.passwordInput.getText().trim()

            if (phoneNumber.isEmpty()) {
                return@runDelayed
            }
            if (password.isEmpty()) {
                return@runDelayed
            }
            presenter.getBindingTelSMSApi(phoneNumber, password, "4", NumberUtil.ifNull(validateCode))
        }
    }

    override fun initData() {
        super.initData()
        // Replaces the presenter's defaults with the session's codes before the area label is
        // drawn.
        presenter.telCode = UserSession.telCode()
        presenter.countryCode = UserSession.instance.countryCode()
        binding.tvAreaCode.setText("+" + presenter.telCode)
        // Requests the restriction text with type 1; on success it is shown through
        // showRestrictionMsg.
        presenter.getWithdrawRestrictionMsgApi(1)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker's result is identified by resultCode equal to Constants.SELECT_AREA, not by
        // requestCode. An extra that is missing or of another type leaves the codes unchanged.
        if (data != null && resultCode == Constants.SELECT_AREA) {
            data.extras?.getSerializable("select_area_code")?.let {
                if (it is SelectCountryNumberObjDetail) it
                else null
            }?.let { detail ->
                presenter.telCode = detail.countryNum
                presenter.countryCode = detail.countryCode
                binding.tvAreaCode.setText("+" + presenter.telCode + " ")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        // The keyboard is hidden before super.onDestroy, while the window is still in place.
        KeyboardUtil.hideKeyboard(getWindow())
        super.onDestroy()
        captcha?.destroy()
    }

    override fun initListener() {
        super.initListener()

        // A fresh bean is created before any click can happen, so checkUserPassword has somewhere
        // to store the password.
        sendCodeViewModel.signUpRequestBean = SignUpRequestBean()

        binding.mHeaderBar.setOnRightClickListener {
            navigateTo(HelpCenterActivity::class.java)
        }

        ViewUtil.clickNoRepeat(binding.tvAreaCode) {
            val bundle = Bundle()
            bundle.putString("selectAreaCode", presenter.telCode)
            navigateToForResult(
                SelectAreaCodeActivity::class.java,
                bundle,
                Constants.SELECT_AREA
            )
        }
        ViewUtil.clickNoRepeat(binding.tvNext) {
            // tvNext sends type "1" and tvWhatsApp sends "2". The presenter's request and goToVerification both
            // read this value later.
            presenter.smsSendType = "1"
            checkUserPassword()
        }
        ViewUtil.clickNoRepeat(binding.tvWhatsApp) {
            presenter.smsSendType = "2"
            checkUserPassword()
        }
        binding.phoneInput.addTextChangedListener {
            updateNextButtonState()
        }
        binding.phoneInput.setOnFocusChange { hasFocus ->
            binding.llPhone.setSelected(hasFocus)
        }
        binding.passwordInput.addTextChangedListener {
            updateNextButtonState()
        }

        // Once the password check succeeds, the binding request is scheduled without a validate
        // code.
        sendCodeViewModel.checkPwdSuccessLiveData.observe(this) {
            hideLoading()
            scheduleBindingRequest()
        }
        sendCodeViewModel.requestErrorLiveData.observe(this) {
            hideLoading()
        }

        // tvWhatsApp is hidden here, even though its click listener and enabled styling are set up
        // above.
        binding.tvWhatsApp.setVisibility(View.GONE)
    }

    override fun showCaptcha() {
        // Any earlier captcha is destroyed before a new one is built. Its callback sends the
        // validate code back through checkUserPassword.
        captcha?.destroy()
        captcha = CaptchaFactory.initCaptchaFromFunction(this) { validateCode ->
            checkUserPassword(validateCode)
        }
        captcha?.validate()
    }

    override fun goToVerification() {
        // The values come from the presenter's current codes and send type and from the raw input
        // text.
        val smsSendType = presenter.smsSendType
        val phoneNumber = binding.phoneInput.getText()
        val password = binding.passwordInput.getText()
        val telCode = presenter.telCode
        val countryCode = presenter.countryCode

        VerificationActivity.launcher.start(
            this,
            "change_mobile_number",
            smsSendType,
            VerificationInputData(
                userName = phoneNumber,
                password = password,
                countryCode = countryCode,
                telCode = telCode,
                fromType = 0,
            )
        )
    }

}
