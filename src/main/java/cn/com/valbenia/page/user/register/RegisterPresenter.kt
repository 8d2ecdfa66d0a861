/*
 * Drives a phone-number sign-up screen: it picks a dialing country, requests and verifies an SMS
 * code, registers a normal or Facebook-linked account, then stores the returned session and binds
 * the trading account. Shared state lives in registerRequestBean, which initAreaCode creates.
 * Later methods read it with safe calls, and some dereference it with !!, so initAreaCode must run
 * first. Each network call goes through mModel with a BaseObserver whose callbacks hide the
 * loading dialog and show server messages; a captcha-required reply stores a token and reruns the
 * same request. A successful registration flows into saveData and then mt4Login, and the chosen
 * country is cached in SPUtil for the next visit.
 */
package cn.com.valbenia.page.user.register

import android.os.Bundle
import android.text.TextUtils
import android.util.Base64

import androidx.fragment.app.Fragment

import cn.com.valbenia.R
import cn.com.torrovo.common.application.VauApplication
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.LogUtil
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.SendCodeUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.timeSelection.utils.TextUtil
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberBean
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.page.user.loginPwd.LoginPwdActivity
import cn.com.valbenia.page.user.loginPwd.bean.LoginBean
import cn.com.valbenia.page.user.loginPwd.bean.LoginObjBean
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.valbenia.page.user.register.bean.RegisterRequestBean
import cn.com.valbenia.util.CaptchaUtil

import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

class RegisterPresenter: RegistestContract.Presenter() {
    /**
     * Collects the phone, country, style, SMS code and Facebook fields across steps; it stays null
     * until initAreaCode runs, and initAreaData and the match loop in getAreaCode dereference it
     * with !!.
     */
    var registerRequestBean:RegisterRequestBean ?= null
    /**
     * Copied into the bean by initAreaCode; mt4Login also reads this field directly, and a value
     * of 1 makes it call recordSuccessEvent before onRegisterSuccess.
     */
    var accountType = 0
    /**
     * Set this before initAreaCode, because the bean copies it only when it is created;
     * registerAccount and saveData read the bean's copy, while initFacebookInfo reads this field.
     */
    var handleType = 0 // 0注册，1Facebook跳转
    /**
     * 国家信息
     */
    var selectResidenceEvent: ResidenceEvent?= null

    /**
     * Created by initSendCodeUtil; startSendCodeUtil dereferences it with !!, so initSendCodeUtil
     * must be called first.
     */
    private var mTimeCountUtil: SendCodeUtil?=null
    /**
     * A token from CaptchaUtil that is added to the next code request only when it is non-empty,
     * and cleared on every response, so each token is sent once.
     */
    private var recaptcha = ""

    /**
     * Always builds a fresh bean, so a second call drops any mobile, SMS code or country picked
     * earlier.
     */
    override fun initAreaCode() {
        registerRequestBean = RegisterRequestBean().also {
            it.handleType = handleType
        }
        registerRequestBean?.accountType = accountType
        // Math.random() is in [0,1), so times 3 truncated gives 0..2 and styleType is 1, 2 or 3;
        // for example 0.7*3=2.1 gives 2, plus 1 is 3. It is sent later as demoRegisterStyle.
        registerRequestBean?.styleType=(Math.random()*3).toInt()+1
        val countryCode = SPUtil.getData(mView.getAc(), "country_code", "CA") as String
        val countryNum = SPUtil.getData(mView.getAc(), "country_num", "") as String
        // The name's default is the Canada string only when the saved number is "1"; otherwise a
        // missing name stays empty.
        val countryName = SPUtil.getData(mView.getAc(), "country_name", if(countryNum=="1")mView.getAc().getString(R.string.canada) else "") as String
        // The saved number defaults to "", so empty means no country was ever stored; the saved
        // code and name are then ignored and a locale-based lookup runs.
        if(TextUtil.isEmpty(countryNum)) {
            getAreaCode()
        }else{
            registerRequestBean?.countryCode = countryCode
            registerRequestBean?.countryNum = countryNum
            registerRequestBean?.countryName = countryName
            mView?.showAreaCode()
        }
    }

    /**
     * Replaces any earlier timer without cancelling it; it must run before startSendCodeUtil.
     */
    override fun initSendCodeUtil(listener: SendCodeUtil.SendCodeListener) {
        mTimeCountUtil = SendCodeUtil(null, 60, listener)
    }

