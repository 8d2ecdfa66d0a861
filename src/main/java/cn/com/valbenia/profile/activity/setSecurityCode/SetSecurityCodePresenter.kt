/*
 * Drives the screen's two network calls and what follows them. getMobile sends the login token,
 * saves the returned area code, number and country code into the local user record, and then tells
 * the view to redisplay it. getBindingTelSMS sends the number to request an SMS code. When the
 * server answers with a captcha challenge, it runs CaptchaUtil and, on a pass, repeats the same
 * request with the captcha token attached. The recaptcha field carries that token between the
 * challenge and the retry.
 */
package cn.com.valbenia.profile.activity.setSecurityCode

import android.text.TextUtils

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.profile.bean.changePwd.GetMobileBean
import cn.com.valbenia.util.CaptchaUtil

import io.reactivex.disposables.Disposable

import java.util.HashMap

class SetSecurityCodePresenter : SetSecurityCodeContract.Presenter(){

    /**
     * Empty means there is no token to send; it is set only by a passed captcha and cleared on
     * every response that reaches onNext.
     */
    var recaptcha = ""

    override fun getMobile() {
        val map = HashMap<String, Any>()
        val userInfo = DbManager.getInstance().userInfo
        val token = userInfo.loginToken
        map.put("token", token)
        // The dialog is hidden in both onError and onNext, so it stays up only while the request
        // is pending.
        mView.showNetDialog()
        mModel.getMobile(map, object : BaseObserver<GetMobileBean>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                if(mView != null){
                    mView.hideNetDialog()
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                // Hands the subscription to mRxManager, the same as in getBindingTelSMS.
                mRxManager.add(d)
            }

            override fun onNext(baseBean: GetMobileBean) {
                if(mView != null) {
                    mView.hideNetDialog()
                }
                // V00000 is the success code; any other code only shows the server's message and
                // leaves the stored record unchanged.
                if("V00000" == baseBean.resultCode) {
                    // 保存到到数据库, 同步
                    val userInfo = DbManager.getInstance().userInfo
                    userInfo.areaCode = baseBean.data!!.obj!!.code
                    userInfo.userTel = baseBean.data!!.obj!!.phoneNum
                    userInfo.countryCode = baseBean.data!!.obj!!.phoneCountryCode
                    DbManager.getInstance().dao.getUserInfoDetailDao().update(userInfo)
                    // Called after the update, so showMobile reads the new values back from the
                    // database.
                    mView.showMobile()
                } else {
                    ToastUtils.showToast(baseBean.msgInfo)
                }
            }
        })
    }

    override fun getBindingTelSMS(
        userTel: String,
        phoneCountryCode: String,
        code: String,
        type: String
    ) {
        mView.showNetDialog()
        val map = HashMap<String, Any>()
        map.put("userTel", userTel)
        map.put("type", type)
        map.put("phoneCountryCode", phoneCountryCode)
        map.put("code", code)
        // The first attempt has no token, so the key is left out; it is present only on the retry
        // after a passed captcha.
        if (!TextUtils.isEmpty(recaptcha)) {
            map["recaptcha"] = recaptcha
        }
        mModel.getBindingTelSMS(map, object : BaseObserver<BaseBean>() {
            override fun onError(e: Throwable?) {
                super.onError(e)
                if(mView != null){
                    mView.hideNetDialog()
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(baseBean: BaseBean) {
                if(mView != null) {
                    mView.hideNetDialog()
                }
                // Cleared before the result is checked, so a token goes out on at most one request
                // that gets a reply.
                recaptcha = ""
                when (baseBean.resultCode) {
                    "V00000" -> {
                        ToastUtils.showToast(baseBean.msgInfo)
                        mView.proceedNextPage()
                    }
                    "V10060" -> {
                        CaptchaUtil.captchaValidate(context,
                            object : CaptchaUtil.OnCaptchaResultListener {
                                override fun onCaptchaPass(validate: String) {
                                    recaptcha = validate
                                    getBindingTelSMS(userTel, phoneCountryCode, code, type)
                                }

                                override fun onCaptchaFail() {

                                }
                            })
                    }
                    else -> {
                        ToastUtils.showToast(baseBean.msgInfo)
                    }
                }
            }
        })
    }

}
