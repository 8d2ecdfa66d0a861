/*
 * Passes the parameter map to the HTTP service's queryWebTVList call, hands that call and the
 * caller's observer to HttpUtils.loadData, and returns the observer's disposable.
 */
package cn.com.valbenia.webtv.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.user.accountManager.WebTVContract
import cn.com.valbenia.webtv.bean.YtVideoBean
import io.reactivex.disposables.Disposable

class WebTVModel : WebTVContract.Model {

    override fun queryWebTVList(map: HashMap<String, Any>, baseObserver: BaseObserver<YtVideoBean>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryWebTVList(map), baseObserver)
        return baseObserver.disposable
    }
}
