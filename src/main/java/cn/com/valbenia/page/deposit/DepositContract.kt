/*
 * Declares the MVP contract for the deposit page: a View interface, a Model interface wrapping the
 * deposit-related HTTP requests, and an abstract Presenter typed on both through BasePresenter.
 * The View exposes the amount the user entered through getRealCount and takes display callbacks
 * for deposit methods, coupons, agreements and bank status. Model methods take a parameter map and
 * a BaseObserver typed to the expected response bean, and return a Disposable. The one exception,
 * validateBankIdPoaStatus, takes a user token and returns nothing.
 */
package cn.com.valbenia.page.deposit

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.accountOpen.bean.BankVerifyBean
import cn.com.valbenia.page.deposit.data.CheckCouponBean
import cn.com.valbenia.page.deposit.data.CouponExchangeBean
import cn.com.valbenia.page.deposit.data.CreditManagerBean
import cn.com.valbenia.page.deposit.data.DepositBundleData
import cn.com.valbenia.page.deposit.data.DepositCouponDetail
import cn.com.valbenia.page.deposit.data.DepositData
import cn.com.valbenia.page.deposit.data.DepositMethodBean
import cn.com.valbenia.page.deposit.data.DepositRateBean
import cn.com.valbenia.page.deposit.data.DepositeCheckBean
import cn.com.valbenia.page.deposit.data.H5DepositpageBean
import cn.com.valbenia.page.deposit.data.PayToDayPreOrderBean
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface DepositContract {
    interface View : BaseView {

        fun selectInputType()

        fun initDepositChange()

        fun depositChange(type: Int)

        fun showCouponDialog()

        fun showAgreementDialog()

        fun showDepositMethod()

        /**
         * The amount comes back as a String, so callers needing a number must parse it themselves.
         */
        fun getRealCount(): String

        /**
         * Each of the three coupon display callbacks receives the deposit amount text; only the
         * selected variant also receives the chosen coupon detail.
         */
        fun showNoCoupon(depositCount: String)

        fun displayCoupon()

        fun showCouponUnselected(depositCount: String)

        fun showCouponSelected(depositCount: String, couponData: DepositCouponDetail)

        /**
         * The code is nullable, so implementations must cope with a missing status code.
         */
        fun showBankStatusPopup(code: Int?)

        fun updateView(name: String)

    }

    /**
     * Every method but validateBankIdPoaStatus returns a Disposable the caller can keep to cancel
     * the request.
     */
    interface Model : BaseModel {
        /**
         * This method and getAccountList take String-only maps and share the result type
         * TransferAcountListBean; every other map-based method takes maps with Any values.
         */
        fun getTransferAcountList(
            map: HashMap<String, String>,
            baseObserver: BaseObserver<TransferAcountListBean>
        ): Disposable

        fun getPayMethod(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<DepositMethodBean>
        ): Disposable

        fun checkCoupon(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<CheckCouponBean>
        ): Disposable

        fun h5Depositpage(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<H5DepositpageBean>
        ): Disposable

        fun getAccountList(
            map: HashMap<String, String>,
            baseObserver: BaseObserver<TransferAcountListBean>
        ): Disposable

        fun couponExchange(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<CouponExchangeBean>
        ): Disposable

        fun createOrder(map: HashMap<String, Any>, baseObserver: BaseObserver<DepositData>): Disposable

        fun checkDepositInfo(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<DepositeCheckBean>
        ): Disposable

        fun getRate(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<DepositRateBean>
        ): Disposable

        fun getCreditList(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<CreditManagerBean>
        ): Disposable

        fun preOrder(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<PayToDayPreOrderBean>
        ): Disposable

        fun depositPreChk(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<BaseBean>
        ): Disposable

        /**
         * Returns Unit, so no Disposable comes back to the caller, and the request is keyed by the
         * user token rather than a parameter map.
         */
        fun validateBankIdPoaStatus(
            userToken: String,
            baseObserver: BaseObserver<BankVerifyBean>
        )

    }

    /**
     * Concrete presenters must implement every step below; BasePresenter binds them to this Model
     * and View pair.
     */
    abstract class Presenter : BasePresenter<Model, View>() {

        abstract fun initAccount()

        abstract fun goApplyOrder()

        abstract fun h5Depositpage()

        abstract fun getCreditList()

        /**
         * Callers may omit the flag and get false. Kotlin overrides inherit this default and
         * cannot redeclare it.
         */
        abstract fun getPayMethod(isNeedShowDialog: Boolean = false)

        abstract fun checkDepositInfo()

        abstract fun selectDeposit(depositCount: String)

        abstract fun dealCoupon(depositCount: String)

        abstract fun getMaxCoupon(depositCount: String)

        abstract fun goCouponDetail()

        abstract fun getPayCount(currentAmount: String, couponData: DepositCouponDetail): String

        abstract fun depositPreChk()

        abstract fun validateBankIdPoaStatus()

        abstract fun goPay(orderAmount: String)

        abstract fun goPaypal(orderNo: String, actPayType: String)

        /**
         * The result is nullable, so callers must handle the case where no bundle data is
         * available.
         */
        abstract fun getDepositData(): DepositBundleData?

        abstract fun freshDepositLimit()
    }
}
