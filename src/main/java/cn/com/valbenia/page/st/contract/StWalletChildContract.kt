/*
 * Declares the MVP contract for a wallet record list. The presenter takes account, fund type and
 * an optional date range, all nullable, and the model's getWalletList takes a string-keyed
 * parameter map. The view receives the resulting FundHistoryBean together with the isFromDate
 * flag.
 */
package cn.com.valbenia.page.st.contract

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.st.bean.FundHistoryBean
import cn.com.valbenia.profile.bean.manageFundsDetails.ManageFundsDetailsBean
import cn.com.valbenia.profile.bean.manageFundsDetails.ManageFundsDetailsObj
import io.reactivex.disposables.Disposable
import java.util.HashMap

class StWalletChildContract {
    interface View: BaseView {
        /**
         * The record set, and isFromDate: whether a start time was supplied.
         */
        fun assemblyData(netWalletRecords: FundHistoryBean, isFromDate:Boolean)
        fun refreshDepositDetails(
            detailData: ManageFundsDetailsObj,
            withdrawDetailType: String
        )
    }

    interface Model: BaseModel {
        fun getWalletList(map: HashMap<String, Any>, baseObserver: BaseObserver<FundHistoryBean>): Disposable?
        fun queryManageFundsWithdrawDetails(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<ManageFundsDetailsBean>
        )
        fun queryDepositDetails(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<ManageFundsDetailsBean>
        )
    }

    abstract class Presenter: BasePresenter<Model, View>() {
        abstract fun getWalletList(accountCd:String?, fundType:String?, startDate:String?, endDate:String?)
    }
}
