/*
 * First step of sign-up. It collects the phone number, area code, an optional referral code and
 * policy consent, writes them into the presenter's shared registerRequestBean, and asks the
 * presenter for a verification code with send type "1" or "2". The presenter answers through
 * RegisterView. showAreaCode refreshes the area code, showCaptcha runs a captcha whose result
 * re-enters getCodeApi, and goNextStep hands the bean to the second step as a navigation argument.
 * handleType is copied from the intent in onCreate so that updateLinkText and goToLogin read it
 * later. Every presenter access casts to RegisterPresenterMain, so any other presenter type throws
 * ClassCastException.
 */
package cn.com.torrovo.page.user.register

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment

import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.torrovo.page.common.selectArea.SelectAreaCodeActivity
import cn.com.torrovo.page.customerservice.HelpCenterActivity
import cn.com.torrovo.page.html.HtmlActivity
import cn.com.torrovo.page.login.activity.SignUpActivity
import cn.com.torrovo.page.user.loginPwd.LoginPwdActivity
import com.netease.nis.captcha.Captcha
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import unnamed.AppActivityManager
import unnamed.AppStateHolder
import unnamed.BaseMvpFragment
import unnamed.CaptchaFactory
import cn.com.valbenia.databinding.FragmentRegisterFirstBinding
import unnamed.ThemeColorUtil
import unnamed.ToastUtil
import unnamed.clickNoRepeat
import unnamed.noRepeat

