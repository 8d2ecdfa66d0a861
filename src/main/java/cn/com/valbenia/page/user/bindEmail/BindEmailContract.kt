/*
 * Declares the view, presenter and model roles for the email binding screen. The presenter
 * receives the raw input, the model exposes two binding requests, and the view reports errors back
 * through showErrorMsg.
 */
package cn.com.valbenia.page.user.bindEmail

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.user.bindEmail.bean.BindEmailBean
import cn.com.valbenia.page.user.loginPwd.bean.LoginBean

import io.reactivex.disposables.Disposable

interface BindEmailContract {

    interface View : BaseView {

        /**
         * Each flag sets the error or normal styling of one field. Both fields are updated in the
         * same call.
         */
        fun showErrorMsg(emailIsEmpty: Boolean, pwdIsEmpty: Boolean)

        fun showOrHiddenPwd()
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun pwdLogin(email:String?,pwd:String?)
    }

    interface Model : BaseModel {
        /**
         * Both requests take the request fields as a map. Results arrive through the observer, and
         * the returned Disposable comes from that observer.
         */
        fun bindUser(map: HashMap<String, Any>, baseObserver: BaseObserver<BindEmailBean>): Disposable

        fun bindRegisterEmailUser(map: HashMap<String, Any>, baseObserver: BaseObserver<LoginBean>): Disposable
    }
}