    override fun startSendCodeUtil() {
        mTimeCountUtil?.start()
        // Registering the disposable with mRxManager lets it be disposed with the presenter's
        // other subscriptions.
        mRxManager.add(mTimeCountUtil!!.disposable)
    }

    override fun stopSendCodeUtil(){
        mTimeCountUtil?.cancel()
    }

    /**
     * Sends the same code request as getCode but skips the agreement check, and on success calls
     * smsCodeSuccess instead of starting the countdown; its arguments are only passed along when
     * it reruns itself after a captcha pass.
     */
    override fun checking(textPhoneNumber: String, fragment:Fragment){
        // Falls back to SupervisionUtil defaults when the bean or its fields are null; the plus
        // sign is stripped so "+86" and "86" compare equal.
        var countryCode = registerRequestBean?.countryCode?: SupervisionUtil.getSVGdefaultCountryCode()
        var countryNum = registerRequestBean?.countryNum?.replace("+", "")?:SupervisionUtil.getSVGdefaultCountryNum()
        val phoneNum = registerRequestBean?.mobile
        // Input is accepted when the mobile is non-empty and, for 86, exactly 11 characters long;
        // other dialing numbers pass here and are then capped at 15 characters. For example, 86
        // with 10 digits, or 44 with 16 digits, only shows a toast.
        if(!TextUtils.isEmpty(registerRequestBean?.mobile) && ((countryNum != "86") || phoneNum?.length == 11)){
            if(countryNum != "86"){
                if (phoneNum!!.length>15){
                    ToastUtils.showToast(mView?.getAc()!!.getString(R.string.please_enter_the_number))
                    return
                }
            }
            var map = HashMap<String, Any>()
            // phoneCountryCode carries the letter code such as "CA", while code carries the
            // dialing number without a plus, such as "1".
            map.put("userTel",phoneNum!!)
            map.put("phoneCountryCode",countryCode)
            map.put("code",countryNum)
            if (!TextUtils.isEmpty(recaptcha)){
                map.put("recaptcha",recaptcha)
            }
            mView?.showNetDialog()
            mModel.getCode(map,object : BaseObserver<BaseBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                }
                override fun onNext(data: BaseBean) {
                    mView?.hideNetDialog()
                    recaptcha = ""
                    if (data.resultCode == "V00000") {
                        // 发送短信验证码成功
                        mView.smsCodeSuccess()
                    }else if (data.resultCode == "V10060"){
                        // The server asks for a captcha: on a pass the token is stored and the
                        // whole method reruns so the new map includes it; on a failure nothing
                        // more happens, and the dialog is already hidden.
                        CaptchaUtil.captchaValidate(context, object : CaptchaUtil.OnCaptchaResultListener{
                            override fun onCaptchaPass(validate: String) {
                                recaptcha = validate
                                checking(textPhoneNumber, fragment)
                            }
                            override fun onCaptchaFail() {
                            }
                        })
                    }
                    // Runs for every response, including success and the captcha case, showing the
                    // server's msgInfo.
                    ToastUtils.showToast(data.msgInfo)
                }
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
        }else{
            ToastUtils.showToast(mView?.getAc()!!.getString(R.string.please_enter_the_number))
        }
    }

