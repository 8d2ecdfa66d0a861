/*
 * Defines the MVP contract for the coupon manager screen. The model makes three requests, each
 * taking a key-value body and an observer and returning a Disposable. The presenter calls these
 * requests and reports back through the view.
 */
package cn.com.valbenia.page.coupon.couponManager

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.coupon.couponManager.bean.CouponOutDateBean
import cn.com.valbenia.page.deposit.data.CouponExchangeBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface CouponManagerContract {
    interface Model: BaseModel {
        fun checkCouponOutDate(body: HashMap<String, Any>, observer: BaseObserver<CouponOutDateBean>): Disposable
        fun confirmCouponOutDate(body: HashMap<String, Any>, observer: BaseObserver<BaseBean>): Disposable
        fun couponExchange(body: HashMap<String, Any>, observer: BaseObserver<CouponExchangeBean>): Disposable
    }

    interface View: BaseView{
        /**
         * These two methods have empty default bodies, so a view only overrides the callbacks it
         * needs.
         */
        fun showCouponOutDateDialog(msg: String){}
        fun showCouponRuleDialog()
        fun showCouponDialog()
        fun freshFragment(){}
    }

    abstract class Presenter: BasePresenter<Model, View>(){
        abstract fun exchangeCoupon(exchangeCode: String)
        /**
         * Only exchangeCoupon is abstract. The other presenter steps do nothing unless a subclass
         * overrides them.
         */
        open fun checkCouponOutDate(){}
        open fun confirmCouponOutDate(){}
        open fun sortCoupon(){}
    }

}
