/*
 * Fetches the calendar's filter areas by passing the parameterless service call and the
 * presenter's observer to HttpUtils.loadData, then returns the observer's disposable so the caller
 * can track the request.
 */
package cn.com.valbenia.home.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.home.bean.filters.FiltersCountryBean
import cn.com.valbenia.home.presenter.FiltersContract
import io.reactivex.disposables.Disposable

class FiltersModel : FiltersContract.Model {

    override fun queryCalendarCountry(baseObserver: BaseObserver<FiltersCountryBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getCalendarCountry(), baseObserver)
        return baseObserver.disposable
    }
}
