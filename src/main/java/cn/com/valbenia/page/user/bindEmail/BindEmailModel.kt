/*
 * Sends the two binding requests through the shared HTTP helper. Each method hands the service
 * call and the caller's observer to HttpUtils.loadData, then returns the observer's disposable.
 * Responses and errors reach the caller only through the observer's callbacks.
 */
package cn.com.valbenia.page.user.bindEmail

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.user.bindEmail.bean.BindEmailBean
import cn.com.valbenia.page.user.loginPwd.bean.LoginBean

import io.reactivex.disposables.Disposable

class BindEmailModel : BindEmailContract.Model{
    override fun bindUser(map: HashMap<String, Any>, baseObserver: BaseObserver<BindEmailBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().bindEmailUser(map), baseObserver)
        // Returns whatever disposable the observer holds after loadData. The presenter does not
        // use this value and registers the subscription in onHandleSubscribe instead.
        return baseObserver.disposable
    }

    override fun bindRegisterEmailUser(map: HashMap<String, Any>, baseObserver: BaseObserver<LoginBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().bindRegisterEmailUser(map), baseObserver)
        return baseObserver.disposable

    }
}
