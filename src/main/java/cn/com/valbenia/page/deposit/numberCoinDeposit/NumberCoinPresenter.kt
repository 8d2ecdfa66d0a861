/*
 * Runs a two-step digital-coin deposit. goApplyOrder creates an order, and on a success code it
 * stores the returned order number and calls goNext. goNext sends a pre-order, opens the returned
 * content in HtmlActivity and finishes the deposit screen. The activity fills the fields before
 * either call, and currentSelect picks the bankCode: 0 gives BTC and any other value gives USDT.
 * The network dialog shown in goApplyOrder stays up through goNext and is hidden on an error, a
 * failed result code, or the pre-order response. Each subscription is added to mRxManager.
 */
package cn.com.valbenia.page.deposit.numberCoinDeposit

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.deposit.data.DepositData
import cn.com.valbenia.page.deposit.data.PayToDayPreOrderBean
import cn.com.valbenia.page.html.HtmlActivity

import io.reactivex.disposables.Disposable

import java.util.HashMap

class NumberCoinPresenter : NumberCoinContract.Presenter() {
    var orderAmount: String = "0.00";
    var couponId: String? = null
    var userCouponId: String? = null
    var mt4AccountId: String? = null
    var reallyAmount: String = "0.00";
    var currency: String? = null
    var rate: String = "1.00"
    /**
     * Read once when the presenter is created, so a later change to the stored user is not picked
     * up.
     */
    var loginToken : String? = DbManager.getInstance().getUserInfo().loginToken
    var currentSelect : Int = 0 // 0:BTC 1:USDT
    /**
     * Empty until createOrder succeeds, and goNext sends it as orderNum.
     */
    var orderNo = ""

    override fun goNext() {
        val map : HashMap<String, Any> = HashMap()
        // Null fields are sent as empty strings, so every key is always present in the request.
        map["userToken"] = loginToken ?: ""
        map["currency"] = currency ?: ""
        map["mt4AccountId"] = mt4AccountId ?: ""
        map["orderNum"] = orderNo
        map["payAmount"] = orderAmount
        // This is the same payType code that goApplyOrder sends, where it is marked as
        // digital-currency payment.
        map["payType"] = "20"
        map["bankCode"] = if (currentSelect==0) "BTC" else "USDT"
        map["couponId"] = couponId ?: ""
        map["userCouponId"] = userCouponId ?: ""

        mModel.preOrder(map, object : BaseObserver<PayToDayPreOrderBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: PayToDayPreOrderBean?) {
                mView?.hideNetDialog()
                // Any result code other than 00000000, including a null response, shows the server
                // message and stops here with the dialog already hidden.
                if ("00000000" != dataBean?.resultCode) {
                    ToastUtils.showToast(dataBean?.msgInfo)
                    return
                }
                val bundle = Bundle()
                bundle.putString("url", dataBean.data?.obj?.content)
                bundle.putString(
                    "title",
                    mView.ac.getString(R.string.deposit)
                )
                // dataType "2" sets tradeType 3 and turns off isNeedSupervise. Any other value,
                // including null, sets tradeType -1.
                if (TextUtils.equals(dataBean.data?.obj?.dataType, "2")) {
                    bundle.putInt("tradeType", 3)
                    bundle.putBoolean("isNeedSupervise", false)
                } else {
                    bundle.putInt("tradeType", -1)
                }
                bundle.putBoolean("isNeedFresh", false)
                mView.ac
                    .startActivity(
                        Intent(
                            mView.ac,
                            HtmlActivity::class.java
                        ).putExtras(bundle)
                    )
                // Finishing removes the deposit screen, so going back from the web page does not
                // return to it.
                mView.ac.finish()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun goApplyOrder() {
        val map : HashMap<String, Any> = HashMap()
        map["userToken"] = loginToken ?: ""
        map["accountId"] = mt4AccountId ?: ""
        map["currency"] = currency ?: ""
        map["bankCode"] = if (currentSelect==0) "BTC" else "USDT"
        map["amount"] = orderAmount
        map["couponId"] = couponId ?: ""
        map["userCouponId"] = userCouponId ?: ""
        map["payType"] = "20" //20数字货币支付

        // Hidden only in this method's failure paths or in goNext's callbacks, so on success the
        // dialog spans both requests.
        mView.showNetDialog()
        mModel.createOrder(map, object : BaseObserver<DepositData>(){
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }
            override fun onNext(dataBean: DepositData?) {
                if ("00000000" == dataBean?.resultCode) {
                    // A null orderNum becomes an empty string before the pre-order is sent.
                    orderNo = dataBean.data.obj.orderNum ?: ""
                    goNext()
                }else{
                    ToastUtils.showToast(dataBean?.msgInfo)
                    mView?.hideNetDialog()
                }
            }
            override fun onError(e: Throwable?) {
                // Super runs first so the base observer's error handling still happens, and then
                // the dialog is closed.
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
}
