/*
 * Screen that confirms a saved card and collects the remaining card details for a deposit. The
 * card object and the deposit bundle arrive as intent extras, and onCreate and initParam copy them
 * into the presenter, which then holds the order state this screen reads. The proceed button hands
 * the card holder, CVV and bank address to the presenter. The presenter drives the screen back
 * through the View callbacks: showing the address field, showing the result dialog with its
 * analytics events, or calling finishAc to close the card screens. The expiry picker writes month
 * and year straight into the presenter.
 */
package cn.com.valbenia.page.deposit.selectCredit

import android.os.Bundle
import android.view.View

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.common.view.dialog.DepositeResultDialog
import cn.com.valbenia.common.view.dialog.SelectMonthYearDialog
import cn.com.valbenia.page.deposit.addCredit.AddCreditActivity
import cn.com.valbenia.page.deposit.credictManager.CreditManagerActivity
import cn.com.valbenia.page.deposit.data.CreditDetailObj
import cn.com.valbenia.page.deposit.data.DepositBundleData
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import kotlinx.android.synthetic.main.activity_select_credit.*

import org.greenrobot.eventbus.EventBus

/**
 * Function:卡交易(信用卡，借记卡)
 */
class SelectCreditActivity : BaseFrameActivity<SelectCreditPresenter, SelectCreditModel>(), SelectCreditContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is read with !!, so the intent must carry a CreditDetailObj under
        // "select_credit"; a missing bundle throws and a wrong type fails the cast.
        val creditObject = intent.extras!!.getSerializable("select_credit") as CreditDetailObj
        mPresenter.currentCredit = creditObject
        // Only a lastFourNum of exactly four characters picks the credit card layout; a null value
        // or any other length falls through to the debit card layout.
        if (mPresenter.currentCredit?.lastFourNum?.length == 4) {
            //信用卡
            setContentView(R.layout.activity_select_credit)
        } else {
            //借记卡
            setContentView(R.layout.activity_select_credit_seven)
        }
    }

    override fun initParam() {
        super.initParam()
        val bean = intent.extras!!.getSerializable("depositBundleData") as DepositBundleData
        // A missing orderAmount becomes "0.00"; the other fields are copied as they are, nulls
        // included, and the whole bean is also kept for later presenter calls.
        mPresenter.orderAmount = bean.orderAmount ?: "0.00"
        mPresenter.couponId = bean.couponId
        mPresenter.userCouponId = bean.userCouponId
        mPresenter.mt4AccountId = bean.mt4AccountId
        mPresenter.currency = bean.currency
        mPresenter.realAmount = bean.realAmount
        mPresenter.depositBundleData = bean
    }

    override fun initView() {
        super.initView()
        tvTitle.text = resources.getString(R.string.deposit)
        ivRight.visibility = View.VISIBLE
        ivRight.setImageResource(R.mipmap.pu_quotes_msg)
        tvCardName.text = mPresenter.currentCredit?.cardHolder
        // preFourNum is split after its fourth character with three spaces between, e.g. "123456"
        // shows as "1234   56"; a value shorter than four characters throws, and a null one gives
        // the text "null   null" through Kotlin's nullable string concatenation.
        tvCardNumberStart.text=mPresenter.currentCredit?.preFourNum?.substring(0,4)+"   "+mPresenter.currentCredit?.preFourNum?.substring(4)
        tvCardNumberEnd.text = mPresenter.currentCredit?.lastFourNum
        etCardNumberCenter.setText(mPresenter.cardCenter)
    }

    override fun initListener() {
        super.initListener()
        ivLeft.setOnClickListener(this)
        tvProceed.setOnClickListener(this)
        ivRight.setOnClickListener(this)
        tvExpirationMonth.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when(view.id){
            R.id.ivLeft -> {
                finish()
            }
            R.id.tvProceed -> {
                // The click is acted on only when ClickUtil.isFastClick() returns true; otherwise
                // it is dropped here.
                if (!ClickUtil.isFastClick()) {
                    return
                }
                // A missing card holder is sent as an empty string, and checking the fields is
                // left to the presenter's checkDepositInfo.
                val cardHolder = mPresenter.currentCredit?.cardHolder ?: ""
                mPresenter.checkDepositInfo(cardHolder
                    , etCVVValue.text.toString(), etBankAddress.text.toString())
            }
            R.id.ivRight -> {
                openActivity(CustomServiceKt::class.java)
            }
            R.id.tvExpirationMonth -> {//弹窗选择日期
                showMonthYearDialog()
            }
        }
    }


    override fun showDepositResultDialog(result: Boolean, result_str: String, msgInfo: String) {
        // Picks a multiplier by comparing the currency against localized currency strings; any
        // currency not listed, including null, gets "1".
        val rate = if (mPresenter.currency == getString(R.string.jpy)) {
            "0.0092"
        } else if (mPresenter.currency == getString(R.string.aud)) {
            "0.68"
        } else if (mPresenter.currency == getString(R.string.gbp)) {
            "1.27"
        } else if (mPresenter.currency == getString(R.string.eur)) {
            "1.10"
        } else if (mPresenter.currency == getString(R.string.sgd)) {
            "0.72"
        } else if (mPresenter.currency == getString(R.string.nzd)) {
            "0.62"
        } else if (mPresenter.currency == getString(R.string.cad)) {
            "0.73"
        } else if (mPresenter.currency == getString(R.string.hkd)) {
            "0.13"
        } else {
            "1"
        }

        val bundle = Bundle()
        // realAmount is formatted with 0 decimals when currency is exactly "JPY" and with 2
        // otherwise, then passed with the rate to MathUtils.mul; e.g. for the AUD string a
        // realAmount of 100 becomes "100.00" paired with "0.68".
        bundle.putString("deposit_amount", MathUtils.mul(DataUtil.format(mPresenter.realAmount,
                if (mPresenter.currency == "JPY") 0 else 2, true), rate))
        // On failure msgInfo is logged as the window name, so the single deposit_success event
        // name covers both outcomes.
        bundle.putString("window_name", if (result) "success" else msgInfo)
        bundle.putString("currency", mPresenter.currency)
        mFirebaseAnalytics.logEvent("deposit_success", bundle)
        AppsflyerEventUtil.getInstance().logEvent("deposit_success",bundle)
        logger.logEvent("deposit_success", bundle)
        // The Adjust event repeats the same three values as callback parameters, computing the
        // amount a second time in the same way.
        val adjustEvent = AdjustEvent("o9zk32")
        adjustEvent.addCallbackParameter("deposit_amount",
                MathUtils.mul(DataUtil.format(mPresenter.realAmount,
                        if (mPresenter.currency == "JPY") 0 else 2, true), rate))
        adjustEvent.addCallbackParameter("window_name", if (result) "success" else msgInfo)
        adjustEvent.addCallbackParameter("currency", mPresenter.currency)
        Adjust.trackEvent(adjustEvent)
        // The dialog is shown only after every analytics event has been sent.
        DepositeResultDialog(this, result, result_str).show()
    }

    override fun showMonthYearDialog() {
        val monthYearDialog = SelectMonthYearDialog(this)
        monthYearDialog.setOnSelectListener(object : SelectMonthYearDialog.OnSelectListener {
            override fun onSelect(selectYear: String?, selectMonth: String?) {
                mPresenter.selectMonth=selectMonth
                mPresenter.selectYear=selectYear
                // The label shows month/year exactly as the dialog returns them, so a null side
                // prints as "null".
                tvExpirationMonth.text = "$selectMonth/$selectYear"
            }
        })
        monthYearDialog.show()
    }

    override fun showBankAddress() {
        // Only makes the address layout visible; nothing in this class hides it again.
        layoutAddress.visibility=View.VISIBLE
    }

    override fun finishAc() {
        //把之前的Activity关闭掉
        ActivityManagerUtil.getInstance().finishActivity(CreditManagerActivity::class.java)
        ActivityManagerUtil.getInstance().finishActivity(SelectCreditActivity::class.java)
        ActivityManagerUtil.getInstance().finishActivity(AddCreditActivity::class.java)
        // finish() runs before the EventBus post below, and subscribers receive the plain string
        // "fresh_pay_result".
        finish()
        //通知继续充值的界面,关闭充值界面
        EventBus.getDefault().post("fresh_pay_result")
    }

    private fun showImageWarring(type: Int) {
    }

}
