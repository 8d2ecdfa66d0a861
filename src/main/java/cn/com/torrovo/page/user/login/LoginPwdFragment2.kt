/*
 * Runs a password login page with a phone tab and an email tab, passing every user action to a
 * LoginPwdPresenterMain and applying its answers through the LoginPwdView callbacks. The tab
 * listeners first store the typed account and password in fields. Captcha prompts, navigation
 * arguments and passkey login later read those fields. Captcha prompts are routed through
 * CaptchaCallback, which sends the validate token back into the presenter call that matches its
 * type. initView reads the handleType that initParam stores on the presenter, so initParam must
 * run first.
 */
package cn.com.torrovo.page.user.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.account.PasskeyRegisterData
import cn.com.valbenia.common.Constants
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.torrovo.data.profile.TelegramGetBotIdObjBean
import cn.com.valbenia.page.common.selectArea.SelectAreaCodeActivity
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt as HelpCenterActivity
import cn.com.torrovo.page.login.LoginHandleType
import cn.com.torrovo.page.login.SendCodeType
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.login.ThirdHandleType
import cn.com.torrovo.page.login.activity.SignUpActivity
import cn.com.torrovo.page.login.activity.VerifyEmailCodeActivity
import cn.com.torrovo.page.user.login.model.LoginPwdVM
import cn.com.valbenia.page.user.loginPwd.LoginPwdModel
import cn.com.valbenia.page.user.loginPwd.LoginPwdPresenter
import cn.com.torrovo.page.user.loginPwd.LoginPwdPresenterMain
import cn.com.torrovo.page.user.loginPwd.LoginPwdView
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.torrovo.util.KeyboardUtil
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaListener
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.Analytics
import unnamed.AppStateHolder
import unnamed.AuthHelper
import unnamed.BaseMvpFragment
import unnamed.CaptchaFactory
import unnamed.GlobalUtil
import unnamed.IndicatorType
import unnamed.LoginPwdBinding
import unnamed.TelegramUtil
import unnamed.ToastUtil
import unnamed.setupFragments
import unnamed.setupIndicator

/**
 * Open and generic over presenter and model, so a concrete page can extend it and override the tab
 * getters, setupViews, bindEvents and navigateToLoginBind.
 */
@SuppressLint("SetTextI18n")
open class LoginPwdFragment2<P : LoginPwdPresenter, M : LoginPwdModel> : BaseMvpFragment<P, M>(), LoginPwdView {

    /**
     * Inflated on first access and returned by onCreateView, so every view lookup in this class
     * goes through this single binding.
     */
    val binding by lazy { LoginPwdBinding.inflate(layoutInflater) }
    /**
     * Scoped to the host activity rather than this fragment; initParam hands the same instance to
     * the presenter.
     */
    private val viewModel: LoginPwdVM by activityViewModels()
    /**
     * Holds the captcha from the most recent initCaptcha call; each call replaces it.
     */
    private var captcha: Captcha? = null
    /**
     * Lazy because requireActivity only works once the fragment is attached.
     */
    private val authHelper by lazy { AuthHelper(requireActivity()) }
    /**
     * Overridable (getPhoneTab, getEmailTab) so subclasses can supply their own tabs. setupTabs and
     * initListener both use these same instances.
     */
    private val defaultPhoneTab by lazy { PhoneTab.newInstance() }
    private val defaultEmailTab by lazy { EmailTab.newInstance() }
    open fun getPhoneTab(): PhoneTab = defaultPhoneTab
    open fun getEmailTab(): EmailTab = defaultEmailTab

