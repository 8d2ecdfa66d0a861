/*
 * Issues the three network requests of the loss-order screen by handing each Retrofit call and its
 * observer to HttpUtils.loadData and returning the observer's disposable.
 */
package cn.com.valbenia.page.coupon.couponUse

import cn.com.valbenia.common.UserAccountData
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.trade.bean.BasicBean
import cn.com.valbenia.trade.bean.OrderHistoryBean

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

import java.util.HashMap

class LossOrderModel : LossOrderContract.Model {

    override fun tradeOrdersListV2(
        body: RequestBody,
        baseObserver: BaseObserver<OrderHistoryBean>
    ): Disposable {
        // The order list goes through getTradeHttpService with a request body; the other two calls use
        // getHttpService.
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().tradeOrdersListV2(body), baseObserver)
        // The disposable is read from the observer, not from loadData, so the caller disposes the
        // request through the same observer it passed in.
        return baseObserver.disposable
    }

    override fun useLossCoupon(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<BasicBean>
    ): Disposable {
        // The map goes to useLossCoupon unchanged; its keys and values come from the caller.
        HttpUtils.loadData(RetrofitHelper.getHttpService().useLossCoupon(map), baseObserver)
        return baseObserver.disposable
    }

    override fun getUserAccountData(
        userId: String,
        baseObserver: BaseObserver<UserAccountData>
    ): Disposable {
        // userId is passed straight through as the only parameter of the account request.
        HttpUtils.loadData(RetrofitHelper.getHttpService().getUserAccountData(userId), baseObserver)
        return baseObserver.disposable
    }
}
