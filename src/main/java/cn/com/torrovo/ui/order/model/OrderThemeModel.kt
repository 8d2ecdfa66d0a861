/*
 * Forwards each order theme request map to the matching ApiManager call and subscribes the
 * supplied observer through RxHelper. Each method returns that same observer's disposable, so
 * callers cancel the request through the observer they passed in.
 */
package cn.com.torrovo.ui.order.model

import cn.com.torrovo.ui.order.presenter.OrderThemeContract
import io.reactivex.disposables.Disposable
import unnamed.ApiManager
import unnamed.BaseObserver
import unnamed.RxHelper

class OrderThemeModel: OrderThemeContract.Model {
    override fun accountBalanceCheckReset(map: HashMap<String, Any>, baseObserver: BaseObserver<*>): Disposable {
        RxHelper.subscribe(ApiManager.get().accountBalanceCheckReset(map), baseObserver)
        return baseObserver.getDisposable()
    }

    override fun accountBalanceNegativeReset(map: HashMap<String, Any>, baseObserver: BaseObserver<*>): Disposable {
        RxHelper.subscribe(ApiManager.get().accountBalanceNegativeReset(map), baseObserver)
        return baseObserver.getDisposable()
    }

    override fun stockActivityStockListDetail(map: HashMap<String, Any>, baseObserver: BaseObserver<*>): Disposable {
        // The contract's stockActivityStockListDetail is served by ApiManager's stockListDetail
        // call.
        RxHelper.subscribe(ApiManager.get().stockListDetail(map), baseObserver)
        return baseObserver.getDisposable()
    }

}
