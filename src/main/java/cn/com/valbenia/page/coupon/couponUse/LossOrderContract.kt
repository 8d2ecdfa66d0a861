/*
 * Declares the view, model and presenter roles of the loss-order screen: view callbacks for the
 * list, account label, refresh state and account dialog, three model requests, and the presenter
 * actions the activity triggers.
 */
package cn.com.valbenia.page.coupon.couponUse

import cn.com.valbenia.common.UserAccountData
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.trade.bean.BasicBean
import cn.com.valbenia.trade.bean.OrderHistoryBean

import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

import java.util.HashMap

interface LossOrderContract {
    //View层公用的方法
    interface View : BaseView {
        fun refreshAdapter()

        fun showSelectAccount()

        fun finishRefresh()

        fun showAccountListDialog()
    }

    interface Model : BaseModel {
        /**
         * Each model call takes the request data and an observer that receives the response, and
         * returns a Disposable for that request.
         */
        fun tradeOrdersListV2(body: RequestBody, baseObserver: BaseObserver<OrderHistoryBean>): Disposable

        fun useLossCoupon(map: HashMap<String, Any>, baseObserver: BaseObserver<BasicBean>): Disposable

        fun getUserAccountData(
            userId: String,
            baseObserver: BaseObserver<UserAccountData>
        ): Disposable
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        /**
         * accountType receives the account label text from the activity, either an account id or
         * the copy-trading string.
         */
        abstract fun tradeOrdersListV2(accountType: String)

        abstract fun useLossCoupon()

        abstract fun getUserAccountData()

        abstract fun initUserInfo()
    }
}
