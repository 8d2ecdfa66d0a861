/*
 * Builds and sends the screen's two requests and turns their results into view calls. The binding
 * request encrypts its parameter map into one field. Its result either opens verification, stores
 * an SMS code id and asks for a captcha, or shows the server message. The SMS code id is kept in
 * SpManager between the captcha-requesting response and the retry that carries the captcha answer.
 * telCode, countryCode and smsSendType are shared state that the activity writes and these
 * requests read.
 */
package cn.com.torrovo.profile.activity.updateMobileNumber

import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.DataObjStringBean
import cn.com.valbenia.page.user.forgotPwdFirst.bean.ForgetPwdVerificationCodeBean
import cn.com.valbenia.common.utils.GsonUtil
import io.reactivex.disposables.Disposables
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.AppStateHolder
import unnamed.CryptoUtil
import unnamed.Dismissible
import unnamed.ResponseCallback
import unnamed.ToastUtil
import unnamed.UserSession

class UpdateMobileNumberPresenter : UpdateMobileNumberContract.Presenter() {

    override fun getBindingTelSMSApi(
        userTel: String,
        userPassword: String,
        type: String,
        validateCode: String
    ) {
        val map = HashMap<String, Any>()
        // Captcha fields are added only on a retry with a non-empty validate code. smsCodeId is
        // the value saved from the earlier response that asked for a captcha.
        if (validateCode.isNotEmpty()) {
            map["recaptcha"] = validateCode
            map["smsCodeId"] = SpManager.loadSmsCodeId()
        }
        map["userTel"] = userTel
        map["userPassword"] = userPassword
        map["type"] = type
        // Null codes are sent as empty strings.
        map["phoneCountryCode"] = countryCode ?: ""
        map["smsSendType"] = smsSendType
        map["code"] = telCode ?: ""

        // the parameters are sent encrypted in a single "data" field
        val requestParams: HashMap<String, Any> = HashMap()
        requestParams["data"] = CryptoUtil.encrypt(GsonUtil.toJson(map), "REPLACE_WITH_KEY")

        mView?.showLoading()
        mModel?.getBindingTelSMSApi(requestParams, object : ResponseCallback<ForgetPwdVerificationCodeBean>() {
            // The Dismissible is wrapped in a disposable added to mRxManager, so its action runs
            // when that disposable is disposed.
            override fun onError(d: Dismissible) {
                mRxManager.add(Disposables.fromAction { d.run() })
            }

            override fun onNext(bean: ForgetPwdVerificationCodeBean) {
                // The saved code id is cleared on every response; only the V10060 branch sets it
                // again, from data.obj.
                SpManager.smsCodeId = ""
                mView?.hideLoading()
                if ("V00000" == bean.resultCode) {
                    ToastUtil.show(bean.msgInfo)
                    mView?.goToVerification()
                } else if ("V10060" == bean.resultCode) {
                    if (bean.data?.obj != null) {
                        SpManager.smsCodeId = bean.data?.obj?.smsCodeId ?: ""
                    }
                    mView?.showCaptcha()
                } else {
                    ToastUtil.show(bean.msgInfo)
                }
            }
        })
    }

    override fun getWithdrawRestrictionMsgApi(type: Int) {
        val map = HashMap<String, Any>()
        map["userToken"] = UserSession.userToken()
        map["type"] = type

        // This body is plain JSON, unlike the encrypted binding request.
        val json = GsonUtil.toJson(map)
        val requestBody = json.toRequestBody(
            "application/json".toMediaTypeOrNull()
        )

        mModel?.getWithdrawRestrictionMsgApi(requestBody, object : ResponseCallback<DataObjStringBean>() {
            override fun onError(d: Dismissible) {
                mRxManager.add(Disposables.fromAction { d.run() })
            }

            override fun onNext(bean: DataObjStringBean) {
                // On success data.obj may be null; showRestrictionMsg ignores null or blank text.
                if (bean.resultCode == "00000000") {
                    mView?.showRestrictionMsg(bean.data?.obj)
                } else {
                    ToastUtil.show(bean.msgInfo)
                }
            }
        })





    }

    /**
     * Defaults that initData replaces with the session's codes; an area selection updates both.
     */
    var telCode: String? = AppStateHolder.instance.defaultTelCode()
    var countryCode: String? = "AU"
    val countryName: String? = ""
    /**
     * The send buttons set this to "1" or "2" before each request.
     */
    var smsSendType = "1"
}
