/*
 * Validates the email and password and sends one of two binding requests, chosen by isFrom. When
 * isFrom is 1, the request carries the phone fields from the launch extras, and a successful reply
 * is saved as a full login record. For any other value, the request carries the locally stored
 * userId, and a successful reply updates only the user type, id and token. Both paths show a
 * network dialog before the request, hide it in onNext or onError, and register the subscription
 * with mRxManager. Both paths end by opening AccountManagerActivity with an is_from extra.
 */
package cn.com.valbenia.page.user.bindEmail

import android.os.Bundle
import android.text.TextUtils

import cn.com.valbenia.R
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserEmailHistory
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.RegexUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.valbenia.page.user.bindEmail.bean.BindEmailBean
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.page.user.loginPwd.LoginPwdActivity
import cn.com.valbenia.page.user.loginPwd.bean.LoginBean
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountFirstActivity
import cn.com.valbenia.page.user.register.RegisterFirstActivity

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

class BindEmailPresenter : BindEmailContract.Presenter(){
    /**
     * Set by the activity from the launch extras before any login attempt.
     */
    var isFrom:Int=0
    var phoneNum:String?=null
    var phoneCode:String?=null
    var countryCode:String?=null


    override fun pwdLogin(email: String?, pwd: String?) {
        val emailIsEmpty = TextUtils.isEmpty(email)
        val pwdIsEmpty = TextUtils.isEmpty(pwd)
        // Runs before the early return, so the styling of both fields always matches the latest
        // check.
        mView.showErrorMsg(emailIsEmpty, pwdIsEmpty)
        if (emailIsEmpty || pwdIsEmpty) {
            return
        }
        //验证邮箱格式
        if (!RegexUtil.isEmail(email)) {
            ToastUtils.showToast(mView.getAc().resources.getString(R.string.please_enter_the_mail))
            return
        }
        // The bounds are inclusive: a 5-character password is rejected and a 16-character one is
        // accepted. The `!!` cannot fail because an empty or null password already returned above.
        if (pwd!!.length < 6
            || pwd.length > 16
        ) {
            ToastUtils.showToast(mView.getAc().resources.getString(R.string.please_enter_the_password))
            return
        }
        mView.showNetDialog()
        val map = HashMap<String, Any>()
        // Only exactly 1 selects this path.
        if(isFrom==1){
            // Null phone fields are sent as empty strings.
            map["phoneNum"]=phoneNum?:""  // 手机号
            map["phoneCode"]=phoneCode?:""  // 手机验证码
            map["countryCode"]=countryCode?:"" //国家区号
            map["password"] =pwd
            map["email"] =email!!

            mModel.bindRegisterEmailUser(map, object : BaseObserver<LoginBean>() {
                override fun onNext(loginBean: LoginBean) {
                    mView?.hideNetDialog()
                    // Either of these two result codes counts as success. Any other code shows the
                    // server's msgInfo as a toast.
                    if (loginBean.resultCode == "V10017" || loginBean.resultCode == "V10016") {
                        //现有账号登录成功
                        ActivityManagerUtil.getInstance().finishActivity(RegisterFirstActivity::class.java)
                        ActivityManagerUtil.getInstance().finishActivity(LoginPwdActivity::class.java)
                        ActivityManagerUtil.getInstance().finishActivity(LoginActivity::class.java)
                        saveUserData(loginBean, pwd)
                        val bundle = Bundle()
                        // is_from is 1 on this path and 2 on the other path.
                        bundle.putInt("is_from", 1)
                        openActivity(AccountManagerActivity::class.java, bundle)
                        mView.getAc().finish()
                    } else {
                        ToastUtils.showToast(loginBean.msgInfo)
                    }
                }

                override fun onHandleSubscribe(d: Disposable) {
                    // Registers the subscription with mRxManager.
                    mRxManager.add(d)
                }

                override fun onError(e: Throwable) {
                    // The base class handles the error first, and then the dialog is hidden.
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
        }else{
            // Reads the id from the stored user record. A null id is sent as an empty string.
            val userId=DbManager.getInstance().userInfo.userId
            map["userId"] =userId?:""
            map["password"] =pwd
            map["email"] =email!!
            mModel.bindUser(map, object : BaseObserver<BindEmailBean>() {
                override fun onNext(data: BindEmailBean) {
                    mView?.hideNetDialog()
                    if (data.resultCode == "V00000") {
                        val userInfo= DbManager.getInstance().userInfo
                        // The type becomes 1 only when the server sends the string "1". A missing
                        // or different value gives 0.
                        userInfo.userType=if(data.data?.obj?.userType=="1") 1 else 0
                        // Replaces the stored id and token with the reserve values from the reply.
                        // Either one becomes null if it is absent.
                        userInfo.userId= data.data?.obj?.reserveUserId
                        userInfo.loginToken= data.data?.obj?.reserveUserToken
                        DbManager.getInstance().dao.userInfoDetailDao.update(userInfo)
                        mView.getAc().finish()
                        // The current screen is finished first, then these two. The account
                        // manager is closed and reopened so it starts with is_from set to 2.
                        ActivityManagerUtil.getInstance().finishActivity(OpenAccountFirstActivity::class.java)
                        ActivityManagerUtil.getInstance().finishActivity(AccountManagerActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("is_from", 2)
                        openActivity(AccountManagerActivity::class.java, bundle)
                    } else {
                        ToastUtils.showToast(data.msgInfo)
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
    }

    /**
     * 保存用户的信息
     * @param loginBean
     * @param userPassword
     */
    fun saveUserData(loginBean: LoginBean, userPassword: String) {
        // Overwrites fields of the stored user record with values from the reply. A missing field
        // becomes null, except isFastClose.
        val userInfoDetailDB: UserInfoDetail = DbManager.getInstance().userInfo
        userInfoDetailDB.userTel = loginBean.data?.obj?.userTel
        userInfoDetailDB.countryCode = loginBean.data?.obj?.countryCode//国家区号
        userInfoDetailDB.areaCode = loginBean.data?.obj?.code
        userInfoDetailDB.userId=loginBean.data?.obj?.userId
        // V10017 gives type 1 and V10016 gives type 0.
        userInfoDetailDB.userType=if(loginBean.resultCode=="V10017") 1 else 0

        userInfoDetailDB.loginToken= loginBean.data?.obj?.token
        val fastCloseState = loginBean.data?.obj?.fastCloseState
        // A null or empty state is stored as "2".
        userInfoDetailDB.isFastClose=if(TextUtils.isEmpty(fastCloseState)) "2" else fastCloseState
        userInfoDetailDB.email=loginBean.data?.obj?.email
        userInfoDetailDB.userNick=loginBean.data?.obj?.userNick
        userInfoDetailDB.userPic=loginBean.data?.obj?.pic

        // Stores the password exactly as the user typed it.
        userInfoDetailDB.password = userPassword

        DbManager.getInstance().getDao().getUserInfoDetailDao().update(userInfoDetailDB)
        (mView.getAc() as BaseActivity).mFirebaseAnalytics.setUserId(userInfoDetailDB.areaCode+userInfoDetailDB.userTel)
        val userEmailHistory = UserEmailHistory()
        userEmailHistory.email = userInfoDetailDB.email//这里存储的是邮件地址
        // Adds the saved email to the email history. After that, a string event asks subscribers
        // to refresh personal info, and the application's push helper re-runs its login binding.
        DbManager.getInstance().saveUserEmailHistory(userEmailHistory)
        //刷新 个人信息
        EventBus.getDefault().post("refresh_personal_info_data")

        //修改阿里云推送绑定账号
        VauApplication.mApplication?.aliyunPsuhUtils?.initLoginAliYunPushInfo()
    }
}
