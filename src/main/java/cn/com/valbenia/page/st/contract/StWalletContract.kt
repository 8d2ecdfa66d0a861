/*
 * Declares the MVP contract for a wallet screen. The model fetches the coupon list, whether
 * withdrawal goes through H5, and whether address proof must be uploaded, each from a string-keyed
 * map into a BaseObserver. None of these calls returns a Disposable.
 */
package cn.com.valbenia.page.st.contract

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.deposit.data.CouponManagerBean
import cn.com.valbenia.profile.bean.manageFunds.NeedUploadAddressProofBean
import cn.com.valbenia.profile.bean.withdrawal.NeedH5WithdrawBean
import java.util.HashMap

class StWalletContract {

    interface View: BaseView {
        /**
         * Takes no arguments, so coupon data does not pass through this callback.
         */
        fun showCouponList()
    }

    interface Model: BaseModel {
        fun getCouponList(map: HashMap<String, Any>,baseObserver: BaseObserver<CouponManagerBean>)

        fun isH5Withdraw(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<NeedH5WithdrawBean>
        )

        fun needUploadAddressProof(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<NeedUploadAddressProofBean>
        )
    }

    abstract class Presenter: BasePresenter<Model, View>() {
        abstract fun getCouponList(
            userToken: String?,
            mt4AccountId: String?,
            currency: String?,
            tag: String?
        )

        /**
         * Both take no arguments, so the query maps the model needs are built by the
         * implementation.
         */
        abstract fun isH5Withdraw()
        abstract fun needUploadAddressProof()
    }
}
