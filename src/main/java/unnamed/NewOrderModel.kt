/*
 * Implements the new-order contract's model. Each method takes a request body, an account id or a
 * map, builds the matching Retrofit call, and hands it with the caller's observer to
 * HttpUtils.loadData. Each then returns baseObserver.disposable, which is read after that
 * hand-off. Trade calls go through getTradeHttpService, copy-trading calls through
 * getStHttpService, and the plain favourites update through getHttpService.
 */
package unnamed

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.st.bean.StFirstNewOrderData
import cn.com.valbenia.page.st.bean.StNewOrderData
import cn.com.valbenia.page.st.bean.StTradeOrderOpenData
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.trade.bean.NewOrderBean
import cn.com.valbenia.trade.presenter.NewOrderContract

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

/**
 * Order placement for the new-order screen: market and pending orders through getTradeHttpService,
 * the copy-trading calls through getStHttpService.
 */
class NewOrderModel : NewOrderContract.Model {

    override fun bindMT4Login(body: RequestBody, baseObserver: BaseObserver<BindMT4Bean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().mt4Login(body), baseObserver)
        // The disposable comes from the observer, not from the call, and is read only after
        // loadData has received both; a caller keeps it to dispose of the request.
        return baseObserver.disposable
    }

    override fun createOrder(body: RequestBody, baseObserver: BaseObserver<NewOrderBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().newOrder(body), baseObserver)
        return baseObserver.disposable
    }

    /**
     * Opening a copy-trading order uses the St service, unlike createOrder and pendingOrder, which
     * use the trade service.
     */
    override fun stTradeOrderOpen(body: RequestBody, baseObserver: BaseObserver<StTradeOrderOpenData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stTradeOrderOpen(body), baseObserver)
        return baseObserver.disposable
    }

    override fun pendingOrder(body: RequestBody, baseObserver: BaseObserver<NewOrderBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().pendingOrder(body), baseObserver)
        return baseObserver.disposable
    }

    override fun stAccountIsFirstTimeTradePage(accountId: String?, baseObserver: BaseObserver<StFirstNewOrderData>): Disposable {
        // A null accountId is sent as an empty string; stSignalStop and stSignalUpgrade do the
        // same.
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stAccountIsFirstTimeTradePage(accountId ?: ""), baseObserver)
        return baseObserver.disposable
    }

    override fun stTradePositionOpen(body: RequestBody, baseObserver: BaseObserver<StNewOrderData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stTradePositionOpen(body), baseObserver)
        return baseObserver.disposable
    }

    override fun stSignalStop(accountId: String?, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stSignalStop(accountId ?: ""), baseObserver)
        return baseObserver.disposable
    }

    override fun stSignalUpgrade(accountId: String?, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stSignalUpgrade(accountId ?: ""), baseObserver)
        return baseObserver.disposable
    }

    /**
     * The copy-trading favourites update goes to the St service as a request body, while
     * updOptionalProd below sends a key-value map to the general service.
     */
    override fun updSTOptionalProd(requestBody: RequestBody, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getStHttpService().updSTOptionalProd(requestBody), baseObserver)
        return baseObserver.disposable
    }

    override fun updOptionalProd(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().updOptionalProd(map), baseObserver)
        return baseObserver.disposable
    }
}
