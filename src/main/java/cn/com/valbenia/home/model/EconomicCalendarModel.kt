/*
 * Serves the economic calendar screen in two styles. finCalendarDetail and the single-argument
 * finCalendarChartData return the service's Observable and leave subscribing to the caller. The
 * chart-data overload that takes an observer, setUpRemind and cancelRemind go through
 * HttpUtils.loadData and return the observer's disposable.
 */
package cn.com.valbenia.home.model

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.home.bean.calendar.ChartCalendarData
import cn.com.valbenia.home.bean.calendar.EconomicCalendarData
import cn.com.valbenia.home.presenter.EconomicCalendarContract

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.HashMap

class EconomicCalendarModel : EconomicCalendarContract.Model {

    /**
     * Nothing here subscribes, so the caller chooses scheduling, composition and disposal for this
     * stream.
     */
    override fun finCalendarDetail(map: HashMap<String, Any>): Observable<EconomicCalendarData> {
        return RetrofitHelper.getHttpService().finCalendarDetail(map)
    }

    /**
     * Observer-taking overload: the same endpoint as the single-argument version below, but routed
     * through HttpUtils.loadData.
     */
    override fun finCalendarChartData(map: HashMap<String, Any>, baseObserver: BaseObserver<ChartCalendarData>): Disposable {
        HttpUtils.loadData(
                RetrofitHelper.getHttpService().finCalendarChartData(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * Raw-Observable overload of the same chart endpoint, for callers that want to combine or
     * schedule it themselves.
     */
    override fun finCalendarChartData(map: HashMap<String, Any>): Observable<ChartCalendarData> {
        return RetrofitHelper.getHttpService().finCalendarChartData(map)
    }

    /**
     * setUpRemind and cancelRemind differ only in the service method called; both report through a
     * BaseBean observer.
     */
    override fun setUpRemind(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable {
        HttpUtils.loadData(
                RetrofitHelper.getHttpService().setUpRemind(map), baseObserver)
        return baseObserver.disposable
    }

    override fun cancelRemind(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable {
        HttpUtils.loadData(
                RetrofitHelper.getHttpService().cancelRemind(map), baseObserver)
        return baseObserver.disposable
    }


}
