/*
 * Declares the MVP contract for the card deposit screen. The Model offers four requests, each
 * taking a string-keyed parameter map and emitting one typed response. The View offers a result
 * dialog, pickers, a scanner and closing the screen. The Presenter adds permission and
 * card-payment entry points.
 */
package cn.com.valbenia.page.deposit.addCredit

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.page.deposit.data.DepositData
import cn.com.valbenia.page.deposit.data.DepositeCheckBean
import cn.com.valbenia.page.deposit.data.NetellerOrderBean
import cn.com.valbenia.page.deposit.data.PayToDayPreOrderBean
import io.reactivex.Observable

interface AddCreditContract {
    interface Model: BaseModel {

        fun checkDepositInfo(map: HashMap<String, Any>): Observable<DepositeCheckBean>

        fun goApplyOrder(map: HashMap<String, Any>): Observable<DepositData>

        fun goPayCredit(map: HashMap<String, Any>): Observable<NetellerOrderBean>

        /**
         * The presenter uses this call for every pay type other than "05".
         */
        fun goPayCredit3D(map: HashMap<String, Any>): Observable<PayToDayPreOrderBean>

    }

    interface View: BaseView {

        /**
         * msgInfo defaults to an empty string, so callers may pass only the success flag and the
         * display text.
         */
        fun showDepositResultDialog(
            result: Boolean,
            result_str: String,
            msgInfo: String = ""
        )

        fun showBankAddress()

        fun showMonthYearDialog()

        fun finishAc()

        fun goScan()
    }

    abstract class Presenter: BasePresenter<Model, View>() {
        abstract fun initPermission()

        abstract fun goPayCredit(
            cardName: String,
            cardNumber: String,
            cardCvv: String,
            bankName: String?
        )

    }
}
