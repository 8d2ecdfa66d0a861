/*
 * Shows the device history list and offers a link for changing the login password, choosing how
 * the user is verified from the server's auth config. Tapping the link either opens the password
 * screen at once or, when SpManager.isScreenshotShareEnable() is true, asks SecurityViewModel for
 * the "modify-password" config. That result leads to a KYC screen, an SMS code or an email code.
 * Code sending goes through SendCodeViewModel, which may demand a captcha first; on success the
 * matching verify screen opens with the shared signUpRequestBean. The device list arrives as a
 * List on the view model's event flow and goes to the adapter.
 */
package cn.com.torrovo.page.setting.activity

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.application.VauApplication
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.data.profile.AuthConfigObjBean
import cn.com.torrovo.page.login.SendCodeType
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.login.activity.VerifyEmailCodeActivity
import cn.com.torrovo.page.login.activity.VerifySmsCodeActivity
import cn.com.torrovo.page.login.viewmodel.SendCodeViewModel
import cn.com.torrovo.page.security.SecurityViewModel
import cn.com.torrovo.page.setting.viewmodel.DeviceHistoryViewModel
import cn.com.valbenia.profile.activity.changeLoginPWD.ChangeLoginPWDActivity
import cn.com.torrovo.profile.activity.kycLink.ChangeLoginPwdKycActivity
import com.netease.nis.captcha.Captcha
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ActivityDeviceHistoryBinding
import unnamed.Analytics
import unnamed.CaptchaFactory
import unnamed.DeviceHistoryAdapter
import unnamed.DeviceHistoryBean
import unnamed.FontLoader
import unnamed.SpaceItemDecoration
import unnamed.ThemeColorUtil
import unnamed.dp

class DeviceHistoryActivity : BaseMvvmActivity<ActivityDeviceHistoryBinding, DeviceHistoryViewModel>() {
    private val adapter by lazy { DeviceHistoryAdapter() }
    private val securityViewModel: SecurityViewModel by viewModels()
    private val sendCodeViewModel: SendCodeViewModel by viewModels()
    /**
     * Kept so onDestroy can destroy it; each captcha request replaces it with a new instance.
     */
    private var captcha: Captcha? = null

