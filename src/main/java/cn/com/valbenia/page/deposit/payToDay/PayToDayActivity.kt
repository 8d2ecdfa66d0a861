/*
 * Shows a deposit confirmation screen and lets the user pick a bank. initParam copies the values
 * passed in the "depositBundleData" extra into the presenter, and initView then reads them back
 * from the presenter to fill the title texts and amounts. The bank grid shares the list that the
 * presenter returns from getBankList_2. The presenter's getBankList is asked for banks, and
 * freshBank redraws the grid. Tapping Next hands control to the presenter's goApplyOrder. Tapping
 * the right icon opens customer service.
 */
package cn.com.valbenia.page.deposit.payToDay

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.MathUtils
import cn.com.valbenia.page.deposit.data.DepositBundleData
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt

class PayToDayActivity:BaseFrameActivity<PayToDayPresenter, PayToDayModel>(), PayToDayContract.View {

    /**
     * Stays null until initView runs, so freshBank does nothing if it is called before then.
     */
    var adapter: PayToDayBankAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_to_day)
    }

    override fun initParam() {
        super.initParam()
        // The cast is to a non-null type, so this throws if the "depositBundleData" extra is
        // absent. It must run before initView, which reads these values back from the presenter.
        val bundleData = intent?.extras?.getSerializable("depositBundleData") as DepositBundleData

        // Missing values get defaults: amounts fall back to "0.00" and the rate to "1.00", so a
        // missing rate gives a total equal to the real amount.
        mPresenter?.setOrderAmount(bundleData.orderAmount?:"0.00")
        mPresenter?.setCouponId(bundleData.couponId)
        mPresenter?.setUserCouponId(bundleData.userCouponId)
        mPresenter?.setMt4AccountId(bundleData.mt4AccountId)
        mPresenter?.setCurrency(bundleData.currency)
        mPresenter?.setRate(bundleData.depositRate?:"1.00")
        mPresenter?.setReallyAmount(bundleData.realAmount?:"0.00")

    }

    override fun initView() {
        super.initView()

        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.deposit)

        findViewById<ImageView>(R.id.ivRight).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivRight).setImageResource(R.mipmap.pu_quotes_msg)
        // The titles add units: the deposit and rate titles use the presenter's currency, and the
        // rate and total titles use the THB string.
        findViewById<TextView>(R.id.tvDepositAmountTitle).text = "${resources.getString(R.string.deposits)}(${mPresenter?.getCurrency()})"
        findViewById<TextView>(R.id.tvExchangeRateTitle).text =
                "${resources.getString(R.string.exchange_rate)}(${mPresenter?.getCurrency()}/${
                    resources.getString(
                        R.string.thb
                    )
                })"
        findViewById<TextView>(R.id.tvRealAmountTitle).text =
                "${resources.getString(R.string.total)}(${
                    resources.getString(
                        R.string.thb
                    )
                })"

        findViewById<TextView>(R.id.tvAccount).text = mPresenter?.getMt4AccountId()
        // The deposit field shows the real amount, not the order amount, formatted to two decimal
        // places.
        findViewById<TextView>(R.id.tvDepositAmount).text = DataUtil.format(mPresenter?.getReallyAmount(), 2, false)
        findViewById<TextView>(R.id.tvExchangeRate).text = mPresenter?.getRate().toString()
        // The total is the real amount multiplied by the rate, both taken from the presenter, then
        // formatted to two places.
        findViewById<TextView>(R.id.tvRealAmount).text = DataUtil.format(
            MathUtils.mul(mPresenter?.getReallyAmount(), mPresenter?.getRate()), 2, false)

        val gridLayoutManager  = GridLayoutManager(this, 2)

        findViewById<RecyclerView>(R.id.rcyPayBank).layoutManager = gridLayoutManager

        // Throws if the presenter is null. The adapter keeps this list object, so later bank data
        // shows only if it lands in this same list before freshBank is called.
        adapter = PayToDayBankAdapter(this, mPresenter!!.getBankList_2(),
            object : PayToDayBankAdapter.OnBankSelectListener {
                override fun onSelectDeposit(position: Int) {
                    // Only taps are forwarded. The adapter starts with position 0 marked, but it
                    // reports no position until the user taps a bank.
                    mPresenter?.setSelectBankPosition(position)
                }

            })

        findViewById<RecyclerView>(R.id.rcyPayBank).adapter = adapter

        // Runs after the adapter is attached, so a freshBank that follows has a grid to redraw.
        mPresenter?.getBankList()
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tvNext).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivRight).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)

        when (view.id) {

            R.id.ivLeft -> {
                finish()
            }
            R.id.tvNext -> {
                // Returns without placing the order whenever ClickUtil.isFastClick reports false.
                if (!ClickUtil.isFastClick()) return
                mPresenter?.goApplyOrder()
            }
            R.id.ivRight -> {
                openActivity(CustomServiceKt::class.java)
            }
        }

    }

    /**
     * Redraws every cell from the shared list.
     */
    override fun freshBank() {
        adapter?.notifyDataSetChanged()
    }


}
