/*
 * Defines the MVP contract for password login: the View exposes UI callbacks, the Model wraps the
 * network requests, and the Presenter, tied to both through BasePresenter, turns user input into
 * requests and results into View calls. Model methods return a Disposable, so the Presenter can
 * cancel a request in flight.
 */
package cn.com.valbenia.page.user.loginPwd

import android.os.Bundle

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.UserEmailHistory
import cn.com.valbenia.common.greendao.dbUtils.UserPhoneHistory
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberBean
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.valbenia.page.user.loginPwd.bean.LoginBean

import io.reactivex.disposables.Disposable

interface LoginPwdContract {

    interface View: BaseView {
        fun setPhoneEmailError(errorMsg:String)
        fun setPasswordError(errorMsg:String)
        fun showOrHiddenPwd()
        fun hiddenPop()
        fun close()
        fun goBind(bundle: Bundle)
        fun initPop()
        /**
         * The tel argument may be null, so the View must handle having no stored number.
         */
        fun showLocalUserInfo(tel:String?)
        fun showPhonePop(data: List<UserPhoneHistory>)
        fun showEmailPop(data: List<UserEmailHistory>)
        fun showFacebookInfo()
        fun switchLoginMethod()
    }

    interface Model: BaseModel {
        /**
         * Each request takes a parameter map and an observer that receives the LoginBean result.
         */
        fun pwdLogin(map: HashMap<String, Any>, baseObserver: BaseObserver<LoginBean>): Disposable
        fun bindUser(map: HashMap<String, Any>, baseObserver: BaseObserver<LoginBean>): Disposable
        /**
         * Takes no parameter map, so the area-code request carries no arguments from the caller.
         */
        fun getAreaCode(baseObserver: BaseObserver<SelectCountryNumberBean>): Disposable
    }

    abstract class Presenter: BasePresenter<Model,View>() {
        abstract fun pwdLogin(mobile:String?,pwd:String?)
        abstract fun getAreaCode()
        abstract fun setSelectAreaData(areaCodeData: SelectCountryNumberObjDetail)
        abstract fun saveUserData(loginBean: LoginBean,userPassword:String)
        abstract fun getLocalTel()
        abstract fun initFacebookInfo()
        abstract fun dealLoginData(loginBean: LoginBean,userTel:String,userPassword:String)
        /**
         * The keyword is the current input text, and the flag tells whether that input is numeric.
         */
        abstract fun initHistoryData(keyWord:String,inputTypeNumber:Boolean)

    }
}
