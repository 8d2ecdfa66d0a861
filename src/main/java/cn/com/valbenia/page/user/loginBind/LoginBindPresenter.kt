/*
 * Drives phone-number binding after an email/password or Facebook login, from choosing the country
 * through to saving the bound account. getLocalAreaInfo or setSelectAreaData fills areaCodeData.
 * phoneIsUsed checks the number and then calls getCode, which validates it, requests an SMS code,
 * retries after a captcha when the server asks, and starts the resend countdown. bindEmail sends
 * the code with the stored email and password, and dealData writes the result to the local user
 * record and preferences before opening AccountManagerActivity. The methods share handleType,
 * areaCodeData, email, pwd, recaptcha and the countdown helper, so email and pwd must be set
 * before bindEmail runs.
 */
package cn.com.valbenia.page.user.loginBind

import android.os.Bundle
import android.text.TextUtils

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.util.MmkvDb
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.SendCodeUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.valbenia.page.user.loginBind.bean.EmailBindBean
import cn.com.valbenia.util.CaptchaUtil

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

class LoginBindPresenter : LoginBindContract.Presenter() {
    /**
     * Created lazily on the first successful code request, or by initSendCodeUtil; once created it
     * keeps the listener it was built with, so listeners passed to later getCode calls are not
     * used for it.
     */
    var mTimeCountUtil: SendCodeUtil? = null
    /**
     * Read with a non-null assertion in bindEmail, so it must be assigned before binding.
     */
    var pwd: String? = null
    var email: String? = null
    var code: String? = null
    /**
     * Only the value 1 selects the Facebook path, in bindEmail, initFacebookInfo and dealData;
     * every other value is handled as an ordinary login.
     */
    var handleType: Int = 0//0:默认，普通用户登录  1：Facebook登录
    /**
     * Null until getLocalAreaInfo or setSelectAreaData runs; the request methods then fall back to
     * the SupervisionUtil default code and number.
     */
    var areaCodeData: SelectCountryNumberObjDetail? = null

    //facebook信息
    var facebookNick: String? = null
    var facebookEmail: String? = null
    var facebookHeadImage: String? = null


    //国家区号、手机号
    var mobile: String? = null
    var countryCode: String? = null


    //验证码验证
    var recaptcha = ""

    override fun getLocalAreaInfo() {
        var countryNum = SPUtil.getData(mView.ac, "country_num", SupervisionUtil.getSVGdefaultCountryNum()) as String
        // The stored code and name fall back to the defaults only when the number equals the
        // default number; for example, a stored number "44" with no stored code gives an empty
        // code.
        var countryCode = SPUtil.getData(mView.ac, "country_code", if (countryNum == SupervisionUtil.getSVGdefaultCountryNum()) SupervisionUtil.getSVGdefaultCountryCode() else "") as String
        var countryName = SPUtil.getData(mView.ac, "country_name", if (countryNum == SupervisionUtil.getSVGdefaultCountryNum()) SupervisionUtil.getSVGdefaultCountryName() else "") as String

        // A new object replaces any earlier selection, including one made through
        // setSelectAreaData.
        areaCodeData = SelectCountryNumberObjDetail()
        areaCodeData?.run {
            this.countryCode = countryCode
            this.countryNum = countryNum
            this.countryName = countryName
        }

        mView.showLocalAreaInfo()
    }





