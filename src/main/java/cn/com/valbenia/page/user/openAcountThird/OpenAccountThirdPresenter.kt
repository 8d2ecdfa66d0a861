/*
 * Drives one step of an account-opening flow: it loads either account-type options or same-name
 * platform info, then chains into fetching the cached step-3 real-account data that is shown in
 * the view. The same-name load preselects the first platform, its first account type and that
 * type's first currency by setting isSelected flags and rebuilding the picker string lists.
 * saveRealInfo later finds the selection through those isSelected flags, posts it for step 3, and
 * on success opens the next step with the supervision and account type. The loading dialog opened
 * by either loader is closed by getRealInfo, so the loaders must run before it.
 */
package cn.com.valbenia.page.user.openAcountThird

import android.os.Bundle

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.SupervisionUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.openAcountFirst.OpenAccountCacheContract
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.valbenia.page.user.openAcountForth.OpenAccountForthActivity
import cn.com.valbenia.page.user.openAcountThird.bean.AccountTypeBean
import cn.com.valbenia.page.user.openAcountThird.bean.AccountTypeObj
import cn.com.valbenia.page.user.openSameNameAccount.bean.CurrencyBean
import cn.com.valbenia.page.user.openSameNameAccount.bean.PlatFormAccountType
import cn.com.valbenia.page.user.openSameNameAccount.bean.SameNameAcountInfoBean
import cn.com.valbenia.page.user.openSameNameAccount.bean.SameNameAcountInfoObj

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.HashMap

class OpenAccountThirdPresenter : OpenAccountCacheContract.Presenter() {
    /**
     * Stays null until getRealInfo succeeds, then takes the server value, which may itself be
     * null.
     */
    var skipNextStep: Boolean? = null
    /**
     * Starts at -1 and is only stored and returned here.
     */
    private var isFrom = -1
    /**
     * Only ever appended to in getAccountType, so calling it twice accumulates duplicate entries.
     */
    var accountTypeList: MutableList<AccountTypeObj> = java.util.ArrayList<AccountTypeObj>()
    /**
     * Holds the platform tree whose isSelected flags saveRealInfo reads; the setter replaces the
     * reference, and getSameNameAcountInfo clears and refills whatever list is currently held.
     */
    private var sameNameAcountInfo: MutableList<SameNameAcountInfoObj> = ArrayList()
    /**
     * Account types of the first platform, refreshed only when that platform has at least one
     * type.
     */
    var accountTypeListData: MutableList<PlatFormAccountType> = ArrayList()
    var accountCurrencyListData: MutableList<CurrencyBean> = ArrayList()
    /**
     * Display strings for the pickers, built in the same order as the lists they label so a picker
     * position maps to a list index.
     */
    var platformListDataStr: MutableList<String> = ArrayList()
    var accountTypeListDataStr: MutableList<String> = ArrayList()
    var currencyListDataStr: MutableList<String> = ArrayList()
    /**
     * These three stay -1 until saveRealInfo computes them; -1 means no selected entry was found
     * at that level.
     */
    var platformSelectedIndex = -1
    var accountTypeSelectedIndex = -1
    var currencySelectedIndex = -1
    /**
     * Defaults to 1 and is replaced in getRealInfo by the server value or the SupervisionUtil
     * fallback.
     */
    var supervisionType = 1

    fun isFrom(): Int {
        return isFrom
    }

    fun setFrom(from: Int) {
        isFrom = from
    }

