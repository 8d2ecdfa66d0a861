/*
 * Sends order changes for ModitifyOrderContract: moditifyOrder posts the caller's RequestBody to
 * changeOrder on getTradeHttpService and reports a DealBaseData result, and bindMT4Login posts to
 * mt4Login. Each method returns the observer's disposable after HttpUtils.loadData takes the call.
 */
package cn.com.valbenia.trade.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.DealBaseData
import cn.com.valbenia.page.user.mt4Login.ModitifyOrderContract
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

class ModifyOrderModel : ModitifyOrderContract.Model {

    override fun moditifyOrder(body: RequestBody, baseObserver: BaseObserver<DealBaseData>): Disposable {
        // changeOrder is the same endpoint that SetStoplossTakeprofitModel uses for take profit
        // and stop loss, so the two differ only in the body the caller builds.
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().changeOrder(body), baseObserver)
        return baseObserver.disposable
    }

    /**
     * Identical to bindMT4Login in the other order models: mt4Login through getTradeHttpService.
     */
    override fun bindMT4Login(body: RequestBody, baseObserver: BaseObserver<BindMT4Bean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().mt4Login(body), baseObserver)
        return baseObserver.disposable
    }
}
