/*
 * Sends fund-password set, change and reset requests and reports success to observers through two
 * LiveData fields. setSignUpRequestBean must run first, because both request methods read the
 * stored bean to choose the email or phone verification fields. Each request map is serialized to
 * JSON with Gson, encrypted with CryptoUtil, wrapped under a single "data" key and passed to
 * launch with a result handler.
 */
package cn.com.torrovo.profile.viewmodel

import cn.com.torrovo.common.mvvm.base.BaseViewModel
import unnamed.ApiService
import unnamed.RetrofitClient
import unnamed.UnitLiveData
import cn.com.torrovo.page.login.SendCodeType
import cn.com.torrovo.page.login.SignUpRequestBean
import unnamed.CryptoUtil
import unnamed.launch
import cn.com.valbenia.common.utils.GsonUtil
import unnamed.ToastUtil
import unnamed.UserSession

class SetFundsPwdKycViewModel : BaseViewModel() {
    /**
     * Verification context shared by both request methods; while it is null every field read from
     * it is null and the phone branch is taken.
     */
    private var signUpRequestBean: SignUpRequestBean? = null
    val setFundsPwdSuccessLiveData = UnitLiveData()//设置资金密码成功
    val refreshFundsPwdSuccessLiveData = UnitLiveData()//重置资金密码成功

    fun forgetFundsPwdApi(newPwd: String?) {
        val map = hashMapOf<String, Any?>()
        map["userToken"] = UserSession.getToken()
        // Any bean whose sendCodeType is not EMAIL, including a null bean, sends phone and code
        // with authOptType "1".
        if (signUpRequestBean?.sendCodeType == SendCodeType.EMAIL) {//邮箱
            map["email"] = signUpRequestBean?.email
            map["txId"] = signUpRequestBean?.txId
            map["authOptType"] = "2"
        } else {
            map["code"] = signUpRequestBean?.phoneCode
            map["phone"] = signUpRequestBean?.phone
            map["authOptType"] = "1"
        }
        map["validateCode"] = signUpRequestBean?.validateCode
        map["fundPwd"] = newPwd
        // confirmPwd is copied from newPwd, so the server always sees matching values; the screen
        // must check the user's confirmation itself.
        map["confirmPwd"] = newPwd

        val json = GsonUtil.toJson(map)
        val encryptedParams = hashMapOf<String, Any>()
        encryptedParams["data"] = CryptoUtil.encrypt(json, "ENCRYPTION_KEY_PLACEHOLDER")
        launch(
            { RetrofitClient.getApiService().forgetFundsPwd(encryptedParams) },
            {
                // The server message is shown in both branches; only success notifies observers.
                if (!it.isSuccess()) {
                    ToastUtil.showToast(it.message())
                } else {
                    ToastUtil.showToast(it.message())
                    refreshFundsPwdSuccessLiveData.value = true
                }
            },
            isShowDialog = true
        )

    }

    /**
     * Unlike forgetFundsPwdApi, this sends optType and can include the old password.
     */
    fun setFundsPwdApi(optType: String, newPwd: String?, oldPwd: String? = null) {
        val map = hashMapOf<String, Any?>()
        map["userToken"] = UserSession.getToken()
        map["optType"] = optType//操作类型：1-修改资金密码
        if (signUpRequestBean?.sendCodeType == SendCodeType.EMAIL) {//邮箱
            map["email"] = signUpRequestBean?.email
            map["txId"] = signUpRequestBean?.txId
            map["authOptType"] = "2"
        } else {
            map["code"] = signUpRequestBean?.phoneCode
            map["phone"] = signUpRequestBean?.phone
            map["authOptType"] = "1"
        }
        map["validateCode"] = signUpRequestBean?.validateCode
        map["fundPwd"] = newPwd
        map["confirmPwd"] = newPwd
        // Only the exact value "1" adds oldFundPwd; for example optType "2" leaves it out even
        // when oldPwd is passed.
        if (optType == "1") {
            map["oldFundPwd"] = oldPwd
        }
        val json = GsonUtil.toJson(map)
        val encryptedParams = hashMapOf<String, Any>()
        encryptedParams["data"] = CryptoUtil.encrypt(json, "ENCRYPTION_KEY_PLACEHOLDER")
        launch(
            { RetrofitClient.getApiService().updateFundPwd(encryptedParams) },
            {
                if (!it.isSuccess()) {
                    ToastUtil.showToast(it.message())
                } else {
                    ToastUtil.showToast(it.message())
                    // Posts optType so the observer can tell which operation succeeded.
                    setFundsPwdSuccessLiveData.value = optType
                }
            },
            isShowDialog = true
        )

    }

    /**
     * Must be called before either request method, since they read this bean when building the
     * request.
     */
    fun setSignUpRequestBean(item: SignUpRequestBean?) {
        this.signUpRequestBean = item
    }

    fun getSignUpRequestBean(): SignUpRequestBean? {
        return this.signUpRequestBean
    }

}
