/*
 * Declares the MVP contract for password login, where the presenter reads stored area data and
 * checks credentials, and the model's pwdLogin sends a parameter map, reports a LoginBean to the
 * observer and returns a Disposable.
 */
package cn.com.valbenia.page.user.login.presenter

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.user.loginPwd.bean.LoginBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface LoginFacebookContract {
    interface View : BaseView {

    }

    interface Model : BaseModel {
        fun pwdLogin(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<LoginBean>
        ): Disposable
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun initLocalTelContent()
        abstract fun pwdLogin(account: String, pwd: String)
    }

}
