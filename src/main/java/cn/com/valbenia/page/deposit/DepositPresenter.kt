/*
 * Drives the deposit screen. It loads the account and the deposit methods offered for it, picks
 * the best coupon for an amount, and checks the amount. It then sends the payment down a card,
 * order-and-redirect, web page or wire transfer flow. Most state lives in mutable fields such as
 * account, token, currency, payType, coupon ids, orderAmount and the selected method; the view
 * sets these and the requests read them, so initAccount or getTransferAcountList must fill them
 * before getPayMethod or goPay run. goPay validates the amount, then depositPreChk asks the server
 * and on success dispatches on the selected method's depositType to the next request, which opens
 * the next screen; the loading dialog it opens stays up through that chain until a final callback
 * hides it.
 */
package cn.com.valbenia.page.deposit

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.page.accountOpen.bean.BankVerifyBean
import cn.com.valbenia.page.deposit.addCredit.AddCreditActivity
import cn.com.valbenia.page.deposit.bankWireTranfer.BankWireTransferActivity
import cn.com.valbenia.page.deposit.bankWireTransferAUD.BankWireTransferAUDActivity
import cn.com.valbenia.page.deposit.credictManager.CreditManagerActivity
import cn.com.valbenia.page.deposit.data.CreditManagerBean
import cn.com.valbenia.page.deposit.data.DepositBundleData
import cn.com.valbenia.page.deposit.data.DepositCouponDetail
import cn.com.valbenia.page.deposit.data.DepositData
import cn.com.valbenia.page.deposit.data.DepositMethodBean
import cn.com.valbenia.page.deposit.data.DepositMethodObj
import cn.com.valbenia.page.deposit.data.DepositeCheckBean
import cn.com.valbenia.page.deposit.data.H5DepositpageBean
import cn.com.valbenia.page.deposit.data.PayToDayPreOrderBean
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * Each callback reads the mutable fields when it runs, so a follow-up request such as goApplyOrder
 * sends whatever payType, amount and coupon ids hold at that moment, not the values captured when
 * the chain started.
 */
class DepositPresenter : DepositContract.Presenter() {

    /**
     * Account id sent with most requests; filled by initAccount or getTransferAcountList and set
     * to an empty string when the stored value is null.
     */
    var currentAccount: String? = null
    var loginToken: String? = null
    var currentCoupon: DepositCouponDetail? = null
    var currentCurrency: String? = null
    /**
     * "-1" means no deposit method is chosen yet, and goPay refuses to continue while it holds
     * that value; any other value is matched against DepositMethodObj.code.
     */
    var payType = "-1"
    /**
     * Base address of the web deposit page; h5Depositpage appends the query string to it.
     */
    var h5path = ""
    /**
     * Flat list shown by the view, with section header entries mixed among method entries; each
     * successful getPayMethod rebuilds it.
     */
    var depositList: MutableList<DepositMethodObj> = ArrayList()
    /**
     * Method whose code equals payType, set by selectDeposit. Its depositType picks the flow in
     * depositPreChk, and its typeCoupons feed getMaxCoupon.
     */
    var selectPayMethod: DepositMethodObj? = null
    /**
     * -1.0 marks a limit that is not loaded. freshDepositLimit replaces both limits from the
     * method whose code matches payType.
     */
    private var minAmount = -1.0
    private var maxAmount = -1.0
    /**
     * When false, dealCoupon clears both coupon ids, so no coupon is sent even if currentCoupon is
     * set.
     */
    var isCouponSelect = true
    /**
     * Number of decimal places used when orderAmount is formatted in goPay and goPaypal.
     */
    var decimalCount = 2
    /**
     * Sent with the pre-check, order and web page requests. dealCoupon sets them from
     * currentCoupon and clears them to empty when no coupon applies.
     */
    var couponId: String? = ""
    var userCouponId: String? = ""
    /**
     * Amount as a string. dealCoupon stores the raw entry, and goPay overwrites it with the
     * formatted value before the pre-check.
     */
    var orderAmount = "0"
    /**
     * Sent as agreeCouponRule in depositPreChk; the server answer 00010058 opens the agreement
     * dialog instead of continuing.
     */
    var agreeCouponRule = 0
    /**
     * While true, a successful getPayMethod does not call showDepositMethod.
     */
    var customSelect = false
    var selectFromAcount: TransferAcountInfo? = null
    /**
     * Accounts a deposit can target, filtered by getTransferAcountList to types "1" and "5".
     */
    var fromMT4AccountList: List<TransferAcountInfo>? = null

