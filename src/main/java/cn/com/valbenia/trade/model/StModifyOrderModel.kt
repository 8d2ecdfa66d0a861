/*
 * Sends an order-update request body through the St HTTP service, passes the
 * StTradeOrderUpdateData reply to the caller's observer, and returns that observer's disposable so
 * the caller can cancel the request.
 */
package cn.com.valbenia.trade.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.st.bean.StTradeOrderUpdateData

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

import unnamed.StModifyOrderContract

class StModifyOrderModel : StModifyOrderContract.Model {

    override fun stTradeOrderUpdate(
        body: RequestBody,
        baseObserver: BaseObserver<StTradeOrderUpdateData>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stTradeOrderUpdate(body), baseObserver)
        return baseObserver.disposable
    }
}
