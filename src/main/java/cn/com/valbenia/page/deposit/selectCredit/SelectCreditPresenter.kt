/*
 * Drives the credit-card deposit screen. It checks the entered card fields, builds the full card
 * number from preFourNum, the user-typed cardCenter and lastFourNum, and then runs a chain of
 * network calls. checkDepositInfo asks the server whether the card can be charged directly: a zero
 * state continues into goApplyOrder, which creates an order and passes its number to goPay, and
 * any other state sends the card details in depositBundleData to the image-upload screen. goPay
 * picks one of two payment endpoints by payType and ends in a result dialog or a web page.
 * depositUserInfo runs on its own and sets isShow, which then decides whether checkDepositInfo
 * requires a bank name.
 */
package cn.com.valbenia.page.deposit.selectCredit

import android.os.Bundle
import android.text.TextUtils
import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.RxjavaThreadUtil
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.common.InterruptRequestException
import cn.com.valbenia.page.deposit.data.CreditDetailObj
import cn.com.valbenia.page.deposit.data.DepositBundleData
import cn.com.valbenia.page.deposit.data.DepositData
import cn.com.valbenia.page.deposit.data.DepositeCheckBean
import cn.com.valbenia.page.deposit.data.NetellerOrderBean
import cn.com.valbenia.page.deposit.data.PayToDayPreOrderBean
import cn.com.valbenia.page.deposit.data.DepositUserInfoObj
import cn.com.valbenia.page.deposit.uploadCreditImage.UploadCreditImageActivity
import cn.com.valbenia.page.html.HtmlActivity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.HashMap

class SelectCreditPresenter: SelectCreditContract.Presenter() {


    /**
     * Shared across the flow and changed along the way: checkDepositInfo writes the card fields
     * into it before it is serialized for the upload screen, and goApplyOrder overwrites payType
     * with the server's value, so goPay branches on the returned payType rather than the original
     * one.
     */
    var depositBundleData: DepositBundleData? = null
    //银行卡号中间的6位或者7位
    var cardCenter: String? = null
    /**
     * Sent unchanged as "amount" in the check, order and pay requests.
     */
    var orderAmount: String = "0.00"
    //0直接下单，否则需上传信用卡照片
    var creditState: Int = 0
    //当前卡的信息
    var currentCredit: CreditDetailObj? = null
    var couponId: String? = null
    var userCouponId: String? = null
    var currency: String? = null

    var realAmount: String? = null
    var mt4AccountId: String? = null
    /**
     * Read once when the presenter is constructed, and every later request reuses this value.
     */
    var loginToken: String? = DbManager.getInstance().userInfo.loginToken

    /**
     * goPay joins these two as month then year, so selectMonth "08" and selectYear "27" are sent
     * as expireDate "08/27".
     */
    var selectYear: String? = null
    var selectMonth: String? = null

