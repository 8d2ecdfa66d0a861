/*
 * Defines the MVP contract for the economic calendar detail screen. The view receives detail,
 * chart and follow-state updates, and the model issues the detail, chart and remind requests. The
 * presenter exposes operations without arguments that read their inputs from its own fields.
 */
package cn.com.valbenia.home.presenter

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.home.bean.calendar.ChartCalendarData
import cn.com.valbenia.home.bean.calendar.EconomicCalendarData
import cn.com.valbenia.home.bean.calendar.EconomicCalendarObjData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface EconomicCalendarContract {

    interface View : BaseView {
        fun refreshView(dataBean: EconomicCalendarObjData)
        /**
         * timeList and chartDataList are index-aligned: entry i of each describes the same chart
         * point.
         */
        fun refreshChartView(timeList: ArrayList<String>, chartDataList: ArrayList<Float>)
        fun refreshFollowView()
    }

    interface Model : BaseModel {
        /**
         * Returns an Observable instead of taking an observer, so the presenter can chain the
         * chart request after the detail response.
         */
        fun finCalendarDetail(map: HashMap<String, Any>): Observable<EconomicCalendarData>?

        fun finCalendarChartData(map: HashMap<String, Any>): Observable<ChartCalendarData>?
        fun finCalendarChartData(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<ChartCalendarData>
        ): Disposable?

        fun setUpRemind(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable?
        fun cancelRemind(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable?
    }

    abstract class Presenter : BasePresenter<EconomicCalendarContract.Model, EconomicCalendarContract.View>() {
        abstract fun finCalendarDetail()
        abstract fun finCalendarChartData()
        abstract fun checkFollow()
        abstract fun setUpRemind()
        abstract fun cancelRemind()
    }
}
