/*
 * Implements the coupon-use network requests. Each method takes a Retrofit call from the shared
 * HTTP service and passes it to HttpUtils.loadData along with the caller's observer. It then
 * returns that observer's disposable. Responses reach the presenter through the observer, not
 * through the return value.
 */
package cn.com.valbenia.page.coupon.couponUse

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.coupon.couponUse.data.CouponUseRateBean
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class CouponUseModel : CouponUseContract.Model {
    override fun getAccountList(
        map: HashMap<String, String>,
        baseObserver: BaseObserver<TransferAcountListBean>
    ): Disposable {
        // The map is passed unchanged as the request parameters; this class neither adds nor
        // checks any keys.
        HttpUtils.loadData(RetrofitHelper.getHttpService().getTransferAcountList(map), baseObserver)
        // Read after loadData has been given the observer, so the caller gets the handle for this
        // particular request.
        return baseObserver.disposable
    }

    override fun getRate(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<CouponUseRateBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getRate(map), baseObserver)
        return baseObserver.disposable
    }

    override fun couponWithdraw(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<BaseBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().couponWithdraw(map), baseObserver)
        return baseObserver.disposable
    }

}
