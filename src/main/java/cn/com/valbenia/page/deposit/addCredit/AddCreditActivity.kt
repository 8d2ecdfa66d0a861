/*
 * Collects a new card for a deposit and leaves the work to AddCreditPresenter. initParam copies
 * the deposit details into the presenter, the month/year dialog stores the expiry there, and
 * Proceed sends the typed fields. The presenter calls back to reveal the bank-address field, show
 * the result dialog, start the scan step or run finishAc, which closes the card screens. The
 * expiry reaches the presenter only through the dialog, since goPayCredit receives just the name,
 * number, CVV and bank address.
 */
package cn.com.valbenia.page.deposit.addCredit

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.view.dialog.DepositeResultDialog
import cn.com.valbenia.common.view.dialog.SelectMonthYearDialog
import cn.com.valbenia.page.deposit.credictManager.CreditManagerActivity
import cn.com.valbenia.page.deposit.data.DepositBundleData
import cn.com.valbenia.page.deposit.selectCredit.SelectCreditActivity
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt

import org.greenrobot.eventbus.EventBus

/**
 * Card deposit with a new card: name, number, expiry, CVV and the issuing bank; the deposit itself
 * (amount, currency, account) comes in "depositBundleData".
 */
class AddCreditActivity : BaseFrameActivity<AddCreditPresenter, AddCreditModel>(), AddCreditContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_credit)
    }

    override fun initParam() {
        super.initParam()
        // The cast is to a nullable type, so a missing extra returns early and leaves the
        // presenter's defaults in place, while an extra of another type would throw.
        val bean = intent.extras?.getSerializable("depositBundleData") as DepositBundleData? ?: return
        mPresenter.orderAmount = bean.orderAmount ?: "0.00"
        mPresenter.couponId = bean.couponId
        mPresenter.userCouponId = bean.userCouponId
        mPresenter.mt4AccountId = bean.mt4AccountId
        mPresenter.currency = bean.currency
        mPresenter.realAmount = bean.realAmount
        // The whole bundle is kept as well, alongside the fields copied out of it.
        mPresenter.depositBundleData = bean
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.deposit)
        findViewById<ImageView>(R.id.ivRight).visibility = View.VISIBLE
        // The right-hand icon becomes the message icon, and tapping it opens customer service.
        findViewById<ImageView>(R.id.ivRight).setImageResource(R.mipmap.pu_quotes_msg)
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivRight).setOnClickListener(this)
        findViewById<TextView>(R.id.tvProceed).setOnClickListener(this)
        findViewById<View>(R.id.layout_date).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivScan).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> finish()
            R.id.ivRight -> openActivity(CustomServiceKt::class.java)
            R.id.layout_date -> showMonthYearDialog()
            // The scan button goes through the presenter's permission step rather than straight to
            // goScan.
            R.id.ivScan -> mPresenter.initPermission()
            R.id.tvProceed -> {
                // Proceed continues only when ClickUtil.isFastClick() returns true; otherwise the
                // tap is dropped.
                if (!ClickUtil.isFastClick()) {
                    return
                }
                // All spaces are removed from the card number, so "4111 1111" is sent as
                // "41111111", while the other fields are only trimmed. The bank address is read
                // even while its field is still hidden.
                mPresenter.goPayCredit(
                    findViewById<EditText>(R.id.etCardName).text.toString().trim(),
                    findViewById<EditText>(R.id.etCardNumber).text.toString().replace(" ", ""),
                    findViewById<EditText>(R.id.etCVVValue).text.toString().trim(),
                    findViewById<EditText>(R.id.etBankAddress).text.toString().trim()
                )
            }
        }
    }

    override fun showDepositResultDialog(result: Boolean, result_str: String, msgInfo: String) {
        DepositeResultDialog(this, result, result_str).show()
    }

    /**
     * The bank-address field and its label stay hidden until the presenter asks for them.
     */
    override fun showBankAddress() {
        findViewById<TextView>(R.id.tvBankAddressDesc).visibility = View.VISIBLE
        findViewById<EditText>(R.id.etBankAddress).visibility = View.VISIBLE
    }

    override fun showMonthYearDialog() {
        val monthYearDialog = SelectMonthYearDialog(this)
        monthYearDialog.setOnSelectListener(object : SelectMonthYearDialog.OnSelectListener {
            override fun onSelect(selectYear: String?, selectMonth: String?) {
                // The choice is stored on the presenter and shown in the two labels, and choosing
                // again overwrites both.
                mPresenter.selectMonth = selectMonth
                mPresenter.selectYear = selectYear
                findViewById<TextView>(R.id.tvExpirationMonth).text = selectMonth
                findViewById<TextView>(R.id.tvExpirationYear).text = selectYear
            }
        })
        monthYearDialog.show()
    }

    /**
     * Asks ActivityManagerUtil to finish the card-manager and card-selection screens, finishes
     * this one, then posts "fresh_pay_result" on the EventBus for its subscribers.
     */
    override fun finishAc() {
        ActivityManagerUtil.getInstance().finishActivity(CreditManagerActivity::class.java)
        ActivityManagerUtil.getInstance().finishActivity(SelectCreditActivity::class.java)
        finish()
        EventBus.getDefault().post("fresh_pay_result")
    }

    /**
     * The app has no card scanner screen: with the camera permission granted the card number is
     * typed in by hand, so the field takes the focus.
     */
    override fun goScan() {
        findViewById<EditText>(R.id.etCardNumber).requestFocus()
    }
}
