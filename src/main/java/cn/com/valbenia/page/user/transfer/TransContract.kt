/*
 * Declares the MVP contract for the fund-transfer screen, splitting it into a model that sends
 * three requests, a view that shows account pickers and result dialogs, and a presenter that sits
 * between them. The presenter loads the transfer account list, queries the source account's
 * orders, checks the entered amount and then submits the transfer with a payment password. Unlike
 * the question contract, every model method here returns a non-null Disposable.
 */
package cn.com.valbenia.page.user.transfer

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.user.transfer.bean.TransferAcctOrderBean
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean
import cn.com.valbenia.page.user.transfer.bean.TransferDealBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface TransContract {
    /**
     * Each request takes its parameters as a map and reports through the given observer; the
     * account-list request is the only one whose map values are restricted to String.
     */
    interface Model : BaseModel {
        //获取转账账户列表
        fun getTransferAcountList(
            map: HashMap<String, String>,
            baseObserver: BaseObserver<TransferAcountListBean>
        ): Disposable

        //转账
        fun goTransfer(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<TransferDealBean>
        ): Disposable

        fun queryTransferAcctOrder(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<TransferAcctOrderBean>
        ): Disposable
    }

    interface View : BaseView {
        //更新UI
        fun updateView()

        fun showTransferFromDialog()

        fun showTransferToDialog()

        fun showTransferSuccessDialog(amount: String)

        fun showTransferErrorDialog()

        fun showMaxAmont()
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        /**
         * The account code comes from the activity's "accountCd" extra and may be an empty string.
         */
        abstract fun getTransferAcountList(accountCd: String)

        abstract fun queryTransferAcctOrder(accountCd: String)

        /**
         * The activity calls this with the password it gets back from another screen, after
         * checkPwd has run.
         */
        abstract fun goTransfer(payPwd: String)

        /**
         * The activity passes the trimmed text of the amount field here, not a password, so any
         * amount validation has to start from raw user input.
         */
        abstract fun checkPwd(count: String)

        /**
         * The activity calls this after storing the newly chosen source account and before
         * refreshing the view.
         */
        abstract fun onFromAcountSelect()
    }

}
