/*
 * Declares the three MVP parts of the calendar list. The presenter reads and writes through the
 * model with BaseObserver callbacks and pushes the results into the view. Each model call returns
 * a Disposable for the request it starts.
 */
package cn.com.valbenia.home.presenter

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.home.bean.calendar.CalendarBean
import cn.com.valbenia.home.bean.calendar.CalendarObjFinindex
import io.reactivex.disposables.Disposable

/**
 * Contract for the economic calendar list: the events of a date, filtered by importance and area,
 * and the remind (follow) toggle of one event.
 */
interface CalendarContract {

    interface View : BaseView {
        /**
         * Nullable in the signature, though CalendarPresenter passes an empty list rather than
         * null when the response has no events.
         */
        fun refreshCalendar(finIndexs: MutableList<CalendarObjFinindex>?)
        fun refreshCalendarState(state: Int)
    }

    interface Model : BaseModel {
        fun queryCalendarList(map: HashMap<String, Any>, baseObserver: BaseObserver<CalendarBean>): Disposable
        fun setUpRemind(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable
        fun cancelRemind(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun queryCalendarList()
        /**
         * Unlike queryCalendarList, which reads the login token itself, the remind calls take the
         * token from the caller.
         */
        abstract fun setUpRemind(userToken: String?, dataId: String?)
        abstract fun cancelRemind(userToken: String?, dataId: String?)
    }
}
