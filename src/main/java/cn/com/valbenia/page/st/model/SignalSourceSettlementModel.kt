/*
 * Fetches signal-side settlement details for one account and date from the ST HTTP service. The
 * request is started through HttpUtils.loadData with the caller's observer, and the observer's
 * Disposable is returned for cancellation.
 */
package cn.com.valbenia.page.st.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.st.bean.SettlementSignalDetailBean
import cn.com.valbenia.page.st.contract.SignalSourceSettlementContract
import io.reactivex.disposables.Disposable

class SignalSourceSettlementModel()
    : SignalSourceSettlementContract.Model {

    override fun getSettlementSignal(accountId: String, date: String,
                                     baseObserver: BaseObserver<SettlementSignalDetailBean>): Disposable {
        val observable = RetrofitHelper.getStHttpService().profitSettlementSignal(accountId, date)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }
}
