/*
 * Runs a fund transfer screen between trading accounts. It loads the source and destination
 * account lists, picks a default source account and narrows the destinations, then checks the
 * entered amount, sends the user to password entry or security code setup, and finally submits the
 * transfer. getTransferAcountList has to run first, because it fills the lists, selectFromAcount
 * and isFundSaftPwd that the other methods read. When the source account changes,
 * onFromAcountSelect rebuilds the destinations from the cached server list. Requests go through
 * mModel with BaseObserver callbacks, and results reach the screen through mView.
 */
package cn.com.valbenia.page.user.transfer

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.transfer.bean.TransferAcctOrderBean
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean
import cn.com.valbenia.page.user.transfer.bean.TransferDealBean
import cn.com.valbenia.profile.activity.inputPWD.InputPWDActivity
import cn.com.valbenia.profile.activity.setSecurityCode.SetSecurityCodeActivity

import io.reactivex.disposables.Disposable

class TransferPresenter : TransContract.Presenter() {

    var fromMT4AccountList: List<TransferAcountInfo>? = null
    var toMT4AccountList: List<TransferAcountInfo>? = null
    /**
     * Unfiltered destination list from the last response, kept so onFromAcountSelect can filter
     * again without a new request.
     */
    private var serverToMT4AccountList: List<TransferAcountInfo>? = null
    var selectFromAcount: TransferAcountInfo? = null
    var selectToAcount: TransferAcountInfo? = null
    /**
     * Set only by checkPwd, after capping at the source's available balance; goTransfer sends it
     * and also shows it if the response has no tradingCode.
     */
    var amount: String? = null

    /**
     * Starts as true and is replaced by each successful list response; checkPwd uses it to choose
     * which screen opens.
     */
    var isFundSaftPwd = true

