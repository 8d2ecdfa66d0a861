/*
 * Runs the add and forget funds-password flows for a host activity. A click either opens the setup
 * screen directly or fetches an auth config. That config picks SMS or e-mail code sending, and a
 * successful send opens the matching verify-code screen. Two lazily built view models hold the
 * state. The request bean on the send-code view model is replaced on each click and filled in step
 * by step as results arrive. observeViewModels must run before the API calls whose results it
 * listens for. Loading dialogs open before network calls and close on captcha, success or error.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import cn.com.torrovo.common.base.activity.BaseActivity
import cn.com.torrovo.common.base.mvvm.BaseDataBindingActivity
import cn.com.torrovo.common.mvvm.base.BaseMvvmBindingActivity
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.profile.AuthConfigObjBean
import cn.com.torrovo.page.login.SendCodeType
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.login.activity.VerifyEmailCodeActivity
import cn.com.torrovo.page.login.activity.VerifySmsCodeActivity
import cn.com.torrovo.page.login.viewmodel.SendCodeViewModel
import cn.com.torrovo.page.security.SecurityViewModel
import cn.com.torrovo.profile.activity.addOrForgotSecurityPWD.AddOrForgotSecurityPWDActivity
import cn.com.torrovo.util.KycVerifyHelper

import com.netease.nis.captcha.Captcha

/**
 * The activity is the lifecycle owner for every observer, the context for starting screens and the
 * target for loading dialogs.
 */
class FundsPasswordController(val activity: AppCompatActivity) {
    /**
     * Built on first access, and the same instance is shared by the click handlers and the
     * observers.
     */
    val securityViewModel by lazy {
        createSecurityViewModel()
    }
    val sendCodeViewModel by lazy {
        createSendCodeViewModel()
    }
    /**
     * Set once so that repeated clicks don't stack observers, each of which would start a screen
     * again.
     */
    private var observersAdded = false

    /**
     * Non-KYC accounts open setup in mode 0. For KYC accounts, a level of -1 is queried first and
     * the level observer continues the same branching. A level of 1 or more fetches the
     * "add-fund-code" config. Any other level below 1, for example 0 or -2, starts the KYC verify
     * task.
     */
    fun onAddFundsPasswordClick() {
        if (securityViewModel.isKycAccount()) {
            // A fresh bean per click keeps values from an earlier flow from leaking in, because
            // the observers read this bean later.
            sendCodeViewModel.signUpRequestBean = SignUpRequestBean()
            // Observers must be registered before the API calls below post their results.
            observeViewModels()
            val kycLevel = securityViewModel.kycLevel()
            when {
                kycLevel == -1 -> {
                    securityViewModel.userQueryUserLevelApi("EVENT_CLICK_FUNDS_PASSWORD")
                }

                kycLevel >= 1 -> {
                    sendCodeViewModel.signUpRequestBean?.setFromPage("from_page_add_funds_pwd")
                    // The config error observer, the captcha observer or a send-code outcome hides
                    // this loader later.
                    showLoading()
                    securityViewModel.getAuthConfigApi("add-fund-code")
                }

                else -> {
                    KycVerifyHelper.verifyCompassTask(activity, mapOf("code" to "1"))
                }
            }
        } else {
            AddOrForgotSecurityPWDActivity.start(activity, 0, "setup")
        }
    }

    fun onForgetFundsPasswordClick() {
        // Restricted accounts go through the code flow. All others open the setup screen in mode
        // 1.
        if (SpManager.isSuperviseNumRestricted()) {
            sendCodeViewModel.signUpRequestBean = SignUpRequestBean()
            observeViewModels()
            showLoading()
            sendCodeViewModel.signUpRequestBean?.setFromPage("from_page_forget_funds_pwd")
            securityViewModel.getAuthConfigApi("reset-fund-code")
        } else {
            AddOrForgotSecurityPWDActivity.start(activity, 1, "setup")
        }
    }

