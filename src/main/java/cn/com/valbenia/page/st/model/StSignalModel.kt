/*
 * Requests the ST trade orders of one order type for one portfolio from the ST HTTP service.
 * Results go to the caller's observer through HttpUtils.loadData, and the observer's Disposable is
 * returned so the request can be cancelled.
 */
package cn.com.valbenia.page.st.model

import cn.com.valbenia.common.StTradeListOrderData
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.st.contract.StSignalContract
import io.reactivex.disposables.Disposable

class StSignalModel
    : StSignalContract.Model{


    override fun stTradeListOrderStToken(stToken: String, orderType: String, portfolioID: String, baseObserver: BaseObserver<StTradeListOrderData>): Disposable {
        val observable = RetrofitHelper.getStHttpService().stTradeListOrder(orderType, portfolioID)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }
}
