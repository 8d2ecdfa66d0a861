/*
 * Runs the coupon redemption screen, where the user types a code and taps to submit it. Launch
 * extras are copied into the presenter first, and taps on the back icon, the help icon and the
 * submit button are routed through onClick. The presenter validates the code and sends it. If the
 * exchange succeeds, it calls showDialog. The hardware back key returns result code 1 to the
 * caller, while the back icon closes the screen without setting a result.
 */
package cn.com.valbenia.page.coupon.couponExchange

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.page.deposit.data.DepositCouponDetail
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import kotlinx.android.synthetic.main.activity_coupon_exchange.*

class CouponExchangeActivity : BaseFrameActivity<CouponExchangePresenter, CouponExchangeModel>(),
    CouponExchangeContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_exchange)
    }

    override fun initListener() {
        super.initListener()
        ivLeft.setOnClickListener(this)
        ivRight.setOnClickListener(this)
        tvCouponExchange.setOnClickListener(this)
    }

    override fun initParam() {
        super.initParam()

        mPresenter.selectCouponId = intent?.extras?.getString("selectCouponId") ?: ""

        // A missing extra leaves these null, and the presenter then uses the stored user's account
        // and currency instead.
        mPresenter.mt4AccountId = intent?.extras?.getString("mt4AccountId")

        mPresenter.currency = intent?.extras?.getString("currency")

        mPresenter.payType = intent?.extras?.getString("payType")

        // Bundle.getInt returns 0 for an absent key, so 2 applies only when the intent has no
        // extras at all.
        mPresenter.isFrom = intent?.extras?.getInt("isFrom") ?: 2
    }

    override fun initView() {
        super.initView()

        tvTitle.text = getString(R.string.coupon_manager)
        ivRight.visibility = View.VISIBLE
        ivRight.setImageResource(R.mipmap.pu_quotes_msg)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> {
                finish()
            }

            R.id.ivRight -> {
                openActivity(CustomServiceKt::class.java)
            }

            R.id.tvCouponExchange -> {
                // The text is trimmed, so a code made only of spaces reaches the presenter empty
                // and is rejected there with a toast.
                mPresenter.couponExchange(etCouponExchange.text.toString().trim())
            }
        }
    }

    // A new dialog is built on every call, and the data argument is not passed to it.
    override fun showDialog(data: DepositCouponDetail?) {
        val dialog = CouponExchangeDialog(this, object : CouponExchangeDialog.OnDepositListener {
            override fun onDeposit() {
            }
        })
        dialog.show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key, so the default back handling does not also run after
        // setResult and finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1, intent)
            finish()
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }
}
