/*
 * Binds the coupon list screen, its presenter and its data source under one MVP contract. The view
 * reloads and redraws the list and handles a chosen coupon. The presenter covers setup, list
 * loading with a query type, and account-type lookup by list position. The model's three calls
 * each take a parameter map and an observer and return a Disposable that can cancel the request.
 */
package cn.com.valbenia.page.coupon.couponList

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.deposit.data.CouponManagerBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface CouponListContract {
    interface View: BaseView {
        /**
         * 刷新数据
         */
        fun freshList()

        /**
         * 展示优惠券列表
         */
        fun showCouponList()

        fun onSelectCoupon(position: Int)
    }

    interface Model: BaseModel {
        /**
         * 获取优惠券列表
         */
        fun getCouponList(map: HashMap<String, Any>,baseObserver: BaseObserver<CouponManagerBean>): Disposable

        fun outDateCouponList(map: HashMap<String, Any>,baseObserver: BaseObserver<CouponManagerBean>): Disposable

        /**
         * Its parameter map holds only Strings, unlike the two list calls, which accept values of
         * type Any.
         */
        fun queryMT4AccountType(map: HashMap<String, String>,baseObserver: BaseObserver<MT4AccountTypeBean>): Disposable
    }

    abstract class Presenter: BasePresenter<Model,View>() {

        /**
         * 初始化优惠券信息
         */
        abstract fun initCouponInfo()
        /**
         * 获取优惠券列表
         */
        abstract fun getCouponList(queryType:String)
        /**
         * 查询MT4账户类型
         */
        abstract fun queryMT4AccountType(position: Int)
    }
}
