/*
 * An MVP contract for the open-trades screen. The Model declares the network calls, each taking
 * request data plus a ResponseCallback and returning a Dismissible. The Presenter, bound to Model
 * and OpenTradesView, declares matching abstract operations that take order data rather than
 * request bodies, so building the request is left to its implementations.
 */
package unnamed

import cn.com.torrovo.data.init.ShareOrderData
import cn.com.torrovo.data.init.TradeAccountLoginBean
import cn.com.torrovo.data.trade.StTradePositionUpdateBean
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter

import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

import okhttp3.RequestBody

interface OpenTradesContract {

    /**
     * Every call takes either a HashMap or an okhttp RequestBody and returns a Dismissible for
     * that request.
     */
    interface Model : BaseModel {
        fun userSetItemset(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback<BaseBean>
        ): Dismissible

        fun stTradePositionUpdate(
            body: RequestBody,
            baseObserver: ResponseCallback<StTradePositionUpdateBean>
        ): Dismissible

        fun stTradePositionClose(
            requestBody: RequestBody,
            baseObserver: ResponseCallback<BaseBean>
        ): Dismissible

        fun tradePositionBatchClose(
            requestBody: RequestBody,
            baseObserver: ResponseCallback<BaseBean>
        ): Dismissible

        fun tradeOrdersUpdate(
            requestBody: RequestBody,
            baseObserver: ResponseCallback<BaseBean>
        ): Dismissible

        fun tradeOrdersClose(
            requestBody: RequestBody,
            baseObserver: ResponseCallback<BaseBean>
        ): Dismissible

        fun tradeAccountLogin(
            requestBody: RequestBody,
            baseObserver: ResponseCallback<TradeAccountLoginBean>
        ): Dismissible

        fun tradeOrdersBatchCloseV2(
            requestBody: RequestBody,
            baseObserver: ResponseCallback<BaseBean>
        ): Dismissible
    }

    /**
     * tradeOrdersClose also takes a checkDelay value. The two batch operations take
     * CopyOnWriteArrayList, whose iteration works on a snapshot while the list is changed
     * elsewhere.
     */
    abstract class Presenter : BasePresenter<Model, OpenTradesView>()  {

        abstract fun userSetItemset(value: Int)

        abstract fun stTradePositionUpdate(orderBean: ShareOrderData?)

        abstract fun stTradePositionClose(orderBean: ShareOrderData)

        abstract fun tradePositionBatchClose(orderList: CopyOnWriteArrayList<ShareOrderData>)

        abstract fun tradeOrdersUpdate(orderBean: ShareOrderData?)

        abstract fun tradeOrdersClose(orderBean: ShareOrderData, checkDelay: Int)

        abstract fun tradeAccountLogin()

        abstract fun tradeOrdersBatchCloseV2(orderList: CopyOnWriteArrayList<ShareOrderData>)
    }
}
