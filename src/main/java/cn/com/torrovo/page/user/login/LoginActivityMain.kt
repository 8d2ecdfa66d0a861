/*
 * Login screen that offers sign-up, password login and Telegram login, and on entry shows dialogs
 * or a toast requested by intent extras. Email, mobile and account login callbacks each start a
 * captcha check. Its CaptchaCallback forwards the stored fields to the matching presenter call
 * once it gets a non-empty validate token. Telegram login runs in stages: the icon asks the
 * presenter for a bot id, onTelegramBotIdReceived launches the returned intent, and an OK result
 * triggers thirdLoginTelegramApi. The presenter-side calls cast mPresenter to
 * LoginPwdPresenterMain, so it must be that type or a ClassCastException is thrown.
 */
package cn.com.torrovo.page.user.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.torrovo.R
import cn.com.torrovo.common.base.activity.BaseFrameActivity
import cn.com.torrovo.common.event.TokenErrorData
import cn.com.torrovo.data.profile.TelegramGetBotIdObjBean
import cn.com.torrovo.page.login.activity.SignUpActivity
import cn.com.torrovo.page.user.loginPwd.LoginPwdActivity
import cn.com.valbenia.page.user.loginPwd.LoginPwdModel
import cn.com.valbenia.page.user.loginPwd.LoginPwdPresenter
import cn.com.torrovo.page.user.loginPwd.LoginPwdPresenterMain
import cn.com.torrovo.page.user.loginPwd.LoginPwdView
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaListener
import java.util.TimeZone
import unnamed.ActivityLoginMainBinding
import unnamed.CaptchaFactory
import unnamed.EventBusHelper
import unnamed.SessionHelper
import unnamed.StatusBarHelper
import unnamed.TelegramNavigator
import unnamed.ToastUtils
import unnamed.ViewUtils
import unnamed.dpToPx
import unnamed.ifNull
import unnamed.statusBarHeight

