/*
 * Fetches wallet fund history from the ST service, and deposit or withdrawal details from the
 * general HTTP service. Each request goes through HttpUtils.loadData with the caller's observer.
 * Only getWalletList returns a Disposable; the two detail queries return nothing, so cancelling
 * them has to go through the observer's own disposable.
 */
package cn.com.valbenia.page.st.model

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.st.bean.FundHistoryBean
import cn.com.valbenia.page.st.contract.StWalletChildContract
import cn.com.valbenia.profile.bean.manageFundsDetails.ManageFundsDetailsBean
import io.reactivex.disposables.Disposable
import java.util.HashMap

class StWalletChildModel()
    : StWalletChildContract.Model{

    /**
     * The map is passed to the service unchanged.
     */
    override fun getWalletList(map: HashMap<String, Any>, baseObserver: BaseObserver<FundHistoryBean>):
            Disposable {
        val observable = RetrofitHelper.getStHttpService().stTradeListFundHistory(map)
        HttpUtils.loadData(observable, baseObserver)
        return baseObserver.getDisposable()
    }


    override fun queryDepositDetails(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<ManageFundsDetailsBean>
    ) {
        // Unlike getWalletList, this returns Unit, and the map goes as given to the general
        // service; the withdraw-details query below has the same shape.
        val observable = RetrofitHelper.getHttpService().queryManageFundsDepositDetails(map)
        HttpUtils.loadData(observable, baseObserver)
    }

    override fun queryManageFundsWithdrawDetails(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<ManageFundsDetailsBean>
    ) {
        val observable = RetrofitHelper.getHttpService().queryManageFundsWithdrawDetails(map)
        HttpUtils.loadData(observable, baseObserver)
    }
}
