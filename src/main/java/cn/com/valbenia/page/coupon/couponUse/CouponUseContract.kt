/*
 * Declares the MVP contract for the coupon-use screen. The View holds the callbacks the presenter
 * uses to update the screen. The Model defines three network requests, and each takes a parameter
 * map and an observer that receives the response. The Presenter declares the operations the
 * activity triggers.
 */
package cn.com.valbenia.page.coupon.couponUse

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.coupon.couponUse.data.CouponUseRateBean
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface CouponUseContract {
    interface View : BaseView {
        fun showAccountListDialog()
        fun showCouponCount(couponRateCount: String?)
        fun showUseSuccessDialog()
        fun showSelectAccount()
    }

    /**
     * Each request returns the Disposable of its observer, so a caller can cancel it. The
     * account-list request takes String values, while the other two take Any.
     */
    interface Model : BaseModel {
        fun getAccountList(
            map: HashMap<String, String>,
            baseObserver: BaseObserver<TransferAcountListBean>
        ): Disposable

        fun getRate(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<CouponUseRateBean>
        ): Disposable

        fun couponWithdraw(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<BaseBean>
        ): Disposable
    }

    /**
     * Binds the Model and View types through BasePresenter. The activity calls initUserInfo and
     * getRate at startup, couponWithdraw on submit, and getCouponRateCount after an account
     * changes.
     */
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getRate()
        abstract fun getCouponRateCount()
        abstract fun getAccountList()
        abstract fun initUserInfo()
        abstract fun couponWithdraw()
    }
}
