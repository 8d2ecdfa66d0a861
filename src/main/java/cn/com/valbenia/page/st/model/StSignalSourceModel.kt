/*
 * Loads the data behind a signal's statistics charts and its settlement details from the ST HTTP
 * service. Each method makes one request, hands it with the caller's observer to
 * HttpUtils.loadData, and returns that observer's Disposable, so results and errors arrive through
 * the observer. The return-rate and risk-band charts take a prepared RequestBody, while the
 * follower, fund, category, product, other and projection charts are keyed by accountId. The class
 * keeps no fields, so no call depends on another having run first.
 */
package cn.com.valbenia.page.st.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.st.bean.STSignalDataCategoryItemBean
import cn.com.valbenia.page.st.bean.STSignalDataFollowerItemBean
import cn.com.valbenia.page.st.bean.STSignalDataFundItemBean
import cn.com.valbenia.page.st.bean.STSignalDataOtherItemBean
import cn.com.valbenia.page.st.bean.STSignalDataProductItemBean
import cn.com.valbenia.page.st.bean.STSignalDataReturnRateItemBean
import cn.com.valbenia.page.st.bean.STSignalDataRiskBandChartBean
import cn.com.valbenia.page.st.bean.STSignalProjectionItemBean
import cn.com.valbenia.page.st.contract.StSignalSourceContract
import cn.com.valbenia.signals.bean.StSignalDataSettlementBean
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

class StSignalSourceModel()
    : StSignalSourceContract.Model {


    override fun chartReturnRate(body: RequestBody, baseObserver: BaseObserver<STSignalDataReturnRateItemBean>): Disposable {
        // The body is built by the caller and forwarded unchanged; this model adds nothing to it.
        val observable = RetrofitHelper.getStHttpService().returnRateChart(body)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }

    override fun chartRiskBand(body: RequestBody, baseObserver: BaseObserver<STSignalDataRiskBandChartBean>): Disposable {
        // Same flow as chartReturnRate, but against the risk-band endpoint.
        val observable = RetrofitHelper.getStHttpService().riskBandChart(body)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }

    override fun chartFollower(
        accountId :String,
        token: String, baseObserver: BaseObserver<STSignalDataFollowerItemBean>
    ): Disposable {
        // The six chart methods taking accountId all share this shape and differ only in endpoint
        // and result type.
        val observable = RetrofitHelper.getStHttpService().chartFollower(accountId)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }

    override fun chartFund(
        accountId :String,
        token: String, baseObserver: BaseObserver<STSignalDataFundItemBean>
    ): Disposable {
        val observable = RetrofitHelper.getStHttpService().chartFund(accountId)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }

    override fun chartCategory(
        accountId :String,
        token: String, baseObserver: BaseObserver<STSignalDataCategoryItemBean>
    ): Disposable {
        val observable = RetrofitHelper.getStHttpService().chartCategory(accountId)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }

    override fun chartProduct(
        accountId :String,
        token: String, baseObserver: BaseObserver<STSignalDataProductItemBean>
    ): Disposable {
        val observable = RetrofitHelper.getStHttpService().chartProduct(accountId)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }

    override fun chartOther(
        accountId :String,
        token: String, baseObserver: BaseObserver<STSignalDataOtherItemBean>
    ): Disposable {
        val observable = RetrofitHelper.getStHttpService().chartOther(accountId)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }

    override fun chartProjection(
        accountId :String,
        token: String, baseObserver: BaseObserver<STSignalProjectionItemBean>
    ): Disposable {
        val observable = RetrofitHelper.getStHttpService().chartProjection(accountId)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }

    override fun profitSignalDetails(accountId: String, signalId: String,
                                     baseObserver: BaseObserver<StSignalDataSettlementBean>
    ): Disposable {
        // Both ids are passed in this order. The result type comes from the signals bean package
        // rather than page.st.bean.
        val observable = RetrofitHelper.getStHttpService().profitSignalDetails(accountId, signalId)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }



}
