package cn.com.torrovo.page.user.loginPwd

import android.content.Intent
import android.os.Bundle
import cn.com.torrovo.data.profile.TelegramGetBotIdObjBean
import cn.com.valbenia.common.greendao.dbUtils.UserEmailHistory
import cn.com.valbenia.common.greendao.dbUtils.UserPhoneHistory
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.loginBind.LoginBindActivity
import cn.com.valbenia.page.user.loginPwd.LoginPwdContract

/**
 * The view of LoginPwdPresenterMain: the newer login screen (LoginActivityMain) and its password
 * page (LoginPwdFragment2). It is the older login view (the presenter's base, LoginPwdPresenter,
 * talks to that), whose form calls these screens draw in their own tabs, so they do nothing here;
 * a form error shows as a toast, the tabs having no error line.
 * The two screens each take their own half of the newer calls, and the presenter makes each call
 * under both names (bot id, captcha, passkey data, email code, phone code, countdown); the other
 * half does nothing. An account a third-party sign-in does not know goes to the older bind step
 * (goBind), as the older login sends it there.
 */
interface LoginPwdView : LoginPwdContract.View {

    override fun setPhoneEmailError(errorMsg: String) = ToastUtils.showToast(errorMsg)
    override fun setPasswordError(errorMsg: String) = ToastUtils.showToast(errorMsg)
    override fun showOrHiddenPwd() {}
    override fun hiddenPop() {}
    override fun close() {}
    override fun goBind(bundle: Bundle) {
        ac.startActivity(Intent(ac, LoginBindActivity::class.java).putExtras(bundle))
    }
    override fun initPop() {}
    override fun showLocalUserInfo(tel: String?) {}
    override fun showPhonePop(data: List<UserPhoneHistory>) {}
    override fun showEmailPop(data: List<UserEmailHistory>) {}
    override fun showFacebookInfo() {}
    override fun switchLoginMethod() {}

    // the login screen
    fun onTelegramBotIdReceived(bean: TelegramGetBotIdObjBean?) {}
    fun onAccountLogin() {}
    fun onPasskeyResult(jsonData: String, passkeyId: String) {}
    fun onEmailLogin(email: String, pwd: String, bizType: String) {}
    fun onMobileLogin(userTel: String, mobile: String, countryCode: String, code: String, pwd: String) {}
    fun navigateToLoginPwd(email: String, pwd: String, txId: String, type: String) {}
    fun onCountdownTick(delay: Long) {}
    fun onSessionExpired() {}
    fun onLoginStarted() {}
    fun onLoginCancelled() {}

    // the password page
    fun openTelegramLogin(bean: TelegramGetBotIdObjBean) {}
    fun showTelegramCaptcha() {}
    fun onPasskeyLoginData(jsonData: String, passkeyId: String) {}
    fun showEmailCodeCaptcha(email: String, pwd: String, bizType: String) {}
    fun showBindPhoneCaptcha(userTel: String, mobile: String, countryCode: String, code: String, pwd: String) {}
    fun onEmailLoginVerify(email: String, pwd: String, txId: String, type: String) {}
    fun startSendCodeCountDown(delay: Long) {}
    fun showPwdLoginCaptcha() {}
    fun showLinkAccountView() {}
    fun showResetPasswordDialog() {}
}
