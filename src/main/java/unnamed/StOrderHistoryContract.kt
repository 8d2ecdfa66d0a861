/*
 * Declares the roles of the copy-trading order history tab: the model loads deals with a query
 * map, the presenter picks dates, closes the date dialog, loads history and reconnects, and the
 * view shows the data and ends a refresh.
 */
package unnamed

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.st.bean.StTradeHistoryOrderByCollectData

import io.reactivex.disposables.Disposable

import java.util.HashMap

/**
 * Contract of the copy-trading order history tab (StHistoryOrderFragment).
 */
interface StOrderHistoryContract {
    interface Model : BaseModel {
        fun stTradeListDealHistory(map: HashMap<String, Any>, baseObserver: BaseObserver<StTradeHistoryOrderByCollectData>): Disposable
    }

    interface View : BaseView {
        fun showHistoryData()

        fun finishRefresh()

        fun showCustomerSelected()
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        /**
         * selectDate and the history load both take isShowDialog.
         */
        abstract fun selectDate(isShowDialog: Boolean)

        abstract fun dismissDateDialog()

        abstract fun stTradeListDealHistory(isShowDialog: Boolean)

        abstract fun reconnect()
    }
}