    /**
     * The type picks where the validate token goes: 1 is password login, 2 is the bind-phone SMS
     * request, 3 is Telegram login and 4 is the email code request. The other constructor values
     * are read only by types 2 and 4.
     */
    inner class CaptchaCallback(private val type: Int,
                                private val userTel: String = "",
                                private val pwd: String = "",
                                private val account: String = "",
                                private val countryCode: String = "",
                                private val code: String = "",
                                private val bizType:String?) : CaptchaListener {
        override fun onReady() {
        }

        override fun onValidate(result: String?, validate: String?, message: String?) {
            // A null or empty validate string ends the callback with no presenter call.
            if (!TextUtils.isEmpty(validate)) {
                when (type) {
                    // Type 1 reads the fragment's account and password fields (qualified because
                    // the inner class has its own account), which the login listeners stored
                    // before submitPwdLogin ran.
                    1 -> (mPresenter as LoginPwdPresenterMain).pwdLoginApi(this@LoginPwdFragment2.account, password, validate!!)
                    // showBindPhoneCaptcha passes mobile in the account slot, so here account
                    // holds the mobile number and userTel holds its own argument. The business
                    // type sent is fixed at "10".
                    2 -> (mPresenter as LoginPwdPresenterMain).getBindingTelSMSApi(
                        userTel,
                        pwd,
                        account,
                        countryCode,
                        code,
                        "10",
                        validate!!
                    )
                    // The second argument is empty here; the Telegram activity result calls the
                    // same API with both arguments empty.
                    3 -> (mPresenter as LoginPwdPresenterMain).thirdLoginTelegramApi(validate!!, "")
                    // A null bizType is sent as an empty string, and account holds the email from
                    // showEmailCodeCaptcha.
                    4 -> (mPresenter as LoginPwdPresenterMain).emailSendEmailCodeApi(
                        bizType ?: "",
                        account,
                        pwd
                    )
                }
            }
        }

        override fun onClose(closeType: Captcha.CloseType) {
            //窗口关闭(正常通过，通过或者失败点击关闭，用户自己关闭触发)
            if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                //验证成功自动关闭，延时处理一些业务
                Handler(Looper.getMainLooper()).post {
                    //一般在onValidate二次验证成功得到validate后进行一些处理即可
                }
            }
        }

