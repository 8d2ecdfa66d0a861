/*
 * Drives a password login screen: it restores the saved phone number and country, checks the typed
 * phone or email and password, and sends either a plain login or a Facebook account binding. The
 * server's result code then picks the next step: open the bind screen, save the user and open the
 * account manager, or show a toast. State is shared through fields: loginType picks phone or email
 * rules, handleType picks login or binding, and areaCodeData holds the chosen country. getLocalTel
 * creates areaCodeData, and getAreaCode and initAreaData use it with !!, so getLocalTel must run
 * before either of them.
 */
package cn.com.valbenia.page.user.loginPwd

import android.os.Bundle
import android.text.TextUtils

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserEmailHistory
import cn.com.valbenia.common.greendao.dbUtils.UserPhoneHistory
import cn.com.valbenia.util.MmkvDb
import cn.com.valbenia.common.utils.RegexUtil
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.timeSelection.utils.TextUtil
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberBean
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.valbenia.page.user.loginPwd.bean.LoginBean

import io.reactivex.disposables.Disposable

import java.util.Locale

import org.greenrobot.eventbus.EventBus

open class LoginPwdPresenter : LoginPwdContract.Presenter() {

    /**
     * Holds the last LoginBean passed to dealLoginData, whatever its result code.
     */
    var userInfo: LoginBean? = null
    /**
     * The value 1 makes pwdLogin call bindUser with the stored Facebook fields, and it is passed
     * on to the bind screen.
     */
    var handleType: Int = 0 // 来源 1:facebook登录
    var facebookNick: String? = null
    private var facebookEmail: String? = null
    var facebookHeadImage: String? = null
    /**
     * Picks which check the input gets, which history table it goes to, and whether country fields
     * are sent.
     */
    var loginType: Int = 1  // 登录类型  1:手机号  其他:邮箱
    /**
     * Null until getLocalTel creates it; setSelectAreaData replaces it, and its countryName is
     * saved only after a successful phone login.
     */
    var areaCodeData: SelectCountryNumberObjDetail? = null

    /**
     * If no country number was saved, as on first run, getAreaCode resolves one and later calls
     * showLocalUserInfo itself; otherwise the saved values are used and the phone is shown at
     * once.
     */
    override fun getLocalTel() {
        val tempTel = SPUtil.getData(mView.ac, "user_tel", "") as String;

        // A new object on each call, so an earlier selection from setSelectAreaData is dropped.
        areaCodeData = SelectCountryNumberObjDetail()
        val countryCode = SPUtil.getData(mView.ac, "country_code", "CA") as String
        val countryNum = SPUtil.getData(mView.ac, "country_num", "") as String
        // With no saved name, country number "1" gets the Canada string and any other number gets
        // an empty name.
        val countryName = SPUtil.getData(mView.ac, "country_name", if (countryNum == "1") mView.ac.getString(R.string.canada) else "") as String

        if (TextUtil.isEmpty(countryNum)) {
            getAreaCode()
        } else {
            areaCodeData?.apply {
                this.countryCode = countryCode
                this.countryNum = countryNum
                this.countryName = countryName
            }
            mView.showLocalUserInfo(tempTel)
        }
    }

