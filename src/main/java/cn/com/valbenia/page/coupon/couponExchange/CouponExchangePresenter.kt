/*
 * Validates the redemption code, builds the request from the stored user record and the values the
 * activity supplied, shows a progress dialog and calls the model. On a response it hides the
 * progress dialog, toasts the server message and opens the result dialog only for the matching
 * result code. On an error it hides the progress dialog after the base handling.
 */
package cn.com.valbenia.page.coupon.couponExchange

import android.text.TextUtils

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.deposit.data.CouponExchangeBean

import io.reactivex.disposables.Disposable

class CouponExchangePresenter : CouponExchangeContract.Presenter() {

    var selectCouponId: String? = null

    var mt4AccountId: String? = null

    var currency: String? = null

    var payType: String? = null

    var isFrom: Int = 1

    override fun couponExchange(exchangeCode: String?) {
        // isEmpty is true for both null and the empty string, so the forced unwrap further down
        // never sees null.
        if (TextUtils.isEmpty(exchangeCode)) {
            ToastUtils.showToast(mView.ac.getString(R.string.enter_the_redemption_code))
            return
        }

        val userInfo = DbManager.getInstance().userInfo

        val param = HashMap<String, Any?>()
        param["userToken"] = userInfo.loginToken
        // Values passed in by the activity take precedence, and the user record fills in only when
        // they are null.
        param["mt4AccountId"] = mt4AccountId ?: userInfo.accountCd
        param["currency"] = currency ?: userInfo.currencyType
        param["exchangeCode"] = exchangeCode!!

        mView.showNetDialog()
        mModel.couponExchange(param, object : BaseObserver<CouponExchangeBean?>() {
            override fun onHandleSubscribe(d: Disposable) {
                // The subscription is registered with mRxManager.
                mRxManager.add(d)
            }

            override fun onNext(dataBean: CouponExchangeBean?) {
                mView?.hideNetDialog()
                // This toast appears for every response, failed ones included, and shows nothing
                // useful when the body is null.
                ToastUtils.showToast(dataBean?.msgInfo)
                if ("00000000" == dataBean?.resultCode) {
                    mView.showDialog(dataBean!!.data.obj)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
}
