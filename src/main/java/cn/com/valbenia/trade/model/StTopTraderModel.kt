/*
 * Issues the network requests behind the top-trader screen: fetching the trader list, adding and
 * removing a watch, and querying the MT4 account type. Each method passes its Retrofit call and
 * the caller's observer to HttpUtils.loadData and returns the observer's disposable. The two watch
 * calls also read the St token from the local database at call time, so they depend on a stored St
 * account.
 */
package cn.com.valbenia.trade.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.st.bean.BaseStBean
import cn.com.valbenia.page.st.bean.STTopTraderBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.trade.presenter.StTopTraderContract

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

class StTopTraderModel : StTopTraderContract.Model {
    override fun getTopTraderDataNew(
        body: RequestBody,
        baseObserver: BaseObserver<STTopTraderBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getStHttpService().getSTTopTraderNew(body), baseObserver)
        return baseObserver.disposable
    }

    override fun addWatchFans(
        body: RequestBody,
        baseObserver: BaseObserver<BaseStBean>
    ): Disposable {
        // The St token is read from DbManager on each call rather than cached here, so a token
        // updated in the database is used by the next request.
        HttpUtils.loadData(
            RetrofitHelper.getStHttpService().watchFans(
                body,
                DbManager.getInstance().stAccountInfo.stToken
            ), baseObserver
        )
        return baseObserver.disposable
    }

    override fun removeWatchFans(
        body: RequestBody,
        baseObserver: BaseObserver<BaseStBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getStHttpService().watchFansRemove(
                body,
                DbManager.getInstance().stAccountInfo.stToken
            ), baseObserver
        )
        return baseObserver.disposable
    }

    /**
     * Unlike the other three calls, this one goes through getHttpService and takes a
     * String-to-String map.
     */
    override fun queryMT4AccountType(
        map: HashMap<String, String>,
        baseObserver: BaseObserver<MT4AccountTypeBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryMT4AccountType(map), baseObserver)
        return baseObserver.disposable
    }
}
