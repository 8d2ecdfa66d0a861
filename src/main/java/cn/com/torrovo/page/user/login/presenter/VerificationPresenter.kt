/*
 * Runs the requests of the verification screen through mModel and shows their results through
 * mView. Each request shows the network dialog, and each callback hides it before it reads the
 * result code. Code requests go through CodeCallback, which starts the resend countdown or asks
 * for a captcha whose token is sent with the repeated request. The forgotten-password flow is two
 * calls in order: checkVerificationCodeApi stores the phone and area code that goEditPwdApi then
 * sends. Sign-ins go through LoginCallback, which writes the user into the local database.
 */
package cn.com.torrovo.page.user.login.presenter

import android.os.Bundle
import cn.com.torrovo.common.storage.SpManager
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.SendCodeUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.valbenia.page.user.forgotPwdFirst.bean.ForgetPwdVerificationCodeBean
import cn.com.valbenia.page.user.loginPwd.bean.LoginBean
import cn.com.valbenia.profile.activity.ResetPasswordSuccessActivity
import cn.com.valbenia.profile.bean.withdrawal.WithdrawalBean
import cn.com.valbenia.profile.bean.withdrawal.WithdrawalBundleBean
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.Dismissible
import unnamed.ResponseCallback

/**
 * Sends and checks the code of the verification screen and then does what the code was for: the
 * new login password (forgotten password), the funds password (set up or reset, then a pending
 * withdrawal), the new phone number, or the sign-in. Codes and sign-ins answer V00000 (a captcha
 * first: V10060); the funds calls answer 00000000, as the older version's.
 */
class VerificationPresenter : VerificationContract.Presenter() {

    /**
     * Stays null until initSendCodeUtil runs, so startSendCodeUtil does nothing before that; it is
     * built with a count of 60.
     */
    private var sendCodeUtil: SendCodeUtil? = null

    /** True until the countdown of a code sent before the screen opened has been started. */
    private var fristCount = true

    /** The phone the code was checked for, kept for the password change that follows. */
    private var phoneNo: String? = null
    /**
     * Kept together with phoneNo by checkVerificationCodeApi and sent as "code" by goEditPwdApi.
     */
    private var areaCode: String? = null

    fun isFristCount(): Boolean = fristCount

    fun setFristCount(fristCount: Boolean) {
        this.fristCount = fristCount
    }

    override fun initSendCodeUtil(listener: SendCodeUtil.SendCodeListener) {
        // Calling this again replaces the helper without cancelling the earlier one.
        sendCodeUtil = SendCodeUtil(null, 60, listener)
    }

    override fun startSendCodeUtil() {
        // Cancelling first restarts the countdown instead of running a second one.
        sendCodeUtil?.cancel()
        sendCodeUtil?.start()
        // Adds the countdown's subscription to mRxManager with the presenter's other
        // subscriptions.
        sendCodeUtil?.disposable?.let { mRxManager.add(it) }
    }

    /** The code of a forgotten login password, to [telNum]; [validateCode] is a solved captcha or empty. */
    override fun getVerificationCodeApi(telNum: String, userPassword: String, validateCode: String?, type: Int, smsSendType: String) {
        // The phone number is sent under "count"; the password and type are not part of this
        // request.
        val map = HashMap<String, Any>()
        map["count"] = telNum
        map["smsSendType"] = smsSendType
        putCaptcha(map, validateCode)
        mView?.showNetDialog()
        mModel?.getVerificationCodeApi(map, CodeCallback())
    }

    override fun getBindingTelSMSApi(
        userTel: String, userPassword: String, phoneCountryCode: String, code: String,
        type: String, validateCode: String?, smsSendType: String
    ) {
        val map = HashMap<String, Any>()
        map["userTel"] = userTel
        map["userPassword"] = userPassword
        map["phoneCountryCode"] = phoneCountryCode
        map["code"] = code
        map["type"] = type
        map["smsSendType"] = smsSendType
        putCaptcha(map, validateCode)
        mView?.showNetDialog()
        mModel?.getBindingTelSMSApi(map, CodeCallback())
    }

    /**
     * Adds nothing without a captcha token; with one, it also sends the smsCodeId that
     * CodeCallback stored when the captcha was requested.
     */
    private fun putCaptcha(map: HashMap<String, Any>, validateCode: String?) {
        if (!validateCode.isNullOrEmpty()) {
            map["recaptcha"] = validateCode
            map["smsCodeId"] = SpManager.loadSmsCodeId()
        }
    }

