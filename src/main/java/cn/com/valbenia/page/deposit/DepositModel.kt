/*
 * Implements the deposit page model by mapping each contract method onto one call of the HTTP
 * service from RetrofitHelper. All methods but the last pass the built call and the caller's
 * observer to HttpUtils.loadData and return that observer's disposable. validateBankIdPoaStatus
 * uses HttpUtils.getData instead and returns nothing. The class keeps no state, so each call
 * depends only on its arguments. Several service call names differ from the contract names, so
 * tracing a request means following the call used in each body rather than the method name.
 */
package cn.com.valbenia.page.deposit

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.http.HttpUtils
import cn.com.valbenia.common.http.utils.RetrofitHelper
import cn.com.valbenia.page.accountOpen.bean.BankVerifyBean
import cn.com.valbenia.page.deposit.data.CheckCouponBean
import cn.com.valbenia.page.deposit.data.CouponExchangeBean
import cn.com.valbenia.page.deposit.data.CreditManagerBean
import cn.com.valbenia.page.deposit.data.DepositData
import cn.com.valbenia.page.deposit.data.DepositMethodBean
import cn.com.valbenia.page.deposit.data.DepositRateBean
import cn.com.valbenia.page.deposit.data.DepositeCheckBean
import cn.com.valbenia.page.deposit.data.H5DepositpageBean
import cn.com.valbenia.page.deposit.data.PayToDayPreOrderBean
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.HashMap

class DepositModel : DepositContract.Model {
    override fun getTransferAcountList(
        map: HashMap<String, String>,
        baseObserver: BaseObserver<TransferAcountListBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getTransferAcountList(map), baseObserver)
        // The disposable is read after loadData has been called, so it is whatever the observer
        // holds at that moment.
        return baseObserver.disposable
    }

    override fun getPayMethod(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<DepositMethodBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getPayMethod(map), baseObserver)
        return baseObserver.disposable
    }

    override fun checkCoupon(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<CheckCouponBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().checkCoupon(map), baseObserver)
        return baseObserver.disposable
    }

    override fun h5Depositpage(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<H5DepositpageBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().h5Depositpage(map), baseObserver)
        return baseObserver.disposable
    }

    override fun getAccountList(
        map: HashMap<String, String>,
        baseObserver: BaseObserver<TransferAcountListBean>
    ): Disposable {
        // This method reaches the same getTransferAcountList service call as the method above with
        // the same map type, so the two differ only in name.
        HttpUtils.loadData(RetrofitHelper.getHttpService().getTransferAcountList(map), baseObserver)
        return baseObserver.disposable
    }

    override fun couponExchange(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<CouponExchangeBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().couponExchange(map), baseObserver)
        return baseObserver.disposable
    }

    override fun createOrder(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<DepositData>
    ): Disposable {
        // Order creation is sent through the service's fundDeposit call, and the resulting
        // DepositData goes to the observer.
        HttpUtils.loadData(RetrofitHelper.getHttpService().fundDeposit(map), baseObserver)
        return baseObserver.disposable
    }

    override fun checkDepositInfo(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<DepositeCheckBean>
    ): Disposable {
        // The service method is spelled checkDepositeInfo, unlike the contract's checkDepositInfo.
        HttpUtils.loadData(RetrofitHelper.getHttpService().checkDepositeInfo(map), baseObserver)
        return baseObserver.disposable
    }

    override fun getRate(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<DepositRateBean>
    ): Disposable {
        // Rate requests go to the service's getThaiBankRate call, with the map forwarded
        // unchanged.
        HttpUtils.loadData(RetrofitHelper.getHttpService().getThaiBankRate(map), baseObserver)
        return baseObserver.disposable
    }

    override fun getCreditList(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<CreditManagerBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().getCreditList(map), baseObserver)
        return baseObserver.disposable
    }

    override fun preOrder(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<PayToDayPreOrderBean>
    ): Disposable {
        HttpUtils.loadData(RetrofitHelper.getHttpService().preOrder(map), baseObserver)
        return baseObserver.disposable
    }

    override fun depositPreChk(
        map: HashMap<String, Any>,
        baseObserver: BaseObserver<BaseBean>
    ): Disposable {
        // The observer is typed to BaseBean, so this pre-check delivers no deposit-specific
        // payload.
        HttpUtils.loadData(RetrofitHelper.getHttpService().depositPreChk(map), baseObserver)
        return baseObserver.disposable
    }

    /**
     * Because nothing is returned, a caller that needs to cancel this request must reach the
     * subscription through the observer it passed in.
     */
    override fun validateBankIdPoaStatus(
        userToken:String,
        baseObserver: BaseObserver<BankVerifyBean>
    ) {
        // Uses getData instead of loadData and returns nothing.
        HttpUtils.getData(RetrofitHelper.getHttpService().validateBankIdPoaStatus(userToken), baseObserver)
    }

}