    override fun getTransferAcountList(accountCd: String) {

        val map = hashMapOf(
            "loginUserId" to DbManager.getInstance().userInfo.userId,
            "mt4AccountId" to accountCd
        )
        mView.showNetDialog()
        mModel.getTransferAcountList(map, object : BaseObserver<TransferAcountListBean>() {
            override fun onHandleSubscribe(d: Disposable?) {

            }

            override fun onNext(data: TransferAcountListBean) {
                // The dialog is hidden in both onNext and onError, so it closes whether the
                // request succeeds or fails.
                mView?.hideNetDialog()
                if (data.resultCode == "V00000") {
                    val obj = data.data?.obj
                    fromMT4AccountList = data.data?.obj?.fromMT4AccountList
                    serverToMT4AccountList = obj?.toMT4AccountList
                    // A source the user already chose is kept across reloads; a default is picked
                    // only when none is set, and it can end up null if no account matches.
                    if (selectFromAcount == null) {
                        //选择默认数据：只有一个账号则默认选中；有多个账号时，mt4State为3则取第一个mt4AccountType为1的账号，反之取与accountCd相同的账号
                        selectFromAcount = if ((fromMT4AccountList?.size ?: 0) > 1) {
                            if (DbManager.getInstance().userInfo.mt4State == "3") {
                                fromMT4AccountList?.filter { it.mt4AccountType == "1" }?.getOrNull(0)
                            } else {
                                fromMT4AccountList?.filter { it.code.equals(accountCd, false) }
                                    ?.getOrNull(0)
                            }
                        } else {
                            fromMT4AccountList?.getOrNull(0)
                        }
                    }
                    // Example: source A in USD with candidates A(USD, type 1), B(USD, type 5),
                    // C(EUR, type 1) and D(USD, type 2) leaves only B. The currency match is
                    // case-sensitive.
                    toMT4AccountList =
                        obj?.toMT4AccountList?.filter { it.mt4AccountType == "1" || it.mt4AccountType == "5" }
                            ?.filter { it.code != selectFromAcount?.code }?.filter {
                                it.currency.equals(
                                    selectFromAcount?.currency,
                                    false
                                )
                            }
                    // Cleared because the earlier destination may no longer be in the new list.
                    selectToAcount = null
                    mView.updateView()

                    // Assigned after updateView, so the view still sees the earlier value during
                    // that call.
                    isFundSaftPwd =
                        TextUtils.equals("1", obj?.isFundSaftPwd)


                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })
    }

    override fun goTransfer(payPwd: String) {
        val userInfo = DbManager.getInstance().userInfo
        val hashMap = hashMapOf<String, Any>()
        hashMap["loginUserId"] = userInfo.userId
        hashMap["optType"] = 1
        hashMap["fundPwd"] = payPwd
        // Missing selections or amount are sent as empty strings rather than stopping the request.
        hashMap["formMt4Account"] = selectFromAcount?.code ?: ""
        hashMap["transferAmount"] = amount ?: ""
        hashMap["toMt4Account"] = selectToAcount?.code ?: ""
        mView.showNetDialog()
        mModel.goTransfer(hashMap, object : BaseObserver<TransferDealBean>() {
            override fun onHandleSubscribe(d: Disposable?) {

            }

            override fun onNext(data: TransferDealBean) {
                mView?.hideNetDialog()
                // "V10027" has its own error dialog; any other non-success code shows the server
                // message as a toast.
                when (data.resultCode) {
                    "V00000" -> {
                        mView.showTransferSuccessDialog(
                            data.data?.obj?.tradingCode ?: amount ?: ""
                        )
                    }

                    "V10027" -> {
                        mView.showTransferErrorDialog()
                    }

                    else -> {
                        ToastUtils.showToast(data.msgInfo)
                    }
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })
    }

    override fun onFromAcountSelect() {
        // Same filter as in getTransferAcountList, but applied to the cached list for the newly
        // chosen source.
        toMT4AccountList =
            serverToMT4AccountList?.filter { it.mt4AccountType == "1" || it.mt4AccountType == "5" }
                ?.filter { it.code != selectFromAcount?.code }
                ?.filter { it.currency == selectFromAcount?.currency }

        selectToAcount = null
    }

    /**
     * Checks the amount and destination, caps the amount, then opens the next screen.
     */
    override fun checkPwd(count: String) {
        val max = StringToNumberUtil.StringToDouble(count)
        // Rejects an empty entry or any amount that does not parse to more than zero.
        if (TextUtils.isEmpty(count) || max <= 0){
            ToastUtils.showToast(mView.ac.getString(R.string.please_enter_the_amount))
            return
        }

        if (selectToAcount == null) {
            ToastUtils.showToast(mView.ac.getString(R.string.please_select_the_account))
            return
        }
        amount =
            if (max > StringToNumberUtil.StringToDouble(selectFromAcount?.availableBalance)) {
                selectFromAcount?.availableBalance
            } else {
                count
            }
        mView.showMaxAmont()

        val bundle = Bundle()
        // The request codes 3 and 1 let the hosting activity tell which screen returned a result.
        if (isFundSaftPwd) {
            bundle.putInt("sourceType", 3)
            bundle.putString("fromAccountCode", selectFromAcount?.code ?: "")
            bundle.putString("transferAmount", amount ?: "")
            bundle.putString("toAccountCode", selectToAcount?.code ?: "")
            mView.ac.startActivityForResult(
                Intent(mView.ac, InputPWDActivity::class.java).putExtras(bundle),
                3
            )
        } else {
            bundle.putInt("sourceType", 0)
            bundle.putString("sourceState", "transfer")
            mView.ac.startActivityForResult(
                Intent(mView.ac, SetSecurityCodeActivity::class.java).putExtras(bundle),
                1
            )
        }
    }

    override fun queryTransferAcctOrder(accountCd: String) {
        // This request is keyed by the login token, not by loginUserId as the other two are.
        val map = hashMapOf<String, Any>(
            "userToken" to DbManager.getInstance().userInfo.loginToken
            , "mt4AccountId" to accountCd
        )
        mView.showNetDialog()
        mModel.queryTransferAcctOrder(map, object : BaseObserver<TransferAcctOrderBean>() {
            override fun onHandleSubscribe(d: Disposable?) = Unit
            override fun onNext(transferAcctOrderBean: TransferAcctOrderBean) {
                mView?.hideNetDialog()
                // Only failures give feedback here; a successful response's data is not used.
                if (transferAcctOrderBean.resultCode != "V00000") {
                    ToastUtils.showToast(transferAcctOrderBean.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })
    }
}
