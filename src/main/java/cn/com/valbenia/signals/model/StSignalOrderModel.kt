/*
 * Sends an item-setting update to the general HTTP service and loads deal history from the St
 * service. Each call goes through HttpUtils.loadData with the caller's observer and returns that
 * observer's disposable.
 */
package cn.com.valbenia.signals.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.st.bean.StTradeHistoryOrderData
import cn.com.valbenia.signals.presenter.StSignalOrderContract

import io.reactivex.disposables.Disposable

import java.util.HashMap

class StSignalOrderModel: StSignalOrderContract.Model {
    override fun userSetItemset(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<BaseData>
    ): Disposable {
        val observable =
            RetrofitHelper.getHttpService()
                .userSetItemset(map)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }

    /**
     * The map is forwarded as the request parameters. This call uses the St service, while
     * userSetItemset above uses the general one.
     */
    override fun stTradeListDealHistory(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<StTradeHistoryOrderData>
    ): Disposable {
        val observable =
            RetrofitHelper.getStHttpService()
                .stTradeListDealHistory(map)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.disposable
    }
}