    /**
     * Null until depositUserInfo finishes; only true makes checkDepositInfo require a bank name,
     * so null and false both skip that check.
     */
    var isShow: Boolean? = null
    /**
     * Validates in a fixed order and shows a toast at the first failure without calling the
     * server; only when every check passes does it open the progress dialog and send the card
     * check request.
     */
    override fun checkDepositInfo(
        cardName: String,
        cardCvv: String,
        bankName: String?,
    ) {
        // The length checks below apply only when lastFourNum has 4 or 3 characters; for any other
        // length, or a null currentCredit, any non-empty cardCenter passes.
        if (TextUtils.isEmpty(cardCenter)) {
            ToastUtils.showToast(mView.ac.getString(R.string.please_enter_correct_number))
            return
        }
        // The middle part plus the suffix must total 10 characters: 6 + 4 here and 7 + 3 in the
        // next check.
        if (currentCredit?.lastFourNum?.length == 4 && cardCenter?.length != 6) {
            ToastUtils.showToast(mView.ac.getString(R.string.please_enter_correct_number))
            return
        }
        if (currentCredit?.lastFourNum?.length == 3 && cardCenter?.length != 7) {
            ToastUtils.showToast(mView.ac.getString(R.string.please_enter_correct_number))
            return
        }
        if (TextUtils.isEmpty(selectYear)) {
            ToastUtils.showToast(mView.ac.getString(R.string.please_enter_the_correctly))
            return
        }
        if (TextUtils.isEmpty(selectMonth)) {
            ToastUtils.showToast(mView.ac.getString(R.string.please_enter_the_correctly))
            return
        }
        // Only the length is checked, so 3 or 4 characters pass whatever they contain.
        if (TextUtils.isEmpty(cardCvv) || cardCvv.length < 3 || cardCvv.length > 4) {
            ToastUtils.showToast(mView.ac.getString(R.string.please_enter_correct_cvv))
            return
        }
        // The bank name is required only after depositUserInfo has set isShow to true.
        if (isShow == true && TextUtils.isEmpty(bankName)) {
            ToastUtils.showToast(mView.ac.getString(R.string.please_enter_the_correctly))
            return
        }
        // This dialog stays open through checkDepositInfo, goApplyOrder and goPay. It is hidden on
        // each failure path, on the upload branch, or when goPay's response arrives.
        mView.showNetDialog()
        val params = HashMap<String, Any>()
        params["userToken"] = loginToken ?: ""
        params["currency"] = currency?: ""
        params["accountId"] = mt4AccountId ?: ""
        params["amount"] = orderAmount
        params["payType"] = depositBundleData?.payType?: ""
        // The same assembled number is sent here, passed on to goApplyOrder and goPay, and stored
        // for the upload screen.
        val cardNumber = currentCredit?.preFourNum + cardCenter + currentCredit?.lastFourNum
        params["cardNum"] = cardNumber
        mModel.checkDepositInfo(params, object : BaseObserver<DepositeCheckBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: DepositeCheckBean?) {
                // Any code other than "00000000", including a null response, shows the server
                // message and ends the chain here.
                if (dataBean?.resultCode != "00000000") {
                    ToastUtils.showToast(dataBean?.msgInfo)
                    mView?.hideNetDialog()
                    return
                }
                // The server's obj is parsed as an int. 0 places the order straight away with the
                // dialog still showing, and any other value sends the user to the upload screen.
                creditState = StringToNumberUtil.StringToInt(dataBean!!.data.obj)
                if (creditState == 0) {
                    goApplyOrder(cardName, cardNumber, cardCvv, bankName)
                } else {
                    mView?.hideNetDialog()
                    // The upload screen gets the card details only through depositBundleData,
                    // which is serialized under the key "depositBundleData".
                    depositBundleData?.cardName = cardName
                    depositBundleData?.cardNumber = cardNumber
                    depositBundleData?.cardYear = selectYear
                    depositBundleData?.cardMonth = selectMonth
                    depositBundleData?.cardCvv = cardCvv

                    val bundle = Bundle().apply {
                        putSerializable("depositBundleData", depositBundleData)
                    }
                    openActivity(UploadCreditImageActivity::class.java, bundle)
                }
            }

            // The error first goes through BaseObserver's own handling, and then the dialog is
            // closed.
            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Sends the full card details along with the coupon ids. Missing optional values are sent as
     * empty strings, and the resulting order number is passed to goPay.
     */
    override fun goApplyOrder(
        cardName: String,
        cardNumber: String,
        cardCvv: String,
        bankName: String?,
    ) {

        val params = HashMap<String, Any>()
        params["userToken"] = loginToken ?: ""
        params["currency"] = currency?: ""
        params["accountId"] = mt4AccountId ?: ""
        params["amount"] = orderAmount
        params["payType"] = depositBundleData?.payType?: ""
        params["couponId"] = couponId ?: ""
        params["userCouponId"] = userCouponId ?: ""
        params["cardHolder"] = cardName
        params["cardNum"] = cardNumber
        params["expireYear"] = selectYear ?: ""
        params["expireMon"] = selectMonth ?: ""
        params["cvv"] = cardCvv

        mModel.goApplyOrder(params, object : BaseObserver<DepositData>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }
            override fun onNext(dataBean: DepositData?) {
                if (dataBean?.resultCode != "00000000") {
                    ToastUtils.showToast(dataBean?.msgInfo)
                    mView?.hideNetDialog()
                    return
                }
                // A null orderNum is passed on as "". The actPayType written here decides which
                // endpoint goPay calls.
                val orderNumber = dataBean!!.data.obj.orderNum ?: ""
                depositBundleData?.payType = dataBean!!.data.obj.actPayType
                goPay(orderNumber, cardName, cardNumber, cardCvv, bankName)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })

    }

