/*
 * Presenter for an IB equity screen that requests commission data, the user's accounts, fund
 * details and deposit or withdrawal details, and runs the withdrawal flow. The login token and
 * user id come from the local user record when the presenter is created and are sent with its
 * requests. getAccountList keeps only accounts of type "3" and can store the first one's code and
 * currency, which the commission query, the account request and the web withdrawal URL then send.
 * Withdrawal takes two calls in order: needUploadAddressProof checks whether an address proof is
 * needed, and only its "0" answer leads to isH5Withdraw, which opens either a web page or the
 * native withdrawal screen.
 */
package cn.com.valbenia.profile.activity.iBEquity

import android.os.Bundle
import android.text.TextUtils

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.SystemUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean
import cn.com.valbenia.page.user.uploadAddressPhoto.UploadAddressPhotoActivity
import cn.com.valbenia.profile.activity.withdrawal.WithdrawalActivity
import cn.com.valbenia.profile.bean.commissionManage.CommissionManageBean
import cn.com.valbenia.profile.bean.iBEquity.IBEquityBean
import cn.com.valbenia.profile.bean.iBEquity.IBEquityObj
import cn.com.valbenia.profile.bean.manageFunds.NeedUploadAddressProofBean
import cn.com.valbenia.profile.bean.manageFundsDetails.ManageFundsDetailsBean
import cn.com.valbenia.profile.bean.withdrawal.NeedH5WithdrawBean

import io.reactivex.disposables.Disposable

class IBEquityPresenter: IBEquityContract.Presenter() {

    /**
     * Null until getAccountList gets a "V00000" result; after that it holds only accounts whose
     * mt4AccountType is "3".
     */
    var accountList: MutableList<TransferAcountInfo>? = null
    /**
     * Sent as an empty string when null. getAccountList sets it to the first kept account's code
     * unless the stored mt4State is "4", in which case the earlier value stays.
     */
    var selectedAccountCd: String? = null
    var selectedCurrencyType: String? = null
    var loginToken: String? = null
    var userId: String? = null

    /**
     * The token and user id are read once here; the requests below use these copies.
     */
    init {
        val userInfo = DbManager.getInstance().getUserInfo()
        loginToken = userInfo.loginToken
        userId = userInfo.userId
    }

