/*
 * Serves the stop-loss and take-profit screen. It reads an account's current PnL data, writes new
 * values, and fetches a percentage for an account and signal pair, all through the St service.
 * Each method hands its request and observer to HttpUtils.loadData and returns the observer's
 * disposable.
 */
package cn.com.valbenia.signals.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.st.bean.PercentageData
import cn.com.valbenia.page.st.bean.StAccountGetPnlData
import cn.com.valbenia.signals.presenter.StSetSLTPContract

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

class StSetStopLossTakeprofitModel : StSetSLTPContract.Model {

    override fun getStAccountGetPnl(body: RequestBody, baseObserver: BaseObserver<StAccountGetPnlData>): Disposable {
        val observable =
            RetrofitHelper.getStHttpService().stAccountGetPnl(body)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    /**
     * Writes through sTAccountSetPnl. The body is built by the caller, and the reply is typed as
     * the generic BaseData.
     */
    override fun setSTAccountSetPnl(body: RequestBody, baseObserver: BaseObserver<BaseData>): Disposable {
        val observable =
            RetrofitHelper.getStHttpService().sTAccountSetPnl(body)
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
