/*
 * Runs the password step of sign-up. It collects either a phone number or an email, chosen by the
 * handleType of the request bean passed in the arguments, plus a password, an optional invite code
 * and agreement to the terms. The sign-up button is enabled only when the contact field is filled,
 * the password passes all four checks and the agreement box is ticked. A click copies the inputs
 * into viewModel.signUpRequestBean and calls appUserRegisterApi. The view model answers through
 * LiveData, which leads to a captcha followed by a second registration call carrying the captcha
 * result, to an existing-account dialog, or on success to MainActivity.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import cn.com.torrovo.MainActivity
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmFragment
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.system.setLinkSpan
import cn.com.valbenia.common.Constants
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.valbenia.page.common.selectArea.SelectAreaCodeActivity
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.torrovo.page.login.LoginHandleType
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.login.ThirdHandleType
import cn.com.torrovo.page.login.activity.SignUpActivity
import cn.com.torrovo.page.login.viewmodel.fragment.SignUpPwdViewModel
import cn.com.torrovo.page.user.loginPwd.LoginPwdActivity
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog
import com.netease.nis.captcha.Captcha
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SignUpPwdFragment : BaseMvvmFragment<FragmentSignUpPwdBinding, SignUpPwdViewModel>() {

    companion object {
        /**
         * The bean and handle type travel as parcelables under "signUpRequestBean" and
         * "handle_type"; readArguments reads them back into the view model.
         */
        fun newInstance(signUpRequestBean: SignUpRequestBean?, loginHandleType: LoginHandleType): SignUpPwdFragment {
            val fragment = SignUpPwdFragment()
            val bundle = MapUtil.newBundle()
            bundle.putParcelable("signUpRequestBean", signUpRequestBean)
            bundle.putParcelable("handle_type", loginHandleType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set only by checkPassword; it reflects the last password text checked and is combined with
     * the other inputs in checkReviewBtnOk.
     */
    private var pswRight = false

    private var captcha: Captcha? = null

    /**
     * Registered as a property initializer, because AndroidX requires registerForActivityResult to
     * be called before the fragment is created. Results with a code other than
     * Constants.SELECT_AREA, or without a SelectCountryNumberObjDetail extra, are ignored.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Constants.SELECT_AREA) {
                val selectCountryNumberObjDetail =
                    it.data?.getSerializableExtra("select_area_code") as? SelectCountryNumberObjDetail
                if (selectCountryNumberObjDetail != null) {
                    viewModel.setAreaCodeData(selectCountryNumberObjDetail)
                }
            }
        }

    private fun checkReviewBtnOk() {
        // Only PHONE checks the phone field; any other handleType, or a null bean, checks the
        // email field.
        val inputOk = when (viewModel.signUpRequestBean?.handleType) {
            LoginHandleType.PHONE -> {
                !binding.layoutPhone.inputText.isEmptyText()
            }
            else -> {
                !binding.layoutEmail.inputText.isEmptyText()
            }
        }
        val isChecked = binding.cbAgreement.isChecked
        // All three conditions must hold; for example, a filled field and an unticked box keep the
        // button disabled.
        binding.tvSignUp.isEnabled = inputOk && pswRight && isChecked
    }

    override fun observeViewModel() {
        viewModel.areaCodeLiveData.observe(this) {
            binding.layoutPhone.setAreaCodeText(it)
        }

        viewModel.phoneExistLiveData.observe(this) {
            // 弹出弹窗
            showExistingAccountDialog()
        }
        viewModel.showCaptchaLiveData.observe(this) {
            // 调用验证方法
            initCaptcha()
        }
        // The MainActivity screen is started first, and then ActivityStack.finishAll is called
        // with MainActivity as its argument.
        viewModel.signUpSuccessLiveData.observe(this) {
            startActivity(MainActivity::class.java)
            // 关闭当前页面和注册、登录相关界面
            ActivityStack.getInstance().finishAll(MainActivity::class.java)
        }
    }

    override fun initData() {
        // 初始化区号下拉框
        viewModel.initAreaCode()
    }

    override fun initListeners() {
        // Passes the area code already on the bean, or the default, to the picker; the choice
        // comes back through activityResultLauncher.
        binding.layoutPhone.setOnAreaCodeClick {
            val bundle = Bundle().apply {
                putString(
                    "selectAreaCode",
                    StringUtils.orDefault(viewModel.signUpRequestBean?.areaCode, AppStateHolder.defaultAreaCode())
                )
            }

            activityResultLauncher.launch(
                Intent().apply {
                    setClass(requireContext(), SelectAreaCodeActivity::class.java)
                    putExtras(bundle)
                }
            )
        }

        binding.layoutPhone.setOnPhoneChanged {
            checkReviewBtnOk()
        }

        binding.layoutEmail.setOnEmailChanged {
            checkReviewBtnOk()
        }

        binding.layoutPassword.setOnPasswordChanged {
            checkPassword()
        }

        // While the password has focus the checklist is shown and the error is hidden. On blur the
        // checklist hides, and the error appears only for a non-empty password that failed a
        // check; an empty password leaves the error hidden.
        binding.layoutPassword.setOnInputFocusChanged { b ->
            binding.layoutPasswordCheck.root.visibility = if (b) View.VISIBLE else View.GONE

            if (b) {
                binding.tvPasswordError.visibility = View.GONE
            } else {
                if (!binding.layoutPassword.inputText.isEmptyText()) {
                    binding.tvPasswordError.visibility = if (pswRight) View.GONE else View.VISIBLE
                }
            }
        }

        // Toggles the invite-code section, rotating the arrow to 180 degrees while it is open and
        // back to 0 when it closes.
        binding.tvReferral.setOnClickListener {
            if (binding.layoutInviteCode.visibility == View.VISIBLE) {
                binding.ivReferralArrow.rotation = 0f
                binding.layoutInviteCode.visibility = View.GONE
            } else {
                binding.ivReferralArrow.rotation = 180f
                binding.layoutInviteCode.visibility = View.VISIBLE
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.ivReferralArrow.setOnClickListener {
            // The arrow reuses the referral click, so a tap on it toggles the section and is
            // tracked for both views.
            binding.tvReferral.performClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.cbAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
            checkReviewBtnOk()
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        // saveParams both copies the inputs and sends the first registration request; the captcha
        // path later resends through registerWithCaptcha.
        binding.tvSignUp.noDoubleCallback {
            saveParams()
            viewModel.sensorsTrackClick()
        }
    }

    override fun readArguments(savedInstanceState: Bundle?) {
        arguments?.let {
            // The handle type is attached to the bean only when a bean was passed; with no bean it
            // is dropped.
            viewModel.signUpRequestBean = it.getParcelable("signUpRequestBean")
            viewModel.signUpRequestBean?.loginHandleType = it.getParcelable("handle_type")
        }
    }

    override fun initViews() {
        // Only EMAIL shows the email field; any other value, including a null bean, shows the
        // phone field.
        when (viewModel.signUpRequestBean?.handleType) {
            LoginHandleType.EMAIL -> {
                binding.layoutPhone.visibility = View.GONE
                binding.layoutEmail.visibility = View.VISIBLE
            }
            else -> {
                binding.layoutPhone.visibility = View.VISIBLE
                binding.layoutEmail.visibility = View.GONE
            }
        }

        binding.layoutPassword.setHintText("${getString(R.string.password)} ${getString(R.string._8_16_characters)}")

        binding.tvReferral.text =
            "${getString(R.string.referral_if_any)} (${getString(R.string.optional)})"

        // A stored invite code opens the referral section and fills it in advance.
        val cInviteCode = SpManager.getInviteCodeRegister("")

        if (!cInviteCode.isEmptyText()) {
            binding.ivReferralArrow.rotation = 180f
            binding.layoutInviteCode.visibility = View.VISIBLE
            binding.layoutInviteCode.setInputText(cInviteCode)
        }

        val cid = SpManager.getCid("")
        val cxd = SpManager.getCxd("")
        val raf = SpManager.getRaf("")
        val agentAccountNum = SpManager.getAgentAccountNum("")

        // If any of these four stored values is present, the whole referral section is hidden,
        // even if an invite code opened it above.
        if (cid.isNotEmpty() || cxd.isNotEmpty() || raf.isNotEmpty() || agentAccountNum.isNotEmpty()) {
            binding.tvReferral.visibility = View.GONE
            binding.ivReferralArrow.visibility = View.GONE
            binding.layoutInviteCode.visibility = View.GONE
        }

        binding.layoutPasswordCheck.tvCheckExtra.visibility = View.GONE
        // The symbol row lists the characters accepted as symbols, next to the at-least-one
        // prompt.
        binding.layoutPasswordCheck.tvCheckSymbol.text = "${getString(R.string.at_least_1_following_characters)}!@#\$%^&*.()"

        val linkColor = ThemeColorUtil.getAttrColor(
            requireContext(),
            R.attr.color_c1e1e1e_cebffffff
        )
        binding.tvPrivacyPolicy.text =
            getString(
                R.string.by_click_sign_up_you_privacy_policy,
                getString(R.string.privacy_policy)
            )

        // Only the privacy-policy substring of the sentence becomes a clickable link in linkColor.
        binding.tvPrivacyPolicy.setLinkSpan(
            getString(R.string.privacy_policy),
            linkColor,
            clickFun = {
                // 跳转H5页面
                openPrivacyPolicy()
            })

        setupLoginLink()
    }

    /**
     * A new Captcha is created each time the view model asks for one; its callback string goes to
     * registerWithCaptcha, which resends the registration.
     */
    private fun initCaptcha() {
        // 启动验证
        captcha = CaptchaFactory.initCaptchaFromFunction(requireContext()) {
            registerWithCaptcha(it)
        }
        captcha?.validate()
    }

    private fun openPrivacyPolicy() {
        val bundle = Bundle().apply {
            // HtmlActivity receives the tradeType value 9 and the page title.
            putInt("tradeType", 9)
            putString("title", getString(R.string.privacy_policy))
        }
        startActivity(HtmlActivity::class.java, bundle)
    }

    /**
     * The dialog can't be dismissed by tapping outside it. Confirm opens LoginPwdActivity with
     * handle_type 99 and finishes SignUpActivity, while the secondary button reopens the area-code
     * popup so a different number can be chosen.
     */
    fun showExistingAccountDialog() {
        CenterActionWithIconDialog.Builder(requireActivity())
            .setTitle(getString(R.string.existing_account_found))
            .setContent(getString(R.string.this_phone_number_please_to_continue))
            .setShowConfirm(true)
            .setConfirmText(getString(R.string.log_in_with_email))
            .setCancelable(false)
            .setOnConfirmClick {
                // 跳转到登录界面
                val bundle = Bundle().apply {
                    putInt("handle_type", 99)
                }
                startActivity(LoginPwdActivity::class.java, bundle)
                // 关闭注册相关界面
                ActivityStack.getInstance().finish(SignUpActivity::class.java)
            }
            .setSecondaryText(getString(R.string.use_a_different_phone_number))
            .setOnSecondaryClick {
                // 弹出国家-区号下拉弹框
                binding.layoutPhone.showAreaCodePopup()
            }
            .build().show()
    }

    /**
     * Each check marks its row as selected, and the password counts as valid only if all four
     * pass. For example, "abc12345!" is 9 characters with a letter, digit and symbol, so all pass,
     * while "abcdefgh" fails the digit and symbol rows. The button state is then re-evaluated.
     */
    fun checkPassword() {
        val password = binding.layoutPassword.inputText
        binding.layoutPasswordCheck.tvCheckLength.isSelected = password.length in 8..16
        binding.layoutPasswordCheck.tvCheckLetter.isSelected = PasswordChecker.containsLetter(password)
        binding.layoutPasswordCheck.tvCheckDigit.isSelected = PasswordChecker.containsDigit(password)
        binding.layoutPasswordCheck.tvCheckSymbol.isSelected = PasswordChecker.containsSymbol(password)
        pswRight = binding.layoutPasswordCheck.tvCheckLength.isSelected && binding.layoutPasswordCheck.tvCheckLetter.isSelected
                && binding.layoutPasswordCheck.tvCheckDigit.isSelected && binding.layoutPasswordCheck.tvCheckSymbol.isSelected
        checkReviewBtnOk()
    }

    /**
     * Only the field matching handleType is written, PHONE to phone and anything else to email;
     * the invite code and password are always copied. The request is sent without captcha data.
     */
    fun saveParams() {
        viewModel.signUpRequestBean?.let {
            it.inviteCode = binding.layoutInviteCode.inputText
            if (it.handleType == LoginHandleType.PHONE) {
                it.phone = binding.layoutPhone.inputText
            } else {
                it.email = binding.layoutEmail.inputText
            }
            it.password = binding.layoutPassword.inputText
        }
        viewModel.appUserRegisterApi()
    }

    private fun registerWithCaptcha(data: String) {
        viewModel.appUserRegisterApi(data)
    }

    private fun setupLoginLink() {
        val linkColor = ContextCompat.getColor(requireContext(), R.color.ce35728)

        // Telegram sign-ups get a "link your account" link leading to goToSignUp; all others get a
        // login link leading to goToLogin.
        if (viewModel.signUpRequestBean?.thirdHandleType == ThirdHandleType.TELEGRAM) {
            binding.tvLoginLink.setText(getString(R.string.already_have_an_account_link_your_account))

            binding.tvLoginLink.setLinkSpan(
                getString(R.string.link_your_account),
                linkColor,
                false,
                clickFun = { goToSignUp() }
            )
        } else {
            binding.tvLoginLink.setText(getString(R.string.already_have_an_account_login))

            binding.tvLoginLink.setLinkSpan(
                getString(R.string.log_in),
                linkColor,
                false,
                clickFun = { goToLogin() }
            )
        }
    }

    private fun goToSignUp() {
        goToRegister(1)
    }

    private fun goToLogin() {
        goToRegister(0)
    }

    /**
     * Opens LoginPwdActivity with the given handle_type, 0 from the login link and 1 from the
     * Telegram link, then finishes the host activity and SignUpActivity.
     */
    private fun goToRegister(type: Int) {
        val bundle = MapUtil.newBundle().apply {
            putInt("handle_type", type)
        }
        startActivity(LoginPwdActivity::class.java, bundle)
        // 关闭注册、登录相关界面
        requireActivity().finish()
        ActivityStack.getInstance().finish(SignUpActivity::class.java)
    }
}
