/*
 * Wraps three requests against the main HTTP service for the wallet screen, each built from the
 * caller's map and handed with the caller's observer to HttpUtils.loadData. The methods keep no
 * state and can be called in any order.
 */
package cn.com.valbenia.page.st.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.deposit.data.CouponManagerBean
import cn.com.valbenia.page.st.contract.StWalletContract
import cn.com.valbenia.profile.bean.manageFunds.NeedUploadAddressProofBean
import cn.com.valbenia.profile.bean.withdrawal.NeedH5WithdrawBean

class StWalletModel : StWalletContract.Model {
    override fun getCouponList(
        map: java.util.HashMap<String, Any>,
        baseObserver: BaseObserver<CouponManagerBean>
    ) {
        // Wallet calls use the main HTTP service, not the st one. Results reach the caller only
        // through baseObserver, and nothing is returned.
        HttpUtils.loadData(RetrofitHelper.getHttpService().getCouponList(map), baseObserver)
    }

    override fun needUploadAddressProof(
        map: java.util.HashMap<String, Any>,
        baseObserver: BaseObserver<NeedUploadAddressProofBean>
    ) {
        // The map is passed through unchanged, so which keys the endpoint needs is decided by the
        // caller.
        HttpUtils.loadData(RetrofitHelper.getHttpService().withrawNeedUploadAddressProof(map), baseObserver)
    }

    override fun isH5Withdraw(
        map: java.util.HashMap<String, Any>,
        baseObserver: BaseObserver<NeedH5WithdrawBean>
    ) {
        // Unlike the st models, no Disposable is returned here, so any cancelling has to go
        // through the observer.
        HttpUtils.loadData(RetrofitHelper.getHttpService().isH5Withdraw(map), baseObserver)
    }

}
