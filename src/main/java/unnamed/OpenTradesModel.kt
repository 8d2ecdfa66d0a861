/*
 * Turns each contract call into a network request that starts at once, and returns a Dismissible
 * that cancels it. Every method builds its Observable from ApiService2 and passes it, with the
 * caller's ResponseCallback, to the private load helper, which does the subscribing. No state is
 * kept between calls.
 */
package unnamed

import cn.com.torrovo.data.init.TradeAccountLoginBean
import cn.com.torrovo.data.trade.StTradePositionUpdateBean
import cn.com.valbenia.common.base.BaseBean

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

import okhttp3.RequestBody

/**
 * Trade requests go to the trade server, the copy-trading (ST) ones to the ST server and the user
 * setting to the account server. Each returns the handle that cancels its request.
 */
class OpenTradesModel : OpenTradesContract.Model {

    /**
     * One CompositeDisposable per request, so cancelling one request leaves the others running.
     */
    private fun <T> load(request: Observable<T>, callback: ResponseCallback<T>): Dismissible {
        val subscription = CompositeDisposable()
        // doOnSubscribe puts the request's disposable into the composite when the subscription
        // starts. A disposed CompositeDisposable disposes anything added to it later, so
        // cancelling before that moment still stops the request.
        RequestHelper.subscribe(request.doOnSubscribe { subscription.add(it) }, callback)
        return object : Dismissible {
            override fun run() = subscription.dispose()
            // The composite is local to this call and only run disposes it, so isReady is true
            // exactly after run.
            override fun isReady(): Boolean = subscription.isDisposed
        }
    }

    override fun userSetItemset(map: HashMap<String, Any>, baseObserver: ResponseCallback<BaseBean>): Dismissible =
        load(ApiService2.getInstance().usersetItemset(map), baseObserver)

    override fun stTradePositionUpdate(body: RequestBody, baseObserver: ResponseCallback<StTradePositionUpdateBean>): Dismissible =
        load(ApiService2.stService().tradePositionUpdate(body), baseObserver)

    override fun stTradePositionClose(requestBody: RequestBody, baseObserver: ResponseCallback<BaseBean>): Dismissible =
        load(ApiService2.stService().tradePositionClose(requestBody), baseObserver)

    override fun tradePositionBatchClose(requestBody: RequestBody, baseObserver: ResponseCallback<BaseBean>): Dismissible =
        load(ApiService2.stService().tradePositionBatchClose(requestBody), baseObserver)

    override fun tradeOrdersUpdate(requestBody: RequestBody, baseObserver: ResponseCallback<BaseBean>): Dismissible =
        load(ApiService2.tradingService().tradeOrdersUpdate(requestBody), baseObserver)

    override fun tradeOrdersClose(requestBody: RequestBody, baseObserver: ResponseCallback<BaseBean>): Dismissible =
        load(ApiService2.tradingService().tradeOrdersClose(requestBody), baseObserver)

    override fun tradeAccountLogin(requestBody: RequestBody, baseObserver: ResponseCallback<TradeAccountLoginBean>): Dismissible =
        load(ApiService2.tradingService().tradeAccountLogin(requestBody), baseObserver)

    /**
     * The V2 call is sent as the trading service's tradeOrdersBatchClose.
     */
    override fun tradeOrdersBatchCloseV2(requestBody: RequestBody, baseObserver: ResponseCallback<BaseBean>): Dismissible =
        load(ApiService2.tradingService().tradeOrdersBatchClose(requestBody), baseObserver)
}