    /**
     * Requests an SMS code for the registration form and starts the countdown on success.
     */
    override fun getCode(){
        var countryCode = registerRequestBean?.countryCode?: SupervisionUtil.getSVGdefaultCountryCode()
        var countryNum = registerRequestBean?.countryNum?.replace("+", "")?:SupervisionUtil.getSVGdefaultCountryNum()
        val phoneNum = registerRequestBean?.mobile
        // && binds tighter than ||, so this reads as (86 and length 11) or not 86, the same rule
        // as in checking.
        if(!TextUtils.isEmpty(registerRequestBean?.mobile) && ((countryNum == "86") && (phoneNum?.length == 11)  || (countryNum != "86"))){
            if(countryNum != "86"){
                if (phoneNum!!.length>15){
                    ToastUtils.showToast(mView?.getAc()!!.getString(R.string.please_enter_the_number))
                    return
                }
            }
            // Only an explicit false blocks the request; a null bean makes the comparison false,
            // so it passes.
            if(registerRequestBean?.readingProtocol == false){
                ToastUtils.showToast(mView?.getAc()!!.getString(R.string.please_read_the_agreement))
                return
            }
            var map = HashMap<String, Any>()
            map.put("userTel",phoneNum!!)
            map.put("phoneCountryCode",countryCode)
            map.put("code",countryNum)
            if (!TextUtils.isEmpty(recaptcha)){
                map.put("recaptcha",recaptcha)
            }
            mView?.showNetDialog()
            mModel.getCode(map,object : BaseObserver<BaseBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                }
                override fun onNext(data: BaseBean) {
                    mView?.hideNetDialog()
                    recaptcha = ""
                    if (data.resultCode == "V00000") {
                        // 发送短信验证码成功
                        startSendCodeUtil()
                    }else if (data.resultCode == "V10060"){
                        // A rerun of getCode repeats the length and agreement checks before
                        // resending with the token.
                        CaptchaUtil.captchaValidate(context, object : CaptchaUtil.OnCaptchaResultListener{
                            override fun onCaptchaPass(validate: String) {
                                recaptcha = validate
                                getCode()
                            }
                            override fun onCaptchaFail() {
                            }
                        })
                    }
                    ToastUtils.showToast(data.msgInfo)
                }
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
        }else{
            ToastUtils.showToast(mView?.getAc()!!.getString(R.string.please_enter_the_number))
        }
    }

