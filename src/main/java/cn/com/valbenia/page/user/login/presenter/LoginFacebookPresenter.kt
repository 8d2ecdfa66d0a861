/*
 * Checks a phone or email login, sends it to the model and routes the user by the server's result
 * code. If initLocalTelContent has not run, areaCodeData is null and pwdLogin falls back to "AU"
 * and the default country number. pwdLogin checks the account according to loginMethod, then the
 * password length, then shows a loading dialog and passes a parameter map to the model; the
 * observer hides the dialog on success or error. dealLoginData keeps the response in userInfo and
 * then opens the bind page, saves the user and opens account management, or shows the server
 * message.
 */
package cn.com.valbenia.page.user.login.presenter

import android.os.Bundle
import android.text.TextUtils

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.RegexUtil
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.valbenia.page.user.loginBind.LoginBindActivity
import cn.com.valbenia.page.user.loginPwd.bean.LoginBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class LoginFacebookPresenter : LoginFacebookContract.Presenter() {
    var areaCodeData: SelectCountryNumberObjDetail? = null
    var loginMethod = 0//0表示手机号登录 1表示邮箱登录
    var userInfo: LoginBean? = null

    /**
     * Reads the last saved country code and number from shared preferences, with SupervisionUtil's
     * defaults when none are stored, and replaces areaCodeData with a new object holding them;
     * saveUserData writes the same keys after a successful login.
     */
    override fun initLocalTelContent() {
        val codecode = SPUtil.getData(
            mView.getAc(),
            "country_code",
            SupervisionUtil.getSVGdefaultCountryCode()
        ) as String
        val numbernumber = SPUtil.getData(
            mView.getAc(),
            "country_num",
            SupervisionUtil.getSVGdefaultCountryNum()
        ) as String
        areaCodeData =
            SelectCountryNumberObjDetail()
        areaCodeData!!.countryCode = codecode
        areaCodeData!!.countryNum = numbernumber
    }


    override fun pwdLogin(account: String, pwd: String) {
        var userTel = ""
        // For email logins countryCode and userTel stay empty strings, but the request still
        // carries both keys. Example: a phone login with no area data sends countryCode "AU" and
        // the default country number.
        val countryCode = if (loginMethod == 0) areaCodeData?.countryCode ?: "AU" else ""
        if (loginMethod == 0) {
            userTel = areaCodeData?.countryNum ?: SupervisionUtil.getSVGdefaultCountryNum()
        }
        if (loginMethod == 0) {
            //手机号登录校验手机号的有效性
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showToast(mView.getAc().resources.getString(R.string.please_enter_the_number))
                return
            } else if (userTel == "86" && account.length != 11) {
                ToastUtils.showToast(mView.getAc().resources.getString(R.string.please_enter_the_number))
                return
            } else if (userTel != "86" && account.length > 15) {
                ToastUtils.showToast(mView.getAc().resources.getString(R.string.please_enter_the_number))
                return
            }
        } else {//邮箱登录
            if (!RegexUtil.isEmail(account)) {
                ToastUtils.showToast(mView.getAc().resources.getString(R.string.please_enter_the_mail))
                return
            }
        }
        // The password must be 6 to 16 characters inclusive for both login methods; each check
        // returns early, so only the first failing check shows a toast.
        if (TextUtils.isEmpty(pwd) || pwd.length < 6 || pwd.length > 16) {
            //密码长度校验
            ToastUtils.showToast(mView.getAc().resources.getString(R.string.please_enter_the_password))
            return
        }

        mView.showNetDialog()
        // "count" carries the raw account text, which may be a phone number or an email, and
        // "code" carries the country number.
        val parmas = HashMap<String, Any>()
        parmas["count"] = account
        parmas["userPassword"] = pwd
        parmas["countryCode"] = countryCode
        parmas["code"] = userTel
        mModel.pwdLogin(
            parmas,
            object : BaseObserver<LoginBean>() {
                override fun onHandleSubscribe(d: Disposable?) {

                }

                // Hides the dialog first, then hands the raw account and password to dealLoginData
                // so they can be forwarded to the bind page.
                override fun onNext(data: LoginBean) {
                    mView?.hideNetDialog()
                    dealLoginData(
                        data,
                        account,
                        pwd
                    )
                }

                // super.onError runs before the dialog is hidden, so a failed request also clears
                // the loading state.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            }
        )
    }

    /**
     * userTel is the account text from pwdLogin and may be an email; it is stored under
     * "user_email" for LoginBindActivity. userInfo is set before the branch, so it holds the last
     * response whatever its code.
     */
    fun dealLoginData(
        loginBean: LoginBean,
        userTel: String,
        userPassword: String?
    ) {
        val bundle = Bundle()
        userInfo = loginBean
        when (loginBean.resultCode) {
            "V10005" -> {
                bundle.putString("user_email", userTel)
                bundle.putString("user_pwd", userPassword)
                openActivity(
                    LoginBindActivity::class.java,
                    bundle
                )
            }

            "V10016" -> {
                saveUserData(loginBean)
                bundle.putInt("is_from", 1)
                openActivity(
                    AccountManagerActivity::class.java,
                    bundle
                )
            }

            "V10017" -> {
                saveUserData(loginBean)
                bundle.putInt("is_from", 1)
                openActivity(
                    AccountManagerActivity::class.java,
                    bundle
                )
            }

            else ->{
                ToastUtils.showToast(loginBean.msgInfo)
            }
        }

    }



    /**
     * Copies the response's user fields onto the stored user record, writes it back through the
     * DAO, then mirrors phone, country code and area code into the same preference keys that
     * initLocalTelContent reads.
     */
    private fun saveUserData(loginBean: LoginBean) {
        val userData =
            DbManager.getInstance().getUserInfo()
        userData.userTel = loginBean.data?.obj?.userTel
        userData.countryCode = loginBean.data?.obj?.countryCode
        userData.areaCode = loginBean.data?.obj?.code

        userData.userId = loginBean.data?.obj?.userId
        // V10017 stores user type 1, and V10016 stores 0.
        userData.userType = if (loginBean.resultCode == "V10017") 1 else 0
        userData.loginToken = loginBean.data?.obj?.token
        // An empty or missing fastCloseState is stored as "2"; otherwise its text is kept.
        userData.setIsFastClose(if (TextUtils.isEmpty(loginBean.data?.obj?.fastCloseState)) "2" else "${loginBean.data?.obj?.fastCloseState}")
        userData.setEmail(loginBean.data?.obj?.email)
        userData.setUserNick(loginBean.data?.obj?.userNick)
        userData.setUserPic(loginBean.data?.obj?.pic)

        DbManager.getInstance().getDao().getUserInfoDetailDao().update(userData)

        SPUtil.saveData(
            mView.getAc(),
            "user_tel",
            userData.getUserTel()
        )
        SPUtil.saveData(
            mView.getAc(),
            "country_code",
            userData.getCountryCode()
        )
        SPUtil.saveData(
            mView.getAc(),
            "country_num",
            userData.getAreaCode()
        )
    }

}