open class LoginActivityMain<P : LoginPwdPresenter, M : LoginPwdModel> :
    BaseFrameActivity<P, M>(), LoginPwdView {

    /**
     * Inflated on first access, whichever method reaches it first, so setContentView, the
     * listeners and the margin code all work on the same views.
     */
    private val binding by lazy {
        ActivityLoginMainBinding.inflate(layoutInflater)
    }

    /**
     * Registered in a field initializer, since the Activity Result API needs registration before
     * the activity starts. Only RESULT_OK continues: it marks the presenter as called from this
     * screen and calls thirdLoginTelegramApi with two empty strings. A cancel or any other code
     * does nothing.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            (mPresenter as LoginPwdPresenterMain).fromLoginActivity = true
            (mPresenter as LoginPwdPresenterMain).thirdLoginTelegramApi(
                "", ""
            )
        }
    }
    /**
     * 网易易盾验证码
     */
    private var captcha: Captcha? = null
    override fun initListeners() {
        ViewUtils.setClick(binding.backIcon) {
            finish()
        }
        ViewUtils.setClick(binding.signUpText) {
            navigateTo(SignUpActivity::class.java);
        }
        ViewUtils.setClick(binding.loginPwdText) {
            navigateTo(LoginPwdActivity::class.java);
        }
        // The tap only requests the bot id and logs it under "login_page"; the Telegram screen
        // opens later, from onTelegramBotIdReceived.
        ViewUtils.setClick(binding.telegramIcon) {
            (mPresenter as LoginPwdPresenterMain).telegramGetBotIdApi();
            (mPresenter as LoginPwdPresenterMain).sensorsTrackThirdLogin("login_page")
        }
    }

    override fun handleIntentExtras() {
        super.handleIntentExtras()

        //token失效
        if (intent?.extras?.containsKey("data_token_error") == true) {
            // Android 13 (TIRAMISU) adds the typed getSerializable overload; older versions use
            // the deprecated untyped call plus a cast.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getSerializable(
                    "data_token_error",
                    TokenErrorData::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                (intent.extras?.getSerializable(
                    "data_token_error"
                ) as TokenErrorData?)
            }

            data?.let {
                val message = it.msg
                if (message != null) {
                    // Type "1" gets the new-device title, "2" to "5" the account-updated title,
                    // and any other type, including "accountReject", no title.
                    val title = when (it.type) {
                        "1" -> {
                            getString(R.string.new_device_access_detected)
                        }

                        "2", "3", "4" -> {
                            getString(R.string.account_information_updated)
                        }

                        "5" -> {
                            getString(R.string.account_information_updated)
                        }

                        else -> {
                            null
                        }
                    }

                    // A null msg skips the dialog outright. Otherwise it shows when there is text
                    // or a title: type "1" with an empty msg still shows, an unknown type with an
                    // empty msg does not. Only type "accountReject" makes it non-cancelable.
                    if (message.isNotEmpty() || title != null) {
                        CenterActionDialog.Builder(this)
                            .setTitle(title)
                            .setMessage(message)
                            .setStartText(getString(R.string.cancel))
                            .setEndText(getString(R.string.ok))
                            .setConfirmText(getString(R.string.ok))
                            .setCancelable(it.type != "accountReject")
                            .build().show()
                    }
                }
            }
        }

        //判断是否是高频IP
        if (intent?.extras?.containsKey("login_error_high_frequency_ip") == true) {
            // Checked independently of the token extra, so both dialogs can appear on one launch.
            CenterActionDialog.Builder(this)
                .setTitle(this.getString(R.string.account_abnormal))
                .setMessage(this.getString(R.string.error_forbid_high_frequency))
                .setCancelable(true)
                .setConfirmText(this.getString(R.string.ok))
                .build().show()
        }

        if (intent?.extras?.containsKey("toast_content") == true) {
            // Only the key's presence is checked, so a null string value still reaches
            // ToastUtils.show.
            ToastUtils.show(intent?.extras?.getString("toast_content"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar setup runs before super.onCreate and the reset after it, and the content
        // view is set only once both have run.
        StatusBarHelper.setup(this.window)
        super.onCreate(savedInstanceState)
        StatusBarHelper.reset(this.window)
        setContentView(binding.root)
        // Posted on every onCreate of this screen.
        EventBusHelper.getInstance().post("logout_guide_clear")
    }

    override fun onDestroy() {
        super.onDestroy()
        // SessionHelper's shared state is cleared whenever this activity is destroyed.
        SessionHelper.getInstance().clear()
    }

    override fun adjustLayoutMargins() {
        // The translucent status flag is set first; the Telegram icon's bottom margin then adds
        // the status bar height to 50dp.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        (binding.telegramIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomMargin = statusBarHeight() + dpToPx(50).toInt()
        }

        // Time zone ids such as "Australia/Sydney" match and give the logo a 150dp top margin;
        // other zones keep the layout's value.
        if (TimeZone.getDefault().id.contains("Australia")) {
            (binding.logoImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = dpToPx(150).toInt()
            }
        }
    }

    /**
     * Each call builds a new CaptchaCallback holding the given fields and replaces the previous
     * captcha. validate then starts the check, and the outcome arrives later in the callback's
     * onValidate. Type 1 is account login, 2 email and 3 mobile, matching the callers below;
     * fields a caller does not pass stay null.
     */
    private fun initCaptcha(
        type: Int,
        email: String? = null,
        pwd: String? = null,
        account: String? = null,
        countryCode: String? = null,
        code: String? = null,
        bizType: String? = null,
        userTel: String? = null
    ) {
        val captchaCallback = CaptchaCallback(
            type,
            this,
            bizType,
            email,
            pwd,
            userTel,
            account,
            countryCode,
            code
        )
        captcha = CaptchaFactory.initCaptcha(this, captchaCallback)
        captcha?.validate()
    }

    override fun onPasskeyResult(jsonData: String, passkeyId: String) {
        // ignore
    }

    override fun onSessionExpired() {
        // ignore
    }

    override fun onEmailLogin(email: String, pwd: String, bizType: String) {
        initCaptcha(2, email = email, pwd = pwd, bizType = bizType)
    }

    override fun onMobileLogin(
        userTel: String,
        mobile: String,
        countryCode: String,
        code: String,
        pwd: String
    ) {
        // The mobile argument is stored as account while userTel is kept separately; both reach
        // getBindingTelSMSApi in type 3.
        initCaptcha(3, pwd = pwd, account = mobile, countryCode = countryCode, code = code, userTel = userTel)
    }

    override fun onAccountLogin() {
        initCaptcha(1)
    }

    override fun onLoginStarted() {
        // ignore
    }

    override fun onLoginCancelled() {
        // ignore
    }

    override fun onTelegramBotIdReceived(bean: TelegramGetBotIdObjBean?) {
        // Launched through loginLauncher rather than startActivity so the Telegram screen's result
        // returns to the callback registered above.
        val intent = TelegramNavigator.buildIntent(this, bean)
        loginLauncher.launch(intent)
    }

    override fun onCountdownTick(delay: Long) {
        // ignore
    }

    /**
     * Holds the activity to reach its presenter, and keeps the fields captured when initCaptcha
     * created it.
     */
    class CaptchaCallback(
        val type: Int,
        val main: LoginActivityMain<*, *>,
        val bizType: String?,
        val email: String?,
        val pwd: String?,
        val userTel: String?,
        val account: String?,
        val countryCode: String?,
        val code: String?
    ) : CaptchaListener {

        override fun onReady() {
            // ignore
        }

        /**
         * A type other than 1, 2 or 3 does nothing. A null or empty validate means the check failed
         * and does nothing; types 1 and 3 pass it on as is, and type 2 does not use it.
         */
        override fun onValidate(result: String?, validate: String?, message: String?) {
            if (validate.isNullOrEmpty()) return
            when (type) {
                1 -> {
                    (main.mPresenter as LoginPwdPresenterMain).thirdLoginTelegramApi(
                        validate, ""
                    )
                }

                2 -> {
                    (main.mPresenter as LoginPwdPresenterMain).emailSendEmailCodeApi(
                        bizType.ifNull(),
                        email.ifNull(),
                        pwd.ifNull()
                    )
                }

                3 -> {
                    (main.mPresenter as LoginPwdPresenterMain).getBindingTelSMSApi(
                        userTel.ifNull(),
                        pwd.ifNull(),
                        account.ifNull(),
                        countryCode.ifNull(),
                        code.ifNull(),
                        "10",
                        validate
                    )
                }
            }
        }

        override fun onError(code: Int, msg: String?) {
            // ignore
        }

        override fun onClose(closeType: Captcha.CloseType?) {
            // ignore
        }
    }

    /**
     * Opens the password screen for a first email login. It passes the email, password and txId,
     * the fixed smsSendType and isFrom values, and the presenter's current handleType.
     */
    override fun navigateToLoginPwd(email: String, pwd: String, txId: String, type: String) {
        val bundle = Bundle()
        bundle.putString("email", email)
        bundle.putString("txId", txId)
        bundle.putString("smsSendType", "3")
        bundle.putString("pwd", pwd)
        bundle.putBoolean("firstEmailLogin", true)
        bundle.putInt("isFrom", 2)
        bundle.putInt("handle_type", (mPresenter as LoginPwdPresenterMain).handleType)
        Intent(this, LoginPwdActivity::class.java).apply {
            putExtras(bundle)
            startActivity(this)
        }
    }
}
