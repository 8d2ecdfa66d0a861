/*
 * Loads deposit coupons for the social trading wallet and decides where a withdrawal request
 * leads. A coupon load started with type "1" clears dataList, then chains a second request for
 * type "3" that appends, and only that second answer calls showCouponList, so the view gets both
 * sets in one list. The withdrawal flow starts with needUploadAddressProof, whose "0" answer calls
 * isH5Withdraw; that call opens either the native withdrawal screen or HtmlActivity with a built
 * URL. Every request registers its Disposable with mRxManager and hides the net dialog in onError.
 */
package cn.com.valbenia.page.st.presenter

import android.os.Bundle

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.accountOpen.activity.ProofAddressActivity
import cn.com.valbenia.page.deposit.data.CouponManagerBean
import cn.com.valbenia.page.deposit.data.DepositCouponDetail
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.st.contract.StWalletContract
import cn.com.valbenia.profile.activity.withdrawal.WithdrawalActivity
import cn.com.valbenia.profile.bean.manageFunds.NeedUploadAddressProofBean
import cn.com.valbenia.profile.bean.withdrawal.NeedH5WithdrawBean

import io.reactivex.disposables.Disposable

import java.util.Objects

class StWalletPresenter : StWalletContract.Presenter() {
    /**
     * True while a coupon request is in flight; commonCouponList drops any call made meanwhile,
     * and both onNext and onError reset it.
     */
    var isLoadingCoupon = false
    /**
     * Coupons shown by showCouponList. It is cleared only when a type "1" response arrives, so a
     * load started with any other type appends to what is already there.
     */
    var dataList: ArrayList<DepositCouponDetail> = ArrayList()

    var loading=false


    override fun getCouponList(userToken: String?, mt4AccountId: String?, currency: String?,couponType:String?) {
        val paramMap = HashMap<String, Any>()
        paramMap["userToken"] = userToken ?: ""
        paramMap["mt4AccountId"] = mt4AccountId ?: ""
        paramMap["couponType"] = couponType ?: ""
        paramMap["currency"] = currency ?: ""
        // couponType is forced non-null here, so a null type throws before any request is sent.
        // The other arguments are kept as given so the chained call can reuse them.
        this.commonCouponList(paramMap,userToken,mt4AccountId,currency,couponType!!)
    }

    private fun commonCouponList(paramMap: HashMap<String, Any>, userToken: String?, mt4AccountId: String?, currency: String?,couponType: String){
        // Both extra keys are sent empty, so the request carries no payment type and no
        // preselected coupon.
        paramMap["payType"] = ""
        paramMap["hasSelectCouponId"] = ""
        if (isLoadingCoupon) {
            return
        }
        // Here mView is dereferenced with !!, so a call after the view is gone throws instead of
        // being skipped as in the other callbacks.
        mView!!.showNetDialog()
        isLoadingCoupon = true
        mModel?.getCouponList(paramMap, object : BaseObserver<CouponManagerBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: CouponManagerBean?) {
                mView?.hideNetDialog()
                // The flag is cleared before the chained getCouponList below; otherwise the guard
                // would drop the type "3" request.
                isLoadingCoupon = false
                // A failed result shows a toast and stops. After a type "1" failure no type "3"
                // request is made and showCouponList is never called.
                if ("00000000" != dataBean?.resultCode) {
                    ToastUtils.showToast(dataBean?.msgInfo)
                    return
                }
                if(couponType == "1") {
                    dataList.clear()
                    if (dataBean.data.obj != null) {
                        dataList.addAll(dataBean.data.obj!!)
                    }
                    // The chain goes one level deep, because the type "3" answer takes the else
                    // branch and ends it.
                    getCouponList(userToken,mt4AccountId,currency,"3")
                }else {
                    if (dataBean.data.obj != null) {
                        dataList.addAll(dataBean.data.obj!!)
                    }
                    mView?.showCouponList()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
                isLoadingCoupon = false
            }
        })
    }

    /**
     * 判断是否需要上传地址证明
     */
    override fun needUploadAddressProof() {
        val map = HashMap<String, Any>()
        // The token is sent under "token" and is not defaulted, whereas isH5Withdraw sends the
        // same login token under "userToken" and replaces null with "".
        map["token"]=DbManager.getInstance().userInfo.loginToken
        mView?.showNetDialog()
        loading=true
        mModel?.needUploadAddressProof(map, object : BaseObserver<NeedUploadAddressProofBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(data: NeedUploadAddressProofBean?) {
                loading=false
                if ("V00000" == data?.resultCode) {
                    // The net dialog stays up only for "0", because isH5Withdraw opens no dialog
                    // of its own and hides this one when it answers.
                    when (data.data?.obj?.needUploadAddressProof) {
                        "0" ->
                            isH5Withdraw()
                        "1", "3" -> {
                            //跳转到上传地址证明页面
                            openActivity(ProofAddressActivity::class.java)
                            mView?.hideNetDialog()
                        }
                        "2" -> {
                            mView?.hideNetDialog()
                            ToastUtils.showToast(data.data!!.obj!!.msg)
                        }
                        else -> {
                            mView?.hideNetDialog()
                            ToastUtils.showToast(data.data?.obj?.msg)
                        }
                    }
                }else{
                    mView?.hideNetDialog()
                    ToastUtils.showToast(data?.msgInfo)

                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loading=false
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * 是否需要跳转H5
     * */
    override fun isH5Withdraw() {
        val map = HashMap<String, Any>()
        val userInfo = DbManager.getInstance().userInfo
        map["userToken"] = userInfo.loginToken ?: ""

        mModel?.isH5Withdraw(map, object : BaseObserver<NeedH5WithdrawBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(data: NeedH5WithdrawBean?) {
                mView?.hideNetDialog()
                if ("00000000" != data?.resultCode) {
                    ToastUtils.showToast(data?.msgInfo)
                    return
                }
                // The native WithdrawalActivity opens when isH5page is absent or its toInt() value
                // is anything but 1. Only 1 leads to the H5 page.
                if (data.data!!.obj!!.isH5page == null || data.data!!.obj!!.isH5page?.toInt()!=1 ) {
                    openActivity(WithdrawalActivity::class.java)
                } else {
                    var bundle = Bundle()
                    // Adds "?" only when the URL has no query yet, so each parameter below can
                    // start with "&". For "base/withdraw" the result is
                    // "base/withdraw?&userToken=T&mt4AccountId=A&currency=C&socialtradingtype=1".
                    var url = "${data.data!!.obj!!.h5Url}${if (data.data!!.obj!!.h5Url!!.contains("?")) "" else "?"}"
                    // A parameter is appended only when the URL lacks it, so a value already
                    // present in h5Url takes precedence over the local one.
                    if (!url.contains("userToken=")) {
                        url += "&userToken=${userInfo.loginToken}"
                    }
                    if (!url.contains("mt4AccountId=")) {
                        url += "&mt4AccountId=${DbManager.getInstance().stAccountInfo.serverAccountId}"
                    }
                    if (!url.contains("currency=")) {
                        url += "&currency=${userInfo.currencyType}"
                    }
                    if (!url.contains("socialtradingtype=")) {
                        url += "&socialtradingtype=${1}"
                    }
                    bundle.putString("url",url)
                    bundle.putString("title",mView!!.ac.getString(R.string.withdraw))
                    // HtmlActivity gets tradeType 3 here, while queryStAccountType in the fans
                    // presenter opens it with 17.
                    bundle.putInt("tradeType",3)
                    openActivity(HtmlActivity::class.java,bundle)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
}
