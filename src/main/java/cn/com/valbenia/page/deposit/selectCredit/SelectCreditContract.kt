/*
 * Declares the three roles of the card deposit screen. In the Model, four network calls take a
 * parameter map and an observer and return a Disposable, while depositUserInfo returns an
 * Observable for the caller to subscribe. The View is the set of callbacks the presenter uses to
 * change the screen, and the Presenter is the abstract base whose steps take the card details
 * collected by the activity.
 */
package cn.com.valbenia.page.deposit.selectCredit

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.deposit.data.DepositData
import cn.com.valbenia.page.deposit.data.DepositUserInfoBean
import cn.com.valbenia.page.deposit.data.DepositeCheckBean
import cn.com.valbenia.page.deposit.data.NetellerOrderBean
import cn.com.valbenia.page.deposit.data.PayToDayPreOrderBean

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.HashMap

interface SelectCreditContract {
    interface Model: BaseModel {
        //提交卡的信息
        fun checkDepositInfo(map: HashMap<String, Any>, baseObserver: BaseObserver<DepositeCheckBean>): Disposable
        //  充值申请
        fun goApplyOrder(map: HashMap<String, Any>, baseObserver: BaseObserver<DepositData>): Disposable
        //  信用卡充值下单
        fun goPayCredit(map: HashMap<String, Any>, baseObserver: BaseObserver<NetellerOrderBean>): Disposable
        //  信用卡充值下单(3D)
        fun goPayCredit3D(map: HashMap<String, Any>, baseObserver: BaseObserver<PayToDayPreOrderBean>): Disposable
        //  支付用户信息
        fun depositUserInfo(map: HashMap<String, Any>): Observable<DepositUserInfoBean>
    }

    interface View: BaseView {
        /**
         * msgInfo defaults to an empty string, so a caller may pass only the result and its text.
         */
        fun showDepositResultDialog(result: Boolean, result_str: String,msgInfo: String="")
        fun showMonthYearDialog()
        fun showBankAddress()
        fun finishAc()
    }

    abstract class Presenter: BasePresenter<Model, View>() {
        /**
         * bankName is nullable in each step here, while the activity always passes the address
         * field's text.
         */
        abstract fun checkDepositInfo(cardName:String,cardCvv: String, bankName: String?)
        abstract fun goApplyOrder(cardName: String,cardNumber: String, cardCvv: String, bankName: String?)
        abstract fun goPay(orderNo: String,cardName: String,cardNumber: String, cardCvv: String, bankName: String?)
        abstract  fun depositUserInfo()
    }
}
