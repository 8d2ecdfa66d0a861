/*
 * Sends the close-order, MT4 login and invite dialog requests through HttpUtils.loadData, letting
 * each passed-in observer receive the response and returning that observer's Disposable so the
 * presenter can cancel the call.
 */
package cn.com.valbenia.page.user.mt4Login

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.DealBaseData
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean
import cn.com.valbenia.trade.bean.InviteJumpData

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

class CloseOrderModel: CloseOrderContract.Model{
    override fun closeOrder(
        body: RequestBody,
        baseObserver: BaseObserver<DealBaseData>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().tradeOrdersClose(body),baseObserver)
        // The Disposable comes from the observer, read after loadData has been called, rather than
        // being returned by loadData itself.
        return baseObserver.disposable
    }

    override fun bindMT4Login(
        body: RequestBody,
        baseObserver: BaseObserver<BindMT4Bean>
    ): Disposable {
        // Same pattern as closeOrder; only the trade service endpoint and the response type
        // differ.
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().mt4Login(body),baseObserver)
        return baseObserver.disposable
    }

    override fun getDialogType(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<InviteJumpData>
    ): Disposable {
        // Unlike the other two requests, this one goes through getHttpService rather than
        // getTradeHttpService.
        HttpUtils.loadData(RetrofitHelper.getHttpService().inviteJumpData(map),baseObserver)
        return baseObserver.disposable
    }

}