    /**
     * 判断手机号是否被占用
     */
    override fun phoneIsUsed(
        mobile: String?,
        fragment: LoginBindFragment,
        listener: SendCodeUtil.SendCodeListener
    ) {
        mView?.showNetDialog()

        var countryCode =
            areaCodeData?.countryCode ?: SupervisionUtil.getSVGdefaultCountryCode()
        var countryNum =
            areaCodeData?.countryNum ?: SupervisionUtil.getSVGdefaultCountryNum()

        val params = HashMap<String, Any>()
        // Throws if mobile is null; unlike getCode, no length check is done before this request.
        params["phoneNum"] = mobile!!
        params["phoneCountryCode"] = countryCode
        params["code"] = countryNum

        mModel.phoneIsUsed(
            params,
            object : BaseObserver<BaseData>() {
                override fun onHandleSubscribe(d: Disposable?) {
                    mRxManager.add(d)
                }

                override fun onNext(t: BaseData?) {
                    mView?.hideNetDialog()

                    // V50000 shows the server message and stops, so no code is requested.
                    if (t?.resultCode == "V50000") {
                        ToastUtils.showToast(t?.msgInfo)
                        return
                    }

                    // V10028 and V10029 show one of two warnings, and the code is requested only
                    // after the dialog button is pressed.
                    if (t?.resultCode == "V10028" || t?.resultCode ?: "" == "V10029") {
                        val currentDialog: BaseDialog = BaseDialog(context)
                        currentDialog.setMsg(
                            if (t?.resultCode == "V10029") {
                                context.resources.getString(R.string.the_mobile_phone_another_account)
                            } else {
                                context.resources.getString(R.string.the_phone_number_your_account)
                            }
                        ).setButtonListener {
                            getCode(mobile, listener, true)
                        }.show()
                        return
                    }

                    // Every other result code requests the code immediately and goes on to the SMS
                    // page.
                    getCode(mobile, listener, true)
                }

                // On a network error only the progress dialog is hidden; no code is requested.
                override fun onError(e: Throwable) {
                    super.onError(e)

                    mView?.hideNetDialog()
                }
            })
    }



    override fun getCode(mobile: String?, listener: SendCodeUtil.SendCodeListener,isNavToNextPage:Boolean) {
        var countryCode =
            areaCodeData?.countryCode ?: SupervisionUtil.getSVGdefaultCountryCode()
        var countryNum =
            areaCodeData?.countryNum ?: SupervisionUtil.getSVGdefaultCountryNum()

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(
                mView.ac.getString(R.string.please_enter_the_number)
            )
            return
        }

        // Number "86" needs exactly 11 characters; for example, a 10-digit mobile is rejected
        // here. Other numbers only need to be non-empty and at most 15 characters.
        if (countryNum == "86" && mobile?.length != 11) {
            ToastUtils.showToast(
                mView.ac.getString(R.string.please_enter_the_number)
            )
            return
        }

        if (countryNum != "86") {
            if (mobile!!.length > 15) {
                ToastUtils.showToast(
                    mView.ac.getString(R.string.please_enter_the_number)
                )
                return
            }
        }

        val params = HashMap<String, Any>()
        params["userTel"] = mobile!!
        params["phoneCountryCode"] = countryCode
        params["code"] = countryNum
        mView.showNetDialog()
        
        
        // Sent as true on every request, including the retry after a captcha.
        params["isConfirm"] = true
        if (!TextUtils.isEmpty(recaptcha)) {
            params["recaptcha"] = recaptcha
        }
        