    override fun initView() {
        // A fresh bean is set before any listener fires, since every later step writes into it
        // through safe calls that would silently do nothing on a null bean.
        sendCodeViewModel.signUpRequestBean = SignUpRequestBean()
        binding.tvChangePassword.setLinkText(
            getString(R.string.change_your_account_password),
            ContextCompat.getColor(this, R.color.ce35728)) {
            // Only this stored flag picks the path. The direct path finishes this screen, while
            // the config path keeps it open so the auth-config observer below can continue the
            // flow.
            if (SpManager.isScreenshotShareEnable()) {
                showLoadDialog()
                securityViewModel.getAuthConfigApi("modify-password")
            } else {
                openActivity(ChangeLoginPWDActivity::class.java)
                Analytics.logEvent("general_device_history_change_password_button_click")
                finish()
            }
        }
        binding.tvChangePassword.typeface = FontLoader.getFont(VauApplication.context, R.font.gilroy_regular)
        binding.recyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                0.5.dp,
                color = ThemeColorUtil.getAttrColor(this, R.attr.color_c1f1e1e1e_c1fffffff)
            )
        )
    }

    override fun initListener() {

        sendCodeViewModel.showCaptchaLiveData.observe(this, Observer {
            hideLoadDialog()
            showCaptcha(it)
        })
        sendCodeViewModel.sendCodeSuccessLiveData.observe(this, Observer {
            hideLoadDialog()
            if (sendCodeViewModel.signUpRequestBean?.sendCodeType == SendCodeType.EMAIL) {
                VerifyEmailCodeActivity.start(this, sendCodeViewModel.signUpRequestBean)
            } else {
                VerifySmsCodeActivity.start(this, sendCodeViewModel.signUpRequestBean)
            }
        })
        securityViewModel.getAuthConfigSuccessLiveData.observe(this) {
            val value = it?.second
            val validateType = value?.validateType
            // validateType is copied into the bean before branching so the next screen receives
            // it. A null config object gives a null type, which falls to the else branch and sends
            // an email code.
            sendCodeViewModel.signUpRequestBean?.validateType = validateType
            when (it?.first) {
                "modify-password" -> {
                    when (validateType) {
                        // Type 0 sends no code, so the loading dialog is hidden here; in the
                        // code-sending branches the send observers hide it instead.
                        0 -> {
                            hideLoadDialog()
                            ChangeLoginPwdKycActivity.start(this, sendCodeViewModel.signUpRequestBean)
                        }
                        // === Otp Sms
                        2 -> {
                            sendCodeViewModel.signUpRequestBean?.verifySmsCodeType = VerifySmsCodeActivity.VerifySmsCodeType.CHANGE_LOGIN_PWD
                            sendPhoneCode()
                        }
                        else -> {
                            // === Otp Email
                            sendCodeViewModel.signUpRequestBean?.verifyEmailCodeType = VerifyEmailCodeActivity.VerifyEmailCodeType.CHANGE_LOGIN_PWD
                            // Every value other than 0 and 2, null included, takes this email
                            // route.
                            sendEmailCode()
                        }
                    }
                }
            }
        }
        securityViewModel.getAuthConfigErrorLiveData.observe(this) {
            hideLoadDialog()
        }

        sendCodeViewModel.requestErrorLiveData.observe(this) {
            hideLoadDialog()
        }

        // flowWithLifecycle collects only while the activity is at least STARTED, and
        // collectLatest drops unfinished handling when a newer event arrives; events that are not
        // lists are ignored.
        lifecycleScope.launch {
            mViewModel.eventFlow.flowWithLifecycle(lifecycle).collectLatest {
                when (it) {
                    is List<*> -> {
                        // The unchecked cast assumes every list on this flow holds
                        // DeviceHistoryBean items.
                        adapter.submitList(it as MutableList<DeviceHistoryBean>)
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        showLoadDialog()
    }

    /**
     * type comes from showCaptchaLiveData and is passed back with the captcha result, so the retry
     * resends the same kind of code; the channel follows the sendCodeType that sendEmailCode or
     * sendPhoneCode stored earlier.
     */
    private fun showCaptcha(type: String) {
        captcha = CaptchaFactory.initCaptchaFromFunction(this) { validate ->
            showLoadDialog()
            if (sendCodeViewModel.signUpRequestBean?.sendCodeType == SendCodeType.EMAIL) {
                sendCodeViewModel.sendEmailCodeApi(type, validate)
            } else {
                sendCodeViewModel.sendPhoneCodeApi(type, validate)
            }
        }
        captcha?.validate()
    }

    fun sendEmailCode() {
        showLoadDialog()
        // Reads the last posted auth config rather than taking a parameter, so it relies on the
        // success observer having delivered a value; without one the email stays null.
        val value = securityViewModel.getAuthConfigSuccessLiveData.value
        val bean: AuthConfigObjBean? = value?.second
        sendCodeViewModel.signUpRequestBean?.email = bean?.email
        sendCodeViewModel.signUpRequestBean?.sendCodeType = SendCodeType.EMAIL
        sendCodeViewModel.sendEmailCodeApi("1")
    }

    fun sendPhoneCode() {
        showLoadDialog()
        // Like sendEmailCode, this pulls the phone fields from the last posted auth config, so a
        // missing config leaves them null.
        val value = securityViewModel.getAuthConfigSuccessLiveData.value
        val bean: AuthConfigObjBean? = value?.second
        sendCodeViewModel.signUpRequestBean?.phoneCountryCode = bean?.phoneCountryCode
        sendCodeViewModel.signUpRequestBean?.phoneCode = bean?.phoneCode
        sendCodeViewModel.signUpRequestBean?.phone = bean?.phone
        sendCodeViewModel.signUpRequestBean?.sendCodeType = SendCodeType.PHONE
        sendCodeViewModel.sendPhoneCodeApi("1")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys only the most recently created captcha, if there is one.
        captcha?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from the verify screens counts as another page
        // view.
        Analytics.logEvent("general_device_history_page_view")
    }
}