@SuppressLint("SetTextI18n")
open class RegisterFirstFragment2<P : RegisterPresenter, M : RegisterModel> :
    BaseMvpFragment<P, M>(),
    RegisterView {

    /**
     * Kept so showCaptcha can destroy the previous instance before building a new one, and
     * onDestroy can release the last one.
     */
    private var captcha: Captcha? = null
    /**
     * Inflated once on first access, so every onCreateView call returns the same root view and the
     * same child views.
     */
    val binding by lazy { createBinding() }

    private fun createBinding(): FragmentRegisterFirstBinding {
        return FragmentRegisterFirstBinding.inflate(layoutInflater)
    }

    /**
     * Resolved on first read, which must happen while the fragment is attached because
     * requireContext throws otherwise; open so subclasses can supply another link colour.
     */
    open val textColor: Int by lazy { resolveTextColor() }

    private fun resolveTextColor(): Int {
        return ThemeColorUtil.getAttrColor(requireContext(), R.attr.color_c1e1e1e_cebffffff)
    }

    /**
     * Activity-scoped, so other fragments of the same activity share it. smsSendType is stored
     * here between the button tap and the later captcha callback.
     */
    private val viewModel by activityViewModels<RegisterViewModel>()

    /**
     * handle_type falls back to 0 when the launching intent has no such extra.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as RegisterPresenterMain).registerRequestBean.handleType =
            hostActivity().intent.getIntExtra("handle_type", 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initView() {
        // A stored invite code pre-checks the referral box and shows the field prefilled; a blank
        // one leaves both off.
        val inviteCode = SpManager.getInviteCodeRegister("")
        if (!inviteCode.isBlank()) {
            binding.cbReferral.isChecked = true
            binding.etReferral.setInputText(inviteCode)
            binding.etReferral.visibility = View.VISIBLE
        } else {
            binding.cbReferral.isChecked = false
            binding.etReferral.visibility = View.GONE
        }
        val cid = SpManager.getCid("")
        val cxd = SpManager.getCxd("")
        val raf = SpManager.getRaf("")
        val am = SpManager.getAgentAccountNum("")
        // Any one non-empty value among the four hides the whole referral section, even when an
        // invite code was prefilled. The checkbox can then stay checked while hidden, and
        // submitRegistration still sends the prefilled referral.
        if (cid.length > 0 || cxd.length > 0 || raf.length > 0 || am.length > 0) {
            binding.layoutReferral.visibility = View.GONE
            binding.cbReferral.visibility = View.GONE
            binding.etReferral.visibility = View.GONE
        }
        binding.tvAgreement.setLinkSpan(
            getString(R.string.privacy_policy),
            textColor
        ) { openPrivacyPolicy() }

        // Both send buttons start disabled; only updateButtonState turns them on, once a phone
        // number and consent exist.
        binding.tvSendWhatsApp.visibility = View.GONE
        binding.tvSendSms.isEnabled = false
        binding.tvSendWhatsApp.isEnabled = false
    }

    /**
     * Called by the presenter after it changes the bean's phoneCode, for example after
     * setAreaCodeData.
     */
    override fun showAreaCode() {
        binding.etPhone.setAreaCodeText((presenter as RegisterPresenterMain).registerRequestBean.phoneCode)
    }

    override fun initListener() {
        binding.titleBar.setOnEndIconClick { openHelpCenter() }
        binding.etPhone.setOnAreaCodeClick { openAreaCodeSelector() }
        binding.etPhone.setOnInputChanged { onPhoneInput(it) }
        binding.cbReferral.setOnCheckedChangeListener { buttonView, isChecked ->
            onReferralCheckChanged(
                buttonView,
                isChecked
            )
        }
        binding.cbAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            onAgreeCheckChanged(
                buttonView,
                isChecked
            )
        }
        binding.tvAgreement.setOnClickListener { toggleAgreement(it) }
        binding.tvSendSms.clickNoRepeat { chooseSmsTypeOne(it) }
        binding.tvSendWhatsApp.clickNoRepeat { chooseSmsTypeTwo(it) }
    }

    fun openHelpCenter() {
        openActivity(HelpCenterActivity::class.java)
    }

    /**
     * Preselects the bean's current code, or AppStateHolder.areaCode when the bean has none yet.
     * The chosen area comes back through onActivityResult.
     */
    fun openAreaCodeSelector() {
        val bundle = Bundle()
        val areaCode = (presenter as RegisterPresenterMain).registerRequestBean.phoneCode
        bundle.putString(
            "selectAreaCode",
            areaCode ?: AppStateHolder.areaCode
        )

        openActivityForResult(SelectAreaCodeActivity::class.java, bundle, 10000)
    }

    fun onPhoneInput(phone: String?) {
        updateButtonState()
    }

    fun onReferralCheckChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding.etReferral.visibility = if (isChecked) View.VISIBLE else View.GONE
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    fun onAgreeCheckChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        updateButtonState()
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    /**
     * Flipping the checkbox fires its listener, so tapping the text also runs onAgreeCheckChanged
     * and updateButtonState.
     */
    fun toggleAgreement(v: View?) {
        binding.cbAgree.isChecked = !binding.cbAgree.isChecked
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun openPrivacyPolicy() {
        val bundle = Bundle()
        bundle.putInt("tradeType", 9)
        bundle.putString("title", getString(R.string.privacy_policy))
        openActivityWithBundle(HtmlActivity::class.java, bundle)
    }

    /**
     * The send type is stored before submitting so a captcha round trip reuses the same value;
     * chooseSmsTypeTwo does the same with "2".
     */
    fun chooseSmsTypeOne(v: View) {
        viewModel.smsSendType = "1"
        submitRegistration()
    }

    fun chooseSmsTypeTwo(v: View) {
        viewModel.smsSendType = "2"
        submitRegistration()
    }

    /**
     * Both buttons are enabled only when the phone text is not blank and consent is checked. For
     * example, "   " with consent checked leaves both disabled. tvSendWhatsApp also swaps between
     * two background drawables to match its state.
     */
    private fun updateButtonState() {
        val isEnabled = !binding.etPhone.inputText.isBlank() && binding.cbAgree.isChecked
        binding.tvSendSms.isEnabled = isEnabled
        if (isEnabled) {
            binding.tvSendWhatsApp.setBackgroundResource(R.drawable.shape_cbf25d366_r100)
            binding.tvSendWhatsApp.isEnabled = true
        } else {
            binding.tvSendWhatsApp.setBackgroundResource(R.drawable.shape_c3325d366_r100)
            binding.tvSendWhatsApp.isEnabled = false
        }
    }

    /**
     * The bean travels as a Serializable under "registerRequestBean", the key
     * RegisterSecondFragment reads in its onCreate.
     */
    private fun navigateToSecondStep() {
        NavHostFragment.findNavController(this).navigate(
            R.id.action_register_first_to_first_second,
            Bundle().also {
                val registerRequestBean = (presenter as RegisterPresenterMain).registerRequestBean
                it.putSerializable("registerRequestBean", registerRequestBean)
            }
        )
    }

    /**
     * Entry point the presenter calls once the code request succeeds.
     */
    override fun goNextStep() {
        noRepeat {
            navigateToSecondStep()
        }
    }

    // Input values kept while the page is hidden and restored when it becomes visible again
    private val savedInputs: HashMap<String, Any> = HashMap()


    override fun onVisibleChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleChanged(isVisibleToUser, invokeInResumeOrPause)

        val binding = binding
        // On show, the phone and referral fields are restored from the values saved on the last
        // hide. On the first show the map is empty, so both fields are left as they are.
        if (isVisibleToUser) {
            if (savedInputs.isNotEmpty()) {
                binding.etPhone.setInputText(savedInputs["userTel"] as String?)
                binding.etReferral.setInputText(savedInputs["referral"] as String?)
            }
        } else {
            // Saved on every hide, so the next show restores exactly what was typed, including
            // empty strings.
            savedInputs["userTel"] = binding.etPhone.inputText
            savedInputs["referral"] = binding.etReferral.inputText
        }
    }

    /**
     * Any existing LoginPwdActivity is closed first so only the new one remains. The login page is
     * opened with handle_type 99, then both the host activity and SignUpActivity are finished.
     */
    override fun openLoginPwdPage(handle_type: Int, phone: String) {
        AppActivityManager.getInstance().finishActivity(LoginPwdActivity::class.java)

        val bundle = Bundle()
        bundle.putInt("handle_type", 99)
        openActivityWithBundle(LoginPwdActivity::class.java, bundle)
        activity?.finish()

        AppActivityManager.getInstance().finishActivity(SignUpActivity::class.java)
    }

    /**
     * Destroying the old captcha first keeps at most one instance alive. When validation succeeds,
     * its validate string goes to requestCodeWithCaptcha.
     */
    override fun showCaptcha() {
        captcha?.destroy()
        captcha = CaptchaFactory.createCaptcha(requireContext()) { validate: String ->
            requestCodeWithCaptcha(validate)
        }
        captcha?.validate()
    }

    /**
     * Same presenter call as submitRegistration, but carrying the captcha result instead of an
     * empty string.
     */
    fun requestCodeWithCaptcha(validate: String) {
        (presenter as RegisterPresenterMain).getCodeApi(validate, viewModel.smsSendType)
    }


    override fun onDestroy() {
        super.onDestroy()
        captcha?.destroy()
    }

    /**
     * handleType 1 shows the link-account wording and any other value shows the log-in wording.
     * Both links end in goToLogin, which forwards the same handleType.
     */
    fun updateLinkText() {
        if ((presenter as RegisterPresenterMain).registerRequestBean.handleType == 1) {
            binding.tvLogin.text = getString(R.string.already_have_an_account_link_your_account)
            binding.tvLogin.setLinkSpan(
                getString(R.string.link_your_account),
                ContextCompat.getColor(requireContext(), R.color.ce35728),
                false
            ) { onLinkAccountClick() }
        } else {
            binding.tvLogin.text = getString(R.string.already_have_an_account_login)
            binding.tvLogin.setLinkSpan(
                getString(R.string.log_in),
                ContextCompat.getColor(requireContext(), R.color.ce35728),
                false
            ) { onLogInClick() }
        }
    }

    fun onLinkAccountClick() {
        goToLogin()
    }

    fun onLogInClick() {
        goToLogin()
    }

    /**
     * With the referral box checked and the field empty, a toast is shown and no request is sent.
     * With the box unchecked the bean keeps whatever referral it already held. The first request
     * always passes an empty validate string.
     */
    fun submitRegistration() {
        if (binding.cbReferral.isChecked && TextUtils.isEmpty(binding.etReferral.inputText)) {
            ToastUtil.showToast(getString(R.string.please_enter_who_referred_you))
            return
        }

        if (binding.cbReferral.isChecked) {
            (presenter as RegisterPresenterMain).registerRequestBean.referral = binding.etReferral.inputText
        }
        val registerRequestBean = (presenter as RegisterPresenterMain).registerRequestBean
        registerRequestBean.phoneNum = binding.etPhone.inputText
        registerRequestBean.agreePolicy = binding.cbAgree.isChecked
        (presenter as RegisterPresenterMain).getCodeApi("", viewModel.smsSendType)
    }

    /**
     * Any open LoginPwdActivity is replaced by a fresh one that receives the current handleType,
     * then the host activity is finished.
     */
    fun goToLogin() {
        AppActivityManager.getInstance().finishActivity(LoginPwdActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("handle_type", (presenter as RegisterPresenterMain).registerRequestBean.handleType)
        openActivityWithBundle(LoginPwdActivity::class.java, bundle)
        hostActivity().finish()
    }

    /**
     * The default area code is set before the other bean fields are filled.
     */
    override fun initData() {
        (presenter as RegisterPresenterMain).setDefaultAreaCode()

        val registerRequestBean = (presenter as RegisterPresenterMain).registerRequestBean
        registerRequestBean.accountType = viewModel.accountType
        // Math.random() is in [0, 1), so the value is 1, 2 or 3. For example, 0.7 × 3 = 2.1
        // truncates to 2, giving 3.
        registerRequestBean.randomNum = (Math.random() * 3).toInt() + 1

        updateLinkText()
    }


    /**
     * Only a result code of 10000 is read. A missing extra, or one of another type, yields null
     * and leaves the area code unchanged.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 10000) {
            val area = if (data?.extras?.get("select_area_code") is SelectCountryNumberObjDetail) {
                data.extras!!["select_area_code"] as SelectCountryNumberObjDetail
            } else {
                null
            }
            area?.let { (presenter as RegisterPresenterMain).setAreaCodeData(it) }
        }
    }

    companion object
}
