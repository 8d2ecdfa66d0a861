/*
 * Wraps four network calls for the open-trades screen. Each call passes a Retrofit call and the
 * caller's observer to HttpUtils.loadData, then returns the observer's disposable. No state is
 * kept between calls, and results reach the presenter only through the observer callbacks.
 */
package cn.com.valbenia.trade.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.trade.bean.InviteJumpData

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

import unnamed.StOpenTradesContract

/**
 * Open-trades model. Closing goes through the St service, MT4 binding through getTradeHttpService, and
 * the rest through getHttpService.
 */
class StOpenTradesModel : StOpenTradesContract.Model {
    override fun userSetItemset(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().userSetItemset(map), baseObserver)
        // Every method here returns baseObserver.disposable after loadData, and disposing of it is
        // left to the caller.
        return baseObserver.disposable
    }

    /**
     * Closing a position sends a prepared RequestBody, while the settings and invite calls pass a
     * plain map of parameters.
     */
    override fun stTradePositionClose(requestBody: RequestBody, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stTradePositionClose(requestBody), baseObserver)
        return baseObserver.disposable
    }

    override fun bindMT4Login(requestBody: RequestBody, baseObserver: BaseObserver<BindMT4Bean>): Disposable {
        // Goes through getTradeHttpService, unlike the other calls in this model.
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().mt4Login(requestBody), baseObserver)
        return baseObserver.disposable
    }

    /**
     * The result type is InviteJumpData, the same type CloseOrderPresenter reads resultCode and
     * obj.openType from.
     */
    override fun inviteJumpData(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<InviteJumpData>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().inviteJumpData(map), baseObserver)
        return baseObserver.disposable
    }
}
