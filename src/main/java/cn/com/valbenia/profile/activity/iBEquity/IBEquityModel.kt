/*
 * Implements the IBEquity screen's model by turning each contract method into a request on the
 * shared HTTP service from RetrofitHelper, which it passes with the caller's BaseObserver to
 * HttpUtils.loadData. The class keeps no state, so calls need no set order and results reach the
 * caller only through the observer it supplied.
 */
package cn.com.valbenia.profile.activity.iBEquity

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean
import cn.com.valbenia.profile.bean.commissionManage.CommissionManageBean
import cn.com.valbenia.profile.bean.iBEquity.IBEquityBean
import cn.com.valbenia.profile.bean.manageFunds.NeedUploadAddressProofBean
import cn.com.valbenia.profile.bean.manageFundsDetails.ManageFundsDetailsBean
import cn.com.valbenia.profile.bean.withdrawal.NeedH5WithdrawBean
import io.reactivex.disposables.Disposable

/**
 * Every method passes its parameter map to the service call unchanged, so the caller builds the
 * full request parameters.
 */
class IBEquityModel : IBEquityContract.Model {
    override fun queryCommissionManage(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<CommissionManageBean>
    ) {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().queryCommissionManage(map),
            baseObserver
        )
    }

    override fun needUploadAddressProof(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<NeedUploadAddressProofBean>
    ) {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().needUploadAddressProof(map),
            baseObserver
        )
    }

    override fun isH5Withdraw(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<NeedH5WithdrawBean>
    ) {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().isH5Withdraw(map),
            baseObserver
        )
    }

    /**
     * Unlike the other methods, this one takes String-only parameters and returns the observer's
     * Disposable, so the caller can keep a handle to this request.
     */
    override fun getAccountList(
        map: HashMap<String, String>,
        baseObserver: BaseObserver<TransferAcountListBean>
    ): Disposable {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().getTransferAcountList(map),
            baseObserver
        )
        // The disposable is read after the loadData call, so the caller receives what the observer
        // holds once the request has been handed over.
        return baseObserver.disposable
    }

    override fun queryFundDetails(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<IBEquityBean>
    ) {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().queryFundDetails(map),
            baseObserver
        )
    }

    /**
     * This goes to the queryManageFundsDepositDetails endpoint and produces the same
     * ManageFundsDetailsBean type as the withdraw query below, so one observer type serves both.
     */
    override fun queryDepositDetails(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<ManageFundsDetailsBean>
    ) {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().queryManageFundsDepositDetails(map),
            baseObserver
        )
    }

    override fun queryManageFundsWithdrawDetails(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<ManageFundsDetailsBean>
    ) {
        HttpUtils.loadData(
            RetrofitHelper.getHttpService().queryManageFundsWithdrawDetails(map),
            baseObserver
        )
    }

}
