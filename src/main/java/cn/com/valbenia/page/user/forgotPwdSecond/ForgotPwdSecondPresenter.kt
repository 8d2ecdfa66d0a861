/*
 * Drives the second forgot-password step. It requests an SMS code, requests again with a captcha
 * token after a passed captcha when the response code is V10060, starts a countdown built with 60
 * after a V00000 response, and validates and submits the new password. State lives in mutable
 * fields. mobile, countryCode and code are set by the activity and feed the code requests.
 * recaptcha carries one captcha result into the next request. mTimeCountUtil is created by
 * initSendCodeUtil. A successful submission opens the reset-success screen and finishes
 * LoginPwdActivity.
 */
package cn.com.valbenia.page.user.forgotPwdSecond

import android.text.TextUtils
import cn.com.valbenia.R
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.LogUtil
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.SendCodeUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.forgotPwdFirst.bean.ForgetPwdVerificationCodeBean
import cn.com.valbenia.page.user.loginPwd.LoginPwdActivity
import cn.com.valbenia.profile.activity.ResetPasswordSuccessActivity
import cn.com.valbenia.util.CaptchaUtil
import io.reactivex.disposables.Disposable

class ForgotPwdSecondPresenter : ForgetPwdSecondContract.Presenter() {

    var mobile: String? = null
    var countryCode: String? = null
    var code: String? = null
    var mTimeCountUtil: SendCodeUtil? = null
    /**
     * Only the value 1 makes initFacebookInfo load the stored profile fields. It starts at 0, and
     * nothing in this class changes it.
     */
    var handleType = 0
    // Facebook信息
    var facebookNick: String? = null
    var facebookEmail: String? = null
    var facebookHeadImage: String? = null

    /**
     * An empty value means there is no captcha result. A non-empty value is added to the next code
     * request and cleared when that request's onNext runs.
     */
    var recaptcha: String = ""

