/*
 * Turns each calendar request of the presenter into a call on the shared Retrofit service, which
 * goes with its observer to HttpUtils.loadData, and returns the observer's disposable.
 * CalendarPresenter builds the parameter maps, and they are passed through unchanged.
 */
package cn.com.valbenia.home.model

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.home.bean.calendar.CalendarBean
import cn.com.valbenia.home.presenter.CalendarContract
import io.reactivex.disposables.Disposable

class CalendarModel : CalendarContract.Model {

    /**
     * The observer that receives the result also supplies the returned Disposable, read after
     * loadData has been called.
     */
    override fun queryCalendarList(map: HashMap<String, Any>, baseObserver: BaseObserver<CalendarBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getCalendarList(map), baseObserver)
        return baseObserver.disposable
    }

    override fun setUpRemind(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().setUpRemind(map), baseObserver)
        return baseObserver.disposable
    }

    override fun cancelRemind(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().cancelRemind(map), baseObserver)
        return baseObserver.disposable
    }
}
