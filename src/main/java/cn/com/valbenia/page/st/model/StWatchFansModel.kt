/*
 * Forwards watch-fans requests and an account-type query to the HTTP layer. Each call subscribes
 * the given observer through HttpUtils.loadData and returns that observer's disposable so the
 * caller can cancel it. The three watch-fans calls go to the st service with a prebuilt JSON body
 * and a token. The account-type query goes to the main service.
 */
package cn.com.valbenia.page.st.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.st.bean.BaseStBean
import cn.com.valbenia.page.st.bean.STSignalWatchFansListBean
import cn.com.valbenia.page.st.contract.StWatchContract
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

class StWatchFansModel: StWatchContract.WatchFansModel {
    override fun watchFansList(
        body: RequestBody,
        token: String,
        baseObserver: BaseObserver<STSignalWatchFansListBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getStHttpService().watchFansList(body, token), baseObserver)
        // The disposable is read from the observer after loadData has been given it, not from the
        // request itself.
        return baseObserver.disposable
    }

    override fun watchFans(
        body: RequestBody,
        token: String,
        baseObserver: BaseObserver<BaseStBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getStHttpService().watchFans(body, token), baseObserver)
        return baseObserver.disposable
    }

    override fun watchFansRemove(
        body: RequestBody,
        token: String,
        baseObserver: BaseObserver<BaseStBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getStHttpService().watchFansRemove(body, token), baseObserver)
        return baseObserver.disposable
    }

    override fun queryMT4AccountType(
        map: HashMap<String, String>,
        baseObserver: BaseObserver<MT4AccountTypeBean>
    ): Disposable {
        // Takes a String-valued map and no token, unlike the st calls above.
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryMT4AccountType(map), baseObserver)
        return baseObserver.disposable
    }
}
