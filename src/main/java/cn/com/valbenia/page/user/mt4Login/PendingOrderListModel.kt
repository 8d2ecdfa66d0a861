/*
 * Sends the pending order list, pending order deletion and MT4 login requests to the trade service
 * through HttpUtils.loadData; each method passes its observer along so results arrive there, and
 * returns that observer's Disposable so the caller can cancel the request.
 */
package cn.com.valbenia.page.user.mt4Login

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.DealBaseData
import cn.com.valbenia.common.socket.data.TradeRecordsData
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.trade.presenter.PendingOrderListContract

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

/**
 * Implements a contract from cn.com.valbenia.trade.presenter, not from this package.
 */
class PendingOrderListModel: PendingOrderListContract.Model{
    override fun getPendingOrder(
        body: RequestBody,
        baseObserver: BaseObserver<TradeRecordsData>
    ): Disposable {
        // The list response is TradeRecordsData, while deletion is answered with the base
        // DealBaseData type.
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().tradeOrderPendingList(body),baseObserver)
        return baseObserver.disposable
    }

    override fun deletePendingOrder(
        body: RequestBody,
        baseObserver: BaseObserver<DealBaseData>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().deletePendingOrder(body),baseObserver)
        // As in the other methods, the Disposable is read from the observer after loadData is
        // called, not returned by loadData.
        return baseObserver.disposable
    }

    override fun bindMT4Login(
        body: RequestBody,
        baseObserver: BaseObserver<BindMT4Bean>
    ): Disposable {
        // This is the same mt4Login request as in CloseOrderModel, and both go through
        // getTradeHttpService.
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().mt4Login(body),baseObserver)
        return baseObserver.disposable
    }
}
