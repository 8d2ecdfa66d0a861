/*
 * Declares the MVP contract for the registration screen. The Model lists the network calls; each
 * one takes a BaseObserver that receives the parsed response and returns a Disposable for that
 * request. The Presenter is typed on this Model and View through BasePresenter, and it declares
 * the steps the screen drives, from area codes and SMS codes to account creation. The View
 * declares the callbacks the presenter can fire back into the screen.
 */
package cn.com.valbenia.page.user.register

import androidx.fragment.app.Fragment

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.utils.SendCodeUtil
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberBean
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.valbenia.page.user.loginPwd.bean.LoginBean
import cn.com.valbenia.page.user.loginPwd.bean.LoginObjBean
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

interface RegistestContract {

    /**
     * Results arrive through the observer rather than the return value; the returned Disposable
     * lets the caller cancel the request.
     */
    interface Model : BaseModel {
        fun getAreaCode(baseObserver: BaseObserver<SelectCountryNumberBean>): Disposable
        fun getCode(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable
        fun checkSmsCode(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable
        /**
         * Unlike the other calls, which take a parameter map, this one takes a prebuilt
         * RequestBody.
         */
        fun bindMT4Login(body: RequestBody, baseObserver: BaseObserver<BindMT4Bean>): Disposable
        fun registerAcount(map: HashMap<String, Any>, baseObserver: BaseObserver<LoginBean>): Disposable
        fun registerAcountFaceBook(map: HashMap<String, Any>, baseObserver: BaseObserver<LoginBean>): Disposable
        fun checkEmail(map: HashMap<String, Any>, baseObserver: BaseObserver<RealAccountCacheBean>): Disposable
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun initAreaCode()
        abstract fun setSelectAreaData(areaCodeData: SelectCountryNumberObjDetail)
        abstract fun getCode()
        abstract fun checkSmsCode(smsCode: String?)
        abstract fun mt4Login(account: String)
        abstract fun checking(textPhoneNumber: String, fragment: Fragment)
        abstract fun initSendCodeUtil(listener: SendCodeUtil.SendCodeListener)
        abstract fun startSendCodeUtil()
        abstract fun stopSendCodeUtil()
        abstract fun saveData(data: LoginObjBean, userTel: String?, phoneCountryCode: String, code: String, userPassword: String)
        abstract fun getAreaCode()
        /**
         * The password is non-null here, while checkInfo accepts a nullable one.
         */
        abstract fun registerAccount(firstName: String?, lastName: String?, userPassword: String, usCitizen: Boolean, referralID: String?)
        abstract fun checkEmail(email: String?)
        /**
         * The parameter list matches registerAccount, except that userPassword may be null.
         */
        abstract fun checkInfo(firstName: String?, lastName: String?, userPassword: String?, usCitizen: Boolean, referralID: String?)
        abstract fun initFacebookInfo()
    }

    /**
     * Only smsCodeSuccess lacks a default body, so it is the one callback every implementing View
     * must supply; the others can be ignored.
     */
    interface View : BaseView {
        fun showAreaCode() {}
        fun smsCodeSuccess()
        fun goSecond() {}
        fun recordEvent() {}
        fun recordSuccessEvent() {}
        fun onRegisterSuccess() {}
        fun goAgreementWeb() {}
        fun showBindDialog(email: String?) {}
        fun goFacebookLogin() {}
        fun showFacebookInfo() {}
    }

}
