/*
 * Backs an SMS verification screen. It loads the user's phone number from the server into the
 * locally stored user info, sends SMS codes, and runs a resend countdown on a TextView.
 * getVerificationCode reads the phone fields that getMobile writes into that stored user info.
 * Both SMS requests follow one pattern: show a dialog, send the params with any pending recaptcha,
 * clear it on any response, and on V10060 open a slider captcha whose pass result triggers the
 * same call again. Every subscription is registered with mRxManager.
 */
package cn.com.valbenia.profile.activity.smsVerification

import android.text.TextUtils
import android.text.format.DateUtils
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.com.valbenia.R
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.SendCodeUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.forgotPwdFirst.bean.ForgetPwdVerificationCodeBean
import cn.com.valbenia.profile.bean.changePwd.GetMobileBean
import cn.com.valbenia.profile.bean.withdrawal.WithdrawalBundleBean
import cn.com.valbenia.util.CaptchaUtil
import io.reactivex.disposables.Disposable

class SmsVerificationPresenter : SmsVerificationContract.Presenter() {
    var mobileNumber: String = ""
    var telCode: String = ""
    var countryCode: String = ""
    var countryName:String = ""
    var sourceState:String = ""

    var fromPage: Int = 0

    var withdrawalType: Int = 0
    var withdrawalBundleBean: WithdrawalBundleBean? = null
    var sourceType: Int = 0
    /**
     * Created on the first startCountDown call and reused by later calls, so it stays bound to the
     * first TextView passed in.
     */
    var mTimeCountUtil: SendCodeUtil? = null

    // 滑块验证码校验结果，下次请求时带上
    var recaptcha: String = ""