    // Sends the code again with the token returned by the captcha
    private fun sendCode(fromPage: String, success: String) {
        // Unlike sendPhoneCode and sendEmailCode, this calls the two-argument API forms that carry
        // the captcha token, and it reuses the send type already stored on the bean.
        showLoading()
        if (sendCodeViewModel.signUpRequestBean?.getSendCodeType() == SendCodeType.EMAIL) {
            sendCodeViewModel.sendEmailCodeApi(fromPage, success)
        } else {
            sendCodeViewModel.sendPhoneCodeApi(fromPage, success)
        }
    }

    fun showCaptcha(fromPage: String) {
        // If no captcha is returned, nothing is validated and no code is sent. On success, the
        // token goes to sendCode with the same fromPage.
        val captcha: Captcha? = CaptchaFactory.openCaptcha(activity) { success ->
            sendCode(fromPage, success)
        }
        captcha?.validate()
    }

    /**
     * The first call adds one set of observers on the UI thread, tied to the activity's lifecycle.
     * Later calls add nothing.
     */
    fun observeViewModels() {
        if (observersAdded) return
        observersAdded = true
        // Registration is posted to the UI thread because LiveData.observe must be called on the
        // main thread.
        activity.runOnUiThread {
            sendCodeViewModel.showCaptchaLiveData.observe(
                activity,
                Observer {
                    // The loader is hidden before the captcha dialog appears, and sendCode shows
                    // it again.
                    hideLoading()
                    showCaptcha(it)
                }
            )

            sendCodeViewModel.sendCodeSuccessLiveData.observe(
                activity,
                Observer {
                    // The type comes from whichever of sendPhoneCode or sendEmailCode ran last.
                    // Anything other than EMAIL, including a null bean, opens the SMS screen.
                    when (sendCodeViewModel.signUpRequestBean?.getSendCodeType()) {
                        SendCodeType.EMAIL -> {
                            VerifyEmailCodeActivity.start(
                                activity,
                                sendCodeViewModel.signUpRequestBean
                            )
                        }

                        else -> {
                            VerifySmsCodeActivity.start(activity, sendCodeViewModel.signUpRequestBean)
                        }
                    }
                    hideLoading()
                }
            )

            securityViewModel.getQueryUserLevelSuccessLiveData().observe(
                activity,
                Observer { level ->
                    when {
                        // Applies the same rule as the kycLevel >= 1 branch of
                        // onAddFundsPasswordClick once the queried level arrives.
                        level >= 1 -> {
                            sendCodeViewModel.signUpRequestBean?.setFromPage("from_page_add_funds_pwd")
                            showLoading()
                            securityViewModel.getAuthConfigApi("add-fund-code")
                        }

                        else -> {
                            KycVerifyHelper.verifyCompassTask(activity, mapOf("code" to "1"))
                        }
                    }
                }
            )

            securityViewModel.getGetAuthConfigSuccessLiveData()
                .observe(
                    activity,
                    Observer {
                        // it.first is the scene string passed to getAuthConfigApi, and it.second
                        // is the config bean. A null validateType falls into the e-mail branch of
                        // both scenes.
                        val validateType = it?.second?.getValidateType()
                        sendCodeViewModel.signUpRequestBean?.setValidateType(validateType)
                        // validateType 0: KYC verification first, 2: SMS, otherwise e-mail
                        when (it.first) {
                            "add-fund-code" -> {
                                when (validateType) {
                                    0 -> {
                                        // The loader is hidden here because no send call follows
                                        // to close it.
                                        hideLoading()
                                        KycVerifyHelper.verifyCompassTask(
                                            activity,
                                            mapOf("code" to "1")
                                        )
                                    }
                                    2 -> {
                                        sendCodeViewModel.signUpRequestBean?.setSmsCodeType(
                                            VerifySmsCodeActivity.VerifySmsCodeType.FUNDS_PWD_ADD
                                        )
                                        // fromPage "5" tags the add flow and "6" tags the reset
                                        // flow.
                                        sendPhoneCode(fromPage = "5", it.second)
                                    }
                                    else -> {
                                        sendCodeViewModel.signUpRequestBean?.setEmailCodeType(
                                            VerifyEmailCodeActivity.VerifyEmailCodeType.FUNDS_PWD_ADD
                                        )
                                        sendEmailCode(fromPage = "5", it.second)
                                    }
                                }

                            }

                            "reset-fund-code" -> {
                                // The reset scene has no KYC branch, so validateType 0 is handled
                                // as e-mail here.
                                when (validateType) {
                                    2 -> {
                                        sendCodeViewModel.signUpRequestBean?.setSmsCodeType(
                                            VerifySmsCodeActivity.VerifySmsCodeType.FUNDS_PWD_FORGET
                                        )
                                        sendPhoneCode(fromPage = "6", it.second)
                                    }

                                    else -> {
                                        sendCodeViewModel.signUpRequestBean?.setEmailCodeType(
                                            VerifyEmailCodeActivity.VerifyEmailCodeType.FUNDS_PWD_FORGET
                                        )
                                        sendEmailCode(fromPage = "6", it.second)
                                    }
                                }
                            }
                        }
                    })


            // Config errors only close the loader here, and the flow stops with no retry.
            securityViewModel.getGetAuthConfigErrorLiveData()
                .observe(activity, Observer { hideLoading() })

            sendCodeViewModel.requestErrorLiveData.observe(
                activity,
                Observer {
                    hideLoading()
                }
            )
        }
    }

