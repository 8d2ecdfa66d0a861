/*
 * Sends both withdrawal requests through the shared HTTP service. Each method passes the caller's
 * map to the matching service call and lets HttpUtils.loadData deliver the result to the given
 * observer. It then returns that observer's disposable so the caller can track the subscription.
 */
package cn.com.valbenia.profile.activity.withdrawal

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.profile.bean.withdrawal.CheckUserChannelDepositBean
import cn.com.valbenia.profile.bean.withdrawal.WithdrawalMethodBean

import io.reactivex.disposables.Disposable

class WithdrawalModel : WithdrawalContract.Model {
    override fun withDrawMethods(map:HashMap<String, Any>,baseObserver: BaseObserver<WithdrawalMethodBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().withDrawMethods(map), baseObserver)
        // This is returned right after the load starts. The presenter ignores the return value and
        // records the subscription in onHandleSubscribe instead.
        return baseObserver.disposable
    }

    override fun checkUserChannelDeposit(map:HashMap<String, Any>,baseObserver: BaseObserver<CheckUserChannelDepositBean>):Disposable{
        HttpUtils.loadData(RetrofitHelper.getHttpService().checkUserChannelDeposit(map), baseObserver)
        return baseObserver.disposable
    }
}
