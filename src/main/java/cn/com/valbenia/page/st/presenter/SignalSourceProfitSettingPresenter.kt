/*
 * Drives the signal source profit settings screen: each public method shows the view's network
 * dialog, sends one request through mModel with a BaseObserver, and hides the dialog first thing
 * in both onNext and onError. Every subscription is handed to mRxManager in onHandleSubscribe so
 * it is tracked with the presenter. Responses count as successful only on a fixed code ("200", or
 * "V00000" for the account type query); otherwise the server message is toasted. Tokens and
 * account ids are read from DbManager's stored account info. getSTCommissionPaymentAccount fills
 * fromMT4AccountList, and isCurrencyAllowed compares against selectFromAccount.
 */
package cn.com.valbenia.page.st.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.BaseData
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.st.bean.BaseStBean
import cn.com.valbenia.page.st.bean.ProFitSharingPercentageBean
import cn.com.valbenia.page.st.bean.ProfileSignalBean
import cn.com.valbenia.page.st.contract.SignalSourceProfitSettingContract
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.page.user.transfer.bean.CommissionPaymentAccountBean

import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class SignalSourceProfitSettingPresenter: SignalSourceProfitSettingContract.Presenter() {

    /**
     * Sends accountId and percentage as a JSON object body with content type application/json; on
     * success the view receives the percentage echoed back by the server.
     */
    override fun setProfitPercentage(accountCd: String, percentage: String) {
        mView?.showNetDialog()
        val json = JsonObject().apply {
           addProperty("accountId",accountCd)
         addProperty("percentage",percentage)
        }
        val body = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
        mModel.setProfitPercentage(body, object : BaseObserver<ProFitSharingPercentageBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(data: ProFitSharingPercentageBean) {
                mView?.hideNetDialog()
                if (data.code == "200") {
                    // When the server returns no percentage the view is given "0.00".
                    mView.settingSuccess(data.data.percentage?:"0.00")
                } else {
                    ToastUtils.showToast(data.msg)
                }
            }
            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun getSTCommissionPaymentAccount() {
        mView?.showNetDialog()
        // The ST token falls back to an empty string when none is stored, and the request is still
        // sent.
        mModel.getSTCommissionPaymentAccount(DbManager.getInstance().stAccountInfo.stToken?:"","pu",object :BaseObserver<CommissionPaymentAccountBean>(){
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }
            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
            override fun onNext(data: CommissionPaymentAccountBean) {
                mView?.hideNetDialog()
                if ("200" == data.code) {
                    // A missing data object or list leaves fromMT4AccountList null rather than
                    // empty.
                    fromMT4AccountList = data.data?.commissionPaymentAccountList as MutableList<CommissionPaymentAccountBean.CommissionPaymentAccount>?
                } else {
                    ToastUtils.showToast(data.msg)
                }

            }

        })
    }

    /**
     * The view gets errorData on a non-200 code and on a transport error; a 200 reply with null
     * data changes nothing on screen.
     */
    override fun getProfitSignal(accountId: String) {
        mView?.showNetDialog()
        mModel.getProfitSignal(accountId, object : BaseObserver<ProfileSignalBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(data: ProfileSignalBean) {
                mView?.hideNetDialog()
                if (data.code == "200") {
                    if (data.data != null) {
                        mView.upDateView(data.data)
                    }
                } else {
                    ToastUtils.showToast(data.msg)
                    mView.errorData()
                }

            }
            override fun onError(e: Throwable) {
                super.onError(e)
                mView.errorData()
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Null until a successful getSTCommissionPaymentAccount response arrives.
     */
    var fromMT4AccountList: MutableList<CommissionPaymentAccountBean.CommissionPaymentAccount> ?=null
    /**
     * Read by isCurrencyAllowed; while null, that check returns false for every currency.
     */
    var selectFromAccount: CommissionPaymentAccountBean.CommissionPaymentAccount ?=null


    /**
     * Account id and ST token come from DbManager, each defaulting to an empty string; on success
     * the view is told which payment account was chosen.
     */
    override fun setCommissionPaymentAccount(commissionAccountCurrency: String, selectedPaymentAcc: String) {
        mView.showNetDialog()
        mModel.setCommissionPaymentAccount(commissionAccountCurrency,
            DbManager.getInstance().stAccountInfo.accountId?:"",selectedPaymentAcc,
            DbManager.getInstance().stAccountInfo.stToken?:"",object :BaseObserver<BaseStBean>(){
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
                override fun onNext(t: BaseStBean?) {
                    mView?.hideNetDialog()
                    if ("200" == t?.code) {
                        mView.selectAccountName(selectedPaymentAcc)
                    } else {
                        ToastUtils.showToast(t?.msg)
                    }
                }
            })
    }



    /**
     * USD and USC are interchangeable, and any other currency must match exactly: "USC" against a
     * "USD" account gives true, "EUR" against "EUR" gives true, and "EUR" against "USD" gives
     * false.
     */
    private fun isCurrencyAllowed(currency: String): Boolean {
        val fromCurrency = selectFromAccount?.currency
        return when {
            currency == "USD" || currency == "USC" -> {
                fromCurrency == "USD" || fromCurrency == "USC"
            }

            currency == fromCurrency -> true
            else -> false
        }
    }

    /**
     * 查询账户类型并打开开户引导
     */
    override fun queryMT4AccountType() {
        mView?.showNetDialog()
        val params = HashMap<String, String>()
        // This request uses the user's login token, not the ST token used elsewhere in this class.
        params["token"] = DbManager.getInstance().getUserInfo().getLoginToken() ?: ""
        mModel.queryMT4AccountType(params, object : BaseObserver<MT4AccountTypeBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager?.add(d)
            }
            override fun onNext(resMT4AccountTypeModel: MT4AccountTypeBean) {
                mView?.hideNetDialog()
                // This endpoint reports success through resultCode "V00000" instead of code "200".
                if (resMT4AccountTypeModel.resultCode == "V00000") {
                    resMT4AccountTypeModel.data?.let {
                        // The account guide opens only when both data and its obj are present;
                        // otherwise nothing happens after the dialog closes.
                        it.obj?.let { it ->
                            OpenStartUtils.openAccountGuide(
                                mView.getAc(),
                                it,0
                            )
                        }
                    }
                } else {
                    ToastUtils.showToast(resMT4AccountTypeModel.msgInfo)
                }
            }
            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * 開通信號　接口
     */
    override fun stSignalUpgrade() {
        mView?.showNetDialog()
        // Uses the stored ST account id, or an empty string if none is stored.
        mModel?.stSignalUpgrade(DbManager.getInstance().stAccountInfo.accountId ?: "",object : BaseObserver<BaseData>(){
            override fun onNext(baseData: BaseData?) {
                mView?.hideNetDialog()
                if (baseData?.resultCode == "200"){
                    //開通信號成功 
                    val stAccountInfo = DbManager.getInstance().getStAccountInfo()
                    stAccountInfo.isSignal = "true"
                    DbManager.getInstance().getDao().stAccountInfoDetailDao.update(stAccountInfo)
                    mView?.initSignalProviderData(true)
                }else{
                    ToastUtils.showToast(baseData?.msgInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager?.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

}