    /**
     * The checks run in order and stop at the first failure, showing a toast. Each password must
     * be 8 to 16 characters, the two must match, and the code must be exactly 6 characters. For
     * example, "abc12345" entered twice with code "12345" passes the first three checks and fails
     * on the code.
     */
    override fun goEditPwd(pwd: String, pwdAgain: String, verificationCode: String?) {
        if (TextUtils.isEmpty(pwd) || pwd.length < 8 || pwd.length > 16) {
            ToastUtils.showToast(mView.ac.resources.getString(R.string.please_enter_correct_8_16_pw))
            return
        }
        if (TextUtils.isEmpty(pwdAgain) || pwdAgain.length < 8 || pwdAgain.length > 16) {
            ToastUtils.showToast(mView.ac.resources.getString(R.string.please_enter_correct_8_16_pw))
            return
        }
        if (!TextUtils.equals(pwdAgain, pwd)) {
            ToastUtils.showToast(mView.ac.resources.getString(R.string.the_two_passwords_re_enter))
            return
        }

        // The !! is reached only after isEmpty has returned false, so a null code never gets
        // there.
        if (TextUtils.isEmpty(verificationCode) || verificationCode!!.length != 6) {
            ToastUtils.showToast(mView.ac.resources.getString(R.string.please_enter_the_code))
            return
        }

        mView.showNetDialog()
        val params: HashMap<String, String> = HashMap();
        // The phone and country values are read from SPUtil, not from the mobile, countryCode and
        // code fields set by the activity. An absent key yields the empty-string default.
        params["userTel"] = SPUtil.getData(mView.ac, "user_tel", "") as String
        params["randStr"] = verificationCode
        params["userNewPassword"] = pwd
        params["userPasswordConfirm"] = pwdAgain
        params["phoneCountryCode"] = SPUtil.getData(mView.ac, "country_code", "") as String
        params["code"] = SPUtil.getData(mView.ac, "country_num", "") as String
        mModel.goEditPwd(params, object : BaseObserver<BaseBean>() {
            override fun onHandleSubscribe(d: Disposable) {

            }

            override fun onNext(data: BaseBean) {
                // The null check keeps the dialog call from running when no view is attached by
                // the time the response arrives.
                if (mView != null) {
                    mView.hideNetDialog()
                }
                if (data.resultCode == "V00000") {
                    openActivity(ResetPasswordSuccessActivity::class.java)

                    // This finishes any LoginPwdActivity tracked by ActivityManagerUtil. The
                    // current screen is not finished here.
                    ActivityManagerUtil.getInstance().finishActivity(LoginPwdActivity::class.java)

                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            // super.onError runs first, then the dialog is dismissed so a failed request does not
            // leave it showing.
            override fun onError(e: Throwable) {
                super.onError(e)
                if (mView != null) {
                    mView.hideNetDialog()
                }
            }
        })
    }

    override fun getVerificationCode() {
        mView.showNetDialog()
        val hashMap: HashMap<String, String> = HashMap();
        // A null mobile, countryCode or code is sent as an empty string. recaptcha is added only
        // when a captcha has passed since the last response.
        hashMap["count"] = mobile ?: ""
        hashMap["countryCode"] = countryCode ?: ""
        hashMap["code"] = code ?: ""
        if(!TextUtils.isEmpty(recaptcha)) {
            hashMap["recaptcha"] = recaptcha
        }
        mModel.getVerificationCode(hashMap, object : BaseObserver<ForgetPwdVerificationCodeBean>() {
            override fun onHandleSubscribe(d: Disposable) {

            }

            override fun onNext(data: ForgetPwdVerificationCodeBean) {
                LogUtil.i("result : " + data.resultCode)
                if (mView != null) {
                    mView.hideNetDialog()
                }
                // The token is cleared before the result code is dispatched, so a token is sent
                // with only one request, and a V10060 retry gets a fresh one from the captcha.
                recaptcha = ""
                ToastUtils.showToast(data.msgInfo)
                // V00000 starts the countdown. V10060 shows a captcha and, if it passes, stores
                // the token and calls this method again. Any other code only shows the toast
                // above, and a failed captcha does nothing further.
                when (data.resultCode) {
                    "V00000" -> {
                        startSendCodeUtil()
                    }
                    "V10060" -> {
                        CaptchaUtil.captchaValidate(context, object: CaptchaUtil.OnCaptchaResultListener{
                            override fun onCaptchaPass(validate: String) {
                                recaptcha = validate
                                getVerificationCode()
                            }

                            override fun onCaptchaFail() {

                            }
                        })
                    }
                    else -> {

                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (mView != null) {
                    mView.hideNetDialog()
                }
            }
        })
    }

    override fun initSendCodeUtil(listener: SendCodeUtil.SendCodeListener) {
        // The timer is built with null as its first argument and 60 as its length.
        // startSendCodeUtil and stopSendCodeUtil depend on this having run.
        mTimeCountUtil = SendCodeUtil(null, 60, listener)
    }

    override fun startSendCodeUtil() {
        mTimeCountUtil?.start()
        // The timer's disposable is registered with mRxManager alongside the presenter's other
        // subscriptions. The !! throws if initSendCodeUtil was never called.
        mRxManager.add(mTimeCountUtil!!.disposable)
    }

    override fun stopSendCodeUtil() {
        // This does nothing if initSendCodeUtil has not run.
        mTimeCountUtil?.cancel()
    }

    override fun initFacebookInfo() {
        // Only handleType 1 reads the stored nick, email and head image. The view callback fires
        // either way.
        if (handleType == 1) {
            facebookNick = SPUtil.getData(mView.ac, "facebook_nick", "") as String
            facebookEmail = SPUtil.getData(mView.ac, "facebook_head_email", "") as String
            facebookHeadImage = SPUtil.getData(mView.ac, "facebook_head_image", "") as String
        }
        mView.showFacebookInfo()
    }
}
