/*
 * Runs a card deposit: goPayCredit validates the card fields, then chains a deposit check, an
 * order application and a payment call in one Rx pipeline. A failed step shows its message, hides
 * the progress dialog and throws InterruptRequestException to end the chain. A check result of 1
 * opens the image upload screen instead. The order response's pay type selects a direct or a 3D
 * payment call, and the result opens a web page or a result dialog.
 */
package cn.com.valbenia.page.deposit.addCredit

import android.os.Bundle
import android.text.TextUtils
import cn.com.valbenia.R
import cn.com.valbenia.common.Permission
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ImagePicker
import cn.com.valbenia.common.utils.RxjavaThreadUtil
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.common.InterruptRequestException
import cn.com.valbenia.page.deposit.data.DepositBundleData
import cn.com.valbenia.page.deposit.data.DepositeCheckBean
import cn.com.valbenia.page.deposit.data.NetellerOrderBean
import cn.com.valbenia.page.deposit.data.PayToDayPreOrderBean
import cn.com.valbenia.page.deposit.uploadCreditImage.UploadCreditImageActivity
import cn.com.valbenia.page.html.HtmlActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AddCreditPresenter : AddCreditContract.Presenter() {

    /**
     * Read once when the presenter is constructed; every request sends it as userToken, or an
     * empty string when it is null.
     */
    var loginToken = DbManager.getInstance().userInfo.loginToken
    /**
     * Sent as the amount in all three requests; it stays "0.00" unless it is reassigned before
     * goPayCredit.
     */
    var orderAmount = "0.00"

    /**
     * These are sent as an empty string when null.
     */
    var currency: String? = null
    var mt4AccountId: String? = null
    var realAmount: String? = null
    var couponId: String? = null
    var userCouponId: String? = null
    /**
     * Validation rejects a null or empty year or month before any request starts, which the later
     * !! reads depend on.
     */
    var selectYear: String? = null
    var selectMonth: String? = null
    /**
     * When true, a bank name is required; any other value, including null, skips that check.
     */
    var isShow: Boolean? = true

    /**
     * Supplies the pay type for the first two requests and receives the card fields before the
     * upload screen opens; the order response replaces its payType.
     */
    var depositBundleData: DepositBundleData? = null

    /**
     * Validates the card input, checks the deposit info, applies for the deposit order
     * and then pays it by card.
     */
    override fun goPayCredit(
        cardName: String,
        cardNumber: String,
        cardCvv: String,
        bankName: String?
    ) {
        // Checks run in a fixed order and stop at the first failure with a toast, so no request
        // starts.
        if (TextUtils.isEmpty(cardName)) {
            ToastUtils.showToast(mView.ac.getString(R.string.please_enter_correct_name))
            return
        }

        // Only length is checked: 14 characters fail and 15 or more pass.
        if (TextUtils.isEmpty(cardNumber) || cardNumber.length < 15) {
            ToastUtils.showToast(mView.ac.getString(R.string.please_enter_correct_number))
            return
        }

        if (isShow == true && TextUtils.isEmpty(bankName)) {
            ToastUtils.showToast(mView.ac.getString(R.string.please_enter_the_correctly))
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

        // "12" and "12345" are rejected; "123" and "1234" pass.
        if (TextUtils.isEmpty(cardCvv) || cardCvv.length < 3 || cardCvv.length > 4) {
            ToastUtils.showToast(mView.ac.getString(R.string.please_enter_correct_cvv))
            return
        }

        // Each exit below hides this dialog: both failure branches, the upload redirect, onNext
        // and onError.
        mView.showNetDialog()

        val map = HashMap<String, Any>()
        map["amount"] = orderAmount
        map["payType"] = depositBundleData?.payType ?: ""
        map["cardNum"] = cardNumber
        map["userToken"] = loginToken ?: ""
        map["currency"] = currency ?: ""
        map["accountId"] = mt4AccountId ?: ""

        mModel.checkDepositInfo(map)
            .compose(RxjavaThreadUtil.schedulersTransformer<DepositeCheckBean>())
            .doOnNext {
                if ("00000000" == it.resultCode) {
                    // When obj parses to 1, the card details are stored in depositBundleData and
                    // passed to the upload screen, and the exception stops the order and payment
                    // requests. Any other value continues to order creation.
                    if (StringToNumberUtil.StringToInt(it.data.obj) == 1) {
                        mView?.hideNetDialog()

                        depositBundleData?.cardName = cardName
                        depositBundleData?.cardNumber = cardNumber
                        depositBundleData?.cardYear = selectYear
                        depositBundleData?.cardMonth = selectMonth
                        depositBundleData?.cardCvv = cardCvv
                        depositBundleData?.bankName = bankName

                        val bundle = Bundle()
                        bundle.putSerializable("depositBundleData", depositBundleData)
                        openActivity(UploadCreditImageActivity::class.java, bundle)
                        throw InterruptRequestException("上传信用卡图片")
                    }
                } else {
                    ToastUtils.showToast(it.msgInfo)
                    mView?.hideNetDialog()
                    throw InterruptRequestException("${it.resultCode}:${it.msgInfo}")
                }
            }
            .observeOn(Schedulers.io())
            .flatMap {
                // Repeats the check fields and adds the coupon ids, cardholder name, card number,
                // expiry and CVV.
                val orderMap = HashMap<String, Any>()
                orderMap["userToken"] = loginToken ?: ""
                orderMap["currency"] = currency ?: ""
                orderMap["accountId"] = mt4AccountId ?: ""
                orderMap["amount"] = orderAmount
                orderMap["payType"] = depositBundleData?.payType ?: ""

                /*赠金id*/
                orderMap["couponId"] = couponId ?: ""
                /*选择使用赠金券id*/
                orderMap["userCouponId"] = userCouponId ?: ""

                orderMap["cardHolder"] = cardName
                orderMap["cardNum"] = cardNumber
                orderMap["expireYear"] = selectYear!!
                orderMap["expireMon"] = selectMonth!!
                orderMap["cvv"] = cardCvv

                return@flatMap mModel.goApplyOrder(orderMap)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if ("00000000" != it.resultCode) {
                    ToastUtils.showToast(it.msgInfo)
                    mView?.hideNetDialog()
                    throw InterruptRequestException("${it.resultCode}:${it.msgInfo}")
                }
            }
            .observeOn(Schedulers.io())
            .flatMap {

                // The pay type now comes from the order response, so the direct-or-3D choice below
                // and in onNext follows the server's value; a null actPayType becomes an empty
                // string and takes the 3D call.
                depositBundleData?.payType = it.data.obj.actPayType ?: ""

                val payMap = HashMap<String, Any>()
                payMap["userToken"] = loginToken ?: ""
                payMap["currency"] = currency ?: ""
                payMap["accountId"] = mt4AccountId ?: ""

                payMap["orderNo"] = it.data.obj.orderNum ?: ""
                payMap["amount"] = orderAmount

                payMap["cardNo"] = cardNumber
                payMap["cvv"] = cardCvv
                // Month "07" and year "2027" give "07/2027".
                payMap["expireDate"] = "${selectMonth}/${selectYear}"
                payMap["cardHolder"] = cardName

                payMap["cardBank"] = bankName ?: ""

                payMap["payType"] = depositBundleData?.payType ?: ""

                // "05" emits a NetellerOrderBean and every other value emits a
                // PayToDayPreOrderBean, and onNext casts the result by the same test.
                return@flatMap if (depositBundleData?.payType == "05") {
                    mModel.goPayCredit(payMap)
                } else {
                    mModel.goPayCredit3D(payMap)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onNext(data: BaseBean?) {
                    mView?.hideNetDialog()
                    // Accepted codes are "00000000", plus "H00000000" for pay type "05"; any other
                    // code only shows its message.
                    if ("00000000" != data?.resultCode &&
                        !("05" == depositBundleData?.payType && "H00000000" == data?.resultCode)
                    ) {
                        ToastUtils.showToast(data?.msgInfo)
                        return
                    }

                    if ("05" == depositBundleData?.payType) {
                        val netellerOrderBean = data as NetellerOrderBean
                        // "H00000000" carries a URL in data.obj that HtmlActivity opens, and this
                        // screen then closes; "00000000" shows the result dialog instead.
                        if ("H00000000" == netellerOrderBean.resultCode) {
                            val bundle = Bundle()
                            bundle.putString("url", netellerOrderBean.data?.obj)
                            bundle.putString("title", mView.ac.getString(R.string.deposit))
                            bundle.putInt("tradeType", -1)
                            bundle.putBoolean("isNeedBack", false)
                            bundle.putBoolean("isNeedFresh", false)
                            openActivity(HtmlActivity::class.java, bundle)
                            mView.finishAc()

                        } else {
                            val result =
                                "00000000" == netellerOrderBean.resultCode
                            // Joins the localized success or failure line and the server message
                            // with a newline.
                            val betResultStr =
                                mView.ac.getString(if (result) R.string.congratulations_your_deposit_successful else R.string.unfortunately_your_deposit_unsuccessful) + "\n" + netellerOrderBean.msgInfo
                            mView.showDepositResultDialog(
                                result,
                                betResultStr,
                                netellerOrderBean.msgInfo ?: ""
                            )
                        }

                    } else {
                        val netellerVerify3DBean = data as PayToDayPreOrderBean
                        val bundle = Bundle()
                        bundle.putString("url", netellerVerify3DBean.data?.obj?.content)
                        bundle.putString("title", mView.ac.getString(R.string.deposit))

                        // A dataType of "2" opens the page with tradeType 3; any other value,
                        // including null, uses -1.
                        if (TextUtils.equals(netellerVerify3DBean.data?.obj?.dataType, "2")) {
                            bundle.putInt("tradeType", 3)
                        } else {
                            bundle.putInt("tradeType", -1)
                        }

                        bundle.putBoolean("isNeedBack", false)
                        bundle.putBoolean("isNeedFresh", false)
                        openActivity(HtmlActivity::class.java, bundle)
                        mView.finishAc()
                    }
                }

                // InterruptRequestException thrown by the steps above also arrives here; the
                // dialog is hidden after the base handling.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                }
            })
    }

    /**
     * Opens the scanner only when the image picker permission check passes; otherwise this method
     * does nothing more.
     */
    override fun initPermission() {
        if (Permission.checkPermission(mView.ac, ImagePicker.permission)) {
            mView.goScan()
        }
    }
}
