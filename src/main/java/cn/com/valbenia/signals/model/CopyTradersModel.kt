/*
 * Supplies the copy-trading discover page with three data sets: banners from the general HTTP
 * service, and the highest list and all signals from the St service. Each method passes its
 * request and the caller's observer to HttpUtils.loadData and returns the observer's disposable.
 */
package cn.com.valbenia.signals.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.st.bean.StSignalAllDiscoverBean
import cn.com.valbenia.page.st.bean.StSignalDiscoverHighestBean
import cn.com.valbenia.page.st.model.StSignalDiscoverBannerBean
import cn.com.valbenia.signals.presenter.CopyTradersContract

import io.reactivex.disposables.Disposable

class CopyTradersModel: CopyTradersContract.Model {

    /**
     * The three strings are passed to getSTBanner by position in the same order, so swapping
     * userId and mt4AccountId at a call site would not be caught by the compiler.
     */
    override fun bannerList( imgType: String, userId: String, mt4AccountId: String, baseObserver: BaseObserver<StSignalDiscoverBannerBean>
    ): Disposable {
        val observable =
            RetrofitHelper.getHttpService()
                .getSTBanner(imgType, userId, mt4AccountId)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    override fun highestList(baseObserver: BaseObserver<StSignalDiscoverHighestBean>): Disposable {
        // getHighest and getAllSignalV2 take no parameters on the service, so these requests
        // carry no filters.
        val observable =
            RetrofitHelper.getStHttpService()
                .getHighest()
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    override fun allSignal(baseObserver: BaseObserver<StSignalAllDiscoverBean>): Disposable {
        val observable =
            RetrofitHelper.getStHttpService()
                .getAllSignalV2()
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

}
