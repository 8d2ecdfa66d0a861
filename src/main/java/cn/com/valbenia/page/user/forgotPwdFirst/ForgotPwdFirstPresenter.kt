/*
 * Drives the first step of a password reset. It keeps the chosen dialing country, checks a phone
 * number or email address, asks the model for a verification code and acts on the returned result
 * code. initCode loads the country data from shared preferences with default fallbacks,
 * setSelectAreaData or setAreaCodeData can replace it, and getVerificationCode reads it. A
 * "V10060" reply opens a captcha; when it passes, the token goes into recaptcha and the same
 * request is sent again, and every reply clears the token. On success the number and country
 * values are saved back to preferences before the view moves to the second step.
 */
package cn.com.valbenia.page.user.forgotPwdFirst

import android.text.TextUtils
import cn.com.valbenia.R
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.utils.RegexUtil
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.valbenia.page.user.forgotPwdFirst.bean.ForgetPwdVerificationCodeBean
import cn.com.valbenia.util.CaptchaUtil
import io.reactivex.disposables.Disposable

class ForgotPwdFirstPresenter : ForgetPwdFirstContract.Presenter() {

    /**
     * Null until initCode or a setter runs. When it is null, getVerificationCode falls back to the
     * default country code and number.
     */
    private var areaCodeData: SelectCountryNumberObjDetail? = null
    /**
     * Captcha token. It is added to the request only when non-empty and is cleared on every reply,
     * so each token is sent with at most one request.
     */
    private var recaptcha: String = ""
    var loginType: Int = 1
    var isHidePhone: Boolean = false
    var isShowMobile: Boolean = false

    /**
     * initFacebookInfo reads the stored social profile values only when this is 1.
     */
    var handleType = 0
    var facebookEmail: String? = null
    var facebookHeadImage: String? = null
    var facebookNick: String? = null

    fun getAreaCodeData(): SelectCountryNumberObjDetail? {
        return areaCodeData
    }

    fun setAreaCodeData(areaCodeData: SelectCountryNumberObjDetail?) {
        this.areaCodeData = areaCodeData
    }

    override fun initCode() {
        /**
         * 初始化countryCode，countryNum，countryName数据
         * 如果SP中没有值，就使用默认值
         */
        var countryCode = SPUtil.getData(
            mView.ac,
            "country_code",
            SupervisionUtil.getSVGdefaultCountryCode()
        ) as String
        var countryNum = SPUtil.getData(
            mView.ac,
            "country_num",
            SupervisionUtil.getSVGdefaultCountryNum()
        ) as String
        // Must follow the countryNum read because its fallback depends on it: if
        // isSVGbyCountryCode accepts the stored or default number, the default name is the
        // australia string, otherwise it is empty.
        var countryName = SPUtil.getData(
            mView.ac,
            "country_name",
            if (SupervisionUtil.isSVGbyCountryCode(countryNum))
                mView.ac.getString(R.string.australia)
            else
                ""
        ) as String

        // Always builds a new object, so calling initCode after setSelectAreaData throws that
        // selection away.
        areaCodeData = SelectCountryNumberObjDetail()
        areaCodeData?.apply {
            this.countryCode = countryCode
            this.countryNum = countryNum
            this.countryName = countryName
        }
    }

    override fun getVerificationCode(mobile: String?) {
        // Each field falls back on its own, so a null areaCodeData yields both defaults together.
        val countryCode = areaCodeData?.countryCode ?: SupervisionUtil.getSVGdefaultCountryCode()
        val countryNum = areaCodeData?.countryNum ?: SupervisionUtil.getSVGdefaultCountryNum()
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(mView.ac.resources.getString(R.string.please_enter_the_number))
            return
        }
        // For "86" the length must be exactly 11, so a 10-character number is refused. For any
        // other dialing number the limit is 15 characters, so 16 is refused and 15 is accepted.
        if (countryNum == "86") {
            if (mobile!!.length != 11) {
                ToastUtils.showToast(mView.ac.resources.getString(R.string.please_enter_the_number))
                return
            }
        }

