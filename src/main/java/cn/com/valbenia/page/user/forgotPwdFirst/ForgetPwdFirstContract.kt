/*
 * Declares the MVP contract for the first forgot-password step. The model sends a phone or email
 * verification-code request built from a string map. It reports the result through a BaseObserver
 * and returns a Disposable. The presenter, typed by BasePresenter over this Model and View, takes
 * raw input and area-code data from the screen. The view lists the screen changes the presenter
 * can order.
 */
package cn.com.valbenia.page.user.forgotPwdFirst

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.valbenia.page.user.forgotPwdFirst.bean.ForgetPwdVerificationCodeBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface ForgetPwdFirstContract {
    interface Model : BaseModel {
        /**
         * 忘记密码，获取手机验证码
         */
        fun getVerificationCode(
            map: HashMap<String, String>,
            baseObserver: BaseObserver<ForgetPwdVerificationCodeBean>
        ): Disposable

        /**
         * 获取邮箱验证码
         */
        fun getVerificationCodeEmail(
            map: HashMap<String, String>,
            baseObserver: BaseObserver<BaseBean>
        ): Disposable
    }

    /**
     * ForgotPwdFirstActivity also calls switchLoginMethod and showTel on itself during setup, so
     * both run before any request is made.
     */
    interface View : BaseView {
        fun goForgetSecond()
        fun switchLoginMethod()
        fun showFacebookInfo()
        fun showEmailDialog(msgInfo: String)
        fun showTel()
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        /**
         * 获取验证码
         */
        abstract fun getVerificationCode(mobile: String?)
        /**
         * 获取邮箱验证码
         */
        abstract fun getEmailCode(email: String?)

        /**
         * 初始化区号数据
         */
        abstract fun initCode()

        /**
         * 区号状态
         */
        abstract fun setSelectAreaData(areaCodeData: SelectCountryNumberObjDetail)

        /**
         * 初始化facebook登录信息
         */
        abstract fun initFacebookInfo()
    }
}
