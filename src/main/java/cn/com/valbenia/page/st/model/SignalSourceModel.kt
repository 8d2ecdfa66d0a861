/*
 * Implements the signal-source contract model by building ST HTTP service requests and handing
 * each to HttpUtils.loadData together with the caller's observer. Every method returns that
 * observer's Disposable, so results arrive through the observer rather than as a return value, and
 * cancellation goes through the returned handle. The two watch-fans calls also read the stored ST
 * token from DbManager at call time, while the other calls take only what the caller passes.
 */
package cn.com.valbenia.page.st.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.st.bean.BaseStBean
import cn.com.valbenia.page.st.bean.StSignalInfoBean
import cn.com.valbenia.page.st.contract.SignalSourceContract
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

class SignalSourceModel()
    : SignalSourceContract.Model {

    override fun getSignalInfo( accountId :String?,signalId :String?,
                                baseObserver: BaseObserver<StSignalInfoBean>): Disposable {
        // Uses the getSignalInfoNew endpoint, and both nullable ids are passed through exactly as
        // given, including null.
        val observable = RetrofitHelper.getStHttpService().getSignalInfoNew(accountId,signalId)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }

    override fun stSignalUpgrade(accountId: String?, baseObserver: BaseObserver<BaseData>): Disposable {
        val observable = RetrofitHelper.getStHttpService().stSignalUpgrade(accountId)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }

    override fun stSignalStop(accountId: String?, baseObserver: BaseObserver<BaseData>): Disposable {
        val observable = RetrofitHelper.getStHttpService().stSignalStop(accountId)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }

    override fun addWatchFans(body: RequestBody, baseObserver: BaseObserver<BaseStBean>): Disposable {
        // The ST token is read from DbManager's stored account info on every call rather than
        // passed in by the caller; removeWatchFans below does the same.
        val observable = RetrofitHelper.getStHttpService().watchFans(body,DbManager.getInstance().stAccountInfo.stToken)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }

    override fun removeWatchFans(body: RequestBody, baseObserver: BaseObserver<BaseStBean>): Disposable {
        val observable = RetrofitHelper.getStHttpService().watchFansRemove(body,DbManager.getInstance().stAccountInfo.stToken)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }
}
