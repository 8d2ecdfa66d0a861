/*
 * Each request here, from the copy-trading (ST) service or the account service, goes through load.
 * load hands the request and the caller's callback to RequestHelper and returns a Dismissible tied
 * to that one subscription. No state is shared between calls, so each request can be cancelled
 * without touching the others.
 */
package cn.com.torrovo.trade.st.model

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

import okhttp3.RequestBody

import unnamed.ApiService2
import unnamed.Dismissible
import unnamed.RequestHelper
import unnamed.ResponseCallback

/**
 * Copy requests go to the copy-trading (ST) server, the user setting to the account server. Each
 * returns the handle that cancels its request.
 */
class StCopyTradingPositionsOpenModel : BaseModel {

    private fun <T> load(request: Observable<T>, callback: ResponseCallback<T>): Dismissible {
        val subscription = CompositeDisposable()
        // doOnSubscribe puts the subscription in the CompositeDisposable when RequestHelper
        // subscribes, so run can dispose it. If run is called before that, RxJava disposes the
        // later addition at once.
        RequestHelper.subscribe(request.doOnSubscribe { subscription.add(it) }, callback)
        return object : Dismissible {
            override fun run() = subscription.dispose()
            // Becomes true only after run has been called.
            override fun isReady(): Boolean = subscription.isDisposed
        }
    }

    fun stAccountRemoveFollower(portfolioId: String, callback: ResponseCallback<BaseBean>): Dismissible =
        load(ApiService2.stService().removeFollower(portfolioId), callback)

    fun stAccountPauseFollowing(body: RequestBody, callback: ResponseCallback<BaseBean>): Dismissible =
        load(ApiService2.stService().pauseFollowing(body), callback)

    fun stAccountResumeFollowing(body: RequestBody, callback: ResponseCallback<BaseBean>): Dismissible =
        load(ApiService2.stService().resumeFollowing(body), callback)

    fun userSetItemset(map: HashMap<String, Any>, callback: ResponseCallback<BaseBean>): Dismissible =
        load(ApiService2.getInstance().usersetItemset(map), callback)
}
