/*
 * Implements the model side of the coupon manager contract: checking for expired coupons,
 * confirming the expiry and exchanging a coupon. Each method builds an HTTP service call from the
 * caller's map and passes it to HttpUtils.loadData with the caller's observer. It then returns
 * that observer's disposable. The map is forwarded unchanged, so its keys must be whatever the
 * service call expects.
 */
package cn.com.valbenia.page.deposit

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.coupon.couponManager.CouponManagerContract
import cn.com.valbenia.page.coupon.couponManager.bean.CouponOutDateBean
import cn.com.valbenia.page.deposit.data.CouponExchangeBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

//优惠券管理页
class CouponManagerModel : CouponManagerContract.Model {

    //查询是否有优惠卷过期
    override fun checkCouponOutDate(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<CouponOutDateBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().checkCouponOutDate(map), baseObserver)
        return baseObserver.disposable
    }

    //确认优惠卷过期
    override fun confirmCouponOutDate(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<BaseBean>
    ): Disposable {
        // The observer is typed to BaseBean, so no coupon-specific payload is parsed for this
        // confirmation.
        HttpUtils.loadData(RetrofitHelper.getHttpService().confirmCouponOutDate(map), baseObserver)
        return baseObserver.disposable
    }

    //优惠券兑换
    override fun couponExchange(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<CouponExchangeBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().couponExchange(map), baseObserver)
        return baseObserver.disposable
    }
}
