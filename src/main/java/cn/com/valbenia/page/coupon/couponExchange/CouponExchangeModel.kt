/*
 * Sends the coupon exchange request by passing the map to the HTTP service through
 * HttpUtils.loadData, with the caller's observer receiving the result.
 */
package cn.com.valbenia.page.coupon.couponExchange

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.deposit.data.CouponExchangeBean

import io.reactivex.disposables.Disposable

class CouponExchangeModel : CouponExchangeContract.Model {
    override fun couponExchange(
        map: HashMap<String, Any?>,
        baseObserver: BaseObserver<CouponExchangeBean?>
    ): Disposable {
        // The cast is unchecked because of generic erasure, so null values in the map pass through
        // unchanged.
        HttpUtils.loadData(RetrofitHelper.getHttpService().couponExchange(map as HashMap<String, Any>), baseObserver)
        return baseObserver.getDisposable()
    }
}