    /**
     * Only a "00000000" result reaches the view; any other code just closes the loading dialog,
     * with no message.
     */
    override fun queryCommissionManage(queryFrom: String, queryTo: String, incomeDate: String) {
        mView.showNetDialog()
        val map = HashMap<String, Any>()
        map["userId"] = userId ?: ""
        map["queryFrom"] = queryFrom
        map["queryTo"] = queryTo
        map["incomeDate"] = incomeDate
        map["mt4AccountId"] = selectedAccountCd ?: ""
        mModel.queryCommissionManage(map, object : BaseObserver<CommissionManageBean>() {
            override fun onHandleSubscribe(d: Disposable) {}
            override fun onNext(commissionManageBean: CommissionManageBean) {
                mView?.hideNetDialog()
                if ("00000000" == commissionManageBean.resultCode) {
                    mView?.refreshCommission(commissionManageBean.data.obj)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * First step of the withdrawal flow. This endpoint counts "V00000" as success, not "00000000",
     * and takes the token under the key "token".
     */
    override fun needUploadAddressProof(amount: String) {
        mView.showNetDialog()
        val maps = HashMap<String, Any>()
        maps["token"] = loginToken ?: ""
        mModel.needUploadAddressProof(maps, object : BaseObserver<NeedUploadAddressProofBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(data: NeedUploadAddressProofBean) {
                if ("V00000" == data.resultCode) {
                    // A missing obj or a missing flag becomes "", which takes the toast branch
                    // below.
                    val needUploadAddressProof =
                        if (data.data?.obj != null && data.data?.obj!!.needUploadAddressProof != null) {
                            data.data?.obj!!.needUploadAddressProof
                        } else {
                            ""
                        }
                    // On "0" the dialog stays open, because isH5Withdraw hides it when its own
                    // request returns.
                    if (TextUtils.equals("0", needUploadAddressProof)) {
                        isH5Withdraw(amount)
                    } else if (TextUtils.equals("1", needUploadAddressProof)) {
                        openActivity(UploadAddressPhotoActivity::class.java)
                        mView?.hideNetDialog()
                    } else {
                        // Any flag other than "0" or "1" shows the server's message and ends the
                        // flow.
                        ToastUtils.showToast(data.data?.obj?.msg ?: "")
                        mView?.hideNetDialog()
                    }
                }else{
                    ToastUtils.showToast(data.data?.obj?.msg ?: "")
                    mView?.hideNetDialog()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Second step. If isH5page is 1 it opens the returned URL in HtmlActivity with a withdraw
     * title and tradeType 3. Null or any other value opens WithdrawalActivity with the amount
     * under "ibAmount".
     */
    override fun isH5Withdraw(amount: String) {
        val maps = HashMap<String, Any>()
        maps["userToken"] = loginToken ?: ""
        mModel.isH5Withdraw(maps, object : BaseObserver<NeedH5WithdrawBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(data: NeedH5WithdrawBean) {
                mView?.hideNetDialog()
                if ("00000000" == data.resultCode) {
                    val isH5Withdraw = data.data!!.obj!!.isH5page
                    if (isH5Withdraw != null && isH5Withdraw == 1) {
                        val bundle = Bundle()
                        var url = data.data!!.obj!!.h5Url
                        // A "?" is added only if the URL has none. Each parameter is then appended
                        // only when it is absent, so values already in the server's URL win. For
                        // example, "/w" becomes "/w?&userToken=t&mt4AccountId=a&currency=USD".
                        url = url + (if (url!!.contains("?")) "" else "?")

                        if (!url.contains("userToken=")) {
                            url += "&userToken=$loginToken"
                        }

                        if (!url.contains("mt4AccountId=")) {
                            url += "&mt4AccountId=$selectedAccountCd"
                        }
                        if (!url.contains("currency=")) {
                            url += "&currency=$selectedCurrencyType"
                        }
                        bundle.putString("url", url)
                        bundle.putString(
                            "title",
                            mView.getAc().getString(R.string.withdraw)
                        )
                        bundle.putInt("tradeType", 3)
                        openActivity(HtmlActivity::class.java, bundle)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("ibAmount", amount)
                        openActivity(WithdrawalActivity::class.java, bundle)
                    }
                } else {
                    // A non-success code shows msgInfo. The dialog was already hidden at the top
                    // of onNext.
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Requests the user's accounts with the token, the user id and the current selection. The
     * result decides whether the view shows accounts or the archived state.
     */
    override fun getAccountList() {
        mView.showNetDialog()
        val map = HashMap<String, String>()
        map["token"] = loginToken ?: ""
        map["loginUserId"] = userId ?: ""
        map["mt4AccountId"] = selectedAccountCd ?: ""
        mModel.getAccountList(map, object : BaseObserver<TransferAcountListBean>() {
            override fun onNext(data: TransferAcountListBean) {
                if ("V00000" == data.resultCode) {
                    val obj = data.data?.obj
                    // A missing obj or list leaves accountList null, which the next check handles
                    // the same as an empty list.
                    accountList = obj?.fromMT4AccountList?.filter { t -> "3"==t.mt4AccountType }?.toMutableList()
                    // With no type "3" account the view shows the archived state, and no selection
                    // is made.
                    if (accountList.isNullOrEmpty()) {
                        mView?.hideNetDialog()
                        mView?.showAccountArchived()
                        return
                    }
                    // With mt4State "4" the stored selection is left as it was. Otherwise the
                    // first kept account is selected, and a null code or currency becomes "".
                    if ("4" != DbManager.getInstance().userInfo.mt4State) {
                        accountList?.let {
                            val it = accountList?.firstOrNull()
                            selectedAccountCd=it?.code?:""
                            selectedCurrencyType=it?.currency?:""
                        }
                    }
                    // Called whether or not the selection changed in the step above.
                    mView?.refreshAccount()
                } else {
                    mView?.hideNetDialog()
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * The token comes from the stored login token, not from a parameter. Only a "00000000" result
     * reaches refreshDetails.
     */
    override fun queryFundDetails(
        accountId: String,
        queueDate: String,
        month: String,
        calStart: String,
        calEnd: String
    ) {
        mView.showNetDialog()
        val map = HashMap<String, Any>()
        map["userToken"] = loginToken ?: ""
        map["accountId"] = accountId
        map["queueDate"] = queueDate
        map["month"] = month
        map["calStart"] = calStart
        map["calEnd"] = calEnd
        mModel.queryFundDetails(map, object : BaseObserver<IBEquityBean>() {
            override fun onHandleSubscribe(d: Disposable) {}
            override fun onNext(iBEquityBean: IBEquityBean) {
                mView?.hideNetDialog()
                if ("00000000" == iBEquityBean.resultCode) {
                    mView?.refreshDetails(iBEquityBean.data.obj)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Unlike the other queries, the caller passes the token here. iBEquityObj is not sent. It is
     * handed back to the view together with the result, so the view gets both the details and the
     * row they belong to.
     */
    override fun queryDepositDetails(
        userToken: String,
        accountId: String,
        orderNo: String,
        orderType: String,
        iBEquityObj: IBEquityObj
    ) {
        mView.showNetDialog()
        val map = HashMap<String, Any>()
        map["userToken"] = userToken
        map["accountId"] = accountId
        map["orderNo"] = orderNo
        // The order number is sent under both "orderNo" and "orderCode".
        map["orderCode"] = orderNo
        // Sends the device's raw time zone offset as SystemUtil works it out.
        map["timeZone"] = SystemUtil.getTimeZoneRawOffsetToHour()
        val observer: BaseObserver<ManageFundsDetailsBean> = object : BaseObserver<ManageFundsDetailsBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(manageFundsDetailsBean: ManageFundsDetailsBean) {
                if (mView != null) {
                    mView.hideNetDialog()
                }
                if ("00000000" == manageFundsDetailsBean.resultCode) {
                    mView?.refreshDepositDetails(manageFundsDetailsBean.data.obj,iBEquityObj)
                } else {
                    ToastUtils.showToast(manageFundsDetailsBean.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (mView != null) {
                    mView.hideNetDialog()
                }
            }
        }
        // Order type "00" goes to the deposit details endpoint. Any other value, including "",
        // goes to the withdrawal details endpoint. Both use the same observer.
        if (TextUtils.equals(orderType, "00")) {
            mModel.queryDepositDetails(map, observer)
        } else {
            mModel.queryManageFundsWithdrawDetails(map, observer)
        }
    }
}
