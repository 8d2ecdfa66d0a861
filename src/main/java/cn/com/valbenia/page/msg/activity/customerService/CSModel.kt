package cn.com.valbenia.page.msg.activity.customerService

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.msg.bean.customerService.CSConsultBean

import io.reactivex.disposables.Disposable

/**
 * Sends the request map to the HTTP service's getCSConsult call through HttpUtils.loadData, which
 * delivers the results to the given observer.
 */
class CSModel: CSContract.Model {
    override fun getCSConsult(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<CSConsultBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().getCSConsult(map),
            baseObserver
        )
        // Returns the passed observer's disposable, so cancelling goes through the same observer
        // that gets the result.
        return baseObserver.disposable
    }
}