    fun setSameNameAcountInfo(sameNameAcountInfo: MutableList<SameNameAcountInfoObj>) {
        this.sameNameAcountInfo = sameNameAcountInfo
    }
    /**
     * Returns the same list object as sameNameAcountInfo, so changes through it affect the backing
     * field directly.
     */
    val sameNameAcountInfo_2: MutableList<SameNameAcountInfoObj>
        get() = sameNameAcountInfo
    override fun getAccountType() {
        // The dialog stays open on success because getRealInfo is chained next and hides it; the
        // error branches here hide it themselves.
        mView.showNetDialog()
        val map = HashMap<String, Any>()
        map["type"] = 4
        map["userId"] = DbManager.getInstance().userInfo.userId
        mModel.getAccountType(map, object : BaseObserver<AccountTypeBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                // Registering the subscription lets mRxManager dispose it, so a late response is
                // not delivered after teardown.
                mRxManager?.add(d)
            }

            override fun onNext(data: AccountTypeBean) {
                // "V00000" is treated as the success code by every callback in this class.
                if (data.resultCode == "V00000") {
                    if (null != data.data?.obj) {
                        // Null entries from the response are dropped before appending.
                        accountTypeList.addAll(data.data?.obj!!.filterNotNull())
                    }
                    // getRealInfo only runs after a successful result, never after an error code
                    // or failure.
                    getRealInfo()
                } else {
                    mView?.hideNetDialog()
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                // The base observer's error handling runs first, then the dialog opened above is
                // closed.
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun getSameNameAcountInfo() {
        val map = HashMap<String, String>()
        map["userId"] = DbManager.getInstance().userInfo.userId
        map["type"] = "1"
        mView.showNetDialog()
        mModel.getSameNameAcountInfo(map, object : BaseObserver<SameNameAcountInfoBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager?.add(d)
            }
            override fun onNext(data: SameNameAcountInfoBean) {
                if (data.resultCode == "V00000") {
                    // Clearing first keeps a repeated load from duplicating platforms.
                    sameNameAcountInfo_2.clear()
                    sameNameAcountInfo_2.addAll(data.data?.obj ?: ArrayList())
                    // Preselect the first platform, its first account type and that type's first currency
                    if (sameNameAcountInfo_2.size > 0) {
                        // When the server returns no platforms, the previous picker strings and
                        // type/currency lists are left as they were.
                        platformListDataStr.clear()
                        for (value in sameNameAcountInfo_2) {
                            platformListDataStr.add(value.displayPlatFormName.toString())
                        }
                        // These flags are what saveRealInfo reads, so with this preselection a
                        // save succeeds even if the user never touches the pickers.
                        sameNameAcountInfo_2[0].isSelected = true
                        if (sameNameAcountInfo_2[0].listPlatFormAccountType.size > 0) {
                            accountTypeListDataStr.clear()
                            for (value in sameNameAcountInfo_2[0].listPlatFormAccountType) {
                                accountTypeListDataStr.add(value.accountTypeName.toString())
                            }
                            sameNameAcountInfo_2[0].listPlatFormAccountType[0].isSelected = true
                            accountTypeListData.clear()
                            accountTypeListData.addAll(sameNameAcountInfo_2[0].listPlatFormAccountType)
                            // Currencies are taken only from the first account type of the first
                            // platform; if it has none, currency lists keep their earlier
                            // contents.
                            if (sameNameAcountInfo_2[0].listPlatFormAccountType[0].listCurrency.size > 0) {
                                currencyListDataStr.clear()
                                for (value in sameNameAcountInfo_2[0].listPlatFormAccountType[0].listCurrency) {
                                    currencyListDataStr.add(value.currencyName.toString())
                                }
                                sameNameAcountInfo_2[0].listPlatFormAccountType[0].listCurrency[0].isSelected = true
                                accountCurrencyListData.clear()
                                accountCurrencyListData.addAll(sameNameAcountInfo_2[0].listPlatFormAccountType[0].listCurrency)
                            }
                        }
                    }
                    // Runs whether or not any platforms came back.
                    getRealInfo()
                } else {
                    mView?.hideNetDialog()
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun getRealInfo() {
        val token = DbManager.getInstance().userInfo.loginToken
        val map = HashMap<String, Any>()
        map["token"] = token
        // Step "3" matches the step sent by saveRealInfo, so this reads back what that save
        // stores.
        map["step"] = "3"
        mModel?.getRealInfo(map, object : BaseObserver<RealAccountCacheBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager?.add(d)
            }

            override fun onNext(data: RealAccountCacheBean) {
                // Hidden before checking the result so the dialog closes on both success and error
                // codes.
                mView?.hideNetDialog()
                if (data.resultCode == "V00000") {
                    val obj = data.data?.obj
                    skipNextStep = obj?.skipNextStep
                    // The fallback applies when obj is null or when it has no supervisionType.
                    supervisionType = obj?.supervisionType ?: SupervisionUtil.getSVGsupervision()
                    // obj may be null here; the view receives it as is.
                    mView?.showRealInfo(obj)
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun saveRealInfo() {
        // The search walks down three levels, platform then account type then currency, each
        // taking the first entry flagged isSelected. If no platform is flagged, the method returns
        // without a request or any message.
        platformSelectedIndex = sameNameAcountInfo.indexOfFirst { it.isSelected }
        if (platformSelectedIndex != -1) {
            accountTypeSelectedIndex = sameNameAcountInfo[platformSelectedIndex].listPlatFormAccountType.indexOfFirst { it.isSelected }
            if (accountTypeSelectedIndex != -1) {
                currencySelectedIndex = sameNameAcountInfo[platformSelectedIndex].listPlatFormAccountType[accountTypeSelectedIndex].listCurrency.indexOfFirst { it.isSelected }
                if (currencySelectedIndex != -1) {
                    val token = DbManager.getInstance().userInfo.loginToken
                    mView.showNetDialog()
                    val map = HashMap<String, Any>()
                    map["token"] = token
                    map["step"] = "3"
                    // For example, with platform 0 and account type 1 selected, the platform name,
                    // that type's accountTypeNum and the selected currency name are each sent as
                    // strings.
                    map["tradingPlatform"] = sameNameAcountInfo[platformSelectedIndex].platFormName.toString()
                    map["accountType"] = "${sameNameAcountInfo[platformSelectedIndex].listPlatFormAccountType[accountTypeSelectedIndex].accountTypeNum}"
                    map["currency"] = "${sameNameAcountInfo[platformSelectedIndex].listPlatFormAccountType[accountTypeSelectedIndex].listCurrency[currencySelectedIndex].currencyName}"
                    mModel.saveRealInfo(map, object : BaseObserver<RealAccountCacheBean>() {
                        override fun onHandleSubscribe(d: Disposable) {
                            mRxManager?.add(d)
                        }

                        override fun onNext(data: RealAccountCacheBean) {
                            mView?.hideNetDialog()
                            if (data.resultCode == "V00000") {
                                val bundle = Bundle()
                                bundle.putInt("supervisionType", supervisionType)
                                // A null accountTypeNum is passed on as 0; the indices read here
                                // are the ones computed before the request.
                                bundle.putInt("accountType",sameNameAcountInfo[platformSelectedIndex].listPlatFormAccountType[accountTypeSelectedIndex].accountTypeNum ?: 0)
                                openActivity(OpenAccountForthActivity::class.java, bundle)
                            } else {
                                ToastUtils.showToast(data.msgInfo)
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            mView?.hideNetDialog()
                        }
                    })
                } else {
                    // Reached when an account type is selected but none of its currencies is.
                    ToastUtils.showToast(mView.ac.getString(R.string.please_select_currency))
                }
            } else {
                // Reached when a platform is selected but none of its account types is.
                ToastUtils.showToast(mView.ac.getString(R.string.please_select_the_account_type))
            }
        }
    }
}
