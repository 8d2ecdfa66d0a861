/*
 * Requests stAccountListFollowerHistory from getStHttpService for one account and returns the
 * observer's disposable after HttpUtils.loadData takes the call.
 */
package cn.com.valbenia.trade.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.st.bean.StFollowHistoryOrderData
import cn.com.valbenia.trade.presenter.StCopyTradingContract

import io.reactivex.disposables.Disposable

class StCopyTradingModel : StCopyTradingContract.Model {
    override fun stAccountListFollowerHistory(
        accountId: String,
        baseObserver: BaseObserver<StFollowHistoryOrderData>
    ): Disposable {

        // Unlike the other models, the account id is passed as a plain string, not wrapped in a
        // parameter map or RequestBody.
        HttpUtils.loadData(
            RetrofitHelper.getStHttpService().stAccountListFollowerHistory(accountId),
            baseObserver
        )
        return baseObserver.disposable
    }

}
