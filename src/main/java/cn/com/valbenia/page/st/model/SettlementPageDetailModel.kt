/*
 * Fetches follower settlement data for one account and date from the ST HTTP service. The request
 * is started through HttpUtils.loadData with the caller's observer, and the observer's Disposable
 * is returned so the caller can cancel it.
 */
package cn.com.valbenia.page.st.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.st.bean.SettlementFollowerBean
import cn.com.valbenia.page.st.contract.SettlementPageDetailContract
import io.reactivex.disposables.Disposable

class SettlementPageDetailModel()
    : SettlementPageDetailContract.Model{

    override fun profitSettlementFollower(accountId: String, date: String,
                                          baseObserver: BaseObserver<SettlementFollowerBean>): Disposable {
        val observable = RetrofitHelper.getStHttpService().profitSettlementFollower(accountId, date)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }
}
