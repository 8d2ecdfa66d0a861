/*
 * Starts the country-number request through HttpUtils with the caller's observer, which receives
 * the response, and returns the disposable held by that observer.
 */
package cn.com.valbenia.page.common.selectArea

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberBean

import io.reactivex.disposables.Disposable

class SelectAreaCodeModel : SelectAreaCodeContract.Model {

    override fun getAreaCode(baseObserver: BaseObserver<SelectCountryNumberBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().selectCountryNumberClassifyScreening(),baseObserver)
        return baseObserver.disposable
    }
}
