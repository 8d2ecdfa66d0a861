/*
 * Implements the login Model by handing each Retrofit request and its observer to
 * HttpUtils.loadData. Every method returns the observer's disposable after starting the load, so
 * the caller can cancel the request by disposing it.
 */
package cn.com.valbenia.page.user.loginPwd

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberBean
import cn.com.valbenia.page.user.loginPwd.bean.LoginBean

import io.reactivex.disposables.Disposable

class LoginPwdModel: LoginPwdContract.Model {
    override fun pwdLogin(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<LoginBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().login(map),
            baseObserver
        )
        // Read from the observer after loadData returns, so it is whatever that call's
        // subscription assigned.
        return baseObserver.disposable
    }

    override fun bindUser(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<LoginBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().bindUser(map),
            baseObserver
        )
        return baseObserver.disposable
    }

    /**
     * Unlike the other two methods, this request is built without a parameter map.
     */
    override fun getAreaCode(baseObserver: BaseObserver<SelectCountryNumberBean>): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().selectCountryNumberClassifyScreening(),
            baseObserver
        )
        return baseObserver.disposable
    }
}
