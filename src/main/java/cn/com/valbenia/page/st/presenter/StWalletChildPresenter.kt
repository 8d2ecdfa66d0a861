/*
 * Fetches fund history and order details for the wallet page and hands them to the view. Both
 * requests show the loading dialog first and hide it when a response or error arrives, and both
 * put their subscriptions into mRxManager. The history request builds its query map from the
 * stored account info, with defaults for missing values. The details request picks one of two
 * model calls by action code and uses one observer for both.
 */
package cn.com.valbenia.page.st.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.SystemUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.st.bean.FundHistoryBean
import cn.com.valbenia.page.st.contract.StWalletChildContract
import cn.com.valbenia.profile.bean.manageFundsDetails.ManageFundsDetailsBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

class StWalletChildPresenter : StWalletChildContract.Presenter() {
    override fun getWalletList(accountId: String?, type: String?, startTime: String?, endTime: String?) {
        mView?.showNetDialog()
        val map = HashMap<String, Any>()
        // The account id comes from the stored account info; a null one is sent as an empty
        // string.
        map["accountId"] = DbManager.getInstance().stAccountInfo.accountId ?: ""
        // A null type defaults to "0" and null times to empty strings, so all four keys are always
        // in the map.
        map["type"] = type ?: "0"
        map["startTime"] = startTime ?: ""
        map["endTime"] = endTime ?: ""
        mModel?.getWalletList(map,object : BaseObserver<FundHistoryBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                // The Disposable is nullable here, so only a non-null one is registered.
                d?.let { mRxManager.add(it) }
            }

            override fun onNext(data: FundHistoryBean?) {
                mView?.hideNetDialog()
                if (data?.code == "200") {
                    // The flag is true only when a start time was given: a null or "" startTime
                    // gives false. Any code other than "200" changes nothing beyond hiding the
                    // dialog.
                    mView?.assemblyData(data,!startTime.isNullOrEmpty())
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    fun queryDepositDetails(userToken: String, accountId: String, orderNo: String, actionCode: String) { //actionCode:00 划转详情 01:代付详情
        mView?.showNetDialog()
        val map = HashMap<String, Any>()
        map["userToken"] = userToken
        map["accountId"] = accountId
        map["orderNo"] = orderNo
        // The order number is sent under both orderNo and orderCode.
        map["orderCode"] = orderNo
        map["timeZone"] = SystemUtil.getTimeZoneRawOffsetToHour()
        // One observer serves both endpoints below, so both must deliver a ManageFundsDetailsBean.
        val observer: BaseObserver<ManageFundsDetailsBean> = object : BaseObserver<ManageFundsDetailsBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(manageFundsDetailsBean: ManageFundsDetailsBean) {
                mView?.hideNetDialog()
                // Only this result code refreshes the view, with actionCode passed along
                // unchanged; any other code shows msgInfo as a toast.
                if (manageFundsDetailsBean.resultCode == "00000000") {
                    mView?.refreshDepositDetails(manageFundsDetailsBean.data.obj,actionCode)
                } else {
                    ToastUtils.showToast(manageFundsDetailsBean.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        }

        // Only "00" and "01" start a request; any other action code sends nothing.
        if (actionCode == "00") {
            mModel?.queryDepositDetails(map, observer)
        } else if (actionCode == "01") {
            mModel?.queryManageFundsWithdrawDetails(map, observer)
        }

    }
}
