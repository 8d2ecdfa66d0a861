/*
 * Sends the requests of the charts screen. Each method hands its parameter map to the matching
 * call of the Retrofit service, lets HttpUtils.loadData run that call into the caller's observer,
 * and returns the observer's disposable so the presenter can cancel it. The requests cover the
 * user and IB chart queries, the profile home, the trading account type and the event images.
 */
package cn.com.valbenia.profile.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.home.bean.home.HomeEventImgBean
import cn.com.valbenia.page.user.accountManager.ChartsContract
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.profile.bean.MyChartBean
import cn.com.valbenia.profile.bean.MyIbChartBean
import cn.com.valbenia.profile.bean.main.ProfileData
import io.reactivex.disposables.Disposable

class ChartsModel : ChartsContract.Model {

    /**
     * The map is forwarded unchecked, so its keys and values must already match what the endpoint
     * expects.
     */
    override fun queryMyChart(map: HashMap<String, Any>, baseObserver: BaseObserver<MyChartBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryMyChart(map), baseObserver)
        return baseObserver.disposable
    }

    override fun queryIbAccountChart(map: HashMap<String, Any>, baseObserver: BaseObserver<MyIbChartBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryIbAccountChart(map), baseObserver)
        return baseObserver.disposable
    }

    override fun queryMyHome(map: HashMap<String, Any>, baseObserver: BaseObserver<ProfileData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryMyHome(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * The map here is String-valued, and the service call it reaches is named queryMT4AccountType.
     */
    override fun queryMT4AccountState(map: HashMap<String, String>, baseObserver: BaseObserver<MT4AccountTypeBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryMT4AccountType(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * The event images come back as a HomeEventImgBean, the same bean type ProfileModel uses for
     * this call.
     */
    override fun mainEventImgQuery(map: HashMap<String, Any>, baseObserver: BaseObserver<HomeEventImgBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().mainEventImgQuery(map), baseObserver)
        return baseObserver.disposable
    }
}
