/*
 * Sets take profit and stop loss for SetTakeProfitStopLossContract by posting the caller's
 * RequestBody to changeOrder on getTradeHttpService. ModifyOrderModel uses that same endpoint to
 * change orders, so what the request does depends only on the body the caller builds. Both methods
 * return the observer's disposable after HttpUtils.loadData takes the call.
 */
package cn.com.valbenia.trade.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.DealBaseData
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

import unnamed.SetTakeProfitStopLossContract

class SetStoplossTakeprofitModel : SetTakeProfitStopLossContract.Model {

    override fun setTakeprofitStoploss(body: RequestBody, baseObserver: BaseObserver<DealBaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().changeOrder(body), baseObserver)
        return baseObserver.disposable
    }

    /**
     * Same mt4Login call on getTradeHttpService as in the other order models.
     */
    override fun bindMT4Login(body: RequestBody, baseObserver: BaseObserver<BindMT4Bean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().mt4Login(body), baseObserver)
        return baseObserver.disposable
    }
}
