/*
 * Backs the copy-follow flow. It loads settlement details for a signal, sends the request that
 * adds the account as a follower, and fetches signal info and a percentage for the same account
 * and signal pair. Every call goes to the St service through HttpUtils.loadData with the caller's
 * observer and returns that observer's disposable.
 */
package cn.com.valbenia.signals.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.st.bean.PercentageData
import cn.com.valbenia.page.st.bean.StSignalInfoBean
import cn.com.valbenia.signals.bean.StSignalDataSettlementBean
import cn.com.valbenia.signals.presenter.StCopyFollowContract

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

class StCopyFollowModel : StCopyFollowContract.Model {

    /**
     * Calls profitSignalDetails, and the result is typed as StSignalDataSettlementBean.
     */
    override fun getDividendRatio(
        accountId: String,
        signalId: String,
        baseObserver: BaseObserver<StSignalDataSettlementBean>
    ): Disposable {
        val observable =
            RetrofitHelper.getStHttpService().profitSignalDetails(accountId, signalId)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    /**
     * The follow request body is built by the caller and sent as it is. The reply is typed as the
     * generic BaseData.
     */
    override fun stAccountAddFollow(body: RequestBody, baseObserver: BaseObserver<BaseData>): Disposable {
        val observable =
            RetrofitHelper.getStHttpService().stAccountAddFollower(body)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    /**
     * Takes accountId and signalId in the same order as getDividendRatio and getPercentage.
     */
    override fun getSignalInfoNew(
        accountId: String,
        signalId: String,
        baseObserver: BaseObserver<StSignalInfoBean>
    ): Disposable {
        val observable =
            RetrofitHelper.getStHttpService().getSignalInfoNew(accountId, signalId)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    override fun getPercentage(
        accountId: String,
        signalId: String,
        baseObserver: BaseObserver<PercentageData>
    ): Disposable {
        val observable =
            RetrofitHelper.getStHttpService().stPercentage(accountId, signalId)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }
}