        mModel.getCode(params, object : BaseObserver<BaseBean>() {
            override fun onNext(t: BaseBean) {
                mView?.hideNetDialog()
                // Cleared before the result is handled, so a captcha token is used for one request
                // only.
                recaptcha = ""
                when (t.resultCode) {
                    "V00000" -> {
                        if (mTimeCountUtil == null) {
                            mTimeCountUtil = SendCodeUtil(null, 60, listener)
                        }
                        mTimeCountUtil?.start()
                        // The countdown's disposable is added on every start, so leaving the
                        // presenter also disposes it.
                        mRxManager.add(mTimeCountUtil!!.disposable)

                        // Missing area, email or password values are passed as empty strings to
                        // the SMS page.
                        if (isNavToNextPage) {
                            mView?.navToBindSmsPage(mobile, areaCodeData?.countryCode ?: "", email ?: "", pwd ?: "", areaCodeData?.countryNum ?: "", handleType)
                        }
                    }
                    "V10060" -> {
                        //需验证码验证
                        CaptchaUtil.captchaValidate(context, object : CaptchaUtil.OnCaptchaResultListener{
                            // Stores the token and repeats the same request with the same
                            // arguments, now carrying the token; a failed captcha does nothing and
                            // leaves the dialog closed.
                            override fun onCaptchaPass(validate: String) {
                                recaptcha = validate
                                getCode(mobile, listener, isNavToNextPage)
                            }
                            
                            override fun onCaptchaFail() {

                            }
                        })
                    }
                }
                // The server message is shown for every result code, including success and the
                // captcha request.
                ToastUtils.showToast(t.msgInfo)
            }

            override fun onError(e: Throwable) {
                super.onError(e)

                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }
        })
    }






    override fun bindEmail(userTel: String?, randStr: String?) {
        var countryCode =
            areaCodeData?.countryCode ?: SupervisionUtil.getSVGdefaultCountryCode()
        var countryNum =
            areaCodeData?.countryNum ?: SupervisionUtil.getSVGdefaultCountryNum()

        // The number is checked with the same rules as getCode, so a number that got a code passes
        // here too.
        if (TextUtils.isEmpty(userTel)) {
            ToastUtils.showToast(mView.ac.getString(R.string.please_enter_the_number))
            return
        }

        if (countryNum == "86" && userTel?.length != 11) {
            ToastUtils.showToast(
                mView.ac.getString(R.string.please_enter_the_number)
            )
            return
        }
        if (countryNum != "86") {
            if (userTel!!.length > 15) {
                ToastUtils.showToast(
                    mView.ac.getString(R.string.please_enter_the_number)

                )
                return
            }
        }

        // The SMS code must be exactly 6 characters.
        if (TextUtils.isEmpty(randStr) || randStr?.length != 6) {
            ToastUtils.showToast(mView.ac.getString(R.string.please_enter_the_code))
            return
        }
        val params = HashMap<String, Any>()
        // email and pwd are asserted non-null and throw if they were never set.
        params["userEmail"] = email!!
        params["userTel"] = userTel!!
        params["randStr"] = randStr
        params["userPassword"] = pwd!!
        params["phoneCountryCode"] = countryCode
        params["code"] = countryNum
        mView.showNetDialog()

        // Third-party binding adds the third-party fields from stored preferences, with the stored
        // thirdpartyType ("1", Facebook, when none is stored), and missing values are sent as "".
        if (handleType == 1) {
            //facebook绑定
            //用户ID（在Facebook公司对应的用户ID）
            params["thirdpartyId"] = SPUtil.getData(mView.ac, "facebook_id", "")
            //第3方平台分类 1：facebook
            params["thirdpartyType"] = SPUtil.getData(mView.ac, "third_party_type", "1")
            //用户账号
            params["thirdpartyAccount"] =
                SPUtil.getData(mView.ac, "facebook_head_email", "")
            //昵称
            params["nickName"] = SPUtil.getData(mView.ac, "facebook_nick", "")
            //头像
            params["headImage"] = SPUtil.getData(mView.ac, "facebook_head_image", "")

            mModel.bindEmailFacebook(
                params,
                object : BaseObserver<EmailBindBean>() {
                    override fun onNext(resUserInfoModel: EmailBindBean) {
                        mView?.hideNetDialog()
                        // V10016 and V10017 both count as success; V10017 later makes the stored
                        // userType 1, and V10016 makes it 0. A missing regulator is saved as "0".
                        if (resUserInfoModel.resultCode == "V10017" || resUserInfoModel.resultCode == "V10016") {
                            MmkvDb.getInstance().saveString(Constants.SUPERVISE_NUM, resUserInfoModel?.data?.obj?.regulator ?: "0") //监管牌照

                            dealData(resUserInfoModel, userTel!!, pwd ?: "")
                        } else {
                            mView?.hideNetDialog()
                            ToastUtils.showToast(resUserInfoModel.msgInfo)
                        }
                    }

                    override fun onHandleSubscribe(d: Disposable?) {
                        mRxManager.add(d)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)

                        mView?.hideNetDialog()
                    }
                })
        } else {
            // Any handleType other than 1 uses the plain binding request with the same parameters.
            mModel.bindEmail(
                params,
                object : BaseObserver<EmailBindBean>() {
                    override fun onNext(resUserInfoModel: EmailBindBean) {
                        mView?.hideNetDialog()
                        if (resUserInfoModel.resultCode == "V10017" || resUserInfoModel.resultCode == "V10016") {
                            MmkvDb.getInstance().saveString(Constants.SUPERVISE_NUM, resUserInfoModel?.data?.obj?.regulator ?: "0") //监管牌照

                            dealData(resUserInfoModel, userTel!!, pwd ?: "")
                        } else {
                            mView?.hideNetDialog()
                            ToastUtils.showToast(resUserInfoModel.msgInfo)
                        }
                    }

                    override fun onHandleSubscribe(d: Disposable?) {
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
     * The new area is used by later code and binding requests and is what dealData saves to
     * preferences.
     */
    override fun setSelectAreaData(areaCodeData: SelectCountryNumberObjDetail) {
        this.areaCodeData = areaCodeData
    }



    /**
     * 读取Facebook信息
     */
    override fun initFacebookInfo() {
        // The Facebook fields are read only for handleType 1; otherwise they keep their previous
        // values, yet showFacebookInfo is still called.
        if (handleType == 1) {
            facebookNick = SPUtil.getData(mView.ac, "facebook_nick", "") as String
            facebookEmail = SPUtil.getData(mView.ac, "facebook_head_email", "") as String
            facebookHeadImage = SPUtil.getData(mView.ac, "facebook_head_image", "") as String
        }

        mView.showFacebookInfo()
    }






    override fun dealData(resUserInfoModel: EmailBindBean, userTel: String, userPassword: String) {
        var obj = resUserInfoModel.data?.obj
        // Overwrites fields of the current local user record with the response data, while the
        // email comes from this presenter rather than from the response.
        var dbUserInfo = DbManager.getInstance().userInfo
        dbUserInfo.userId = obj?.userId
        dbUserInfo.loginToken = obj?.token
        dbUserInfo.userTel = userTel
        dbUserInfo.countryCode = obj?.countryCode
        dbUserInfo.areaCode = obj?.code
        dbUserInfo.userType = if (resUserInfoModel.resultCode == "V10017") 1 else 0
        dbUserInfo.email = email
        dbUserInfo.userNick = obj?.userNick
        dbUserInfo.userPic = obj?.pic
        // Updates the existing row instead of inserting a new one.
        DbManager.getInstance().dao.userInfoDetailDao.update(dbUserInfo)

        (mView.ac as BaseActivity).mFirebaseAnalytics.setUserId(dbUserInfo.areaCode + dbUserInfo.userTel)

        // Saving the number and area lets getLocalAreaInfo show this country on the next visit.
        SPUtil.saveData(mView.ac, "user_tel", userTel)
        SPUtil.saveData(mView.ac, "country_code", areaCodeData?.countryCode)
        SPUtil.saveData(mView.ac, "country_num", areaCodeData?.countryNum)
        SPUtil.saveData(context, "country_name", areaCodeData?.countryName ?: "")


        // The current screen is finished before AccountManagerActivity opens with is_from set to
        // 1.
        mView.ac.finish()
        val bundle = Bundle()
        bundle.putInt("is_from", 1)
        openActivity(AccountManagerActivity::class.java, bundle)

        // The refresh event is posted only after a Facebook binding.
        if (handleType == 1) {
            EventBus.getDefault().post("refresh_personal_info_data")
        }
    }



    /**
     * ===============================================================================================
     *
     *  verification code utils
     *
     * ===============================================================================================
     */
    /**
     * 初始化TimeCountUtil
     */
    fun initSendCodeUtil(listener: SendCodeUtil.SendCodeListener) {
        // Replaces any existing helper without cancelling it.
        mTimeCountUtil = SendCodeUtil(null, 60, listener)
    }

    /**
     * 开始倒计时
     */
    fun startSendCodeUtil() {
        mTimeCountUtil?.start()
        // Throws if no helper was created, either by initSendCodeUtil or by a successful getCode.
        mRxManager.add(mTimeCountUtil!!.disposable)
    }

    /**
     * 停止倒计时
     */
    fun stopSendCodeUtil() {
        // Does nothing when the helper was never created.
        mTimeCountUtil?.cancel()
    }
}