    /** A sent code starts the countdown; a captcha request opens the captcha, whose token sends again. */
    private inner class CodeCallback : ResponseCallback<ForgetPwdVerificationCodeBean>() {
        /**
         * An empty body, so only onError(Throwable) hides the dialog.
         */
        override fun onError(dismissible: Dismissible) {}

        override fun onNext(bean: ForgetPwdVerificationCodeBean) {
            mView?.hideNetDialog()
            // V00000 shows the server's message, restarts the countdown and tells the view the
            // code was sent.
            when (bean.resultCode) {
                "V00000" -> {
                    ToastUtils.showToast(bean.msgInfo)
                    startSendCodeUtil()
                    mView?.onSendCodeSuccess()
                }
                "V10060" -> {
                    // Stores the id for putCaptcha to send with the repeated request; showCaptcha
                    // gets 0 here and 1 in LoginCallback.
                    SpManager.smsCodeId = bean.data?.obj?.smsCodeId ?: ""
                    mView?.showCaptcha(0)
                }
                else -> ToastUtils.showToast(bean.msgInfo)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            mView?.hideNetDialog()
        }
    }

    /** A plain answer: [success] on [okCode], else the server's message. */
    private fun callback(okCode: String, success: (BaseBean) -> Unit) = object : ResponseCallback<BaseBean>() {
        override fun onError(dismissible: Dismissible) {}

        override fun onNext(bean: BaseBean) {
            mView?.hideNetDialog()
            // Only one result code counts as success; any other code shows msgInfo, and the
            // success action does not run.
            if (bean.resultCode == okCode) success(bean) else ToastUtils.showToast(bean.msgInfo)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            mView?.hideNetDialog()
        }
    }

    /** Checks the code sent to [phoneNo]; a right code sets the new password. */
    override fun checkVerificationCodeApi(pwd: String?, pwdAgain: String?, verificationCode: String?, phoneNo: String?, areaCode: String?) {
        // Saved before the request is sent, so goEditPwdApi, called on success, sends the same
        // phone and area code.
        this.phoneNo = phoneNo
        this.areaCode = areaCode
        val map = HashMap<String, Any>()
        map["userTel"] = phoneNo ?: ""
        // The area code goes under "code", and the typed code under "smsCode".
        map["code"] = areaCode ?: ""
        map["smsCode"] = verificationCode ?: ""
        mView?.showNetDialog()
        mModel?.checkVerificationCodeApi(map, callback("V00000") {
            goEditPwdApi(pwd, pwdAgain, verificationCode)
        })
    }

    override fun goEditPwdApi(pwd: String?, pwdAgain: String?, verificationCode: String?) {
        val map = HashMap<String, Any>()
        map["userTel"] = phoneNo ?: ""
        // The checked code is sent again as randStr with the new password.
        map["randStr"] = verificationCode ?: ""
        map["userNewPassword"] = pwd ?: ""
        map["userPasswordConfirm"] = pwdAgain ?: ""
        map["code"] = areaCode ?: ""
        mView?.showNetDialog()
        mModel?.goEditPwdApi(map, callback("V00000") {
            openActivity(ResetPasswordSuccessActivity::class.java)
            // Closes the verification screen after the success screen opens.
            mView?.ac?.finish()
        })
    }

    override fun insertFundPWDApi(
        userToken: String?, optType: String?, phone: String?, validateCode: String?,
        fundPwd: String?, confirmPwd: String?, code: String?
    ) {
        // Setting up and resetting the funds password send the same fields; only setting up also
        // sends optType.
        val map = fundPwdMap(userToken, phone, validateCode, fundPwd, confirmPwd, code)
        map["optType"] = optType ?: ""
        mView?.showNetDialog()
        // Both funds calls report result 0 to the view and count only 00000000 as success.
        mModel?.insertFundPWDApi(map, callback("00000000") { mView?.securityPwdResult(0) })
    }

    override fun forgotFundPWDApi(
        userToken: String?, phone: String?, validateCode: String?,
        fundPwd: String?, confirmPwd: String?, code: String?
    ) {
        val map = fundPwdMap(userToken, phone, validateCode, fundPwd, confirmPwd, code)
        mView?.showNetDialog()
        mModel?.forgotFundPWDApi(map, callback("00000000") { mView?.securityPwdResult(0) })
    }

    /**
     * Null arguments are sent as empty strings.
     */
    private fun fundPwdMap(
        userToken: String?, phone: String?, validateCode: String?,
        fundPwd: String?, confirmPwd: String?, code: String?
    ): HashMap<String, Any> = hashMapOf(
        "userToken" to (userToken ?: ""), "phone" to (phone ?: ""), "validateCode" to (validateCode ?: ""),
        "fundPwd" to (fundPwd ?: ""), "confirmPwd" to (confirmPwd ?: ""), "code" to (code ?: "")
    )

    override fun updateTelApi(userToken: String?, phone: String?, password: String?, validateCode: String?, code: String?, countryCode: String?) {
        val map = HashMap<String, Any>()
        map["userToken"] = userToken ?: ""
        map["userTel"] = phone ?: ""
        map["userPassword"] = password ?: ""
        map["validateCode"] = validateCode ?: ""
        map["code"] = code ?: ""
        map["phoneCountryCode"] = countryCode ?: ""
        mView?.showNetDialog()
        // On success the new phone, area code and country code are written to the local user row
        // before the screen closes.
        mModel?.updateTelApi(map, callback("00000000") { bean ->
            ToastUtils.showToast(bean.msgInfo)
            // Updates the stored user row in place, so screens that read the user later see the
            // new number.
            val user = DbManager.getInstance().userInfo
            user.userTel = phone
            user.areaCode = code
            user.countryCode = countryCode
            DbManager.getInstance().dao.userInfoDetailDao.update(user)
            mView?.ac?.finish()
        })
    }

    /** Submits the withdrawal of [data] (method [state], as the older withdrawal screen numbers them) with the funds password. */
    override fun withdrawal(userToken: String?, accountId: String?, currency: String?, data: WithdrawalBundleBean, fundSafePwd: String?, state: Int) {
        // Values may be null here; Gson leaves null fields out of the JSON by default.
        val map = HashMap<String, Any?>()
        map["userToken"] = userToken
        map["accountId"] = accountId
        map["currency"] = currency
        map["agreeed"] = data.isAgreeed
        map["fundSafePwd"] = fundSafePwd
        // Any state other than 1 to 7 sends only the common fields.
        when (state) {
            // State 1 is the card form and sends method "1" with the card details.
            1 -> map.putAll(mapOf("amount" to data.amountX1, "importantNotes" to data.importantNotesX1, "withdrawMethod" to "1",
                "cardHolder" to data.nameOnCardX1, "cardPreFourNum" to data.first4DigitsX1,
                "cardAfterThreeNum" to data.last3DigitsX1, "cardExpiry" to data.cardExpiryX1))
            // States 2 and 3 both send method "2" and differ in region and bank fields: 2 is the
            // Australian form with a BSB, and 3 is the international form with an address and a
            // sort code.
            2 -> map.putAll(mapOf("amount" to data.amountX2, "importantNotes" to data.importantNotesX2, "withdrawMethod" to "2",
                "region" to "Australia", "cardHolder" to data.bankBeneficiaryNameX2, "bankName" to data.australianBankNameX2,
                "bsb" to data.getbSBX2(), "bankBeneficiaryName" to data.bankBeneficiaryNameX2, "swift" to data.swiftX2,
                "bankCardNo" to data.bankAccountNumberX2))
            3 -> map.putAll(mapOf("amount" to data.amountX3, "importantNotes" to data.importantNotesX3, "withdrawMethod" to "2",
                "region" to "International", "cardHolder" to data.bankBeneficiaryNameX3, "bankName" to data.bankNameX3,
                "bankAdress" to data.bankAddressX3, "bankBeneficiaryName" to data.bankBeneficiaryNameX3,
                "bankCardNo" to data.accountNumberIBANX3, "cardHolderAdress" to data.accountHolderAddressX3,
                "swift" to data.swiftX3, "sortCode" to data.getaBASortCodeX3()))
            // State 4 sends no withdrawMethod.
            4 -> map.putAll(mapOf("amount" to data.amountX4, "importantNotes" to data.importantNotesX4))
            // States 5 and 7 share the X5 fields and differ only in the method they send, "31" or
            // "32".
            5, 7 -> map.putAll(mapOf("amount" to data.amountX5, "importantNotes" to data.importantNotesX5,
                "withdrawMethod" to if (state == 5) "31" else "32", "skillEmail" to data.skrillNetellerEmailX5))
            6 -> {
                // The region is split on spaces, so "A B" gives province A and city B; a region
                // without a second word gives a null city, which is left out.
                val region = (data.bankBranchRegionX6 ?: "").split(" ")
                map.putAll(mapOf("amount" to data.amountX6, "importantNotes" to data.importantNotesX6, "withdrawMethod" to "4",
                    "cardHolder" to data.bankAccountNameX6, "bankName" to data.bankNameX6, "bankCardNo" to data.bankAccountNumberX6,
                    "bankBranchProvince" to region.getOrNull(0), "bankBranchCity" to region.getOrNull(1),
                    "bankBranchName" to data.bankBranchX6, "bankBeneficiaryName" to data.bankAccountNameX6))
            }
        }
        // Unlike the other calls, this one sends a JSON body instead of a field map.
        val body = Gson().toJson(map).toRequestBody("application/json".toMediaTypeOrNull())
        mView?.showNetDialog()
        mModel?.withdrawal(body, object : ResponseCallback<WithdrawalBean>() {
            override fun onError(dismissible: Dismissible) {}

            override fun onNext(bean: WithdrawalBean) {
                mView?.hideNetDialog()
                if (bean.resultCode == "00000000") {
                    // The success text comes from data.obj; a missing one is shown as an empty
                    // string.
                    mView?.showWithdrawalSuccess(bean.data?.obj ?: "")
                } else {
                    ToastUtils.showToast(bean.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Signs in with the code of the second step: [loginType] and [accountType] as the first step
     * sent them, [account] the phone (accountType 0) or email, [validate] a solved captcha or empty.
     */
    fun pwdLoginApi(
        loginType: Int, accountType: Int, code: String, countryCode: String?, areaCode: String?,
        account: String?, password: String?, validate: String
    ) {
        // The phone or email is sent under "count", like the code request, and the area code under
        // "code".
        val map = HashMap<String, Any>()
        map["count"] = account ?: ""
        map["userPassword"] = password ?: ""
        map["countryCode"] = countryCode ?: ""
        map["code"] = areaCode ?: ""
        map["smsCode"] = code
        // Both types are sent as numbers, not as strings.
        map["type"] = loginType
        map["accountType"] = accountType
        // The captcha token is only sent when it is non-empty, and smsCodeId is not sent with it
        // here.
        if (validate.isNotEmpty()) map["recaptcha"] = validate
        mView?.showNetDialog()
        mModel?.pwdLoginApi(map, LoginCallback(password))
    }

    /** Signs in with the stored Facebook account and the code of the second step. */
    fun thirdpartyLoginApi(code: String, validate: String) {
        val map = HashMap<String, Any>()
        // Reads the Facebook id stored in preferences; an absent value gives the default empty
        // string.
        map["thirdpartyId"] = SPUtil.getData(mView?.ac, "facebook_id", "") as String
        map["thirdpartyType"] = "1"
        map["smsCode"] = code
        if (validate.isNotEmpty()) map["recaptcha"] = validate
        mView?.showNetDialog()
        // No password is stored for this sign-in, so the user row gets a null password.
        mModel?.bindUserApi(map, LoginCallback(null))
    }

    /** A sign-in stores the user as the older login screen does and opens the accounts. */
    private inner class LoginCallback(private val password: String?) : ResponseCallback<LoginBean>() {
        override fun onError(dismissible: Dismissible) {}

        override fun onNext(bean: LoginBean) {
            mView?.hideNetDialog()
            // V10016 and V10017 both count as a sign-in; V10060 shows the captcha and any other
            // code shows msgInfo.
            when (bean.resultCode) {
                "V10016", "V10017" -> {
                    val obj = bean.data?.obj
                    val user = DbManager.getInstance().userInfo
                    user.userTel = obj?.userTel
                    user.countryCode = obj?.countryCode
                    user.areaCode = obj?.code
                    user.userId = obj?.userId
                    // V10017 is stored as user type 1 and V10016 as 0.
                    user.userType = if (bean.resultCode == "V10017") 1 else 0
                    user.loginToken = obj?.token
                    user.email = obj?.email
                    user.userNick = obj?.userNick
                    // The password that was typed is stored with the user, or null for the
                    // Facebook sign-in.
                    user.password = password
                    DbManager.getInstance().dao.userInfoDetailDao.update(user)
                    // is_from is set to 1 for the account screen before this screen closes.
                    openActivity(AccountManagerActivity::class.java, Bundle().apply { putInt("is_from", 1) })
                    mView?.ac?.finish()
                }
                "V10060" -> mView?.showCaptcha(1)
                else -> ToastUtils.showToast(bean.msgInfo)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            mView?.hideNetDialog()
        }
    }
}
