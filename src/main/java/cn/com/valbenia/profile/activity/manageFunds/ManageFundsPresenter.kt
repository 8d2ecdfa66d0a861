/*
 * Presenter for a funds management screen that fetches a funds summary, profile data, chart data,
 * fund flow details, coupon lists and the MT4 account type through mModel and passes the results
 * to mView. Each request fills a HashMap of parameters and gives mModel an anonymous BaseObserver
 * whose onNext checks a result code, then either refreshes the view or shows msgInfo in a toast.
 * The success code differs by request: "00000000", "V00000", or a resultType of "0" for the chart.
 * The withdrawal flow is chained: needUploadAddressProof either opens the address proof screen,
 * shows a toast, or calls isH5Withdraw, which opens a native or HTML withdrawal page. Coupon
 * loading shares dataList and isLoadingCoupon across a type "1" request that then chains a type
 * "3" request.
 */
package cn.com.valbenia.profile.activity.manageFunds

import android.os.Bundle
import android.text.TextUtils

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.AppsFlyerBuryPoint
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.SystemUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.accountOpen.activity.ProofAddressActivity
import cn.com.valbenia.page.deposit.data.CouponManagerBean
import cn.com.valbenia.page.deposit.data.DepositCouponDetail
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.valbenia.profile.activity.withdrawal.WithdrawalActivity
import cn.com.valbenia.profile.bean.MyChartBean
import cn.com.valbenia.profile.bean.main.ProfileData
import cn.com.valbenia.profile.bean.manageFunds.ManageFundsBean
import cn.com.torrovo.data.depositcoupon.ManageFundsObjFundFlows
import cn.com.valbenia.profile.bean.manageFunds.NeedUploadAddressProofBean
import cn.com.valbenia.profile.bean.manageFundsDetails.ManageFundsDetailsBean
import cn.com.valbenia.profile.bean.withdrawal.NeedH5WithdrawBean

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

class ManageFundsPresenter : ManageFundsContract.Presenter() {

    /**
     * Public flag set true when needUploadAddressProof starts its request and set back to false on
     * its response or error; no other method touches it.
     */
    var loading = false

    private var isFirst = true