    /**
     * Social-trading logins take the account and currency from the stored ST account info, with
     * USD as the fallback currency. Other logins take them from the user record, with an empty
     * fallback.
     */
    override fun initAccount() {
        val userInfo = DbManager.getInstance().userInfo
        Log.d("排查问题", "initAccount")
        loginToken = userInfo.loginToken ?: ""
        if (DbManager.getInstance().userInfo.isStLogin) {
            currentAccount = DbManager.getInstance().stAccountInfo.serverAccountId ?: ""
            currentCurrency = DbManager.getInstance().stAccountInfo.currencyType ?: "USD"
        } else {
            currentAccount = userInfo.accountCd ?: ""
            currentCurrency = userInfo.currencyType ?: ""
        }
    }

    /**
     * Checks run in this order: a method is chosen, the amount is non-zero, then the loaded
     * limits. With minAmount 50 and maxAmount 1000, 20 is rejected showing 50, 1500 is rejected
     * showing 1000, and 200 passes. The maximum is checked only when a minimum is loaded, and a
     * limit counts only when it is not -1.0.
     */
    override fun goPay(orderAmount: String) {
        if (payType == "-1") {
            ToastUtils.showToast(
                mView.getAc()!!.resources.getString(R.string.please_select_a_deposit_method)
            )
            return
        }
        val amount = DataUtil.parseString2Double(orderAmount)
        if (amount == 0.0) {
            ToastUtils.showToast(
                context.resources.getString(R.string.please_enter_a_valid_amount)
            )
            return
        }
        if (minAmount != -1.0) {
            if (amount < minAmount) {
                ToastUtils.showToast(
                    "${context.resources.getString(R.string.the_amount_of_higher_than)} " + "${minAmount.toInt()}"
                )
                return
            } else if (amount > maxAmount && maxAmount != -1.0) {
                ToastUtils.showToast(
                    "${context.resources.getString(R.string.the_amount_of_less_than)} " + "${maxAmount.toInt()}"
                )
                return
            }
        }
        // Formatted before depositPreChk, which sends this value and passes it on to whichever
        // follow-up request runs.
        this.orderAmount = DataUtil.format(orderAmount, decimalCount, true)
        // The pre-check runs asynchronously, so the analytics below are logged whether or not the
        // deposit later goes through.
        depositPreChk()
        // Fixed multiplier per account currency, matched against the localized currency-code
        // strings; any other currency uses 1.
        val rate = when (currentCurrency) {
            mView.getAc()!!.getString(R.string.jpy) -> "0.0092"
            mView.getAc()!!.getString(R.string.aud) -> "0.68"
            mView.getAc()!!.getString(R.string.gbp) -> "1.27"
            mView.getAc()!!.getString(R.string.eur) -> "1.10"
            mView.getAc()!!.getString(R.string.sgd) -> "0.72"
            mView.getAc()!!.getString(R.string.nzd) -> "0.62"
            mView.getAc()!!.getString(R.string.cad) -> "0.73"
            mView.getAc()!!.getString(R.string.hkd) -> "0.13"
            else -> "1"
        }
        val bundle = Bundle()
        // Analytics amount is the entered amount, formatted with no decimals for JPY and with
        // decimalCount places otherwise, times the multiplier. For example, AUD 100 multiplies to
        // 68.
        val pre_deposit_amount =
            MathUtils.mul(
                DataUtil.format(
                    orderAmount,
                    if (currentCurrency != "JPY") decimalCount else 0,
                    true
                ),
                rate
            )
        bundle.putString("pre_deposit_amount", pre_deposit_amount)
        // The coupon value is reported only while a coupon id is set; otherwise it is empty.
        val coupon_value = if (TextUtils.isEmpty(couponId)) "" else currentCoupon?.amount ?: ""
        bundle.putString("coupon_value", coupon_value)
        bundle.putString("currency", currentCurrency ?: "")
        (mView.getAc() as BaseActivity).mFirebaseAnalytics.logEvent(
            "deposit_button_click_next",
            bundle
        )
        AppsflyerEventUtil.getInstance().logEvent("deposit_button_click_next", bundle)
        (mView.getAc() as BaseActivity).logger.logEvent("deposit_button_click_next", bundle)
        val event = AdjustEvent("qyoc1i")
        event.addCallbackParameter("pre_deposit_amount", pre_deposit_amount)
        val coupon_value2 = if (TextUtils.isEmpty(couponId)) "" else currentCoupon?.amount ?: ""
        event.addCallbackParameter("coupon_value", coupon_value2)
        event.addCallbackParameter("currency", currentCurrency ?: "")
        Adjust.trackEvent(event)
    }

