package unnamed

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.st.bean.StTradeHistoryOrderByCollectData

import io.reactivex.disposables.Disposable

import java.util.HashMap

/**
 * Model of the copy-trading order history, read collected by order from the St HTTP service.
 */
class StOrderHistoryModel : StOrderHistoryContract.Model {

    override fun stTradeListDealHistory(map: HashMap<String, Any>, baseObserver: BaseObserver<StTradeHistoryOrderByCollectData>): Disposable {
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stTradeListDealHistoryByCollectData(map), baseObserver)
        return baseObserver.disposable
    }
}
