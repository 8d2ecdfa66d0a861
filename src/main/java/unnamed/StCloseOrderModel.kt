/*
 * Hands the St service's close call to HttpUtils.loadData together with the caller's observer,
 * which receives the result, then returns that observer's disposable so the presenter can cancel
 * the request.
 */
package unnamed

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

/**
 * Model for closing one copy-trading position, backed by the St HTTP service.
 */
class StCloseOrderModel : StCloseOrderContract.Model {

    override fun stTradePositionClose(body: RequestBody, baseObserver: BaseObserver<BaseData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stTradePositionClose(body), baseObserver)
        return baseObserver.disposable
    }
}
