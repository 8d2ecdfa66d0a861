/*
 * Declares the MVP contract for a signal's data charts: category, product, follower, fund,
 * return-rate and risk-band charts, plus settlement details. Each model call reports to a typed
 * BaseObserver and returns a nullable Disposable. Each view method receives an inner part of that
 * bean rather than the whole response, such as a list of TimePoint for the fund chart or a
 * MonthlyReturnRate for return rates. Presenter methods take only a signal id, or an account and
 * signal id for settlement. The tokens, account codes and request bodies the model needs are
 * therefore assembled inside the implementation.
 */
package cn.com.valbenia.page.st.contract

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.st.bean.MonthlyReturnRate
import cn.com.valbenia.page.st.bean.STSignalDataCategoryItemBean
import cn.com.valbenia.page.st.bean.STSignalDataFollowerItemBean
import cn.com.valbenia.page.st.bean.STSignalDataFundItemBean
import cn.com.valbenia.page.st.bean.STSignalDataOtherItemBean
import cn.com.valbenia.page.st.bean.STSignalDataProductItemBean
import cn.com.valbenia.page.st.bean.STSignalDataReturnRateItemBean
import cn.com.valbenia.page.st.bean.STSignalDataRiskBandChartBean
import cn.com.valbenia.page.st.bean.STSignalProjectionItemBean
import cn.com.valbenia.page.st.bean.TimePoint
import cn.com.valbenia.signals.bean.StSignalDataSettlementBean
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import okhttp3.RequestBody

class StSignalSourceContract {
    interface Model : BaseModel {
        fun chartCategory(accountCd: String, signalId: String,baseObserver: BaseObserver<STSignalDataCategoryItemBean>): Disposable?
        fun chartProduct(signalId: String, token: String,baseObserver: BaseObserver<STSignalDataProductItemBean>): Disposable?
        fun chartFollower(signalId: String , token: String,baseObserver: BaseObserver<STSignalDataFollowerItemBean>): Disposable?
        fun chartFund(signalId: String, token: String,baseObserver: BaseObserver<STSignalDataFundItemBean>): Disposable?
        fun chartReturnRate(body:RequestBody, baseObserver: BaseObserver<STSignalDataReturnRateItemBean>):Disposable?
        fun chartRiskBand(body:RequestBody, baseObserver: BaseObserver<STSignalDataRiskBandChartBean>):Disposable?
        fun profitSignalDetails(accountId:String, token:String,baseObserver: BaseObserver<StSignalDataSettlementBean>):Disposable?
        fun chartProjection(accountCd: String, signalId: String, baseObserver: BaseObserver<STSignalProjectionItemBean>): Disposable?
        fun chartOther(signalId: String, token: String, baseObserver: BaseObserver<STSignalDataOtherItemBean>): Disposable?

    }

    interface View : BaseView {
        fun updateCategoryChartUI(categoryDataObj: STSignalDataCategoryItemBean.CategoryObj)
        fun updateProductChartUI(productItemDataObj: ArrayList<STSignalDataProductItemBean.ProductObj>)
        fun updateFollowerChartUI(followerDataObj: STSignalDataFollowerItemBean.FollowerDataObj)
        fun updateFundChartUI(fundDataObj: ArrayList<TimePoint> )
        fun updateReturnRateChartUI(returnDataObj : MonthlyReturnRate)
        fun updateRiskBandChartUI(riskBandDataObj : STSignalDataRiskBandChartBean.SignalDataRiskBand)
        /**
         * Only this callback takes a nullable Data, so an implementation must handle a response
         * without settlement data.
         */
        fun upDataSettlementView(data: StSignalDataSettlementBean.Data?)
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun chartCategory(signalId: String)
        abstract fun chartProduct(signalId: String)
        abstract fun chartFollower(signalId: String)
        abstract fun chartFund(signalId: String)
        abstract fun chartReturnRate(signalId: String)
        abstract fun chartRiskBand(signalId: String)
        /**
         * Takes both account and signal id, whereas the model's profitSignalDetails takes
         * accountId and a token.
         */
        abstract fun profitSignalDetails(accountId: String, signalId: String)
    }
}
