/*
 * Covers the two requests made when the app is opened from a push notification. One updates the
 * marketing-click count from a prepared RequestBody. The other queries the MT4 account type with a
 * String-valued map. Both go through HttpUtils.loadData and return the observer's disposable.
 */
package cn.com.valbenia.home.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.home.presenter.FcmSkipContract
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.RequestBody

class FcmSkipModel : FcmSkipContract.Model {
    /**
     * The body is nullable and is passed to the service as is; this method does no checking or
     * building of it.
     */
    override fun notificationMarketingClickCntUpdate(body: RequestBody?, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().notificationMarketingClickCntUpdate(body),
            baseObserver
        )
        return baseObserver.disposable
    }

    /**
     * Named queryMT4AccountState but calls the service's queryMT4AccountType; the map is
     * String-to-String, unlike the Any-valued maps elsewhere.
     */
    override fun queryMT4AccountState(
        map: HashMap<String, String>,
        baseObserver: BaseObserver<MT4AccountTypeBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().queryMT4AccountType(map),
            baseObserver
        )
        return baseObserver.disposable
    }
}
