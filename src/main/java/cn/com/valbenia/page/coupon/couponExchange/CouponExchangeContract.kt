/*
 * Defines the MVP roles for redeeming a coupon code. The Presenter receives the raw code, the
 * Model sends a request map and hands back a Disposable for the call, and the View shows the
 * outcome dialog.
 */
package cn.com.valbenia.page.coupon.couponExchange

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.deposit.data.CouponExchangeBean
import cn.com.valbenia.page.deposit.data.DepositCouponDetail

import io.reactivex.disposables.Disposable

interface CouponExchangeContract {
    interface View : BaseView {
        fun showDialog(data: DepositCouponDetail?)
    }

    interface Model : BaseModel {
        /**
         * The map's values may be null; the observer receives the parsed response or the error.
         */
        fun couponExchange(map: HashMap<String, Any?>, baseObserver: BaseObserver<CouponExchangeBean?>): Disposable
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun couponExchange(exchangeCode: String?)
    }
}