    override fun getMobile() {
        val params = HashMap<String, Any>()
        // The login token comes from the locally stored user info, so a user record must already
        // exist.
        params["token"] = DbManager.getInstance().userInfo.loginToken

        mView.showNetDialog()
        (mModel as SmsVerificationContract.Model)
            .getMobile(params, object : BaseObserver<GetMobileBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onNext(baseBean: GetMobileBean) {
                    mView?.hideNetDialog()
                    // Only V00000 counts as success; any other code just shows the server's
                    // message.
                    if (baseBean.resultCode == "V00000") {
                        val userinfo = DbManager.getInstance().userInfo
                        // Server field code goes to areaCode, phoneNum to userTel and
                        // phoneCountryCode to countryCode; the safe calls mean a missing object
                        // writes nulls into the record.
                        userinfo.areaCode = baseBean.data?.obj?.code
                        userinfo.userTel = baseBean.data?.obj?.phoneNum
                        userinfo.countryCode = baseBean.data?.obj?.phoneCountryCode
                        // The record is saved before refreshMobile, so the view can read the new
                        // number from the database.
                        DbManager.getInstance().dao.userInfoDetailDao.update(userinfo)

                        mView.refreshMobile()
                    } else {
                        ToastUtils.showToast(baseBean.msgInfo)
                    }
                }

                // The dialog is hidden here as well as in onNext, so it never stays up after a
                // failed request.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
    }


    override fun getVerificationCode(tvSendCode: TextView) {
        mView.showNetDialog()
        val params = HashMap<String, String>()
        val userinfo = DbManager.getInstance().userInfo
        // The phone number, country code and area code sent here are the ones getMobile stored.
        params["count"] = userinfo.userTel
        params["countryCode"] = userinfo.countryCode
        params["code"] = userinfo.areaCode

        // The recaptcha key is added only when a captcha result is pending, so a first attempt
        // goes out without it.
        if (!TextUtils.isEmpty(recaptcha)) {
            params["recaptcha"] = recaptcha
        }
        (mModel as SmsVerificationContract.Model).getVerificationCode(
            params,
            object : BaseObserver<ForgetPwdVerificationCodeBean>() {
                override fun onNext(data: ForgetPwdVerificationCodeBean) {
                    mView?.hideNetDialog()
                    // The captcha result is cleared on every response, so each validated token is
                    // sent at most once.
                    recaptcha = ""
                    // The server message is shown for every result code, including success and the
                    // captcha prompt.
                    ToastUtils.showToast(data.msgInfo)
                    // Result codes other than V00000 and V10060 end with only the toast.
                    when (data.resultCode) {
                        "V00000" -> {
                            //开始倒计时
                            startCountDown(tvSendCode)
                        }
                        //滑块验证码弹出
                        "V10060" -> {
                            CaptchaUtil.captchaValidate(context, object :
                                CaptchaUtil.OnCaptchaResultListener {
                                override fun onCaptchaPass(validate: String) {
                                    recaptcha = validate
                                    // A passed captcha re-sends the request with the new token,
                                    // which can loop again if the server asks for another captcha.
                                    getVerificationCode(tvSendCode)
                                }

                                // On a failed captcha nothing is retried; the dialog is already
                                // hidden, so the user stays on the screen.
                                override fun onCaptchaFail() {

                                }
                            })
                        }
                    }
                }

                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
    }

    override fun startCountDown(tvSendCode: TextView) {
        val colorText = TypedValue()
        // Resolves a theme attribute to a color resource id, which is used for the text color
        // while counting down.
        tvSendCode.context.theme.resolveAttribute(R.attr.colorManageSymbolDots, colorText, true)

        val isNew = mTimeCountUtil == null
        if (isNew) {
            mTimeCountUtil = SendCodeUtil(tvSendCode, 60, object : SendCodeUtil.SendCodeListener {
                override fun onTick(millisUntilFinished: Int) {
                    tvSendCode.setEnabled(false)
                    // formatElapsedTime treats its argument as seconds, so a tick value of 45
                    // shows the resend_in text followed by "00:45".
                    tvSendCode.setText(tvSendCode.resources.getString(R.string.resend_in) + " " + DateUtils.formatElapsedTime(millisUntilFinished.toLong()))
                    tvSendCode.setTextColor(ContextCompat.getColor(tvSendCode.context, colorText.resourceId))
                    tvSendCode.background = ContextCompat.getDrawable(tvSendCode.context, R.drawable.shape_whitefdfeff_r20)
                }
                // On finish the button is enabled again and restyled for a resend.
                override fun onFinish() {
                    tvSendCode.setEnabled(true)
                    tvSendCode.setText(tvSendCode.resources.getString(R.string.Resend_via_sms))
                    tvSendCode.setTextColor(ContextCompat.getColor(tvSendCode.context, R.color.blue_bfdcff))
                    tvSendCode.background = ContextCompat.getDrawable(tvSendCode.context, R.drawable.shape_mainblue_r20)
                }
            })
        }
        // Runs on every call, restarting the existing countdown with the listener built on its
        // first call.
        mTimeCountUtil?.start()
        // 只在首次创建时登记倒计时的订阅
        if (isNew) {
            // The disposable is read after start, so it exists when it is registered.
            mRxManager.add(mTimeCountUtil!!.disposable)
        }
    }

    /**
     * The number, country codes and type come from the caller, not from the stored user info.
     */
    override fun getBindingTelSMS(userTel: String, phoneCountryCode: String, code: String, type: String) {
        mView.showNetDialog()
        val params = HashMap<String, Any>()
        params["userTel"] = userTel
        params["type"] = type
        params["phoneCountryCode"] = phoneCountryCode
        params["code"] = code
        if (!TextUtils.isEmpty(recaptcha)) {
            params["recaptcha"] = recaptcha
        }
        (mModel as SmsVerificationContract.Model).getBindingTelSMS(
            params,
            object : BaseObserver<BaseBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onNext(baseBean: BaseBean) {
                    mView?.hideNetDialog()
                    recaptcha = ""
                    // On success the view is told to refresh its SMS code state after the toast.
                    if (baseBean.resultCode == "V00000") {
                        ToastUtils.showToast(baseBean.msgInfo)

                        mView.refreshSMSCode()
                    } else if (baseBean.resultCode == "V10060") {
                        //滑块验证码弹出
                        CaptchaUtil.captchaValidate(context, object : CaptchaUtil.OnCaptchaResultListener {
                            // Retries with the same arguments so the request matches the one that
                            // triggered the captcha.
                            override fun onCaptchaPass(validate: String) {

                                recaptcha = validate
                                getBindingTelSMS(userTel, phoneCountryCode, code, type)
                            }

                            override fun onCaptchaFail() {

                            }
                        })
                    } else {
                        ToastUtils.showToast(baseBean.msgInfo)
                    }
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
    }

}