        override fun onError(errorCode: Int, message: String?) {
            // 验证码初始化错误，错误消息详见message内容；验证码验证错误，错误消息详见message内容；
        }
    }

    /**
     * Written by the tab listeners before login, forgot-password or passkey actions; read by
     * captcha type 1, buildLoginArgs and passkeyLogin.
     */
    private var account = ""
    private var password = ""

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires.
     * Only RESULT_OK triggers the Telegram login call; any other result is ignored.
     */
    private val telegramLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (mPresenter as LoginPwdPresenterMain).thirdLoginTelegramApi("", "")
            }
        }

    override fun initParam() {
        super.initParam()
        // A missing extra gives 0, which takes the default branch in initView.
        val handleType = hostActivity.intent.getIntExtra("handle_type", 0)
        (mPresenter as LoginPwdPresenterMain).handleType = handleType
        val fromType = activity?.intent?.getIntExtra("from_type", 0)
        // Any nonzero from_type sends the page straight to the bind screen with handle_type 1,
        // forwarding the email and password from the launching intent.
        if (fromType != 0) {
            val bundle = Bundle()
            bundle.putString("user_email", activity?.intent?.getStringExtra("user_email"))
            bundle.putString("user_pwd", activity?.intent?.getStringExtra("user_pwd"))
            bundle.putInt("handle_type", 1)
            navigateToLoginBind(bundle)
        }
        (mPresenter as LoginPwdPresenterMain).setViewModel(viewModel)
    }

    override fun initData() {
        mPresenter.getLocalTel()
    }

    /**
     * The login intent is started through telegramLauncher, so the result comes back to its
     * callback.
     */
    override fun openTelegramLogin(bean: TelegramGetBotIdObjBean) {
        val intent = TelegramUtil.createLoginIntent(requireContext(), bean)
        telegramLauncher.launch(intent)
    }


    /** Runs once the page's views are set up (after initView). */
    open fun setupViews() {}

    /** Runs once the page's listeners are set (after initListener). */
    open fun bindEvents() {}

    /**
     * setupTabs runs before setupViews, so a subclass hook can already reach the tabs and pager.
     */
    override fun initView() {
        setupTabs()
        setupViews()
        when ((mPresenter as LoginPwdPresenterMain).handleType) {
            // handleType 1 is link mode: a link title, no hint, a link button label and a hidden
            // bottom view.
            1 -> {
                binding.headerBar.setTitleText(getString(R.string.link_your_account))
                viewModel.setHintStr("")
                viewModel.setNextStr(getString(R.string.link_now))
                viewModel.hideBottomView()
            }

            // handleType 99 waits for layout, switches to the email page without animation, then
            // shows any data_msg extra as a toast in a second posted step.
            99 -> {
                binding.tabLayout.post {
                    binding.viewPager.setCurrentItem(1, false)
                    binding.viewPager.post {
                        val msg = hostActivity.intent.getStringExtra("data_msg")
                        if (msg != null) ToastUtil.show(msg)
                    }
                }
            }

            else -> {
                viewModel.setNextStr(getString(R.string.log_in))
                viewModel.setHintStr(getString(R.string.after_applying_you_by_email))
            }
        }
    }

    /**
     * Tab order sets the index convention the rest of the class uses: 0 is phone and 1 is email.
     */
    private fun setupTabs() {
        val tabs = arrayListOf<Fragment>()
        tabs.add(getPhoneTab())
        tabs.add(getEmailTab())

        val titles = listOf(getString(R.string.phone_number), getString(R.string.email))

        binding.viewPager.setupFragments(tabs, titles, childFragmentManager, this)

        // A null tab index from the indicator is stored as 0 (phone).
        binding.tabLayout.setupIndicator(binding.viewPager, titles, IndicatorType.LINE_INDICATOR) { index ->
            (mPresenter as LoginPwdPresenterMain).setNextType(index ?: 0)
        }

        // Reopens on the tab the presenter last recorded; for example, nextType 1 starts on the
        // email page.
        binding.viewPager.setCurrentItem((mPresenter as LoginPwdPresenterMain).getNextType(), false)
    }

    open fun navigateToLoginBind(bundle: Bundle) {
        NavHostFragment.findNavController(this).navigate(R.id.actionLoginBind, bundle)
    }

    override fun initListener() {
        super.initListener()
        // bindEvents runs after super.initListener but before any of the listeners below are
        // attached.
        bindEvents()
        binding.headerBar.setStartBackIconClickListener {
            KeyboardUtil.hideSoftInput(hostActivity)
            hostActivity.finish()
        }
        binding.headerBar.setEndIconClickListener {
            openActivity(HelpCenterActivity::class.java)
        }
        
        // Tab Events
        getPhoneTab().setOnAreaCodeClickListener {
            val bundle = Bundle()
            // Without a stored country number, the picker opens on AppStateHolder.defaultTelCode().
            bundle.putString("selectAreaCode", (mPresenter as LoginPwdPresenterMain).areaCodeData?.countryNum ?: AppStateHolder.defaultTelCode())
            // The picker's answer returns through onActivityResult, matched on
            // Constants.SELECT_AREA.
            openActivityForResult(SelectAreaCodeActivity::class.java, bundle, Constants.SELECT_AREA)
        } 
        // The listener's first argument becomes the presenter's nextType and its second is kept as
        // the account for the forgot-password arguments.
        getPhoneTab().setOnForgetPwdClickListener { x, y ->
            account = y
            navigateToForgetPwd(x) 
        } 
        getEmailTab().setOnForgetPwdClickListener { x, y ->
            account = y
            navigateToForgetPwd(x) 
        } 
        getPhoneTab().setOnLoginClickListener { accountText, pwd ->
            account = accountText
            password = pwd
            // The number given to submitPwdLogin only changes the analytics label; both tabs make
            // the same login call.
            submitPwdLogin(1) 
        } 
        getEmailTab().setOnLoginClickListener { accountText, pwd ->
            account = accountText
            password = pwd
            submitPwdLogin(2) 
        } 
        getPhoneTab().setOnSignUpClickListener { x -> goToSignUp(x) }
        getEmailTab().setOnSignUpClickListener { x -> goToSignUp(x) }
        // The phone tab passes its text as the phone argument and the email tab passes it as the
        // email argument; the other argument stays empty.
        getPhoneTab().setOnPasskeyLoginClickListener { x ->
            account = x
            verifyAndPasskeyLogin(account, "") 
        } 
        getEmailTab().setOnPasskeyLoginClickListener { x ->
            account = x
            verifyAndPasskeyLogin("", account) 
        } 
        // The two Telegram listeners differ only in the page name sent to analytics.
        getPhoneTab().setOnTelegramClickListener { x ->
            (mPresenter as LoginPwdPresenterMain).telegramGetBotIdApi()
            (mPresenter as LoginPwdPresenterMain).sensorsTrackThirdLogin("mobile_login_page")
        } 
        getEmailTab().setOnTelegramClickListener { x ->
            (mPresenter as LoginPwdPresenterMain).telegramGetBotIdApi()
            (mPresenter as LoginPwdPresenterMain).sensorsTrackThirdLogin("email_login_page")
        } 
    }

    /**
     * The first attempt sends an empty validate token. If the presenter answers through
     * showPwdLoginCaptcha, captcha type 1 repeats this call with a real token.
     */
    fun submitPwdLogin(type: Int) {
        (mPresenter as LoginPwdPresenterMain).pwdLoginApi(account, password, "")
        val data = JSONObject().apply {
            put("button_name", if (type == 1) "Mobile Login" else "Email Login")
        }
        Analytics.trackEvent("LoginPage_Click", data)
    }

    /**
     * nextType is set before buildLoginArgs, so isShowEmail matches the tab that was tapped.
     */
    fun navigateToForgetPwd(x: Int) {
        (mPresenter as LoginPwdPresenterMain).setNextType(x)
        NavHostFragment.findNavController(this).navigate(R.id.actionForgetFirstPwd, buildLoginArgs())
    }

    fun goToSignUp(x: Int) {
        (mPresenter as LoginPwdPresenterMain).setNextType(x)
        GlobalUtil.getInstance().closeOthers(SignUpActivity::class.java)
        openActivityWithBundle(SignUpActivity::class.java, buildLoginArgs())
    }

    /**
     * Passkey login runs as a chain: this check, then passKeyLoginDataApi, whose answer reaches
     * onPasskeyLoginData, then passkeyLogin, which submits the signed response.
     */
    fun verifyAndPasskeyLogin(phone: String, email: String) {
        checkAccountAvailable { available ->
            if (available) {
                requestPasskeyLoginData(phone, email)
            }
        }
    }

    fun requestPasskeyLoginData(phone: String, email: String) {
        (mPresenter as LoginPwdPresenterMain).passKeyLoginDataApi(phone, email)
    }

    /**
     * The check runs in lifecycleScope, so if the fragment's lifecycle ends first the callback
     * never fires.
     */
    private fun checkAccountAvailable(callback: (Boolean) -> Unit) {
        lifecycleScope.launch {
            callback(authHelper.checkAccount())
        }
    }

    fun passkeyLogin(jsonData: String, passkeyId: String) {
        lifecycleScope.launch {
            // A null token from authHelper stops the flow with no presenter call and no message.
            val response = authHelper.fetchToken(jsonData) ?: return@launch
            // The challenge comes from the same JSON that was signed; if parsing fails or it has
            // no challenge, an empty string is sent.
            val passKeyData = GsonUtil.fromJson(jsonData, PasskeyRegisterData::class.java)
            (mPresenter as LoginPwdPresenterMain).passkeyLoginApi(account, passKeyData?.challenge ?: "",
                response, passkeyId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This branches on resultCode, not requestCode, so the picker must return
        // Constants.SELECT_AREA as its result code.
        when (resultCode) {
            Constants.SELECT_AREA -> {
                val selectAreaCodeData =
                    data?.extras?.get("select_area_code") as SelectCountryNumberObjDetail
                (mPresenter as LoginPwdPresenterMain).areaCodeData = selectAreaCodeData
                // A missing countryNum shows "86" in the view model but is saved as an empty
                // string in SpManager.
                viewModel.setAreaCode(selectAreaCodeData.countryNum ?: "86")
                (mPresenter as LoginPwdPresenterMain).areaCodeData = selectAreaCodeData
                SpManager.setCountryNum(selectAreaCodeData.countryNum ?: "")
                SpManager.setCountryName(selectAreaCodeData.countryName ?: "")
                SpManager.setCountryCode(selectAreaCodeData.countryCode ?: "")
            }
        }
    }
    
    // Helper for navigation args
    fun buildLoginArgs(): Bundle {
        return Bundle().apply {
            // isShowEmail is true only when nextType is 1 (the email tab).
            putBoolean("isShowEmail", (mPresenter as LoginPwdPresenterMain).getNextType() == 1)
            putInt("handle_type", (mPresenter as LoginPwdPresenterMain).handleType)
            putSerializable("areaCodeData", (mPresenter as LoginPwdPresenterMain).areaCodeData)
            putString("username", account.trim())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // LoginPwdView implementation
    override fun showLocalUserInfo(tel: String?) {
        // The tel argument is not used; the displayed code comes from the presenter's areaCodeData
        // and may be null.
        viewModel.setAreaCode((mPresenter as LoginPwdPresenterMain).areaCodeData?.countryNum)
    }

    override fun showTelegramCaptcha() {
        initCaptcha(3)
    }

    override fun onPasskeyLoginData(jsonData: String, passkeyId: String) {
        passkeyLogin(jsonData, passkeyId)
    }

    override fun showPwdLoginCaptcha() {
        initCaptcha(1)
    }

    /**
     * Applies the same link-mode setup that initView uses for handleType 1, for when the presenter
     * switches modes later.
     */
    override fun showLinkAccountView() {
        binding.headerBar.setTitleText(getString(R.string.link_your_account))
        viewModel.setHintStr("")
        viewModel.setNextStr(getString(R.string.link_now))
        viewModel.hideBottomView()
    }

    /**
     * The single button opens forgot-password with the current tab, handleType, area code and
     * account.
     */
    override fun showResetPasswordDialog() {
        CenterActionDialog.Builder(requireActivity())
            .setContent(getString(R.string.the_system_has_for_we_password_immediately))
            .setSingleButton(true)
            .setSingleButtonText(getString(R.string.reset_password))
            .setOnSingleButtonListener { view ->
                NavHostFragment.findNavController(this).navigate(R.id.actionForgetFirstPwd, buildLoginArgs())
            }
            .build()
            .showDialog()
    }

    override fun onEmailLoginVerify(email: String, pwd: String, txId: String, type: String) {
        // Type "10" opens email code verification as a login from a changed device, marked as
        // Telegram only in link mode (handleType 1). Any other type opens the second
        // forgot-password step with smsSendType "3" and firstEmailLogin set.
        if (type == "10") {
            val bean = SignUpRequestBean()
            bean.email = email
            bean.password = pwd
            bean.txId = txId
            bean.sendCodeType = SendCodeType.EMAIL
            bean.loginHandleType = LoginHandleType.EMAIL
            if ((mPresenter as LoginPwdPresenterMain).handleType == 1) {
                bean.thirdHandleType = ThirdHandleType.TELEGRAM
            }
            bean.verifyEmailCodeType = VerifyEmailCodeActivity.VerifyEmailCodeType.LOGIN_CHANGE_DEVICE
            VerifyEmailCodeActivity.start(requireContext(), bean)
        } else {
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_loginFragment_to_forgetPwdSecondFragment, Bundle().apply {
                    putString("email", email)
                    putString("txId", txId)
                    putString("smsSendType", "3")
                    putString("pwd", pwd)
                    putBoolean("firstEmailLogin", true)
                    putInt("handle_type", (mPresenter as LoginPwdPresenterMain).handleType)
                })
        }
    }

    override fun showBindPhoneCaptcha(
        userTel: String,
        mobile: String,
        countryCode: String,
        code: String,
        pwd: String
    ) {
        // The arguments are reordered for initCaptcha, so mobile lands in its account slot and
        // userTel in its last slot.
        initCaptcha(2, mobile, countryCode, code, pwd, null, userTel)
    }

    override fun showEmailCodeCaptcha(email: String, pwd: String, bizType: String) {
        // The email travels in the account slot, and countryCode, code and userTel are left empty.
        initCaptcha(4, email, "", "", pwd, bizType, "")
    }

    /**
     * Each call builds a new captcha with its own callback and starts validation at once,
     * replacing any earlier captcha held in the field.
     */
    fun initCaptcha(type: Int, account: String = "", countryCode: String = "", code: String = "", pwd: String = "", bizType: String? = null, userTel: String = "") {
        captcha = CaptchaFactory.initCaptcha(requireContext(), CaptchaCallback(type,userTel,pwd,account,countryCode,code,bizType))
        captcha?.validate()
    }

    override fun startSendCodeCountDown(delay: Long) {
        // The countdown goes to the tab on screen now: page 0 is phone and any other page is
        // email.
        if (binding.viewPager.currentItem == 0) {
            getPhoneTab().startCountDown(delay)
        } else {
            getEmailTab().startCountDown(delay)
        }
    }

    companion object
}

/** The newer password page's base under the name its concrete page (LoginPwdFragment) uses. */
typealias BaseLoginPwdFragment<P, M> = LoginPwdFragment2<P, M>
