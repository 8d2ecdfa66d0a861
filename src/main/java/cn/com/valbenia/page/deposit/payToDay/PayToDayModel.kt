/*
 * Carries out the contract's three server requests. Each method gets a request from
 * RetrofitHelper.getHttpService() for its map and passes it to HttpUtils.loadData along with the
 * observer. It then returns the observer's disposable, so the caller can cancel the request
 * through that handle.
 */
package cn.com.valbenia.page.deposit.payToDay

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.deposit.data.DepositData
import cn.com.valbenia.page.deposit.data.PayToDayPreOrderBean
import cn.com.valbenia.page.deposit.data.ThaiBanListBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class PayToDayModel:PayToDayContract.Model {

    override fun preOrder(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<PayToDayPreOrderBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().preOrder(
                map
            ), baseObserver
        )
        // Read right after loadData, so the disposable has to be on the observer by then for the
        // caller to be able to cancel.
        return baseObserver.disposable
    }

    override fun getBankList(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<ThaiBanListBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().getBankList(
                map
            ), baseObserver
        )
        return baseObserver.disposable
    }

    /**
     * Order creation goes to the service's fundDeposit request.
     */
    override fun createOrder(map: HashMap<String, Any>, baseObserver: BaseObserver<DepositData>): Disposable {
        HttpUtils.loadData(
                RetrofitHelper.getHttpService().fundDeposit(
                        map
                ), baseObserver
        )
        return baseObserver.disposable
    }

}
