/*
 * Declares the MVP parts of the calendar filter screen. The presenter asks the model for the
 * filter areas through a BaseObserver and pushes the list into the view. The model call returns a
 * Disposable for the request it starts.
 */
package cn.com.valbenia.home.presenter

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.home.bean.calendar.CalendarObjFinindex
import cn.com.valbenia.home.bean.filters.FiltersCountryBean
import cn.com.valbenia.home.bean.filters.FiltersCountryObj
import io.reactivex.disposables.Disposable

/**
 * Contract for the economic calendar filters: the areas the calendar can be filtered by.
 */
interface FiltersContract {

    interface View : BaseView {
        /**
         * FiltersCountryObj carries a selected flag, so the view can mark the user's pick on these
         * objects directly.
         */
        fun refreshCalendarCountry(result: MutableList<FiltersCountryObj>)
        fun refreshCalendar(result: MutableList<CalendarObjFinindex>)
    }

    interface Model : BaseModel {
        fun queryCalendarCountry(baseObserver: BaseObserver<FiltersCountryBean>): Disposable
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun queryCalendarCountry()
    }
}
