/*
 * Runs the change-password screen. getMobile fetches the user's phone number, area code and
 * country code and saves them to the stored user record. getVerificationCode and goEditPwd then
 * read those stored fields to request an SMS code and to submit the new password, so the record
 * must already hold them. Each request shows a loading dialog that both onNext and onError hide,
 * and adds its subscription to mRxManager.
 */
package cn.com.valbenia.profile.activity.changeLoginPWD

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.SendCodeUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.forgotPwdFirst.bean.ForgetPwdVerificationCodeBean
import cn.com.valbenia.profile.activity.ResetSuccessActivity
import cn.com.valbenia.profile.bean.changePwd.GetMobileBean
import cn.com.valbenia.util.CaptchaUtil

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

/**
 * profile - changePassword
 */
class ChangeLoginPWDPresenter : ChangePwdContract.Presenter() {

    /**
     * Created on the first countdown and reused afterwards, so only one timer exists and its
     * disposable is registered once.
     */
    var mTimeCountUtil: SendCodeUtil? = null

    var otpText : String = ""
    /**
     * Captcha token from CaptchaUtil, sent with the next code request and cleared as soon as any
     * response arrives.
     */
    var recaptcha : String = ""

    override fun getMobile() {
        val map = hashMapOf<String, Any>()
        map["token"] = DbManager.getInstance().userInfo.loginToken
        mView.showNetDialog()
        mModel.getMobile(map, object : BaseObserver<GetMobileBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(baseBean: GetMobileBean) {
                mView?.hideNetDialog()
                if ("V00000" == baseBean.resultCode) {

                    // apply changes the stored user object in place and let saves that same object
                    // through the DAO; a missing data or obj sets the fields to null.
                    DbManager.getInstance().userInfo.apply {
                        areaCode = baseBean.data?.obj?.code
                        userTel = baseBean.data?.obj?.phoneNum
                        countryCode = baseBean.data?.obj?.phoneCountryCode
                    }.let {
                        DbManager.getInstance().dao.userInfoDetailDao.update(it)
                    }
                } else {
                    ToastUtils.showToast(baseBean.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun goEditPwd(pwd: String?, pwdAgain: String?, verificationCode: String?) {
        // Length must be 8 to 16 inclusive: 7 characters is rejected and 16 is accepted. The
        // isEmpty check returns first on null, before the !! is reached.
        if (TextUtils.isEmpty(pwd) || pwd!!.length < 8 || pwd.length > 16) {
            ToastUtils.showToast(mView.ac.resources.getString(R.string.please_enter_correct_8_16_pw))
            return
        }
        if (TextUtils.isEmpty(pwdAgain) || pwdAgain!!.length < 8 || pwdAgain.length > 16) {
            ToastUtils.showToast(mView.ac.resources.getString(R.string.please_enter_correct_8_16_pw))
            return
        }
        // Lengths are checked first, so a mismatch is only reported for two well-formed passwords.
        if (!TextUtils.equals(pwdAgain, pwd)) {
            ToastUtils.showToast(mView.ac.resources.getString(R.string.the_two_passwords_re_enter))
            return
        }
        // The code must be exactly 6 characters.
        if (TextUtils.isEmpty(verificationCode) || verificationCode!!.length != 6) {
            ToastUtils.showToast(mView.ac.resources.getString(R.string.please_enter_the_code))
            return
        }
        // Posted before the request starts. Both failure paths post DONE_CHANGING_PASSWORD, while
        // success finishes the screen instead.
        EventBus.getDefault().post(Constants.IS_CHANGING_PASSWORD)
        mView.showNetDialog()
        val map = hashMapOf<String, String>()
        val userInfo = DbManager.getInstance().userInfo
        map["userTel"] = userInfo.userTel
        map["randStr"] = verificationCode
        map["userNewPassword"] = pwd
        map["userPasswordConfirm"] = pwdAgain
        // A missing country or area code is sent as an empty string.
        map["phoneCountryCode"] = userInfo.countryCode ?: ""
        map["code"] = userInfo.areaCode ?: ""
        mModel.goEditPwd(map, object : BaseObserver<BaseBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(baseBean: BaseBean) {
                mView?.hideNetDialog()
                if ("V00000" == baseBean.resultCode) {
                    val bundle = Bundle()
                    bundle.putInt("from_page", Constants.FROM_CHANGE_PASSWORD)
                    openActivity(ResetSuccessActivity::class.java, bundle)
                    // Finishing here means going back from the success screen does not return to
                    // this form.
                    mView.ac.finish()
                } else {
                    EventBus.getDefault().post(Constants.DONE_CHANGING_PASSWORD)
                    ToastUtils.showToast(baseBean.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                EventBus.getDefault().post(Constants.DONE_CHANGING_PASSWORD)
                mView?.hideNetDialog()
            }
        })
    }

    override fun getVerificationCode(tvSendCode: TextView) {
        mView.showNetDialog()
        var map = hashMapOf<String, String>()
        // The phone number is sent under the key "count".
        map["count"] = DbManager.getInstance().userInfo.userTel
        map["countryCode"] = DbManager.getInstance().userInfo.countryCode
        map["code"] = DbManager.getInstance().userInfo.areaCode
        // Sent only when a captcha was just passed, which happens on the retry started from the
        // V10060 branch.
        if(!recaptcha.isNullOrEmpty()){
            map["recaptcha"] = recaptcha
        }
        mModel.getVerificationCode(map, object : BaseObserver<ForgetPwdVerificationCodeBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(baseBean: ForgetPwdVerificationCodeBean) {
                mView?.hideNetDialog()

                // Cleared before the result is checked, so a token is used for one request at
                // most.
                recaptcha = ""
                ToastUtils.showToast(baseBean.msgInfo)
                when (baseBean.resultCode) {
                    "V00000" -> {
                        startCountDown(tvSendCode)
                    }

                    // the server asks for a captcha before sending the code
                    "V10060" -> {
                        // On pass, the token is stored and this method calls itself again, this
                        // time with the token. On fail, nothing happens: the dialog is already
                        // hidden and no countdown starts. Result codes other than these two only
                        // show the toast.
                        CaptchaUtil.captchaValidate(context, object :
                            CaptchaUtil.OnCaptchaResultListener {
                            override fun onCaptchaPass(validate: String) {
                                recaptcha = validate
                                getVerificationCode(tvSendCode)
                            }

                            override fun onCaptchaFail() {

                            }
                        })
                    }


              }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun startCountDown(tvSendCode: TextView) {
        // Remembers whether the timer was just created, so that its disposable is added only on
        // that first call.
        val flag = mTimeCountUtil == null
        if (flag) mTimeCountUtil = SendCodeUtil(tvSendCode, 60, null)
        mTimeCountUtil?.start()
        if (flag) mRxManager.add(mTimeCountUtil!!.disposable)
    }
}
