/*
 * Implements the new-activities contract by passing each request map to the general Retrofit
 * service through HttpUtils.loadData. Each method returns the observer's disposable so the caller
 * can dispose of pending requests, and no state is kept between calls.
 */
package cn.com.valbenia.home.model

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.home.bean.newactivities.NewActivitiesData
import cn.com.valbenia.page.user.accountManager.NewActivitiesContract
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class NewActivitiesModel : NewActivitiesContract.Model {

    /**
     * This calls the same service method that MainModel uses for queryMT4AccountState and also
     * needs a map whose values are all strings.
     */
    override fun queryMT4AccountType(map: HashMap<String, String>, baseObserver: BaseObserver<MT4AccountTypeBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryMT4AccountType(map), baseObserver)
        return baseObserver.disposable
    }

    override fun activityHome(map: HashMap<String, Any>, baseObserver: BaseObserver<NewActivitiesData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().activityHome(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * The reply is typed as BaseData, while activityRule below uses BaseBean, so an observer
     * written for one cannot be passed to the other.
     */
    override fun activityGet(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().activityGet(map), baseObserver)
        return baseObserver.disposable
    }

    override fun activityRule(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().activityRule(map), baseObserver)
        return baseObserver.disposable
    }

}