        if (countryNum != "86") {
            if (mobile!!.length > 15) {
                ToastUtils.showToast(mView.ac.resources.getString(R.string.please_enter_the_number))
                return
            }
        }

        // Shown only after every check passes. It is hidden again in both onNext and onError.
        mView.showNetDialog()

        // "count" carries the number, "countryCode" the country code and "code" the dialing
        // number.
        val map = HashMap<String, String>()
        map["count"] = mobile!!
        map["countryCode"] = countryCode
        map["code"] = countryNum
        if (!TextUtils.isEmpty(recaptcha)) {
            map["recaptcha"] = recaptcha
        }

        // Success saves these request-time values, while the country name it saves is read from
        // whatever areaCodeData holds when the reply arrives.
        val phoneCountryCode = countryCode
        val code: String = countryNum

        mModel.getVerificationCode(
            map,
            object : BaseObserver<ForgetPwdVerificationCodeBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                    // Tracks the subscription in mRxManager together with this presenter's other
                    // disposables.
                    mRxManager.add(d)
                }

                override fun onNext(data: ForgetPwdVerificationCodeBean) {
                    mView?.hideNetDialog()
                    // Cleared before branching, so a repeated request carries a token only if the
                    // captcha supplies a new one.
                    this@ForgotPwdFirstPresenter.recaptcha = ""

                    when (data.resultCode) {
                        "V00000" -> {
                            ToastUtils.showToast(data.msgInfo)
                            SPUtil.saveData(mView.ac, "user_tel", mobile)
                            SPUtil.saveData(mView.ac, "country_code", phoneCountryCode)
                            SPUtil.saveData(mView.ac, "country_num", code)
                            SPUtil.saveData(mView.ac, "country_name", getAreaCodeData()?.countryName)
                            mView.goForgetSecond()

                        }
                        "V10060" -> {
                            // On pass, the method calls itself with the same number, so all the
                            // length checks and the dialog run again. On failure nothing happens,
                            // and the dialog has already been hidden.
                            CaptchaUtil.captchaValidate(
                                getContext(),
                                object : CaptchaUtil.OnCaptchaResultListener {
                                    override fun onCaptchaPass(validate: String) {
                                        this@ForgotPwdFirstPresenter.recaptcha = validate
                                        getVerificationCode(mobile)
                                    }

                                    override fun onCaptchaFail() {

                                    }
                                })
                        }
                        else -> {
                            ToastUtils.showToast(data.msgInfo)
                        }
                    }
                }

                // Hides the dialog after the base error handling. recaptcha keeps its value here,
                // so the next request still sends it.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
    }

    //邮箱验证码
    override fun getEmailCode(email: String?) {
        // Only an address accepted by RegexUtil.isEmail reaches the request.
        if (!RegexUtil.isEmail(email)) {
            ToastUtils.showToast(mView.ac.resources.getString(R.string.please_enter_the_mail))
            return
        }
        mView.showNetDialog()
        val map = HashMap<String, String>()
        map["count"] = email!!
        mModel.getVerificationCodeEmail(
            map,
            object : BaseObserver<BaseBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onNext(data: BaseBean) {
                    mView?.hideNetDialog()
                    // Success opens a dialog showing the server message, or an empty string when
                    // the message is null. No navigation happens on this path.
                    if (data.resultCode == "V00000") {
                        mView.showEmailDialog(data.msgInfo ?: "")
                    } else {
                        ToastUtils.showToast(data.msgInfo)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
    }

    /**
     * Has the same effect as setAreaCodeData but takes a non-null value through the contract.
     */
    override fun setSelectAreaData(areaCodeData: SelectCountryNumberObjDetail) {
        this.areaCodeData = areaCodeData
    }

    override fun initFacebookInfo() {
        // For any other handleType the fields keep their current values, but showFacebookInfo is
        // still called. The email is read from the "facebook_head_email" key.
        if (handleType == 1) {
            facebookNick = SPUtil.getData(mView.ac, "facebook_nick", "") as String
            facebookEmail = SPUtil.getData(mView.ac, "facebook_head_email", "") as String
            facebookHeadImage = SPUtil.getData(mView.ac, "facebook_head_image", "") as String
        }
        mView.showFacebookInfo()
    }
}
