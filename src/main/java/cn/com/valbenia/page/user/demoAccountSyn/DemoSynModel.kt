/*
 * Sends three requests, each through the service from RetrofitHelper. Each passes the call and the
 * caller's observer to HttpUtils.loadData, then returns that observer's disposable.
 */
package cn.com.valbenia.page.user.demoAccountSyn

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.user.demoAccountSyn.data.DemoAccountBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class DemoSynModel : DemoSynContract.Model {
    override fun queryDemoAccount(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<DemoAccountBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryDemoAccount(map),baseObserver)
        // Read after loadData has been given the observer, so the caller gets whatever disposable
        // the observer holds at this point.
        return baseObserver.disposable
    }

    override fun synDemo(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<BaseData>
    ): Disposable {
        // Same pattern as the query, with the synchroDemo call and a BaseData observer.
        HttpUtils.loadData(RetrofitHelper.getHttpService().synchroDemo(map),baseObserver)
        return baseObserver.disposable
    }

    override fun addDemoAccount(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<BaseBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().addSynDemoAccount(map),baseObserver)
        return baseObserver.disposable
    }

}