    /**
     * Shows the loading dialog and sends the token, account id and demo flag. The date is not put
     * in the map; it is given to mModel and handed back unchanged to refreshManageFunds with the
     * result.
     */
    override fun queryManageFunds(userToken: String, accountId: String, isDemo: String, isShowDialog: Boolean, date: String) {
        isFirst = false
        mView?.showNetDialog()

        val map = HashMap<String, Any>()
        map["userToken"] = userToken
        map["accountId"] = accountId
        map["isDemo"] = isDemo
        mModel.queryManageFunds(map, date, object : BaseObserver<ManageFundsBean>() {
            override fun onHandleSubscribe(d: Disposable?) {

                mRxManager.add(d)
            }

            override fun onNext(data: ManageFundsBean?) {
                // A "V50002" result posts the plain string "login_token_error" to the default
                // EventBus, so any String subscriber can react to the expired login; no toast is
                // shown in that case.
                if ("V50002" == data?.resultCode) {
                    EventBus.getDefault().post("login_token_error")
                } else if ("00000000" == data?.resultCode) {
                    if (mView != null) {
                        // A success response without obj refreshes nothing but still hides the
                        // dialog below.
                        if (data?.data?.obj != null) {
                            mView.refreshManageFunds( data.data.obj,date)
                        }
                    }
                    if (mView != null) {
                        mView.hideNetDialog()
                    }
                } else {
                    if (mView != null) {
                        mView.hideNetDialog()
                    }
                    ToastUtils.showToast(data?.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (null != mView) {
                    mView.hideNetDialog()
                }
            }
        })
    }

    override fun queryMyData(userId: String, mt4AccountId: String, mt4State: String) {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        map["mt4AccountId"] = mt4AccountId
        // Map the MT4 account state to the isDemoAccount flag
        val isDemoAccount = when (mt4State) {
            "2" -> "1"
            "3" -> "0"
            "4" -> "2"
            else -> ""
        }
        // For example, mt4State "4" is sent as "2", and any state other than "2", "3" or "4" sends
        // an empty string.
        map["isDemoAccount"] = isDemoAccount
        // Only a "00000000" result reaches the view; other codes and errors show nothing.
        // onHandleSubscribe is empty, so mRxManager does not track this subscription.
        mModel.queryMyData(map, object : BaseObserver<ProfileData>() {
            override fun onNext(data: ProfileData?) {
                if ("00000000" == data?.resultCode) {
                    mView.refreshMyData(data?.data?.obj)
                }
            }

            override fun onHandleSubscribe(d: Disposable?) {
            }
        })
    }


    /**
     * Never shows the dialog itself, but hides it on any response or error, so it closes whatever
     * dialog another request opened.
     */
    override fun queryChart(mt4AccountId: String, worthQueryFrom: String, worthQueryTo: String) {
        val map = HashMap<String, Any>()
        map["mt4AccountId"] = mt4AccountId
        map["worthQueryFrom"] = worthQueryFrom
        map["worthQueryTo"] = worthQueryTo
        mModel.queryChart(map, object : BaseObserver<MyChartBean>() {
            override fun onNext(data: MyChartBean?) {
                if (null != mView) {
                    mView.hideNetDialog()
                }
                // Success here is judged by resultType "0", not by resultCode as in the other
                // requests.
                if ("0" == data?.resultType) {
                    mView.refreshChart(data?.data?.obj)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (null != mView) {
                    mView.hideNetDialog()
                }
            }

            override fun onHandleSubscribe(d: Disposable?) {
            }
        })
    }

    /**
     * Reads the login token from the local DbManager user record. The dialog is shown here and, on
     * the "0" path, stays open until isH5Withdraw's response hides it.
     */
    override fun needUploadAddressProof() {
        val map = HashMap<String, Any>()
        val token = DbManager.getInstance().userInfo.loginToken
        map["token"] = token
        mView.showNetDialog()
        loading = true
        mModel.needUploadAddressProof(map, object : BaseObserver<NeedUploadAddressProofBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(data: NeedUploadAddressProofBean?) {
                loading = false
                if ("V00000" == data?.resultCode) {
                    // A missing data, obj or flag becomes "", which matches none of the known
                    // values and falls to the last branch.
                    val needUploadAddressProof = data.data?.obj?.needUploadAddressProof ?: ""
                    // "0" continues to the H5 check; "1" or "3" logs an AppsFlyer event and opens
                    // ProofAddressActivity; "2" and any other value toast the message from obj.
                    if (TextUtils.equals("0", needUploadAddressProof)) {
                        isH5Withdraw()
                    } else if (TextUtils.equals("3", needUploadAddressProof) || TextUtils.equals("1", needUploadAddressProof)) {
                        // This map shadows the request map above and only carries the analytics
                        // position for the event.
                        val map = hashMapOf<String, String>()
                        map["Position"] = "Withdraw_button"
                        AppsFlyerBuryPoint.send("register_live_lvl3_button_click", map)
                        openActivity(ProofAddressActivity::class.java)
                        if (null != mView) {
                            mView.hideNetDialog()
                        }
                    } else if (TextUtils.equals("2", needUploadAddressProof)) {
                        if (null != mView) {
                            mView.hideNetDialog()
                        }
                        // data.data and obj cannot be null here, because the value "2" could only
                        // have been read from them.
                        ToastUtils.showToast(data.data!!.obj!!.msg)
                    } else {
                        if (null != mView) {
                            mView.hideNetDialog()
                        }
                        ToastUtils.showToast(data.data?.obj?.msg)
                    }
                } else {
                    if (null != mView) {
                        mView.hideNetDialog()
                    }
                    ToastUtils.showToast(data?.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loading = false
                if (null != mView) {
                    mView.hideNetDialog()
                }
            }
        })
    }


    /**
     * Reached from the "0" branch of needUploadAddressProof. It hides the dialog on every response
     * or error, including the one opened by that caller.
     */
    override fun isH5Withdraw() {
        val map = HashMap<String, Any>()
        val userInfo = DbManager.getInstance().userInfo
        map["userToken"] = userInfo.loginToken
        mModel.isH5Withdraw(map, object : BaseObserver<NeedH5WithdrawBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(data: NeedH5WithdrawBean?) {
                if (null != mView) {
                    mView.hideNetDialog()
                }
                if ("00000000" == data?.resultCode) {
                    val obj = data.data?.obj!!
                    // Any isH5page other than 1, including null, opens the native
                    // WithdrawalActivity.
                    if (obj.isH5page == null || obj.isH5page?.toInt() != 1) {
                        openActivity(WithdrawalActivity::class.java)
                    } else {
                        val bundle = Bundle()
                        var url = obj.h5Url!!
                        // Makes sure a "?" exists so the "&key=value" pairs below can be appended.
                        // For example, "pay/w" becomes
                        // "pay/w?&userToken=T&mt4AccountId=A&currency=C". A key already in the URL
                        // is not added twice.
                        url += if (url.contains("?")) "" else "?"
                        if (!url.contains("userToken=")) {
                            url += "&userToken=${userInfo.loginToken}"
                        }
                        if (!url.contains("mt4AccountId=")) {
                            url += "&mt4AccountId=${userInfo.accountCd}"
                        }
                        if (!url.contains("currency=")) {
                            url += "&currency=${userInfo.currencyType}"
                        }
                        // The bundle passes the built URL, the localized withdraw title taken from
                        // the view's activity, and tradeType 3 to HtmlActivity.
                        bundle.putString("url", url)
                        bundle.putString("title", mView.ac.getString(R.string.withdraw))
                        bundle.putInt("tradeType", 3)
                        openActivity(HtmlActivity::class.java, bundle)
                    }
                } else {
                    ToastUtils.showToast(data?.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (null != mView) {
                    mView.hideNetDialog()
                }
            }
        })
    }

    /**
     * orderNo is sent under both the "orderNo" and "orderCode" keys, and the time zone is sent as
     * a raw offset from SystemUtil. manageFundsObjFundFlows is never sent; it is only handed back
     * to refreshDepositDetails with the result.
     */
    override fun queryDepositDetails(userToken: String, accountId: String, orderNo: String, orderType: String, manageFundsObjFundFlows: ManageFundsObjFundFlows) {
        mView.showNetDialog()
        val map = HashMap<String, Any>()
        map["userToken"] = userToken
        map["accountId"] = accountId
        map["orderNo"] = orderNo
        map["orderCode"] = orderNo
        map["timeZone"] = SystemUtil.getTimeZoneRawOffsetToHour()

        // One observer serves both the deposit and the withdrawal detail endpoints, so both
        // responses are parsed as ManageFundsDetailsBean.
        val baseObserver = object : BaseObserver<ManageFundsDetailsBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(data: ManageFundsDetailsBean) {
                if (null != mView) {
                    mView.hideNetDialog()
                }
                if ("00000000" == data.resultCode) {
                    mView?.refreshDepositDetails(data.data.obj, manageFundsObjFundFlows)
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (null != mView) {
                    mView.hideNetDialog()
                }
            }
        }
        // Order type "00" is a deposit, everything else a withdrawal
        when {
            TextUtils.equals(orderType, "00") -> mModel.queryDepositDetails(map, baseObserver)
            else -> mModel.queryManageFundsWithdrawDetails(map, baseObserver)
        }
    }

    /**
     * Holds the combined coupon list. It is cleared only when a type "1" response succeeds; every
     * other successful response appends to it.
     */
    var dataList = arrayListOf<DepositCouponDetail>()

    /**
     * Guards against overlapping coupon requests. It is cleared on any response or error.
     */
    var isLoadingCoupon = false


    /**
     * Both payType and hasSelectCouponId are added as empty strings in commonCouponList before the
     * request is sent.
     */
    override fun getCouponList(userToken: String, mt4AccountId: String, currency: String, couponType: String) {
        val map = HashMap<String, Any>()
        map["userToken"] = userToken
        map["mt4AccountId"] = mt4AccountId
        map["couponType"] = couponType
        map["currency"] = currency
        commonCouponList(map, userToken, mt4AccountId, currency, couponType)
    }

    private fun commonCouponList(paramMap: HashMap<String, Any>, userToken: String, mt4AccountId: String, currency: String, couponType: String) {
        paramMap["payType"] = ""
        paramMap["hasSelectCouponId"] = ""

        // A call made while another coupon request is pending returns without showing a dialog or
        // sending anything.
        if (isLoadingCoupon) return
        mView.showNetDialog()
        isLoadingCoupon = true
        mModel.getCouponList(paramMap, object : BaseObserver<CouponManagerBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(data: CouponManagerBean?) {
                if (null != mView) {
                    mView.hideNetDialog()
                }
                // This reset must happen before the chained getCouponList call below. Otherwise
                // that type "3" request would stop at the guard and showCouponList would never
                // run.
                isLoadingCoupon = false
                if ("00000000" == data?.resultCode) {
                    // Trace: getCouponList with "1" clears the list, adds the type 1 items, then
                    // requests "3"; that response appends its items and calls showCouponList. A
                    // direct call with "3" or any other type appends to the existing list without
                    // clearing it.
                    if (couponType == "1") {
                        // Coupons of type 1 are loaded first, then type 3 is appended
                        dataList.clear()
                        if (data?.data?.obj != null) {
                            dataList.addAll(data?.data?.obj
                                    ?: arrayListOf())
                        }

                        getCouponList(userToken, mt4AccountId, currency, "3")
                    } else {
                        if (data?.data?.obj != null) {
                            dataList.addAll(data?.data?.obj
                                    ?: arrayListOf())
                        }
                        mView.showCouponList()
                    }

                } else {
                    // On a failed type "1" request no type "3" request follows and showCouponList
                    // is not called, so dataList keeps its earlier contents.
                    ToastUtils.showToast(data?.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (null != mView) {
                    mView.hideNetDialog()
                }
                isLoadingCoupon = false
            }
        })
    }


    /**
     * Shows the dialog, reads the token from DbManager and, on "V00000", passes the returned
     * account type object to OpenStartUtils.openAccountGuide with the view's activity and 3.
     */
    override fun queryMT4AccountType() {
        mView.showNetDialog()
        val map = HashMap<String, String>()
        val token = DbManager.getInstance().userInfo.loginToken
        map["token"] = token
        mModel.queryMT4AccountType(map, object : BaseObserver<MT4AccountTypeBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(data: MT4AccountTypeBean) {
                if (null != mView) {
                    mView.hideNetDialog()
                }
                if ("V00000" == data.resultCode) {
                    // Any other code only shows msgInfo in a toast.
                    val mt4AccountTypeObj = data.data!!.obj!!
                    OpenStartUtils.openAccountGuide(mView.ac, mt4AccountTypeObj, 3)
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (null != mView) {
                    mView.hideNetDialog()
                }
            }
        })
    }

}
