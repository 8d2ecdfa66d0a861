/*
 * Declares the contract for the stop-loss and take-profit settings. The model loads the current
 * PnL settings, saves new ones and fetches a percentage, each through a BaseObserver that yields a
 * Disposable. The view receives the three results, and the presenter mirrors the three requests.
 */
package cn.com.valbenia.signals.presenter

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.st.bean.PercentageData
import cn.com.valbenia.page.st.bean.StAccountGetPnlData

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

interface StSetSLTPContract {
    /**
     * The view has no error callback, so a failed request can reach the user only through the
     * presenter's toasts.
     */
    interface View: BaseView {
        fun refrehStAccountGetPnl(dataBean: StAccountGetPnlData)
        fun refrehTradeUpdateAllocationView(dataBean: BaseData)
        fun getPercentageSuccess(data: PercentageData)
    }

    interface Model: BaseModel{
        fun getStAccountGetPnl(body: RequestBody, baseObserver: BaseObserver<StAccountGetPnlData>): Disposable

        /**
         * 设置止盈止损
         */
        fun setSTAccountSetPnl(body: RequestBody, baseObserver: BaseObserver<BaseData>): Disposable
        fun getPercentage(accountId: String, signalId: String, baseObserver: BaseObserver<PercentageData>): Disposable
    }

    /**
     * isShowDialog lets the caller skip the net dialog when loading and saving; getPercentage has
     * no such flag.
     */
    abstract class Presenter: BasePresenter<Model, View>(){
        abstract fun getStAccountGetPnl(body: RequestBody, isShowDialog: Boolean)
        abstract fun setSTAccountSetPnl(body: RequestBody, isShowDialog: Boolean)
        abstract fun getPercentage(accountId: String, signalId: String)
    }
}
