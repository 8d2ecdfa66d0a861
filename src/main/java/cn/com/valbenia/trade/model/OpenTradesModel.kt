/*
 * Serves OpenTradesContract with four requests: item settings, account binding, closing orders and
 * invite jump data. Every method follows one pattern. It builds the Retrofit call from its
 * argument, gives the call and the caller's observer to HttpUtils.loadData, and then returns the
 * observer's disposable so the presenter can stop a pending request. None of the methods return
 * data themselves, so responses reach the caller only through the observer.
 */
package cn.com.valbenia.trade.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.socket.data.DealBaseData
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.trade.bean.InviteJumpData

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

import cn.com.valbenia.trade.presenter.OpenTradesContract

/**
 * Mixes two services. The map calls (userSetItemset, inviteJumpData) go to getHttpService, and the
 * RequestBody calls (bindMT4Login, tradeOrdersClose) go to getTradeHttpService. Moving a call means
 * changing its argument type too.
 */
class OpenTradesModel : OpenTradesContract.Model {
    /**
     * This uses the same endpoint and map argument as FreeOrderModel.userSetItemset.
     */
    override fun userSetItemset(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().userSetItemset(map), baseObserver)
        return baseObserver.disposable
    }

    override fun bindMT4Login(requestBody: RequestBody, baseObserver: BaseObserver<BindMT4Bean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().mt4Login(requestBody), baseObserver)
        return baseObserver.disposable
    }

    /**
     * Closing reports DealBaseData, the same result type that changeOrder gives in
     * ModifyOrderModel.
     */
    override fun tradeOrdersClose(requestBody: RequestBody, baseObserver: BaseObserver<DealBaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().tradeOrdersClose(requestBody), baseObserver)
        return baseObserver.disposable
    }

    /**
     * The parameter map is passed through exactly as given; no keys are added or checked here.
     */
    override fun inviteJumpData(map: HashMap<String, Any>, baseObserver: BaseObserver<InviteJumpData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().inviteJumpData(map), baseObserver)
        return baseObserver.disposable
    }
}