    /**
     * Copies the phone fields from the config onto the bean and marks it PHONE so that the success
     * observer opens the SMS screen. A null config leaves these fields null and still sends.
     */
    fun sendPhoneCode(fromPage: String, authConfigObjBean: AuthConfigObjBean?) {
        sendCodeViewModel.signUpRequestBean?.setPhoneCountryCode(authConfigObjBean?.getPhoneCountryCode())
        sendCodeViewModel.signUpRequestBean?.setPhoneCode(authConfigObjBean?.getPhoneCode())
        sendCodeViewModel.signUpRequestBean?.setPhone(authConfigObjBean?.getPhone())
        sendCodeViewModel.signUpRequestBean?.setSendCodeType(SendCodeType.PHONE)
        sendCodeViewModel.sendPhoneCodeApi(fromPage)
    }

    /**
     * Stores the e-mail and marks the bean EMAIL before the request, so the success observer opens
     * the e-mail verify screen.
     */
    fun sendEmailCode(fromPage: String, authConfigObjBean: AuthConfigObjBean?) {
        sendCodeViewModel.signUpRequestBean?.setEmail(authConfigObjBean?.getEmail())
        sendCodeViewModel.signUpRequestBean?.setSendCodeType(SendCodeType.EMAIL)
        sendCodeViewModel.sendEmailCodeApi(fromPage)
    }

    /**
     * Each base class declares its own showLoadDialog, hence the cast per type. An activity of
     * none of the three types shows nothing.
     */
    fun showLoading() {
        activity.runOnUiThread {
            when (activity) {
                is BaseMvvmBindingActivity -> {
                    (activity as BaseMvvmBindingActivity).showLoadDialog()
                }

                is BaseDataBindingActivity -> {
                    (activity as BaseDataBindingActivity).showLoadDialog()
                }

                is BaseActivity -> {
                    (activity as BaseActivity).showLoadDialog()
                }
            }
        }
    }

    /**
     * Mirrors showLoading with the same type checks, so a host that shows no dialog also hides
     * none.
     */
    fun hideLoading() {
        activity.runOnUiThread {
            when (activity) {
                is BaseMvvmBindingActivity -> {
                    (activity as BaseMvvmBindingActivity).hideLoadDialog()
                }

                is BaseDataBindingActivity -> {
                    (activity as BaseDataBindingActivity).hideLoadDialog()
                }

                is BaseActivity -> {
                    (activity as BaseActivity).hideLoadDialog()
                }
            }
        }
    }

    /**
     * Built directly rather than through a ViewModelProvider, so only this controller holds the
     * instance.
     */
    private fun createSendCodeViewModel(): SendCodeViewModel {
        return SendCodeViewModel()
    }

    private fun createSecurityViewModel(): SecurityViewModel {
        return SecurityViewModel()
    }
}
