/*
 * Fetches order history from the trade service through HttpUtils.loadData, delivering the response
 * to the given observer and returning that observer's Disposable for cancellation.
 */
package cn.com.valbenia.page.user.mt4Login

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.trade.bean.OrderHistoryBean

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

class OrderHistoryModel: OrderHistoryContract.Model{
    override fun getHistory(
        body: RequestBody,
        baseObserver: BaseObserver<OrderHistoryBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().getHistory(body),baseObserver)
        // Read from the observer after loadData has been called.
        return baseObserver.disposable
    }
}
