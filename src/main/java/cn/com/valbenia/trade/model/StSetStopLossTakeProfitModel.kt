/*
 * Sends a position update body through the St HTTP service, passes the StTradeOrderOpenData reply
 * to the caller's observer, and returns that observer's disposable for cancellation.
 */
package cn.com.valbenia.trade.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.st.bean.StTradeOrderOpenData

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

import unnamed.StSetTakeProfitStopLossContract

class StSetStopLossTakeProfitModel : StSetTakeProfitStopLossContract.Model {
    override fun stTradePositionUpdate(
        body: RequestBody,
        baseObserver: BaseObserver<StTradeOrderOpenData>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stTradePositionUpdate(body), baseObserver)
        return baseObserver.disposable
    }
}