    override fun goPay(
        orderNo: String,
        cardName: String,
        cardNumber: String,
        cardCvv: String,
        bankName: String?,
    ) {

        val params = HashMap<String, Any>()

        params["userToken"] = loginToken ?: ""
        params["currency"] = currency?: ""
        params["accountId"] = mt4AccountId ?: ""
        params["orderNo"] = orderNo
        params["amount"] = orderAmount
        params["cardNo"] = cardNumber
        params["cvv"] = cardCvv
        params["expireDate"] = selectMonth + "/" + selectYear
        params["cardHolder"] = cardName
        params["cardBank"] = bankName ?: ""
        params["payType"] = depositBundleData?.payType?: ""
        // Branches on the payType set by goApplyOrder. "05" calls goPayCredit, which can answer
        // with a final result or with a page to open. Every other value calls goPayCredit3D, which
        // always opens a page on success.
        if (depositBundleData?.payType == "05") {
            mModel.goPayCredit(params, object : BaseObserver<NetellerOrderBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onNext(dataBean: NetellerOrderBean?) {
                    mView?.hideNetDialog()
                    // Two codes count as success here. "H00000000" opens HtmlActivity with
                    // data.obj as its url and closes this screen, while "00000000" shows the
                    // result dialog.
                    if (dataBean?.resultCode != "00000000" && dataBean?.resultCode != "H00000000") {
                        ToastUtils.showToast(dataBean?.msgInfo)
                        mView?.hideNetDialog()
                        return
                    }

                    if (dataBean!!.resultCode == "H00000000") {
                        val bundle = Bundle().apply {
                            putString("url", dataBean.data?.obj)
                            putString("title", mView.ac.getString(R.string.deposit))
                            putInt("tradeType", -1)
                            putBoolean("isNeedBack", false)
                            putBoolean("isNeedFresh", false)
                        }
                        openActivity(HtmlActivity::class.java, bundle)
                        mView.finishAc()
                    } else {
                        val ifSuccess = "00000000" == dataBean.resultCode
                        // The title is the fixed result text, then a line break, then the server
                        // message; the message is also passed on by itself.
                        val dialogTitle = (if (ifSuccess)  mView.ac.getString(R.string.congratulations_your_deposit_successful)
                        else  mView.ac.getString(R.string.unfortunately_your_deposit_unsuccessful)) +
                                "\n" + dataBean.msgInfo

                        mView.showDepositResultDialog(ifSuccess, dialogTitle, dataBean.msgInfo?: "")
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
        } else {
            mModel.goPayCredit3D(params, object : BaseObserver<PayToDayPreOrderBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onNext(dataBean: PayToDayPreOrderBean?) {
                    mView?.hideNetDialog()
                    if (dataBean?.resultCode != "00000000") {
                        ToastUtils.showToast(dataBean?.msgInfo)
                        mView?.hideNetDialog()
                        return
                    }
                    val bundle = Bundle().apply {
                        // The response content is used as the page url. A dataType of "2" sets
                        // tradeType to 3, and any other value, including null, sets it to -1.
                        putString("url", dataBean!!.data?.obj?.content)
                        putString("title", mView.ac.getString(R.string.deposit))
                        val dataType = dataBean.data?.obj?.dataType
                        if (TextUtils.equals(dataType, "2")) {
                            putInt("tradeType", 3)
                        } else {
                            putInt("tradeType", -1)
                        }
                        putBoolean("isNeedBack", false)
                        putBoolean("isNeedFresh", false)
                    }
                    openActivity(HtmlActivity::class.java, bundle)
                    mView.finishAc()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })

        }

    }

    /**
     * Runs the same suffix-length checks as checkDepositInfo, but returns silently with no toast.
     * It reaches the server only for card numbers starting with "5", and only then opens the
     * dialog.
     */
    override fun depositUserInfo() {

        if (currentCredit?.lastFourNum?.length == 4 && cardCenter?.length != 6) {
            return
        }
        if (currentCredit?.lastFourNum?.length == 3 && cardCenter?.length != 7) {
            return
        }
        val cardNumber = currentCredit?.preFourNum + cardCenter + currentCredit?.lastFourNum
        if (!cardNumber.startsWith("5")) {//不是mastercard不走接口
            return
        }
        mView.showNetDialog()
        val params = HashMap<String, Any>()
        params["userToken"] = loginToken ?: ""
        params["mt4AccountId"] = mt4AccountId ?: ""
        // doOnNext hides the dialog for every response. A non-success code throws
        // InterruptRequestException, so the stream goes to onError and flatMap never runs.
        mModel.depositUserInfo(params)
            .compose(RxjavaThreadUtil.schedulersTransformer())
            .doOnNext { bean ->
                mView?.hideNetDialog()
                if (bean.resultCode != "00000000") {
                    ToastUtils.showToast(bean.msgInfo)
                    throw InterruptRequestException(bean.resultCode + ":" + bean.msgInfo)
                }
            }
            .flatMap { bean ->
                val data: DepositUserInfoObj? = bean.data?.obj
                // Stored on the presenter for checkDepositInfo and also emitted downstream. It is
                // true only when superVision is 2 and userCountry equals "4575", and null data
                // gives false.
                isShow = data?.superVision == 2 && data?.userCountry == "4575"
                Observable.create<Boolean> { emitter ->
                    emitter.onNext(isShow?:false)
                }
            }
            .subscribe(object : BaseObserver<Boolean>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                // Only a true flag changes the view; false leaves the bank address field as it is.
                override fun onNext(isShow: Boolean) {
                    if (isShow) {
                        mView.showBankAddress()
                    }
                }

                // Reached both for network failures and for the InterruptRequestException thrown
                // above, so the dialog is hidden here as well.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }

            })


    }

}
