/*
 * Sends the binding screen's network requests. Each method passes a Retrofit service call built
 * from the caller's parameter map, along with the caller's observer, to HttpUtils.loadData. It
 * then returns that observer's disposable so the caller can cancel the request.
 */
package cn.com.valbenia.page.user.loginBind

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.user.loginBind.bean.EmailBindBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class LoginBindModel :LoginBindContract.Model {

    /**
     * The phone check reply is typed as BaseData, while the other calls use BaseBean or
     * EmailBindBean.
     */
    override fun phoneIsUsed(map: HashMap<String,Any>, baseObserver: BaseObserver<BaseData>): Disposable{
            HttpUtils.loadData(RetrofitHelper.getHttpService().phoneIsUsed(map), baseObserver);
            return baseObserver.disposable
    }

    /**
     * Asks the bind-code endpoint to send a code, and the reply is a plain BaseBean.
     */
    override fun getCode(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().getBindCode(map),
            baseObserver
        )
        return baseObserver.disposable
    }

    override fun bindEmail(map: HashMap<String, Any>, baseObserver: BaseObserver<EmailBindBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().bindEmail(map),baseObserver)
        return baseObserver.disposable
    }

    /**
     * The Facebook variant calls its own endpoint but gives the same EmailBindBean result as
     * bindEmail.
     */
    override fun bindEmailFacebook(map: HashMap<String, Any>, baseObserver: BaseObserver<EmailBindBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().bindEmailFacebook(map),baseObserver)
        return baseObserver.disposable
    }
}
