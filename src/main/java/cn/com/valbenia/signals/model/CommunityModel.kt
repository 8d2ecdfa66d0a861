/*
 * Wraps the community screen's network calls. Each method builds one request on a Retrofit
 * service, passes it with the caller's observer to HttpUtils.loadData, and returns that observer's
 * disposable for cancelling. Signal filtering, search and follow changes go to the St service,
 * while the account-type query uses the general service. Two pairs of methods reach the same
 * follow endpoints and differ only in where the token comes from.
 */
package cn.com.valbenia.signals.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.st.bean.BaseStBean
import cn.com.valbenia.page.st.bean.STSignalListSignalBean
import cn.com.valbenia.page.st.bean.StSignalCommunityFilterBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.signals.presenter.CommunityContract

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

class CommunityModel : CommunityContract.Model {

    override fun filter(body: RequestBody, baseObserver: BaseObserver<StSignalCommunityFilterBean>): Disposable {
        val observable = RetrofitHelper.getStHttpService().commutinyFilterSignal(body)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    /**
     * Reads the token from the St account record in DbManager at call time, so that record must
     * already be present. watchFans below sends the same request with a token supplied by the
     * caller.
     */
    override fun addWatchFans(body: RequestBody, baseObserver: BaseObserver<BaseStBean>): Disposable {
        val observable = RetrofitHelper.getStHttpService().watchFans(body, DbManager.getInstance().stAccountInfo.stToken)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    /**
     * Uses the same token lookup as addWatchFans but calls the removal endpoint. watchFansRemove
     * is its counterpart that takes the token from the caller.
     */
    override fun removeWatchFans(body: RequestBody, baseObserver: BaseObserver<BaseStBean>): Disposable {
        val observable = RetrofitHelper.getStHttpService().watchFansRemove(body, DbManager.getInstance().stAccountInfo.stToken)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    /**
     * Unlike the other calls here, this one goes to the general HTTP service and takes a map of
     * strings only.
     */
    override fun queryMT4AccountType(map: HashMap<String, String>, baseObserver: BaseObserver<MT4AccountTypeBean>): Disposable {
        val observable = RetrofitHelper.getHttpService().queryMT4AccountType(map)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    override fun getSearchSignal(body: RequestBody, baseObserver: BaseObserver<STSignalListSignalBean>): Disposable {
        val observable = RetrofitHelper.getStHttpService().searchSignal(body)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    override fun watchFans(body: RequestBody, token: String, baseObserver: BaseObserver<BaseStBean>): Disposable {
        val observable = RetrofitHelper.getStHttpService().watchFans(body, token)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    override fun watchFansRemove(body: RequestBody, token: String, baseObserver: BaseObserver<BaseStBean>): Disposable {
        val observable = RetrofitHelper.getStHttpService().watchFansRemove(body, token)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

}
