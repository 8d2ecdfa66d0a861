/*
 * Fetches analyses data by building a request on the general HTTP service and passing it, with the
 * caller's observer, to HttpUtils.loadData.
 */
package cn.com.valbenia.signals.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.user.accountManager.AnalysesContract
import cn.com.valbenia.signals.bean.analyses.AnalysesData

import io.reactivex.disposables.Disposable

import java.util.HashMap

class AnalysesModel: AnalysesContract.Model {

    /**
     * Results reach the caller only through baseObserver, and the map goes out unchanged.
     */
    override fun analysesList(map: HashMap<String, Any>, baseObserver: BaseObserver<AnalysesData>): Disposable {
        val observable =
            RetrofitHelper.getHttpService()
                .analysesList(map)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }
}
