/*
 * Splits the positions tab into model, view and presenter. The Model sends each request with a
 * HashMap of parameters and a BaseObserver for the reply, and returns the Disposable so the
 * subscription can be cancelled. The Presenter's methods take plain values from the view (a flag,
 * a position, an int) and turn them into those calls. The View methods receive the outcomes: a
 * list refresh, an adapter redraw, and the closed order's number, symbol and volume.
 */
package unnamed

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.trade.bean.StockListData

import io.reactivex.disposables.Disposable

import java.util.HashMap

/**
 * Contract of the stock (free order) positions tab (FreeOrderFragment).
 */
interface FreeOrderContract {
    interface Model : BaseModel {
        fun stockListDetail(map: HashMap<String, Any>, baseObserver: BaseObserver<StockListData>): Disposable

        fun closeStock(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable

        fun userSetItemset(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseData>): Disposable
    }

    interface View : BaseView {
        fun refreshAdapter(state: Boolean)

        fun refreshStockListDetail(finishRefresh: Boolean)

        fun showCloseOrderSuccess(order: String, symbol: String, volume: String)
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun stockListDetail(finishRefresh: Boolean)

        abstract fun closeStock(closeStockPosition: Int)

        abstract fun userSetItemset(value: Int)
    }
}
