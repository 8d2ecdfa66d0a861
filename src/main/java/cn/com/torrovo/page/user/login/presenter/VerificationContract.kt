/*
 * Defines how the verification screen's presenter, its model and a VerificationView fit together.
 * Model methods take a prepared parameter map and a callback, and return the callback's
 * Dismissible. Presenter methods take plain field values from the screen instead. The presenter is
 * bound to this Model type and to VerificationView. Its send-code helper must be set up with
 * initSendCodeUtil before startSendCodeUtil is called.
 */
package cn.com.torrovo.page.user.login.presenter

import cn.com.valbenia.profile.bean.withdrawal.WithdrawalBundleBean
import okhttp3.RequestBody
import unnamed.BaseModel
import unnamed.BasePresenter
import unnamed.Dismissible
import unnamed.ResponseCallback
import cn.com.valbenia.common.utils.SendCodeUtil
import unnamed.VerificationView

interface VerificationContract {

    /**
     * Every method except withdrawal takes a key-value map of request parameters. Withdrawal takes
     * a ready request body instead.
     */
    interface Model : BaseModel {

        fun getVerificationCodeApi(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback<*>
        ): Dismissible

        fun forgotFundPWDApi(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback<*>
        ): Dismissible

        fun getBindingTelSMSApi(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback<*>
        ): Dismissible

        fun bindUserApi(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback<*>
        ): Dismissible

        fun checkVerificationCodeApi(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback<*>
        ): Dismissible

        fun insertFundPWDApi(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback<*>
        ): Dismissible

        fun pwdLoginApi(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback<*>
        ): Dismissible

        fun goEditPwdApi(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback<*>
        ): Dismissible

        fun updateTelApi(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback<*>
        ): Dismissible

        fun withdrawal(body : RequestBody? , baseObserver : ResponseCallback<*>) : Dismissible
    }

    abstract class Presenter : BasePresenter<Model, VerificationView>() {
        /**
         * The listener given here receives the send-code helper's events, so call this before
         * startSendCodeUtil.
         */
        abstract fun initSendCodeUtil(listener: SendCodeUtil.SendCodeListener)
        abstract fun startSendCodeUtil()

        /**
         * Only validateCode may be null here. The phone number, password and send type are
         * required, and type is an Int, unlike the String type in getBindingTelSMSApi.
         */
        abstract fun getVerificationCodeApi(
            telNum: String, userPassword: String, validateCode: String?,
            type: Int, smsSendType: String
        )

        abstract fun forgotFundPWDApi(
            userToken: String?, phone: String?, validateCode: String?,
            fundPwd: String?, confirmPwd: String?, code: String?
        )

        /**
         * All values are non-null Strings except validateCode, so callers must supply the country
         * code and type even when they are empty.
         */
        abstract fun getBindingTelSMSApi(
            userTel: String, userPassword: String,
            phoneCountryCode: String, code: String,
            type: String, validateCode: String?, smsSendType: String
        )


        abstract fun checkVerificationCodeApi(
            pwd: String?,
            pwdAgain: String?,
            verificationCode: String?,
            phoneNo: String?,
            areaCode: String?
        )


        /**
         * Every argument is nullable, so the presenter must decide what to send for missing
         * values.
         */
        abstract fun insertFundPWDApi(userToken: String?, optType: String?, phone: String?, validateCode: String?, fundPwd: String?, confirmPwd: String?, code: String?)

        abstract fun updateTelApi(userToken: String?, phone: String?, password: String?, validateCode: String?, code: String?, countryCode: String?)

        /**
         * The withdrawal data object is required, while the token, account, currency and fund
         * password may be null. The state Int is passed through as given.
         */
        abstract fun withdrawal(userToken: String?, accountId: String?, currency: String?, data: WithdrawalBundleBean, fundSafePwd: String?, state: Int)

        abstract fun goEditPwdApi(pwd: String?, pwdAgain: String?, verificationCode: String?)
    }
}
