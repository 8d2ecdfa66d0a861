/*
 * Backs the remove-follow flow with four St service calls: fetching an account's PnL data,
 * updating the allocation, and reading signal info and a percentage for an account and signal
 * pair. Each call hands its request and the caller's observer to HttpUtils.loadData and returns
 * that observer's disposable.
 */
package cn.com.valbenia.signals.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.st.bean.PercentageData
import cn.com.valbenia.page.st.bean.StAccountGetPnlData
import cn.com.valbenia.page.st.bean.StSignalInfoBean
import cn.com.valbenia.signals.presenter.StRemoveFollowContract

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

class StRemoveFollowModel : StRemoveFollowContract.Model {

    /**
     * The request body is supplied by the caller and forwarded unchanged.
     */
    override fun getStAccountGetPnl(body: RequestBody, baseObserver: BaseObserver<StAccountGetPnlData>): Disposable {
        val observable =
            RetrofitHelper.getStHttpService().stAccountGetPnl(body)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    /**
     * Sends the allocation change. The reply is typed as the generic BaseData, so results come
     * back only through the observer.
     */
    override fun stTradeUpdateAllocation(body: RequestBody, baseObserver: BaseObserver<BaseData>): Disposable {
        val observable =
            RetrofitHelper.getStHttpService().stTradeUpdateAllocation(body)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    override fun getSignalInfoNew(accountId: String, signalId: String, baseObserver: BaseObserver<StSignalInfoBean>): Disposable {
        val observable =
            RetrofitHelper.getStHttpService().getSignalInfoNew(accountId, signalId)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    /**
     * Takes the same accountId and signalId pair as getSignalInfoNew, in the same order.
     */
    override fun getPercentage(
        accountId: String,
        signalId: String,
        baseObserver: BaseObserver<PercentageData>
    ): Disposable {
        val observable =
            RetrofitHelper.getStHttpService().stPercentage(accountId, signalId)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }
}
