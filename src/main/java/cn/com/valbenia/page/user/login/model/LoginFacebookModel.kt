/*
 * Runs the password-login request for the Facebook contract by passing the service's login call
 * and the caller's observer to HttpUtils.loadData, then returns that observer's disposable so the
 * caller can cancel it.
 */
package cn.com.valbenia.page.user.login.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.user.login.presenter.LoginFacebookContract
import cn.com.valbenia.page.user.loginPwd.bean.LoginBean

import io.reactivex.disposables.Disposable

class LoginFacebookModel: LoginFacebookContract.Model {
    override fun pwdLogin(map: HashMap<String, Any>, baseObserver: BaseObserver<LoginBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().login(map), baseObserver)
        return baseObserver.disposable
    }


}
