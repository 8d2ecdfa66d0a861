/*
 * Each method hands one Retrofit call to HttpUtils.loadData with the caller's observer, which
 * receives the result, and returns that observer's disposable so the presenter can cancel the
 * request.
 */
package unnamed

import cn.com.valbenia.common.StTradeListOrderData
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.trade.presenter.StPendingOrderListContract

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

/**
 * Model of the copy-trading pending orders tab. The St HTTP service sends the St token itself,
 * so stToken is not passed on (as in StSignalModel).
 */
class StPendingOrderListModel : StPendingOrderListContract.Model {

    override fun stTradeListOrder(stToken: String, orderType: String, portfolioID: String, baseObserver: BaseObserver<StTradeListOrderData>): Disposable {
        // Only orderType and portfolioID reach the request.
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stTradeListOrder(orderType, portfolioID), baseObserver)
        return baseObserver.disposable
    }

    override fun stTradePositionCancel(body: RequestBody, baseObserver: BaseObserver<BaseData>): Disposable {
        // The body built by the caller is passed straight to the St service's cancel call.
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stTradePositionCancel(body), baseObserver)
        return baseObserver.disposable
    }

    override fun bindMT4Login(body: RequestBody, baseObserver: BaseObserver<BindMT4Bean>): Disposable {
        // This call goes to the trade HTTP service's mt4Login, not to the St service used by the
        // other two methods.
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().mt4Login(body), baseObserver)
        return baseObserver.disposable
    }
}
