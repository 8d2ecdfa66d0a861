/*
 * Declares the MVP contract for the IB equity screen. The Presenter declares screen actions that
 * take plain strings or a list row. The Model declares one method per backend query, each taking a
 * parameter map and delivering its typed bean to a BaseObserver callback rather than returning it.
 * The View declares the hooks that take the results: an account header refresh, the commission
 * balance, the detail rows, a single deposit or withdrawal record, and an exit for archived
 * accounts.
 */
package cn.com.valbenia.profile.activity.iBEquity

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean
import cn.com.valbenia.profile.bean.commissionManage.CommissionManageBean
import cn.com.valbenia.profile.bean.commissionManage.CommissionManageObj
import cn.com.valbenia.profile.bean.iBEquity.IBEquityBean
import cn.com.valbenia.profile.bean.iBEquity.IBEquityObj
import cn.com.valbenia.profile.bean.manageFunds.NeedUploadAddressProofBean
import cn.com.valbenia.profile.bean.manageFundsDetails.ManageFundsDetailsBean
import cn.com.valbenia.profile.bean.manageFundsDetails.ManageFundsDetailsObj
import cn.com.valbenia.profile.bean.withdrawal.NeedH5WithdrawBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

interface IBEquityContract {
    /**
     * The generic arguments tie every presenter implementation to this contract's own Model and
     * View types.
     */
    abstract class Presenter : BasePresenter<IBEquityContract.Model, IBEquityContract.View>() {

        //获取账户列表
        abstract fun getAccountList();
        //查询佣金账户详情
        abstract fun queryCommissionManage(queryFrom:String, queryTo:String, incomeDate:String)
        //查询资金详情
        abstract fun queryFundDetails(accountId:String, queueDate:String, month:String, calStart:String, calEnd:String)
        //查询存款详情
        abstract fun queryDepositDetails(userToken:String, accountId:String, orderNo:String, orderType:String, iBEquityObj:IBEquityObj)
        /**
         * The activity passes the trimmed equity balance text as the amount, so the value is
         * display text, not a parsed number.
         */
        abstract fun needUploadAddressProof(amount:String)
        //是否走H5提现
        abstract fun isH5Withdraw(amount: String)
    }

    //是interface类下的内部接口，继承BaseModel类
    interface Model : BaseModel {
        /**
         * Only this Model method returns a nullable Disposable; the other queries return nothing.
         */
        fun getAccountList(actionCode:HashMap<String, String>, callback: BaseObserver<TransferAcountListBean>) : Disposable?

        //查询佣金账户详情
        fun queryCommissionManage(params:HashMap<String, Any>, callback:BaseObserver<CommissionManageBean>)
        //查询资金详情
        fun queryFundDetails(params:HashMap<String, Any>, callback:BaseObserver<IBEquityBean>)
        //查询存款详情
        fun queryDepositDetails(params:HashMap<String, Any>, callback:BaseObserver<ManageFundsDetailsBean>)
        //查询提现详情
        fun queryManageFundsWithdrawDetails(
            params: HashMap<String, Any>,
            callback: BaseObserver<ManageFundsDetailsBean>
        )
        /**
         * Takes the amount, wrapped in the parameter map, and reports whether address proof must
         * be uploaded before withdrawing.
         */
        fun needUploadAddressProof(
            params: HashMap<String, Any>,
            callback: BaseObserver<NeedUploadAddressProofBean>
        )

        /**
         * Decides the withdrawal route from the amount.
         */
        fun isH5Withdraw(
            params: HashMap<String, Any>,
            callback: BaseObserver<NeedH5WithdrawBean>
        )
    }

    //是interface类下的内部接口，继承BaseView类
    interface View : BaseView {
        /**
         * Reads the selected account and currency back from the presenter.
         */
        fun refreshAccount()
        fun refreshCommission(obj:CommissionManageObj)
        fun refreshDetails(list: List<IBEquityObj>)
        /**
         * Gets the original list row along with the fetched record, because the row's actionCode
         * selects how the activity shows the details dialog.
         */
        fun refreshDepositDetails(bean: ManageFundsDetailsObj, iBEquityObj:IBEquityObj)
        /**
         * The activity's implementation shows a toast and then closes the screen.
         */
        fun showAccountArchived()
    }


}