    /**
     * The SupervisionUtil defaults are used only if areaCodeData is null; for email login both
     * country values are empty and never sent.
     */
    override fun pwdLogin(mobile: String?, pwd: String?) {
        // 国家代码
        val countryCode: String = if (loginType == 1) (areaCodeData?.countryCode
                ?: SupervisionUtil.getSVGdefaultCountryCode()) else ""
        // 国家区号
        val countryNum: String = if (loginType == 1) (areaCodeData?.countryNum
                ?: SupervisionUtil.getSVGdefaultCountryNum()) else ""

        if (loginType == 1) {
            var isMatched = false;
            if (!TextUtils.isEmpty(mobile)) {
                // Only the length is checked, not the digits: with "86" the number must be exactly
                // 11 characters, and with any other code it can be 1 to 15. For example, "1" with
                // "4165550100" (10 characters) passes, and "86" with 10 characters fails.
                if (countryNum == "86" && mobile!!.length == 11) {
                    isMatched = true
                } else if (countryNum != "86" && mobile!!.length <= 15) {
                    isMatched = true
                }
            }

            if (!isMatched) {
                mView.setPhoneEmailError(mView.ac.resources.getString(R.string.please_enter_the_number))
                return
            }
        } else {
            if (!RegexUtil.isEmail(mobile)) {
                mView.setPhoneEmailError(mView.ac.resources.getString(R.string.please_enter_the_mail))
                return
            }
        }

        // The password is only checked for being non-empty.
        if (TextUtils.isEmpty(pwd)) {
            mView.setPasswordError(mView.ac.resources.getString(R.string.please_enter_the_password));
            return
        }

        // Each request's onNext and onError both hide this dialog.
        mView.showNetDialog()

        val paramsMap: HashMap<String, Any> = HashMap()
        // "count" carries the phone number or the email, matching loginType.
        paramsMap["count"] = mobile!!
        paramsMap["userPassword"] = pwd!!

        // 保存本地历史数据
        if (loginType == 1) {
            val userPhoneHistory = UserPhoneHistory()
            userPhoneHistory.phoneNumber = mobile
            DbManager.getInstance().saveUserPhoneHistory(userPhoneHistory)
        } else {
            val userEmailHistory = UserEmailHistory()
            userEmailHistory.email = mobile
            DbManager.getInstance().saveUserEmailHistory(userEmailHistory)
        }

        if (loginType == 1) {
            paramsMap["countryCode"] = countryCode
            paramsMap["code"] = countryNum
        }

        // Binding adds the third-party values stored in SPUtil, with thirdpartyType defaulting to
        // "1", and repeats the account as userTel or userEmail.
        if (handleType == 1) {
            paramsMap["thirdpartyId"] = SPUtil.getData(mView.ac, "facebook_id", "")
            paramsMap["thirdpartyType"] = SPUtil.getData(mView.ac, "third_party_type", "1")
            paramsMap["thirdpartyAccount"] = SPUtil.getData(mView.ac, "facebook_head_email", "")
            paramsMap["nickName"] = SPUtil.getData(mView.ac, "facebook_nick", "")
            paramsMap["headImage"] = SPUtil.getData(mView.ac, "facebook_head_image", "")
            if (loginType == 1) {
                paramsMap["userTel"] = mobile
            } else {
                paramsMap["userEmail"] = mobile
            }
            mModel.bindUser(paramsMap, object : BaseObserver<LoginBean>() {
                override fun onNext(data: LoginBean) {
                    mView?.hideNetDialog()
                    dealLoginData(data, mobile, pwd)
                }

                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
        } else {
            mModel.pwdLogin(paramsMap, object : BaseObserver<LoginBean>() {
                override fun onNext(data: LoginBean) {
                    mView?.hideNetDialog()
                    dealLoginData(data, mobile, pwd)
                }

                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
        }
    }

    /**
     * userTel may hold an email. V10005 opens the bind screen with the credentials. V10016 and
     * V10017 store the regulator number ("0" if missing), save the user, flag a first login and
     * open AccountManagerActivity with is_from 1. V50000 opens the bind screen only when status is
     * "4"; any other case shows the server message.
     */
    override fun dealLoginData(loginBean: LoginBean, userTel: String, userPassword: String) {
        val bundle = Bundle()
        userInfo = loginBean
        when (userInfo?.resultCode) {
            "V10005" -> {
                bundle.putString("user_email", userTel)
                bundle.putString("user_pwd", userPassword)
                bundle.putInt("handle_type", handleType)
                mView.goBind(bundle)
            }
            "V10016", "V10017" -> {
                MmkvDb.getInstance().saveString(Constants.SUPERVISE_NUM, loginBean?.data?.obj?.regulator
                        ?: "0")
                saveUserData(loginBean, userPassword)
                bundle.putInt("is_from", 1)
                VauApplication.mApplication?.setIsFirstLoginSt(true)
                openActivity(AccountManagerActivity::class.java, bundle)
            }
            "V50000" -> {
                val status = loginBean?.data?.obj?.status
                if (status == "4") {
                    bundle.putString("user_email", userTel)
                    bundle.putString("user_pwd", userPassword)
                    bundle.putInt("handle_type", handleType)
                    mView.goBind(bundle)
                } else {
                    ToastUtils.showToast(loginBean?.msgInfo)
                }
            }
            else -> {
                ToastUtils.showToast(loginBean?.msgInfo)
            }
        }
    }

    //存储数据库用户信息
    override fun saveUserData(loginBean: LoginBean, userPassword: String) {
        // Overwrites the fields of the row returned by DbManager.userInfo and writes it back with
        // update rather than insert.
        val userInfoDetail = DbManager.getInstance().userInfo
        userInfoDetail.userTel = loginBean?.data?.obj?.userTel
        userInfoDetail.countryCode = loginBean?.data?.obj?.countryCode
        userInfoDetail.areaCode = loginBean?.data?.obj?.code
        userInfoDetail.userId = loginBean?.data?.obj?.userId
        // Only V10016 and V10017 reach this method here, so V10016 gives userType 0.
        userInfoDetail.userType = if (loginBean?.resultCode == "V10017") 1 else 0
        userInfoDetail.loginToken = loginBean?.data?.obj?.token
        val fastCloseState = loginBean?.data?.obj?.fastCloseState
        // An empty or missing fastCloseState is stored as "2".
        userInfoDetail.isFastClose = if (TextUtils.isEmpty(fastCloseState)) "2" else fastCloseState
        userInfoDetail.email = loginBean?.data?.obj?.email
        userInfoDetail.userNick = loginBean?.data?.obj?.userNick
        userInfoDetail.userPic = loginBean?.data?.obj?.pic
        userInfoDetail.regulator = loginBean?.data?.obj?.regulator
        userInfoDetail.password = userPassword
        DbManager.getInstance().dao.userInfoDetailDao.update(userInfoDetail)

        // 同步用户ID标识到FireBase
        (mView.ac as BaseActivity).mFirebaseAnalytics.setUserId("${userInfoDetail.areaCode}${userInfoDetail.userTel}");

        // 登录成功，保存本地历史数据
        if (loginType == 1) {
            val userPhoneHistory = UserPhoneHistory()
            userPhoneHistory.phoneNumber = userInfoDetail.userTel
            DbManager.getInstance().saveUserPhoneHistory(userPhoneHistory)

            // 持久保存，手机号登录，保留手机号码和区号
            SPUtil.saveData(mView.ac, "user_tel", userInfoDetail.userTel)
            SPUtil.saveData(mView.ac, "country_code", userInfoDetail.countryCode)
            SPUtil.saveData(mView.ac, "country_num", userInfoDetail.areaCode)
            // 国家名称
            SPUtil.saveData(mView.ac, "country_name", areaCodeData?.countryName
                    ?: "")
        } else {
            val userEmailHistory = UserEmailHistory()
            userEmailHistory.email = userInfoDetail.email
            DbManager.getInstance().saveUserEmailHistory(userEmailHistory)
        }

        // Facebook-sourced logins post this string event on the default EventBus.
        if (handleType == 1) {
            EventBus.getDefault().post("refresh_personal_info_data")
        }
    }

    /**
     * The next pwdLogin sends this country; it is stored in SPUtil only after a successful phone
     * login.
     */
    override fun setSelectAreaData(areaCodeData: SelectCountryNumberObjDetail) {
        this.areaCodeData = areaCodeData
    }

    /**
     * The Facebook fields are filled only when handleType is 1, but showFacebookInfo is called
     * either way.
     */
    override fun initFacebookInfo() {
        if (handleType == 1) {
            facebookNick = SPUtil.getData(mView.ac, "facebook_nick", "") as String
            facebookEmail = SPUtil.getData(mView.ac, "facebook_head_email", "") as String
            facebookHeadImage = SPUtil.getData(mView.ac, "facebook_head_image", "") as String
        }
        mView.showFacebookInfo()

    }

    /**
     * Looks up phone or email history by keyword and shows the matching popup, or hides the popup
     * when there are no results.
     */
    override fun initHistoryData(keyWord: String, inputTypeNumber: Boolean) {
        if (inputTypeNumber) {
            val phoneList = DbManager.getInstance().getUserPhoneHistory(keyWord)
            if (phoneList != null && phoneList.size > 0) {
                mView.showPhonePop(phoneList)
            } else {
                mView.hiddenPop()
            }
        } else {
            val emailList = DbManager.getInstance().getUserEmailHistory(keyWord)
            if (emailList != null && emailList.size > 0) {
                mView.showEmailPop(emailList)
            } else {
                mView.hiddenPop()
            }
        }
    }

    /**
     * Matches the system locale's country (e.g. "CA") against the server's grouped country list.
     * An empty locale country, a result code other than V00000, no match or a request error all
     * fall back to initAreaData.
     */
    override fun getAreaCode() {
        val locale = Locale.getDefault()
        val localCountry = locale?.country
        if (TextUtil.isEmpty(localCountry)) {
            initAreaData()
            return
        }
        mView?.showNetDialog()
        mModel.getAreaCode(object : BaseObserver<SelectCountryNumberBean>() {
            override fun onNext(selectCountryNumberBean: SelectCountryNumberBean?) {
                mView?.hideNetDialog()
                val code = selectCountryNumberBean?.resultCode
                if (code != "V00000") {
                    initAreaData()
                    return
                }
                // 找到第一个匹配系统国家的地区后停止遍历
                run breaking@{
                    // return@breaking leaves only the run block, so the check below still runs
                    // after a match.
                    selectCountryNumberBean?.data?.obj?.forEach {
                        it.list?.forEach {
                            if (it.countryCode == localCountry) {
                                areaCodeData!!.apply {
                                    countryCode = it.countryCode
                                    countryNum = it.countryNum
                                    countryName = it.countryName
                                }
                                // A match updates areaCodeData, shows the saved phone and stores
                                // all three country values.
                                mView.showLocalUserInfo(SPUtil.getData(mView.ac, "user_tel", "") as String)
                                SPUtil.saveData(context, "country_num", it.countryNum)
                                SPUtil.saveData(context, "country_name", it.countryName)
                                SPUtil.saveData(context, "country_code", it.countryCode)
                                return@breaking
                            }
                        }
                    }
                }

                // After a match countryCode is set, so the default is skipped; with no match the
                // fresh object from getLocalTel still has no code.
                if (TextUtil.isEmpty(areaCodeData?.countryCode)) {
                    initAreaData()
                }
            }

            override fun onHandleSubscribe(disposable: Disposable) {
                mRxManager.add(disposable)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
                // 网络or服务异常 默认
                initAreaData()
            }
        })
    }

    /**
     * Sets Canada ("CA", "1") as the country in both areaCodeData and SPUtil, then shows the saved
     * phone number.
     */
    private fun initAreaData() {
        areaCodeData!!.apply {
            countryCode = "CA"
            countryNum = "1"
            countryName = mView.ac.getString(R.string.canada)
        }

        mView.showLocalUserInfo(SPUtil.getData(mView.ac, "user_tel", "") as String)
        SPUtil.saveData(context, "country_num", "1")
        SPUtil.saveData(context, "country_name", mView.ac.getString(R.string.canada))
        SPUtil.saveData(context, "country_code", "CA")
    }
}
