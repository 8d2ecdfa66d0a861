/*
 * Defines the contract for binding a phone number or email to an account. Model methods take a
 * parameter map and a callback, and return the callback's Dismissible. The presenter takes screen
 * values such as the mobile number and validation code, and keeps the selected area data. Its
 * send-code helper must be initialised before it is started or stopped.
 */
package cn.com.torrovo.page.user.loginBind

import cn.com.valbenia.page.user.loginBind.bean.EmailBindBean
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import unnamed.BaseModel
import unnamed.BasePresenter
import unnamed.Dismissible
import unnamed.ResponseCallback
import unnamed.SendCodeUtil

interface LoginBindContract {

    interface Model : BaseModel {

        fun phoneIsUsedApi(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback<*>
        ): Dismissible

        fun getCodeApi(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback<*>
        ): Dismissible

        fun bindEmailApi(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback<*>
        ): Dismissible

        fun thirdpartyBindPhoneApi(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback<*>
        ): Dismissible

    }

    /**
     * The view type is Any, so the presenter gets no typed view interface from this contract.
     */
    abstract class Presenter : BasePresenter<Model, Any>() {
        abstract fun phoneIsUsedApi(mobile: String?)

        abstract fun getCodeApi(mobile: String?, validateCode: String)

        abstract fun dealData(resUserInfoModel: EmailBindBean, userTel: String, userPassword: String)

        abstract fun bindEmailApi(userTel: String?, randStr: String?)

        abstract fun getLocalAreaInfo()

        /**
         * This takes SendCodeUtil.Listener, which is a different SendCodeUtil import from the
         * verification contract's.
         */
        abstract fun initSendCodeUtil(listener: SendCodeUtil.Listener )

        abstract fun startSendCodeUtil()

        abstract fun stopSendCodeUtil()

        /**
         * Stores the chosen country entry. The fragment later reads it back through
         * getAreaCodeData to prefill the area picker.
         */
        abstract fun setSelectAreaData(areaCodeData: SelectCountryNumberObjDetail)
    }
}
