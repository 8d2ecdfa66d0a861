/*
 * Submits orders and account binding for MarketExecutionContract: market orders go to newOrder,
 * pending orders to pendingOrder, and binding to mt4Login. The caller builds each RequestBody.
 * This class only pairs the Retrofit call with the observer in HttpUtils.loadData and returns the
 * observer's disposable.
 */
package cn.com.valbenia.trade.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.trade.bean.NewOrderBean
import cn.com.valbenia.trade.presenter.MarketExecutionContract

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

/**
 * Order placement and account binding. All three calls post a RequestBody through getTradeHttpService
 * rather than the map-based getHttpService.
 */
class MarketExecutionModel:MarketExecutionContract.Model{


    override fun createOrder(body: RequestBody, baseObserver: BaseObserver<NewOrderBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().newOrder(body), baseObserver)
        return baseObserver.disposable
    }

    /**
     * This shares the NewOrderBean result type with createOrder, so the same observer type handles
     * both responses.
     */
    override fun pendingOrder(body: RequestBody, baseObserver: BaseObserver<NewOrderBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().pendingOrder(body), baseObserver)
        return baseObserver.disposable
    }

    override fun bindMT4Login(body: RequestBody, baseObserver: BaseObserver<BindMT4Bean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().mt4Login(body), baseObserver)
        return baseObserver.disposable
    }
}
