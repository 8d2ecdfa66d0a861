/*
 * Defines the MVP contract for following a signal provider: loading the signal's details, the
 * account's profit and loss and the copy percentage, and submitting an allocation update. Each
 * model call takes a BaseObserver and returns its Disposable. Each success has its own view
 * callback, while failures share getError. The presenter methods mirror the model calls, and three
 * of them add an isShowDialog flag.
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

interface StAddFollowContract {

    interface View : BaseView {
        fun getPercentageSuccess(data: PercentageData)
        fun getSignalSuccess(stSignalInfoData: StSignalInfoData)
        /**
         * Called with the raw response after an allocation update succeeds.
         */
        fun refrehTradeUpdateAllocationView(dataBean: BaseData)
        fun refrehStAccountGetPnl(dataBean: StAccountGetPnlData)
        /**
         * Receives the server message, which can be null, or an empty string when the caller has
         * no message to pass.
         */
        fun getError(msg: String?)
    }

    interface  Model : BaseModel {

        fun getSignalInfoNew(
        signalId: String,
        accountId: String,
        baseObserver: BaseObserver<StSignalInfoBean>
    ): Disposable

        fun stTradeUpdateAllocation(body: RequestBody, baseObserver: BaseObserver<BaseData>): Disposable

        fun getStAccountGetPnl(body: RequestBody, baseObserver: BaseObserver<StAccountGetPnlData>): Disposable

        fun getPercentage(  accountId: String,
                            signalId: String, baseObserver: BaseObserver<PercentageData>): Disposable
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getSignalInfoNew(signalId: String, accountId: String, isShowDialog : Boolean)
        abstract fun getStAccountGetPnl(body: RequestBody, isShowDialog : Boolean)
        abstract fun stTradeUpdateAllocation(body: RequestBody, isShowDialog : Boolean)
        abstract fun getPercentage(accountId: String, signalId: String)

    }

}
