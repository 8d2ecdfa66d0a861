/*
 * Presenter for the coupon-use screen. It reads the session from the local database, fetches
 * exchange rates, then loads the accounts the coupon can go to and picks a target account and
 * currency. It then shows the coupon value converted into that currency and submits the
 * withdrawal. initUserInfo must run first because every request map is built from the token, user
 * id and account it stores. getRate chains into getAccountList, and each subscription is added to
 * mRxManager.
 */
package cn.com.valbenia.page.coupon.couponUse

import cn.com.valbenia.R
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.coupon.couponUse.data.CouponUseRateBean
import cn.com.valbenia.page.coupon.couponUse.data.CouponUseRateObj
import cn.com.valbenia.page.deposit.data.DepositCouponDetail
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class CouponUsePresenter : CouponUseContract.Presenter() {
    var userId: String? = null
    var loginToken: String? = null
    /**
     * Must be set by the caller before couponWithdraw or getCouponRateCount: it supplies the
     * amount and both coupon ids.
     */
    var currentCoupon: DepositCouponDetail? = null
    var couponId = ""
    var mt4AccountType: String? = null
    /**
     * Starts as the logged-in account from initUserInfo and may be replaced by the first eligible
     * account in getAccountList.
     */
    var currentAccount: String? = null
    // getter renamed so it does not clash with getAccountList()
    @get:JvmName("getAccountList_2")
    var accountList: List<TransferAcountInfo>? = null
    var currentCurrency: String? = null
    /**
     * Stays null until getRate succeeds, so getCouponRateCount has no rate to apply before then.
     */
    var rateData: CouponUseRateObj? = null
    var currentStName: String? = null

    /**
     * Copies token, user id, account and currency from the stored user record, so later requests
     * send whatever was saved at that moment.
     */
    override fun initUserInfo() {
        val userInfo = DbManager.getInstance().userInfo
        loginToken = userInfo.loginToken
        userId = userInfo.userId
        currentAccount = userInfo.accountCd
        currentCurrency = userInfo?.currencyType
    }

    /**
     * 优惠券划出时查询账户
     */
    override fun getAccountList() {
        val hashMap = hashMapOf<String, String>()
        hashMap["token"] = loginToken ?: ""
        hashMap["loginUserId"] = userId ?: ""
        hashMap["mt4AccountId"] = currentAccount ?: ""
        mModel.getAccountList(hashMap, object : BaseObserver<TransferAcountListBean>() {
            override fun onNext(data: TransferAcountListBean) {
                mView?.hideNetDialog()
                if (data.resultCode == "V00000") {
                    // Keeps only accounts whose type is "1" or "5"; the list is null if the
                    // response has no account list.
                    accountList = data.data?.obj?.fromMT4AccountList?.filter { it.mt4AccountType == "1" || it.mt4AccountType == "5"}
                    // Unless mt4State is "2", the selection is overwritten: normally with the
                    // first eligible account, and for a copy-trading login with the first type "5"
                    // account. With no match, currentAccount becomes null and couponWithdraw later
                    // sends "".
                    if (DbManager.getInstance().userInfo.mt4State != "2") {
                        val account = accountList?.firstOrNull()
                        if (!DbManager.getInstance().userInfo.isStLogin) {
                            currentAccount = account?.code
                            currentCurrency = account?.currency
                        } else {
                            val stAccount = accountList?.filter { it.mt4AccountType == "5" }
                            currentAccount = stAccount?.firstOrNull()?.code
                            currentStName = context.getString(R.string.copy_trading_main)
                            currentCurrency = stAccount?.firstOrNull()?.currency
                        }
                    }
                    // Called on every successful response, including when mt4State is "2" and the
                    // selection was kept.
                    mView.showSelectAccount()
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

        })
    }

    override fun getRate() {
        val hashMap = hashMapOf<String, Any>()
        // The dialog opened here stays up while getAccountList runs after a successful rate
        // response, and that call's own callbacks hide it.
        mView.showNetDialog()
        mModel.getRate(hashMap, object : BaseObserver<CouponUseRateBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: CouponUseRateBean?) {
                // Success here is "00000000", while the account-list call checks "V00000".
                if ("00000000" == dataBean?.resultCode) {
                    rateData = dataBean?.data?.obj
                    getAccountList()
                } else {
                    ToastUtils.showToast(dataBean?.msgInfo)
                    mView?.hideNetDialog()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun couponWithdraw() {
        val hashMap = hashMapOf<String, Any>()
        hashMap["token"] = loginToken ?: ""
        hashMap["login"] = currentAccount ?: ""
        hashMap["currency"] = currentCurrency ?: ""
        hashMap["money"] = currentCoupon?.amount ?: ""
        hashMap["serverId"] = ""
        hashMap["couponId"] = currentCoupon?.couponId ?: ""
        hashMap["userCouponId"] = currentCoupon?.userCouponId ?: ""
        mView.showNetDialog()
        mModel.couponWithdraw(hashMap, object : BaseObserver<BaseBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: BaseBean?) {
                mView?.hideNetDialog()
                if ("00000000" == dataBean?.resultCode) {
                    // Notifies EventBus subscribers with the string "refresh_coupon", then returns
                    // result code 2 to the launching screen.
                    EventBus.getDefault().post("refresh_coupon")
                    mView.ac.setResult(2)
                    mView.ac.finish()
                } else {
                    ToastUtils.showToast(dataBean?.msgInfo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun getCouponRateCount() {
        var result = ""
        // Compares currentCurrency with localized string resources, so a null or unmatched
        // currency falls through to the else branch.
        when (currentCurrency) {
            mView.ac.getString(R.string.jpy) -> {
                // JPY, SGD, CAD and HKD multiply amount by rate then by 0.9, e.g. amount 100 and
                // rate 110 give 100×110×0.9 = 9900.
                result = MathUtils.mul(MathUtils.mul(currentCoupon?.amount, rateData?.JPY), "0.9")
                result = DataUtil.format(result, 2, true)
            }
            mView.ac.getString(R.string.aud) -> {
                // AUD, GBP, EUR and NZD apply 0.9 first and then divide by the rate at scale 2,
                // e.g. amount 100 and rate 0.75 give 90/0.75 = 120.
                result = MathUtils.mul(currentCoupon?.amount, "0.9")
                result = MathUtils.div(result, rateData?.AUD, 2)
                result = DataUtil.format(result, 2, true)
            }
            mView.ac.getString(R.string.gbp) -> {
                result = MathUtils.mul(currentCoupon?.amount, "0.9")
                result = MathUtils.div(result, rateData?.GBP, 2)
                result = DataUtil.format(result, 2, true)
            }
            mView.ac.getString(R.string.eur) -> {
                result = MathUtils.mul(currentCoupon?.amount, "0.9")
                result = MathUtils.div(result, rateData?.EUR, 2)
                result = DataUtil.format(result, 2, true)
            }
            mView.ac.getString(R.string.sgd) -> {
                result = MathUtils.mul(MathUtils.mul(currentCoupon?.amount, rateData?.SGD), "0.9")
                result = DataUtil.format(result, 2, true)
            }
            mView.ac.getString(R.string.nzd) -> {
                result = MathUtils.mul(currentCoupon?.amount, "0.9")
                result = MathUtils.div(result, rateData?.NZD, 2)
                result = DataUtil.format(result, 2, true)
            }
            mView.ac.getString(R.string.cad) -> {
                result = MathUtils.mul(MathUtils.mul(currentCoupon?.amount, rateData?.CAD), "0.9")
                result = DataUtil.format(result, 2, true)
            }
            mView.ac.getString(R.string.hkd) -> {
                result = MathUtils.mul(MathUtils.mul(currentCoupon?.amount, rateData?.HKD), "0.9")
                result = DataUtil.format(result, 2, true)
            }
            mView.ac.getString(R.string.usc) -> {
                // USC skips both the rate and the 0.9 factor and only multiplies by 100, so 5
                // becomes 500.
                result = DataUtil.format(MathUtils.mul(currentCoupon?.amount, "100"), 2, true)
            }
            else -> {
                // Any other currency shows the coupon amount unconverted, only passed through the
                // same format call.
                result = DataUtil.format(currentCoupon?.amount, 2, true)
            }
        }
        // The view receives the formatted string; it is empty only if the chosen branch's calls
        // return empty.
        mView.showCouponCount(result)
    }

}