    /**
     * 预验证
     */
    override fun checkDepositInfo() {
        // Wire-transfer step, reached from depositPreChk for depositType "4". It resends the
        // account, currency, amount and payType that the pre-check accepted.
        val params = HashMap<String, Any>()
        params["userToken"] = loginToken ?: ""
        params["currency"] = currentCurrency ?: ""
        params["amount"] = orderAmount
        params["payType"] = payType
        params["accountId"] = currentAccount ?: ""
        mModel.checkDepositInfo(params, object : BaseObserver<DepositeCheckBean>() {
            override fun onHandleSubscribe(d: Disposable) {
            }

            override fun onNext(dataBean: DepositeCheckBean?) {
                mView?.hideNetDialog()
                // On success the bundle carries the server's obj as an int in isDepositeMuchOf,
                // and AUD accounts get their own transfer screen.
                if ("00000000" == dataBean?.resultCode) {
                    val data = getDepositData()
                    data.isDepositeMuchOf = StringToNumberUtil.StringToInt(dataBean!!.data.obj)
                    val bundle = Bundle()
                    bundle.putSerializable("depositBundleData", data)
                    openActivity(
                        if (currentCurrency == "AUD") BankWireTransferAUDActivity::class.java
                        else BankWireTransferActivity::class.java,
                        bundle
                    )
                } else {
                    ToastUtils.showToast(dataBean?.msgInfo)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Snapshots the current fields into the object handed between deposit screens. depositeFrom is
     * always "1" here, and realAmount comes from the view.
     */
    override fun getDepositData(): DepositBundleData {
        val data = DepositBundleData()
        data.couponId = couponId
        data.payType = payType
        data.orderAmount = orderAmount
        data.userCouponId = userCouponId
        data.mt4AccountId = currentAccount
        data.currency = currentCurrency
        data.depositeFrom = "1"
        data.realAmount = mView.getRealCount()
        return data
    }

    /**
     * Server pre-check for the current selection. It opens the loading dialog and on success
     * leaves it open for the follow-up request chosen by depositType.
     */
    override fun depositPreChk() {
        val params = HashMap<String, Any>()
        params["userToken"] = loginToken ?: ""
        params["accountId"] = currentAccount ?: ""
        params["currency"] = currentCurrency ?: ""
        params["payType"] = payType
        params["couponId"] = couponId ?: ""
        params["userCouponId"] = userCouponId ?: ""
        params["agreeCouponRule"] = agreeCouponRule
        params["amount"] = orderAmount
        mView.showNetDialog()
        mModel.depositPreChk(params, object : BaseObserver<BaseBean>() {
            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: BaseBean?) {
                val resultCode = dataBean?.resultCode
                if ("00000000" == resultCode) {
                    // A branch runs only if selectPayMethod already points at the method for
                    // payType, as selectDeposit sets it.
                    when (selectPayMethod?.depositType) {
                        "1" -> {
                            //信用卡
                            getCreditList()
                        }

                        "2" -> {
                            //Paypal
                            goApplyOrder()
                        }

                        "3" -> {
                            //H5
                            h5Depositpage()
                        }

                        "4" -> {
                            //wire
                            checkDepositInfo()
                        }

                    }
                    // Three seconds after a successful pre-check, EventBus tells other listeners
                    // to reload copy-trading orders and coupons, whatever the follow-up request
                    // returns.
                    GlobalScope.launch {
                        delay(3000)
                        EventBus.getDefault().post(Constants.REQUEST_ST_COPY_TRADING_ORDERS)
                        EventBus.getDefault().post("refresh_coupon")
                    }
                } else if ("00010058" == resultCode) {
                    mView?.hideNetDialog()
                    mView?.showAgreementDialog()
                } else {
                    mView?.hideNetDialog()
                    ToastUtils.showToast(dataBean?.msgInfo ?: null)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })
    }

    /**
     * h5的充值
     */
    override fun h5Depositpage() {
        // Only the token and payType are sent; the page address itself is built locally from the
        // fields.
        val params = HashMap<String, Any>()
        params["userToken"] = loginToken ?: ""
        params["payType"] = payType
        mModel.h5Depositpage(params, object : BaseObserver<H5DepositpageBean>() {

            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: H5DepositpageBean?) {
                mView?.hideNetDialog()
                if ("00000000" == dataBean?.resultCode) {
                    val bundle = Bundle()
                    bundle.putString("title", mView.getAc().getString(R.string.deposit))
                    val isStLogin = if (DbManager.getInstance().userInfo.isStLogin) {
                        "1"
                    } else {
                        "0"
                    }
                    // With h5path P the result is
                    // P?userToken=…&accountId=…&amount=…&payType=…&currency=…&socialtradingtype=1
                    // for an ST login, or 0 otherwise. The coupon pair is appended only when
                    // couponId is not empty.
                    val url = StringBuilder()
                        .append("${h5path ?: ""}")
                        .append("?userToken=$loginToken")
                        .append("&accountId=${currentAccount}")
                        .append("&amount=${orderAmount}")
                        .append("&payType=${payType}")
                        .append("&currency=${currentCurrency}")
                        .append("&socialtradingtype=$isStLogin")
                        .toString()
                    bundle.putString(
                        "url",
                        if (!TextUtils.isEmpty(couponId)) url + "&userCouponId=${userCouponId}&couponId=${couponId}" else url
                    )
                    // Flags read by HtmlActivity. tradeType 3 is also used for the coupon detail
                    // page and for redirect pages of dataType "2".
                    bundle.putBoolean("isNeedFresh", false)
                    bundle.putInt("tradeType", 3)
                    bundle.putBoolean("isNeedBack", false)
                    mView.getAc()!!
                        .startActivity(Intent(mView.getAc(), HtmlActivity::class.java).putExtras(bundle))
                } else {
                    ToastUtils.showToast(dataBean?.msgInfo ?: null)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * 跳转信用卡充值
     */
    override fun getCreditList() {
        // Card flow, reached for depositType "1" and as the fallback from goPaypal on result
        // 03001010.
        val params = HashMap<String, Any>()
        params["userToken"] = loginToken ?: ""
        mModel.getCreditList(params, object : BaseObserver<CreditManagerBean>() {
            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onNext(dataBean: CreditManagerBean?) {
                mView?.hideNetDialog()
                if ("00000000" != dataBean?.resultCode) {
                    ToastUtils.showToast(dataBean?.msgInfo ?: null)
                    return
                }
                val data = getDepositData()
                // Only the bundled copy changes: payType "16" is passed on as "053", while the
                // field keeps "16".
                if (payType == "16") data.payType = "053"
                val bundle = Bundle()
                bundle.putSerializable("depositBundleData", data)
                // An empty card list opens the add-card screen. A non-empty or null list opens the
                // card manager, since null?.isEmpty() == true is false.
                if (dataBean!!.data.obj?.isEmpty() == true) {
                    openActivity(AddCreditActivity::class.java, bundle)
                } else {
                    openActivity(CreditManagerActivity::class.java, bundle)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
            }
        })
    }

    /**
     * Passing false suits callers that have already opened the dialog, as getTransferAcountList
     * does.
     */
    override fun getPayMethod(isNeedShowDialog: Boolean) {
        val params = HashMap<String, Any>()
        params["userToken"] = loginToken ?: ""
        params["accountId"] = currentAccount ?: ""
        params["currency"] = currentCurrency ?: ""
        if (isNeedShowDialog) {
            mView.showNetDialog()
        }
        mModel.getPayMethod(params, object : BaseObserver<DepositMethodBean>() {
            override fun onHandleSubscribe(d: Disposable) {
            }

            override fun onNext(dataBean: DepositMethodBean?) {
                if (mView != null) {
                    if ("00000000" == dataBean?.resultCode) {
                        // Rebuilt as an available header, the methods with isPassIdPoa true, then,
                        // only if any remain, a second header and the methods that still need
                        // verification. For example, A(true), B(null) and C(false) give [header,
                        // A, header, B, C].
                        depositList.clear()
                        dataBean!!.data?.obj?.let {
                            //是否是可用银行
                            val available = it.filter { it.isPassIdPoa == true }
                            //需要验证的银行
                            val unavailable = it.filter { it.isPassIdPoa != true }
                            // A header row holds only a title and the final flag; every other
                            // field is null.
                            depositList.add(
                                0, DepositMethodObj(
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    context.getString(R.string.available_payment_method),
                                    true
                                )
                            )
                            depositList.addAll(available)
                            //需要验证的银行可能是空
                            if (unavailable.isNotEmpty()) {
                                depositList.add(
                                    DepositMethodObj(
                                        null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null,
                                        context.getString(R.string.available_after_verification), true
                                    )
                                )
                                depositList.addAll(unavailable)
                            }
                        }


                        // A coupon chosen earlier is kept only if the method matching payType
                        // still lists it in typeCoupons; otherwise currentCoupon and couponId are
                        // cleared. selectDeposit then points selectPayMethod into the new list.
                        if (currentCoupon != null) {
                            val couponSelectMethod = depositList.firstOrNull {
                                it.code == payType && !it.isHeader
                            }
                            val isCouponSelectable = couponSelectMethod?.typeCoupons?.firstOrNull {
                                it.couponId == currentCoupon?.couponId
                            }
                            if (isCouponSelectable == null) {
                                currentCoupon = null
                                couponId = null
                            }
                            selectDeposit("")
                        }
                        if (!customSelect) mView?.showDepositMethod()
                        mView?.hideNetDialog()
                    } else {
                        mView?.hideNetDialog()
                        ToastUtils.showToast(dataBean?.msgInfo)
                    }
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * 创建订单
     */
    override fun goApplyOrder() {
        // Order flow for depositType "2". It creates an order, then goPaypal requests the payment
        // page for it, and the dialog stays open on success.
        val params = HashMap<String, Any>()
        params["userToken"] = loginToken ?: ""
        params["accountId"] = currentAccount ?: ""
        params["currency"] = currentCurrency ?: ""
        params["amount"] = orderAmount
        params["couponId"] = couponId ?: ""
        params["userCouponId"] = userCouponId ?: ""
        params["payType"] = payType
        mModel.createOrder(params, object : BaseObserver<DepositData>() {

            override fun onHandleSubscribe(d: Disposable?) {
            }

            override fun onNext(dataBean: DepositData?) {
                if ("00000000" == dataBean?.resultCode) {
                    goPaypal(
                        dataBean!!.data.obj.orderNum ?: "",
                        dataBean!!.data.obj.actPayType ?: ""
                    )
                } else {
                    ToastUtils.showToast(dataBean?.msgInfo ?: null)
                    mView?.hideNetDialog()
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }

        })
    }

    /**
     * Asks the server for the order's payment content. The amount is reformatted from orderAmount
     * with decimalCount places, passing false as format's last argument, whereas goPay passes
     * true.
     */
    override fun goPaypal(orderNo: String, actPayType: String) {
        val params = HashMap<String, Any>()
        params["userToken"] = loginToken ?: ""
        params["mt4AccountId"] = currentAccount ?: ""
        params["orderNum"] = orderNo
        val pay = DataUtil.format(
            orderAmount,
            decimalCount,
            false
        )
        params["payAmount"] = pay
        params["currency"] = currentCurrency ?: ""
        params["payType"] = actPayType
        mModel.preOrder(params, object : BaseObserver<PayToDayPreOrderBean>() {

            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onNext(dataBean: PayToDayPreOrderBean?) {
                if ("00000000" != dataBean?.resultCode) {
                    // This result code hands over to the card flow, which closes the dialog
                    // itself.
                    if ("03001010" == dataBean?.resultCode) {
                        getCreditList()
                        return
                    }
                    mView?.hideNetDialog()
                    ToastUtils.showToast(dataBean?.msgInfo ?: null)
                    return
                }
                mView?.hideNetDialog()
                val bundle = Bundle()
                // The server content goes to HtmlActivity as its url. dataType "2" selects
                // tradeType 3 and turns off isNeedSupervise; any other value sends tradeType -1.
                bundle.putString("url", dataBean!!.data?.obj?.content)
                bundle.putString("title", mView.getAc().getString(R.string.deposit))
                if (TextUtils.equals(dataBean?.data?.obj?.dataType, "2")) {
                    bundle.putInt("tradeType", 3)
                    bundle.putBoolean("isNeedSupervise", false)
                } else
                    bundle.putInt("tradeType", -1)
                bundle.putSerializable("depositBundleData", getDepositData())
                bundle.putBoolean("isNeedBack", false)
                bundle.putBoolean("isNeedFresh", false)
                openActivity(HtmlActivity::class.java, bundle)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * depositCount is not used. The lookup skips header rows and leaves null when no method
     * matches payType.
     */
    override fun selectDeposit(depositCount: String) {
        selectPayMethod = depositList.firstOrNull {
            it.code == payType && !it.isHeader
        }
    }

    /**
     * Uses the token stored in the database rather than the loginToken field, and passes the
     * verification result to the view's bank status popup.
     */
    override fun validateBankIdPoaStatus() {
        mView?.showNetDialog()
        val loginToken = DbManager.getInstance().userInfo.loginToken
        mModel.validateBankIdPoaStatus(loginToken ?: "",
            object : BaseObserver<BankVerifyBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager.add(d)
                }

                override fun onNext(data: BankVerifyBean) {
                    mView?.hideNetDialog()
                    if ("00000000" != data.resultCode) {
                        ToastUtils.showToast(data.msgInfo)
                        return
                    }
                    mView?.showBankStatusPopup(data.data?.obj)
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    mView?.hideNetDialog()
                    // On error it also posts HTML_DIALOG_NET_FINISH on the EventBus, besides
                    // hiding this view's dialog.
                    EventBus.getDefault().post(Constants.HTML_DIALOG_NET_FINISH)
                }

            })
    }

    /**
     * Picks the best coupon of the selected method for the amount. An amount that parses to 0.0,
     * or a missing method or coupon list, returns without changing anything.
     */
    override fun getMaxCoupon(depositCount: String) {
        if (StringToNumberUtil.StringToDouble(depositCount) == 0.0) {
            return
        }
        selectPayMethod?.typeCoupons?.let { list ->
            val collect = list.filter {
                // A coupon qualifies when the amount reaches its limitMinDeposit and its
                // limitPayTypes contains "all" or the method's code.
                StringToNumberUtil.StringToDouble(depositCount) >= StringToNumberUtil.StringToDouble(it.limitMinDeposit) &&
                        (if (!it.limitPayTypes.contains("all"))
                            it.limitPayTypes.contains(selectPayMethod?.code)
                        else true)
            }
            // 金额大的优先，金额相同时过期时间早的优先
            Collections.sort(collect) { o1, o2 ->
                val diff =
                    StringToNumberUtil.StringToLong(o1.expireTime) - StringToNumberUtil.StringToLong(o2.expireTime)
                // Amounts compare as ints, with the larger first; equal amounts fall back to
                // expireTime, with the earlier first. For example, A(10, expires 200), B(10,
                // expires 100) and C(5) sort to B, A, C, so B becomes currentCoupon.
                val diffAmount =
                    StringToNumberUtil.StringToInt(o1.amount) - StringToNumberUtil.StringToInt(o2.amount)
                when {
                    diffAmount > 0 -> -1
                    diffAmount < 0 -> 1
                    diff > 0 -> 1
                    diff == 0L -> 0
                    else -> -1
                }
            }
            // An empty result sets currentCoupon to null, which dealCoupon shows as no coupon.
            currentCoupon = collect.getOrNull(0)
            dealCoupon(depositCount)
        }
    }

    /**
     * Stores depositCount as orderAmount, syncs the coupon ids with currentCoupon, and tells the
     * view which state applies: coupons switched off, none available, or one selected.
     */
    override fun dealCoupon(depositCount: String) {
        orderAmount = depositCount
        if (isCouponSelect) {
            if (currentCoupon == null) {
                mView?.showNoCoupon(depositCount)
                couponId = ""
                userCouponId = ""
            } else {
                couponId = currentCoupon?.couponId
                userCouponId = currentCoupon?.userCouponId
                mView?.showCouponSelected(depositCount, currentCoupon!!)
            }
        } else {
            couponId = ""
            userCouponId = ""
            mView?.showCouponUnselected(depositCount)
        }
    }

    /**
     * couponType "1" subtracts the coupon amount but keeps the original when the result has a
     * minus sign: 100 with 20 gives 80, while 10 with 20 stays 10. couponType "2" multiplies, so
     * 100 with 0.9 gives 90. Any other type returns the amount unchanged.
     */
    override fun getPayCount(currentAmount: String, couponData: DepositCouponDetail): String {
        var payCount = currentAmount
        if (couponData.couponType == "1") {
            val sub = MathUtils.sub(currentAmount, couponData.amount)
            if (!sub.contains("-")) {
                payCount = sub
            }
        } else if (couponData.couponType == "2") {
            payCount = MathUtils.mul(currentAmount, couponData.amount)
        }
        return payCount
    }

    /**
     * Does nothing without a current coupon. Otherwise it opens the coupon's infoUrl in
     * HtmlActivity with the account, currency and coupon ids.
     */
    override fun goCouponDetail() {
        currentCoupon ?: return
        val bundle = Bundle()
        bundle.putString("mt4AccountId", currentAccount ?: "")
        bundle.putString("currency", currentCurrency ?: "")
        bundle.putString("coupon_id", couponId ?: "")
        bundle.putString("userCouponId", userCouponId ?: "")
        bundle.putInt("tradeType", 3)
        bundle.putString("title", mView.getAc().getString(R.string.discount_coupon))
        bundle.putString("url", currentCoupon!!.infoUrl)
        mView.getAc().startActivity(Intent(mView.getAc(), HtmlActivity::class.java).putExtras(bundle))
    }

    /**
     * Reads both limits from the first entry whose code equals payType. Unlike selectDeposit, this
     * lookup does not check isHeader.
     */
    override fun freshDepositLimit() {
        val coupon = depositList.firstOrNull {
            it.code == payType
        }
        maxAmount = StringToNumberUtil.StringToDouble(coupon?.limitAmountMax)
        minAmount = StringToNumberUtil.StringToDouble(coupon?.limitAmountMin)
    }

    /**
     * Loads the accounts a deposit can go to and settles currentAccount and currentCurrency before
     * the deposit methods are loaded. Success here is result code V00000, not 00000000. A V00000
     * response and an error both end in getPayMethod(false), which closes the dialog opened here.
     */
    fun getTransferAcountList(accountCd: String) {
        val params = HashMap<String, String>()
        val loginUserId = DbManager.getInstance().userInfo.userId
        params["loginUserId"] = loginUserId
        params["mt4AccountId"] = accountCd
        mView.showNetDialog()
        mModel.getTransferAcountList(params, object : BaseObserver<TransferAcountListBean>() {

            override fun onNext(dataBean: TransferAcountListBean) {
                if ("V00000" == dataBean.resultCode) {
                    val obj = dataBean?.data?.obj
                    val fromMT4ATAccountSize = obj?.fromMT4AccountList?.size ?: 0

                    // With several accounts, mt4State "3" takes the first type "1" account, and
                    // "5" takes the currency and name of the first type "5" account. Any other
                    // state keeps currentAccount and takes the currency of the account whose code
                    // equals accountCd.
                    if (fromMT4ATAccountSize > 1) {

                        fromMT4AccountList = obj?.fromMT4AccountList?.filter {
                            (it.mt4AccountType == "1" || it.mt4AccountType == "5")
                        }

                        val mt4State = DbManager.getInstance().userInfo.mt4State
                        if (mt4State == "3") {
                            // 如果为3的话，显示MT4真实账户中第一个账号
                            currentAccount = obj?.fromMT4AccountList?.filter {
                                it.mt4AccountType == "1"
                            }?.getOrNull(0)?.code.toString()
                            currentCurrency = obj?.fromMT4AccountList?.filter {
                                it.mt4AccountType == "1"
                            }?.getOrNull(0)?.currency.toString()
                            currentCurrency = fromMT4AccountList?.firstOrNull { it.mt4AccountType == "1" }?.currency ?: ""
                            mView?.updateView(currentAccount ?: "")
                        } else if (mt4State == "5") {
                            //如果为5的话，显示ST账户
                            obj?.fromMT4AccountList?.firstOrNull { it.mt4AccountType == "5" }
                                ?.let {
                                    currentCurrency = it.currency ?: ""
                                    mView?.updateView(it.name.toString())
                                }
                        } else {
                            currentCurrency = fromMT4AccountList?.let {
                                it.firstOrNull { accountInfo ->
                                    accountInfo.code == accountCd
                                }?.currency ?: ""
                            } ?: ""
                            mView?.updateView(currentAccount ?: "")
                        }


                    } else if (obj?.fromMT4AccountList?.size ?: 0 == 1) {

                        // With exactly one account, it becomes current if it is type "1" or "5".
                        // Otherwise the filtered list is empty, the currency becomes empty and
                        // currentAccount becomes null.
                        fromMT4AccountList = obj?.fromMT4AccountList?.filter {
                            (it.mt4AccountType == "1" || it.mt4AccountType == "5")
                        }
                        currentCurrency = fromMT4AccountList?.getOrNull(0)?.currency ?: ""
                        mView?.updateView(fromMT4AccountList?.getOrNull(0)?.name ?: "")
                        currentAccount = fromMT4AccountList?.getOrNull(0)?.code?.toString()
                    }

                    getPayMethod(false)
                } else {
                    mView?.hideNetDialog()
                    ToastUtils.showToast(dataBean?.msgInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
                getPayMethod(false)
            }

        })
    }
}