    /**
     * Verifies the entered code. On success it keeps the code in the bean, saves the country and
     * phone so the next visit preselects them, and moves the view to the second step.
     */
    override fun checkSmsCode(smsCode: String?){
        val countryNum = registerRequestBean?.countryNum?.replace("+", "")?:SupervisionUtil.getSVGdefaultCountryNum()
        val phoneNum = registerRequestBean?.mobile
        var map = HashMap<String, Any>()
        // !! throws if no mobile was set, because this method has no empty check of its own.
        map.put("phoneNum",phoneNum!!)
        map.put("validateCode",smsCode?:"")
        map.put("code",countryNum)
        mView?.showNetDialog()
        mModel.checkSmsCode(map,object : BaseObserver<BaseBean>(){
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(data: BaseBean) {
                mView?.hideNetDialog()
                if (data.resultCode == "V00000"){
                    // 验证码验证成功
                    registerRequestBean?.smsCode = smsCode
                    // The stored SMS code is later sent as randStr on the Facebook path; the
                    // dialing number is saved without its plus, matching the form used in
                    // requests.
                    SPUtil.saveData(
                        mView?.getAc(),
                        "country_code",
                        registerRequestBean?.countryCode
                    )
                    SPUtil.saveData(
                        mView?.getAc(),
                        "country_num",
                        registerRequestBean?.countryNum?.replace("+", "")
                    )
                    SPUtil.saveData(context, "country_name", registerRequestBean?.countryName?:"")

                    SPUtil.saveData(context, "phone_number", registerRequestBean?.mobile?:"")
                    mView?.goSecond()
                }else{
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })
    }

    /**
     * Passes straight through to registerAccount, turning a null password into "" so the length
     * check rejects it.
     */
    override fun checkInfo(firstName: String?, lastName: String?, userPassword: String?,usCitizen: Boolean, referralID: String?){
        registerAccount(firstName,lastName,userPassword?:"",usCitizen,referralID)
    }

    override fun registerAccount(firstName: String?, lastName: String?, userPassword: String,usCitizen: Boolean, referralID: String?){
        val countryCode = registerRequestBean?.countryCode?: SupervisionUtil.getSVGdefaultCountryCode()
        val countryNum = registerRequestBean?.countryNum?.replace("+", "")?:SupervisionUtil.getSVGdefaultCountryNum()
        // The password must be 8 to 16 characters inclusive; 7 or 17 characters shows a toast and
        // nothing is sent.
        if (userPassword.length !in 8..16){
            ToastUtils.showToast(mView?.getAc()!!.getString(R.string.Please_enter_the_password))
            return
        }
        mView?.showNetDialog()
        var map = HashMap<String, Any>()
        map.put("userTel", registerRequestBean?.mobile?:"")
        map.put("userPassword", userPassword)
        map.put("readingProtocol", "1")
        map.put("phoneCountryCode", countryCode)
        map.put("code", countryNum)
        map.put("firstName", firstName?:"")
        map.put("lastName", lastName?:"")
        map.put("demoRegisterStyle", registerRequestBean?.styleType?:1)
        map.put("country", selectResidenceEvent?.countryId?:"0")
        map.put("usCitizen", (!usCitizen))
        map.put("refereeEmail", referralID?:"")
        // Optional values from preferences are each added only when non-empty; cid is
        // Base64-encoded with DEFAULT flags, which wrap lines and end with a newline.
        val savedCid = SPUtil.getData(context, "cid", "") as String
        if(savedCid != ""){
            val savedCidEncoder = Base64.encodeToString(savedCid.toByteArray(), Base64.DEFAULT)
            map.put("cid",savedCidEncoder)
        }
        val savedCxd = SPUtil.getData(context, "cxd", "") as String
        if(savedCxd != ""){
            map.put("cxd",savedCxd)
        }
        val savedLs = SPUtil.getData(context, "ls", "") as String
        if(savedLs != ""){
            map.put("leadSource",savedLs)
        }
        val savedCp = SPUtil.getData(context, "cp", "") as String
        if(savedCp != ""){
            map.put("cp", savedCp)
        }
        val savedAgentAccountNum = SPUtil.getData(context, "agentAccountNum", "") as String
        if(savedAgentAccountNum != ""){
            map.put("agentAccountNum", savedAgentAccountNum)
        }
        mView?.showNetDialog()
        // The Facebook path adds the verified SMS code as randStr and the third-party profile
        // saved in preferences, then calls the Facebook endpoint; both paths share the same
        // success handling.
        if(registerRequestBean?.handleType == 1){
            map.put("randStr", registerRequestBean?.smsCode?:"")
            map.put("thirdpartyId", SPUtil.getData(mView.getAc(), "facebook_id", ""))
            map.put("thirdpartyType", "1")
            map.put("thirdpartyAccount", SPUtil.getData(mView.getAc(), "facebook_head_email", ""))
            map.put("nickName", SPUtil.getData(mView.getAc(), "facebook_nick", ""))
            map.put("headImage", SPUtil.getData(mView.getAc(), "facebook_head_image", ""))
            mModel.registerAcountFaceBook(map,object : BaseObserver<LoginBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }
                override fun onNext(data: LoginBean) {
                    // On success the dialog stays open here; it is hidden later by mt4Login's
                    // response.
                    if (data?.resultCode == "00000000") {
                        //注册成功登录成功
                        val obj = data?.data?.obj
                        // obj!! throws if a success reply carries no obj.
                        saveData(obj!!, registerRequestBean?.mobile,countryCode,countryNum,userPassword)
                    } else {
                        mView?.hideNetDialog()
                        ToastUtils.showToast(data?.msgInfo)
                    }
                }
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
        }else{
            mModel.registerAcount(map,object : BaseObserver<LoginBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }
                override fun onNext(data: LoginBean) {
                    if (data?.resultCode == "00000000") {
                        //注册成功登录成功
                        val obj = data?.data?.obj
                        saveData(obj!!, registerRequestBean?.mobile,countryCode,countryNum,userPassword)
                    } else {
                        mView?.hideNetDialog()
                        ToastUtils.showToast(data?.msgInfo)
                    }
                }
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
        }
    }

    /**
     * Binds the trading account using the server id, account type and login token from the stored
     * user record. The inner JSON is serialized and placed as a string under "data", so the body
     * looks like {"data":"{\"login\":...}"} rather than a nested object.
     */
    override fun mt4Login(account:String) {
        val userInfoDetail = DbManager.getInstance().userInfo
        val json = JsonObject()
        json.addProperty("login", account)
        json.addProperty("serverId", userInfoDetail.serverId)
        json.addProperty("accountType", userInfoDetail.accountType)
        json.addProperty("token", userInfoDetail.loginToken)
        val subJson = JsonObject()
        subJson.addProperty("data", json.toString())
        val dataStr = subJson.toString()
        val requestBody =
            dataStr.toRequestBody("application/json".toMediaTypeOrNull())
        // Shown again before the request; onNext and onError hide it.
        mView.showNetDialog()
        mModel.bindMT4Login(requestBody,object: BaseObserver<BindMT4Bean>() {
            override fun onHandleSubscribe(d: Disposable) {
            }
            override fun onNext(mt4Bean: BindMT4Bean) {
                mView?.hideNetDialog()
                // Code 200 means success here: the account and token are written to the stored
                // user record before any event is posted, so listeners read the updated record.
                if (mt4Bean.code==200){
                    val mt4Token=mt4Bean.obj?.token
                    val userInfo = DbManager.getInstance().userInfo
                    userInfo.accountCd = account
                    userInfo.mt4Token = mt4Token
                    DbManager.getInstance().dao.userInfoDetailDao.update(userInfo)
                    (mView.getAc()as BaseActivity).mFirebaseAnalytics.setUserId(userInfo.areaCode+userInfo.userTel)
                    VauApplication.mApplication?.aliyunPsuhUtils?.initLoginAliYunPushInfo()
                    // Posts plain string events on EventBus; subscribers outside this presenter
                    // react to them.
                    EventBus.getDefault().post("switch_account")
                    EventBus.getDefault().post("subscribe_topic")
                    // Both branches end in onRegisterSuccess; only accountType 1 records the
                    // success event first.
                    if (accountType==1){
                        mView.recordSuccessEvent()
                        var bundle= Bundle()
                        bundle.putString("sourceType", "ta")
                        bundle.putInt("souce_open_acount",1)
                        mView.onRegisterSuccess()
                    }else{
                        mView.onRegisterSuccess()
                    }
                    // Closes any open login screens so that going back after sign-up does not
                    // return to them.
                    ActivityManagerUtil.getInstance().finishActivity(LoginActivity::class.java)
                    ActivityManagerUtil.getInstance().finishActivity(LoginPwdActivity::class.java)
                }else{
                    // On failure the session that saveData already stored stays in place; only a
                    // log line and the server's info are shown.
                    LogUtil.v("okhttp--","bindMT4失败,code=${mt4Bean.code}")
                    ToastUtils.showToast(mt4Bean.info)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Changes only the bean and does nothing if it is null; preferences are updated later, when
     * checkSmsCode succeeds.
     */
    override fun setSelectAreaData(areaCodeData: SelectCountryNumberObjDetail) {
        registerRequestBean?.countryCode = areaCodeData.countryCode
        registerRequestBean?.countryNum = areaCodeData.countryNum
        registerRequestBean?.countryName = areaCodeData.countryName
    }

    /**
     * Fills the Facebook profile from preferences only when handleType is 1; the view refreshes in
     * either case.
     */
    override fun initFacebookInfo() {
        if(handleType == 1){
            registerRequestBean?.facebookNick = SPUtil.getData(mView?.getAc(), "facebook_nick", "") as String
            registerRequestBean?.facebookEmail = SPUtil.getData(mView?.getAc(), "facebook_head_email", "") as String
            registerRequestBean?.facebookHeadImage = SPUtil.getData(mView?.getAc(), "facebook_head_image", "") as String
        }
        mView?.showFacebookInfo()
    }

    override fun saveData(data: LoginObjBean,
        userTel: String?,
        phoneCountryCode: String,
        code: String,
        userPassword: String
    ) {
        // Copies the registration reply onto the stored user record; userType, mt4State and
        // isFastClose are set to fixed values rather than taken from the reply.
        val userInfoDetail = DbManager.getInstance().getUserInfo()
        userInfoDetail.accountCd = data.accountMN.acountCd
        userInfoDetail.userId = data.userId
        userInfoDetail.userType = 1
        userInfoDetail.mt4State = "3"
        userInfoDetail.loginToken = data.token
        userInfoDetail.userTel = userTel
        userInfoDetail.userNick = data.userNick
        userInfoDetail.userPic = data.pic
        userInfoDetail.serverId = data.accountMN.accountServer
        userInfoDetail.currencyType = data.accountMN.currencyType
        // The trading nickname falls back to the account code when the reply has no nickname.
        userInfoDetail.mt4NickName = if (null==data.accountMN.userNick) data.accountMN.acountCd else data.accountMN.userNick
        userInfoDetail.accountType = data.accountMN.accountType
        userInfoDetail.platform = data.accountMN.platform
        userInfoDetail.isFastClose = "2"
        userInfoDetail.countryCode = phoneCountryCode
        userInfoDetail.areaCode = code
        userInfoDetail.password = userPassword
        // Updates the existing row rather than inserting one, so the record returned by
        // getUserInfo must already be stored.
        DbManager.getInstance().dao.userInfoDetailDao.update(userInfoDetail)
        SPUtil.saveData(mView?.getAc(), "user_tel", userInfoDetail.userTel)
        SPUtil.saveData(mView?.getAc(), "country_code", userInfoDetail.countryCode)
        SPUtil.saveData(mView?.getAc(), "country_num", userInfoDetail.areaCode)
        SPUtil.saveData(context, "country_name", registerRequestBean?.countryName?:"")
        // 登录成功自动登录MT4
        try {
            // The try only covers exceptions thrown while building or starting the request; reply
            // errors go to mt4Login's observer.
            mt4Login(userInfoDetail.accountCd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Facebook registrations also ask listeners to reload personal info.
        if(registerRequestBean?.handleType == 1){
            EventBus.getDefault().post("refresh_personal_info_data")
        }
    }

    /**
     * Checks the email with the server; the bind dialog opens only when emailStatus is true, while
     * false or null does nothing and a non-"V00000" reply shows its message.
     */
    override fun checkEmail(email: String?) {
        val map = HashMap<String, Any>()
        map["email"] = email?:""
        mView?.showNetDialog()
        mModel.checkEmail(map, object : BaseObserver<RealAccountCacheBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }
            override fun onNext(data: RealAccountCacheBean) {
                mView?.hideNetDialog()
                if (data.resultCode == "V00000") {
                    if (data?.data?.obj?.emailStatus == true) {
                        mView.showBindDialog(email)
                    }
                } else {
                    ToastUtils.showToast(data?.msgInfo)
                }
            }
            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })

    }

    /**
     * Picks the country from the device locale by matching its region code against the server's
     * country list. An empty region, a failed reply, an error or no match all fall back to Canada
     * through initAreaData.
     */
    override fun getAreaCode() {
        // This is the region part of the locale, for example "GB" for en_GB, and empty when the
        // locale has no region.
        val systemCountryCode = Locale.getDefault().country
        if(TextUtil.isEmpty(systemCountryCode)){
            initAreaData()
        }else{
            mView?.showNetDialog()
            mModel.getAreaCode(object : BaseObserver<SelectCountryNumberBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }
                override fun onNext(dataBean: SelectCountryNumberBean?) {
                    mView?.hideNetDialog()
                    if (dataBean?.resultCode != "V00000") {
                        initAreaData()
                        return
                    }
                    (dataBean!!.data?.obj?: arrayListOf()).forEach {
                        (it.list?: arrayListOf()).forEach {
                            if(it.countryCode == systemCountryCode){
                                registerRequestBean!!.countryCode = it.countryCode
                                registerRequestBean!!.countryNum = it.countryNum
                                registerRequestBean!!.countryName = it.countryName
                                SPUtil.saveData(context, "country_num", it.countryNum)
                                SPUtil.saveData(context, "country_name", it.countryName)
                                SPUtil.saveData(context, "country_code", it.countryCode)
                                mView?.showAreaCode()
                                // Because forEach is inline, this return leaves onNext itself, so
                                // only the first matching entry is used.
                                return
                            }
                        }
                    }
                    // Reached only when no entry matched; the fallback applies only if the bean
                    // has no country code yet, so an existing one is kept.
                    if(TextUtil.isEmpty(registerRequestBean?.countryCode)){
                        initAreaData()
                    }
                }
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mView?.hideNetDialog()
                    initAreaData()
                }
            })
        }
    }

    /**
     * The fallback country is Canada with dialing number "1"; it is written to both the bean and
     * preferences, and !! requires initAreaCode to have created the bean.
     */
    private fun initAreaData() {
        registerRequestBean!!.countryCode = "CA"
        registerRequestBean!!.countryNum = "1"
        registerRequestBean!!.countryName = mView?.getAc()!!.getString(R.string.canada)
        mView?.showAreaCode()
        SPUtil.saveData(context, "country_num", "1")
        SPUtil.saveData(context, "country_name", mView?.getAc()!!.getString(R.string.canada))
        SPUtil.saveData(context, "country_code", "CA")
    }
}
