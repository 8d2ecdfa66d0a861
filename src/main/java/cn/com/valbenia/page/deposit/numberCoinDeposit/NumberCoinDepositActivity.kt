/*
 * Shows the digital-coin deposit screen. It reads a DepositBundleData from the launching intent,
 * copies its fields into the presenter, shows the account, currency and amount, and lets the user
 * pick one of two coins. Picking a coin only updates presenter.currentSelect and the visible tick
 * and tip text. Tapping proceed hands off to the presenter, which creates the order. initView
 * reads presenter fields that initParam fills, so it relies on initParam having run first.
 */
package cn.com.valbenia.page.deposit.numberCoinDeposit

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.page.deposit.data.DepositBundleData
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt

class NumberCoinDepositActivity :
    BaseFrameActivity<NumberCoinPresenter, NumberCoinModel>(), NumberCoinContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_number_coin_deposit)
    }

    override fun initParam() {
        super.initParam()
        // A missing extra throws a NullPointerException at once, so the screen cannot set up
        // without the bundle. An extra of another type fails the cast with a ClassCastException.
        val data = (intent?.extras?.getSerializable("depositBundleData")
                ?: throw NullPointerException("null cannot be cast to non-null type cn.com.valbenia.page.deposit.data.DepositBundleData")) as DepositBundleData
        // Null amount, rate and real amount fall back to fixed defaults, so the presenter's
        // non-null String fields stay set. couponId, userCouponId, mt4AccountId and currency may
        // stay null.
        mPresenter.orderAmount = data.orderAmount ?: "0.00"
        mPresenter.couponId = data.couponId
        mPresenter.userCouponId = data.userCouponId
        mPresenter.mt4AccountId = data.mt4AccountId
        mPresenter.currency = data.currency
        mPresenter.rate = data.depositRate ?: "1.00"
        mPresenter.reallyAmount = data.realAmount ?: "0.00"
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.deposit)
        findViewById<ImageView>(R.id.ivRight).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivRight).setImageResource(R.mipmap.pu_quotes_msg)
        // The right icon is dispatched by the shared onClick and opens customer service.
        findViewById<ImageView>(R.id.ivRight).setOnClickListener(this)

        findViewById<TextView>(R.id.tvAmountDesc).text = getString(R.string.amount) + "(" + mPresenter.currency + ")"
        findViewById<TextView>(R.id.tvAccount).text = mPresenter.mt4AccountId
        // JPY amounts are shown with 0 decimal places and every other currency with 2. For
        // example, currency USD with reallyAmount 100 is formatted with 2 places.
        findViewById<TextView>(R.id.tvAmount).text = DataUtil.format(
            mPresenter.reallyAmount,
            if (mPresenter.currency != "JPY") 2 else 0,
            true
        )
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivCoin1).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCoin2).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tvProceed).setOnClickListener(this)
    }

    /**
     * Calls super first, then dispatches by view id for each view registered in initView and
     * initListener.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> {
                finish()
            }
            R.id.ivCoin1 -> {//选择BTC
                onCoinSelect(0)
            }
            R.id.ivCoin2 -> {//选择USDT
                onCoinSelect(1)
            }
            R.id.tvProceed -> {
                // The tap is ignored when ClickUtil.isFastClick() returns false, so goApplyOrder
                // runs only for taps it accepts.
                if (!ClickUtil.isFastClick()) return
                mPresenter.goApplyOrder()
            }
            R.id.ivRight -> {
                openActivity(CustomServiceKt::class.java)
            }
        }
    }


    /**
     * Index 0 selects the first coin and any other value selects the second. currentSelect later
     * decides the bankCode sent with both requests.
     */
    private fun onCoinSelect(index: Int) {
        mPresenter.currentSelect = index
        //清除item的选中状态
        if (index == 0) {
            findViewById<ImageView>(R.id.tvCoinSelect1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.tvCoinSelect2).visibility = View.GONE

            findViewById<TextView>(R.id.tvTip).text = resources.getString(R.string.how_to_fund_transaction)
        } else {
            findViewById<ImageView>(R.id.tvCoinSelect1).visibility = View.GONE
            findViewById<ImageView>(R.id.tvCoinSelect2).visibility = View.VISIBLE

            findViewById<TextView>(R.id.tvTip).text = resources.getString(R.string.how_to_fund_transaction_tether)
        }
    }
}
