/*
 * Declares the MVP contract for a signal source's profit-sharing settings. It covers loading the
 * profit signal data, setting a percentage, choosing a commission payment account, querying
 * account types and upgrading a signal. Model calls take tokens, request bodies or query maps plus
 * a BaseObserver, and return a nullable Disposable. Presenter methods take only the user-facing
 * values, so tokens and ids are filled in by the implementation. Results return to the view
 * through its update, success, error, name and dialog callbacks.
 */
package cn.com.valbenia.page.st.contract

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.page.st.bean.BaseStBean
import cn.com.valbenia.page.st.bean.ProFitSharingPercentageBean
import cn.com.valbenia.page.st.bean.ProfileSignalBean
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.page.user.transfer.bean.CommissionPaymentAccountBean
import io.reactivex.disposables.Disposable
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.http.Body

class SignalSourceProfitSettingContract {
    interface Model : BaseModel {

        fun getProfitSignal(token:String, baseObserver: BaseObserver<ProfileSignalBean>):Disposable?
        fun setProfitPercentage(@Body body:RequestBody, baseObserver: BaseObserver<ProFitSharingPercentageBean>):Disposable?
        fun setCommissionPaymentAccount(commissionAccountCurrency:String, accountId:String, commissionAccount :String, token:String,baseObserver: BaseObserver<BaseStBean>):Disposable?
        fun queryMT4AccountType(map:HashMap<String,String>, baseObserver: BaseObserver<MT4AccountTypeBean>):Disposable?
        fun getSTCommissionPaymentAccount(token:String,product:String, baseObserver: BaseObserver<CommissionPaymentAccountBean>):Disposable?
        fun stSignalUpgrade(signalId:String, baseObserver: BaseObserver<BaseData>):Disposable?
    }

    interface View : BaseView {
        fun upDateView(data: ProfileSignalBean.Data)
        fun settingSuccess(percentage: String)
        fun errorData()
        fun selectAccountName(name:String)
        fun initSignalProviderData(isInformParentFragment: Boolean)
        fun showTransferToDialog()
    }

    abstract class Presenter : BasePresenter<Model, View>() {

        abstract fun getProfitSignal(accountId:String)
        abstract fun setProfitPercentage(accountCd:String, percentage:String)
        /**
         * Takes only the currency and selected account; the model's accountId and token arguments
         * must come from the presenter implementation.
         */
        abstract fun setCommissionPaymentAccount(commissionAccountCurrency: String, selectedPaymentAcc: String)
        abstract fun queryMT4AccountType()
        abstract fun getSTCommissionPaymentAccount()
        abstract fun stSignalUpgrade()
    }
}
