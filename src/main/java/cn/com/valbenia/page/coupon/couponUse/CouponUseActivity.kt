/*
 * Shows one coupon passed in through the launching intent, lets the user choose a transfer
 * account, and redeems the coupon. initParam stores the serialized coupon in the presenter.
 * initView reads it back to fill the labels, so it depends on initParam having already run. Clicks
 * either go to the presenter or open the account picker. Picking an account updates the
 * presenter's currency and account and requests a new count, which comes back through
 * showCouponCount. After a successful redemption, showUseSuccessDialog returns result code 2 to
 * the caller.
 */
package cn.com.valbenia.page.coupon.couponUse

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.CommonListDialog
import cn.com.valbenia.page.deposit.data.DepositCouponDetail
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo
import cn.com.valbenia.util.MmkvDb

class CouponUseActivity : BaseFrameActivity<CouponUsePresenter, CouponUseModel>(), CouponUseContract.View {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_use)
    }

    override fun initParam() {
        super.initParam()
        // The coupon is stored only when the key is present and its value is non-null. Otherwise
        // currentCoupon keeps whatever value the presenter already has. The cast throws if the
        // extra is a different Serializable type.
        if (intent != null && intent.extras != null && intent.extras!!.containsKey("currentCoupon")) {
            val data = if (intent != null && intent.extras != null) intent!!.extras!!.getSerializable("currentCoupon") else null
            if (data != null) mPresenter.currentCoupon = intent!!.extras!!.getSerializable("currentCoupon") as DepositCouponDetail
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivRight).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAccountManager).setOnClickListener(this)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.my_coupons)
        findViewById<ImageView>(R.id.ivRight).visibility = View.GONE
        findViewById<ImageView>(R.id.ivRight).setImageResource(R.mipmap.pu_quotes_msg)
        mPresenter.initUserInfo()
        mPresenter.getRate()
        findViewById<ImageView>(R.id.ivNotUseCoupon).visibility = View.GONE
        // The theme is read from the stored "style_state" value, defaulting to the light theme.
        // Only an exact match with THEME_LIGHT picks the light background; any other stored value
        // gets the dark one.
        if (MmkvDb.getInstance().getInt("style_state", Constants.THEME_LIGHT) == Constants.THEME_LIGHT) findViewById<ConstraintLayout>(R.id.linearLayout6).setBackgroundResource(R.mipmap.coupon_light) else findViewById<ConstraintLayout>(R.id.linearLayout6).setBackgroundResource(
            R.mipmap.coupon_dark
        )
        // Built from the currency known at startup; onSelect rebuilds this same text when the user
        // picks another account.
        findViewById<TextView>(R.id.tvTransferCountDesc).text = getString(R.string.transfer) + " (" + mPresenter.currentCurrency + ")"
        findViewById<TextView>(R.id.tvDetails).text = mPresenter.currentCoupon?.couponDes
        // Kotlin string concatenation turns a null amount into the literal text "null", so this
        // shows "$ null" when no coupon or amount is set.
        findViewById<TextView>(R.id.tvAmount).text = "$ " + mPresenter.currentCoupon?.amount
        // Opens the coupon's info page in HtmlActivity, passing tradeType 3, a title and the
        // coupon's infoUrl.
        findViewById<TextView>(R.id.ivCouponDetail).setOnClickListener {
            var bundle = Bundle()
            bundle.putInt("tradeType", 3)
            bundle.putString("title", getString(R.string.discount_coupon))
            bundle.putString("url", mPresenter.currentCoupon?.infoUrl)
            startActivity(Intent(ac, HtmlActivity::class.java).putExtras(bundle))
        }
        // Only aimUser "1" shows all users; any other value, including a null coupon, shows new
        // users.
        if (mPresenter.currentCoupon?.aimUser == "1") findViewById<TextView>(R.id.tvUser).text = getString(R.string.all_user) else findViewById<TextView>(
            R.id.tvUser
        ).text = getString(R.string.new_users)
        // Coupon types "1", "3", "4" and "5" each map to a label. For any other value, or a null
        // coupon, the label keeps its layout text.
        if (mPresenter.currentCoupon?.couponType == "1") findViewById<TextView>(R.id.tvCouponType).text = getString(R.string.discount_coupon) else if (mPresenter.currentCoupon?.couponType == "3") findViewById<TextView>(
            R.id.tvCouponType
        ).text = getString(R.string.cash_voucher) else if (mPresenter.currentCoupon?.couponType == "4") findViewById<TextView>(
            R.id.tvCouponType
        ).text = getString(R.string.credit_voucher) else if (mPresenter.currentCoupon?.couponType == "5") findViewById<TextView>(
            R.id.tvCouponType
        ).text = getString(R.string.trade_loss_coupon)
        // Hidden when remainDays is null or empty. When it is null, the formatted text below falls
        // back to a single space.
        findViewById<TextView>(R.id.tvEndTime).visibility = if (!TextUtils.isEmpty(mPresenter.currentCoupon?.remainDays)) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvEndTime).text = String.format(getString(R.string.xx_days_remaining), mPresenter.currentCoupon?.remainDays ?: " ")
    }

    /**
     * super.onClick runs first, then the view id picks the action; unlisted ids do nothing here.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> finish()
            R.id.ivRight -> openActivity(CustomServiceKt::class.java)
            R.id.tvSubmit -> mPresenter.couponWithdraw()
            R.id.tvAccountManager -> showAccountListDialog()
        }
    }

    /**
     * A null account list and an empty one both end in the same "no account list" toast. Otherwise
     * a list dialog opens, titled with the current account label.
     */
    override fun showAccountListDialog() {
        mPresenter.accountList?.let {
            if (it.isNotEmpty()) {
                var dialog = CommonListDialog(
                    this,
                    findViewById<TextView>(R.id.tvAccountManager).text.toString()
                ).setCommonData(it)
                    .setOnSelectListener(object : CommonListDialog.OnSelectListener {
                        // The OK button does nothing; the choice is applied only in onSelect.
                        override fun onClickOkayBtn(select: Any) {}

                        // Currency and account code are set before getCouponRateCount is called,
                        // so anything that call reads from those fields sees the new selection.
                        // For example, picking an account with currency USD changes the transfer
                        // label to "Transfer (USD)".
                        override fun onSelect(select: Any) {
                            var acc = select as TransferAcountInfo
                            mPresenter.currentCurrency = acc.currency
                            mPresenter.currentAccount = acc.code
                            mPresenter.getCouponRateCount()
                            findViewById<TextView>(R.id.tvAccountManager).text = acc.getShowItemValue()
                            findViewById<TextView>(R.id.tvTransferCountDesc).text =
                                getString(R.string.transfer) + " (" + mPresenter.currentCurrency + ")"
                        }
                    })
                dialog.show()
            } else ToastUtils.showToast(resources.getString(R.string.no_account_list))
        } ?: ToastUtils.showToast(resources.getString(R.string.no_account_list))
    }

    /**
     * A null count clears the label instead of showing "null".
     */
    override fun showCouponCount(couponRateCount: String?) {
        findViewById<TextView>(R.id.tvTransferCount).text = couponRateCount ?: ""
    }

    /**
     * The result is set and the screen closed only when the user presses the dialog's single
     * button.
     */
    override fun showUseSuccessDialog() {
        BaseDialog(ac, Gravity.BOTTOM).setMsg(getString(R.string.redeemed_successfully_account_now)).singleButton(true).setButtonListener {
            setResult(2)
            finish()
        }.show()
    }

    override fun showSelectAccount() {
        // Users with isStLogin see currentStName, and all others see the raw account code. Either
        // way the count is then refreshed for the current selection.
        findViewById<TextView>(R.id.tvAccountManager).text = if (DbManager.getInstance().userInfo.isStLogin) mPresenter.currentStName else mPresenter.currentAccount
        mPresenter.getCouponRateCount()
    }
}
