package cn.com.torrovo.page.login.viewmodel.activity

import androidx.lifecycle.LiveData
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.page.user.loginPwd.bean.LoginObjBean
import unnamed.AppLiveData
import unnamed.RequestLauncher
import unnamed.RetrofitClient
import unnamed.ToastUtil
import unnamed.ifNull

/**
 * The last sign-up step: name, email and password. isExistEmailApi posts an email already held by
 * an account (emailIsExistLiveData); registerAccountApi registers the phone checked on the code
 * screen with these details (registerNew), stores the signed-in user and its demo account and posts
 * signUpSuccessLiveData.
 */
open class SignUpAsicPwdViewModelMain : BaseViewModel() {

    var signUpRequestBean: SignUpRequestBean? = null

    private val _emailIsExistLiveData = AppLiveData<String>()
    val emailIsExistLiveData: LiveData<String> = _emailIsExistLiveData

    private val _signUpSuccessLiveData = AppLiveData<Boolean>()
    val signUpSuccessLiveData: LiveData<Boolean> = _signUpSuccessLiveData

    fun isExistEmailApi(email: String) {
        val map = hashMapOf<String, Any>("email" to email)
        RequestLauncher.launch(this, { RetrofitClient.apiService.emailIsExist(map) }, {
            if (it.data?.obj?.emailStatus == true) _emailIsExistLiveData.value = email
        })
    }

    fun registerAccountApi(firstName: String, lastName: String, email: String) {
        val bean = signUpRequestBean
        val map = hashMapOf<String, Any>(
            "userTel" to bean?.userTel.ifNull(),
            "userPassword" to bean?.password.ifNull(),
            "readingProtocol" to "1",
            "phoneCountryCode" to bean?.phoneCountryCode.ifNull(),
            "code" to bean?.countryNum.ifNull(),
            "firstName" to firstName,
            "lastName" to lastName,
            "email" to email,
            "demoRegisterStyle" to (bean?.randomId ?: 1),
            "refereeEmail" to bean?.referralCode.ifNull(),
        )
        RequestLauncher.launch(this, { RetrofitClient.apiService.registerNew(map) }, {
            val obj = it.data?.obj
            if (obj?.token.isNullOrEmpty()) {
                ToastUtil.show(it.message())
            } else {
                saveUser(obj!!, it.code(), bean?.password.ifNull())
                _signUpSuccessLiveData.value = true
            }
        }, showLoading = true)
    }

    companion object {
        /** The user row as the older login screen stores it (LoginPwdPresenter.saveUserData) with the sign-up's demo account; the other sign-ups store theirs here too. */
        fun saveUser(obj: LoginObjBean, code: String, password: String) {
            val user = DbManager.getInstance().userInfo
            user.userTel = obj.userTel
            user.countryCode = obj.countryCode
            user.areaCode = obj.code
            user.userId = obj.userId
            user.userType = if (code == "V10017") 1 else 0
            user.loginToken = obj.token
            user.email = obj.email
            user.userNick = obj.userNick
            user.regulator = obj.regulator
            user.password = password
            // the demo account the sign-up opened is the one in use, as the older sign-up stores it (RegisterPresenter.saveData)
            user.accountCd = obj.accountMN.acountCd
            user.mt4State = "3"
            user.serverId = obj.accountMN.accountServer
            user.currencyType = obj.accountMN.currencyType
            user.accountType = obj.accountMN.accountType
            user.platform = obj.accountMN.platform
            user.mt4NickName = obj.accountMN.userNick ?: obj.accountMN.acountCd
            DbManager.getInstance().dao.userInfoDetailDao.update(user)
        }
    }
}
