/*
 * Implements the profit-sharing settings model for a signal source. Each method turns its
 * arguments into one service request, starts it with HttpUtils.loadData and the supplied observer,
 * and returns that observer's Disposable. Five calls go to the ST service, while
 * queryMT4AccountType uses the general service from RetrofitHelper.getHttpService. Callers receive
 * responses only through their observer, and the returned Disposable lets them cancel.
 */
package cn.com.valbenia.page.st.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.st.bean.BaseStBean
import cn.com.valbenia.page.st.bean.ProFitSharingPercentageBean
import cn.com.valbenia.page.st.bean.ProfileSignalBean
import cn.com.valbenia.page.st.contract.SignalSourceProfitSettingContract
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.page.user.transfer.bean.CommissionPaymentAccountBean
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody
import retrofit2.http.Body
import java.util.HashMap

class SignalSourceProfitSettingModel () : SignalSourceProfitSettingContract.Model {


    override fun getSTCommissionPaymentAccount(
        token: String,
        product: String,
        baseObserver: BaseObserver<CommissionPaymentAccountBean>
    ): Disposable {
        // The token here is supplied by the caller, not read from DbManager, and is sent along
        // with the product.
        val observable = RetrofitHelper.getStHttpService().stCommissionPaymentAccount(token,product)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }


    /**
     * body is forwarded unchanged to stProfitSharingPercentage.
     */
    override fun setProfitPercentage(
        @Body body: RequestBody,
        baseObserver: BaseObserver<ProFitSharingPercentageBean>
    ): Disposable {
        val observable = RetrofitHelper.getStHttpService().stProfitSharingPercentage(body)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }


    override fun getProfitSignal(
        accountId: String,
        baseObserver: BaseObserver<ProfileSignalBean>
    ): Disposable {
        val observable = RetrofitHelper.getStHttpService().stProfitSharingProfileSignal(accountId)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }



    override fun setCommissionPaymentAccount(
        commissionAccountCurrency: String,
        accountId: String,
        commissionAccount: String,
        token: String,
        baseObserver: BaseObserver<BaseStBean>
    ): Disposable {
        // Arguments go in this order: currency, account id, commission account, then token. Since
        // all four are Strings, swapping two still compiles but sends the wrong values.
        val observable = RetrofitHelper.getStHttpService().setCommissionPaymentAcc(commissionAccountCurrency,accountId,commissionAccount,token)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }


    override fun stSignalUpgrade(
        accountId: String,
        baseObserver: BaseObserver<BaseData>
    ): Disposable {
        // Same request as SignalSourceModel.stSignalUpgrade, except that accountId is non-null
        // here.
        val observable = RetrofitHelper.getStHttpService().stSignalUpgrade(accountId)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }

    override fun queryMT4AccountType(
        map: HashMap<String, String>,
        baseObserver: BaseObserver<MT4AccountTypeBean>
    ): Disposable {
        // This is the only call in the class that goes to the general HTTP service instead of the
        // ST one; the map's entries are passed as they are.
        val observable = RetrofitHelper.getHttpService().queryMT4AccountType(map)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }

}
