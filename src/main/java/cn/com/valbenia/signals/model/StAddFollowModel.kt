/*
 * Backs the add-follow flow with four St service calls: fetching an account's PnL data, updating
 * the allocation, and reading signal info and a percentage for an account and signal pair. Each
 * method passes its request and observer to HttpUtils.loadData and returns the observer's
 * disposable.
 */
package cn.com.valbenia.signals.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.st.bean.PercentageData
import cn.com.valbenia.page.st.bean.StAccountGetPnlData
import cn.com.valbenia.page.st.bean.StSignalInfoBean
import cn.com.valbenia.signals.presenter.StAddFollowContract

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

class StAddFollowModel : StAddFollowContract.Model {

    override fun getStAccountGetPnl(body: RequestBody, baseObserver: BaseObserver<StAccountGetPnlData>): Disposable {
        val observable =
            RetrofitHelper.getStHttpService().stAccountGetPnl(body)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    /**
     * This is the only write call here. Its response is typed as the generic BaseData rather than
     * a dedicated bean.
     */
    override fun stTradeUpdateAllocation(body: RequestBody, baseObserver: BaseObserver<BaseData>): Disposable {
        val observable =
            RetrofitHelper.getStHttpService().stTradeUpdateAllocation(body)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    /**
     * accountId and signalId go to the service in this order, and getPercentage below takes the
     * same pair.
     */
    override fun getSignalInfoNew(accountId: String, signalId: String, baseObserver: BaseObserver<StSignalInfoBean>): Disposable {
        val observable =
            RetrofitHelper.getStHttpService().getSignalInfoNew(accountId, signalId)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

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
