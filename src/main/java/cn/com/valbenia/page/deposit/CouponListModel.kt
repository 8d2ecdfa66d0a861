/*
 * Implements the model side of the coupon list contract. Each request becomes one call on the HTTP
 * service from RetrofitHelper. Every method builds the service call from the caller's parameter
 * map and passes it, with the caller's observer, to HttpUtils.loadData. It then returns that
 * observer's disposable, so results reach the caller only through the observer.
 */
package cn.com.valbenia.page.deposit

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.coupon.couponList.CouponListContract
import cn.com.valbenia.page.deposit.data.CouponManagerBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

//优惠券列表页
class CouponListModel : CouponListContract.Model {


    override fun getCouponList(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<CouponManagerBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().getCouponList(map),
            baseObserver
        )
        // The disposable is read only after loadData has been called, so the caller gets whatever
        // the observer holds at that point.
        return baseObserver.disposable
    }

    override fun outDateCouponList(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<CouponManagerBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().outDateCouponList(map),
            baseObserver
        )
        return baseObserver.disposable
    }

    /**
     * Unlike the two coupon calls, this one takes a String-to-String map and delivers an
     * MT4AccountTypeBean.
     */
    override fun queryMT4AccountType(
        map: HashMap<String, String>,
        baseObserver: BaseObserver<MT4AccountTypeBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().queryMT4AccountType(map),
            baseObserver
        )
        return baseObserver.disposable
    }
}
