/*
 * Declares the contract for a screen that loads signal info, percentages and PnL settings and
 * updates a trade allocation. The view receives each of those results or an error. The model
 * issues four requests, and each one reports through a BaseObserver and returns its Disposable.
 * The presenter exposes one action for each model request.
 */
package cn.com.valbenia.signals.presenter

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.st.bean.PercentageData
import cn.com.valbenia.page.st.bean.StAccountGetPnlData
import cn.com.valbenia.page.st.bean.StSignalInfoBean
import cn.com.valbenia.page.st.bean.StSignalInfoData

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

interface StRemoveFollowContract {

    interface View: BaseView{
        fun refrehStAccountGetPnl(dataBean: StAccountGetPnlData)
        fun refrehTradeUpdateAllocationView(dataBean: BaseData)
        fun getError(it: String?)
        fun getSignalSuccess(stSignalInfoData: StSignalInfoData)
        fun getPercentageSuccess(data: PercentageData)
    }
    interface Model: BaseModel{
        /**
         * In this model the parameters run signalId first, then accountId, which differs from the
         * copy-follow model.
         */
        fun getSignalInfoNew(signalId:String,accountId:String,
            baseObserver: BaseObserver<StSignalInfoBean>
        ): Disposable
        fun getPercentage(accountId: String, signalId: String, baseObserver: BaseObserver<PercentageData>): Disposable
        /**
         * The PnL query and the allocation update both take a prepared RequestBody, so the caller
         * builds the payload and the presenter only forwards it.
         */
        fun getStAccountGetPnl(body: RequestBody, baseObserver: BaseObserver<StAccountGetPnlData>): Disposable
        fun stTradeUpdateAllocation(body: RequestBody, baseObserver: BaseObserver<BaseData>): Disposable
    }
    abstract class Presenter: BasePresenter<Model,View>(){
        /**
         * In getStAccountGetPnl and stTradeUpdateAllocation, isShowDialog shows the net dialog
         * before the request starts; getPercentage takes no such flag.
         */
        abstract fun getSignalInfoNew(signalId:String,accountId:String,isShowDialog: Boolean)
        abstract fun getPercentage(accountId: String, signalId: String)
        abstract fun getStAccountGetPnl(body: RequestBody, isShowDialog: Boolean)
        abstract fun stTradeUpdateAllocation(body: RequestBody, isShowDialog: Boolean)
    }
}
