/*
 * Declares the contract for a copy-follow screen. The view receives signal info, a percentage
 * result, a follow result or an error. The model issues each request, reports the result to a
 * BaseObserver and returns the Disposable. The presenter is bound to both through BasePresenter
 * and exposes the actions the screen calls.
 */
package cn.com.valbenia.signals.presenter

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.st.bean.PercentageData
import cn.com.valbenia.page.st.bean.StSignalInfoBean
import cn.com.valbenia.page.st.bean.StSignalInfoData
import cn.com.valbenia.signals.bean.StSignalDataSettlementBean

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

interface StCopyFollowContract {
    interface View: BaseView{
        fun getError(it: String?)
        fun sutCopyFollowView(dataBean: BaseData)
        fun getSignalSuccess(stSignalInfoData: StSignalInfoData)
        fun getPercentageSuccess(data: PercentageData)
    }
    interface Model: BaseModel{
        /**
         * Takes accountId before signalId, which is the reverse of the presenter method of the
         * same name, so the presenter must swap the pair when it forwards them.
         */
        fun getSignalInfoNew(
            accountId:String,
            signalId:String,
            baseObserver: BaseObserver<StSignalInfoBean>
        ): Disposable
        fun getPercentage(accountId: String, signalId: String, baseObserver: BaseObserver<PercentageData>): Disposable
        fun getDividendRatio(accountId: String, signalId: String, baseObserver: BaseObserver<StSignalDataSettlementBean>): Disposable
        fun stAccountAddFollow(body: RequestBody, baseObserver: BaseObserver<BaseData>): Disposable
    }
    abstract class Presenter: BasePresenter<Model,View>(){
        /**
         * The signal id comes first here, and isShowDialog travels with the pair.
         */
        abstract fun getSignalInfoNew(    signalId:String,
                                          accountId:String, isShowDialog: Boolean)
        abstract fun getPercentage(accountId: String, signalId: String)
        abstract fun stAccountAddFollow(body: RequestBody, isShowDialog: Boolean)
    }
}
