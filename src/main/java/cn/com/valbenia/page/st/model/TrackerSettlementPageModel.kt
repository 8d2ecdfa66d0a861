/*
 * Fetches profit-sharing follower data for one account id from the st service. It subscribes the
 * caller's observer through HttpUtils.loadData and returns that observer's disposable for
 * cancellation.
 */
package cn.com.valbenia.page.st.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.st.bean.ProfileSharingFollowerData
import cn.com.valbenia.page.st.contract.TrackerSettlementPageContract

import io.reactivex.disposables.Disposable

class TrackerSettlementPageModel: TrackerSettlementPageContract.Model {
    override fun stProfitSharingProfileFollower(
        accountId: String,
        baseObserver: BaseObserver<ProfileSharingFollowerData>
    ): Disposable {
        // The account id is passed as it is, and an empty string is not checked here.
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stProfitSharingProfileFollower(accountId), baseObserver)
        return baseObserver.disposable
    }
}
