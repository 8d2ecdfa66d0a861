/*
 * Shows the presenter's coupon list and lets the user pick a coupon, opt out of coupons, or redeem
 * a code, then reports the outcome to the calling screen as an activity result. initParam copies
 * the launch extras into the presenter. initView then sorts the list, attaches the adapter and
 * sets the selected-count label from the passed discount text. Choosing an enabled coupon, or
 * going back while one is selected, returns result code 1 with the coupon under "currentCoupon".
 * The opt-out button returns code 100, and the keyboard search action, the exchange button and the
 * search icon all pass the trimmed input to exchangeCoupon.
 */
package cn.com.valbenia.page.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.view.MyRecyclerView
import cn.com.valbenia.common.view.dialog.ExchangeCouponRuleDialog
import cn.com.valbenia.page.coupon.couponExchange.CouponExchangeDialog
import cn.com.valbenia.page.coupon.couponManager.CouponManagerContract
import cn.com.valbenia.page.deposit.CouponManagerModel
import cn.com.valbenia.page.deposit.data.DepositMethodObj
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.html.HtmlActivity

import kotlinx.android.synthetic.main.activity_select_coupon.*

class SelectCouponActivity :BaseFrameActivity<CouponSelectPresenter, CouponManagerModel>(),
    CouponManagerContract.View, View.OnClickListener {
    // Caller's current discount label text; initView compares it with string resources to decide
    // whether the count shows 0 or 1.
    var tvDiscountText: String? = null

    // Built lazily so mPresenter exists when first used; the adapter shares the presenter's
    // dataList, so freshFragment only has to notify it after the list changes.
    val mAdapter: CouponSelectAdapter by lazy {
        CouponSelectAdapter(ac as Context,
            mPresenter.dataList,
            mPresenter,
            mPresenter.unSelected,
            object : CouponSelectAdapter.OnItemOperateListener {
                override fun onSelect(position: Int) {
                    // Taps on disabled coupons are ignored; a null isEnable is not false, so such
                    // a coupon can still be chosen.
                    if (mPresenter.dataList[position].isEnable == false) return
                    val bundle = Bundle()
                    bundle.putSerializable("currentCoupon",mPresenter.dataList[position] )
                    // The launching intent is reused as the result, so the caller also gets its
                    // own original extras back.
                    setResult(1, intent.putExtras(bundle))
                    finish()
                }
                override fun onDetail(position: Int) {
                    val bundle = Bundle()
                    // tradeType 3, a title and the coupon's infoUrl are handed to HtmlActivity to
                    // show the coupon's details page.
                    bundle.putInt("tradeType",3)
                    bundle.putString("title",getString(R.string.discount_coupon))
                    bundle.putString("url",mPresenter.dataList[position].infoUrl)
                    startActivity(Intent(ac, HtmlActivity::class.java).putExtras(bundle))
                }

            })}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_coupon)
    }

    override fun initParam() {
        super.initParam()
        // A missing id becomes an empty string rather than null.
        mPresenter.selectCouponId = intent.extras?.getString("selectCouponId") ?: ""
        mPresenter.selectUserCouponId = intent.extras?.getString("selectUserCouponId").orEmpty()
        mPresenter.payMethod = intent.extras?.getSerializable("payMethod") as DepositMethodObj?
        mPresenter.depositAmount = intent.extras?.getString("depositAmount")
        tvDiscountText = intent.extras?.getString("tvDiscountText")
        // Defaults to true when either the extra or the whole extras bundle is absent.
        mPresenter.unSelected = intent.extras?.getBoolean("isSelected", true) ?: true
    }

    override fun initView() {
        super.initView()
        tvTitle.text = getString(R.string.my_coupons)
        layoutRight.visibility = View.GONE
        tvNoData.text = getString(R.string.nothing_here_yet)
        tvRefresh.visibility = View.GONE
        ivNoData.visibility = View.GONE

        // Sorting runs before freshFragment and the adapter is attached, so the first render
        // already uses the sorted order.
        mPresenter.sortCoupon()

        freshFragment()
        rcyCouponManager.layoutManager =
            LinearLayoutManager(
                ac as Context,
                LinearLayoutManager.VERTICAL,
                false
            )
        rcyCouponManager.adapter = mAdapter
        rcyCouponManager.setEmptyView(llNoData)

        // The count reads 1 only when the text matches neither the "not selected" nor the "no
        // coupon" string; a null tvDiscountText differs from both and so gives "(1)".
        if (tvDiscountText != getString(R.string.not_selected)) {
            if (tvDiscountText == getString(R.string.no_coupon)) {
                tvSelectCoupon.text = resources.getString(R.string.select) + " (" + 0 + ")"
            } else {
                tvSelectCoupon.text = resources.getString(R.string.select) + " (" + 1 + ")"
            }
        } else {
            tvSelectCoupon.text = resources.getString(R.string.select) + " (" + 0 + ")"
        }

        // Returning true consumes the search action; any other action falls through to default
        // handling.
        etCouponExchange.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mPresenter.exchangeCoupon(etCouponExchange.text.toString().trim())
                return@setOnEditorActionListener true
            }
            false
        }
    }


    override fun initListener() {
        super.initListener()
        ivLeft.setOnClickListener(this)
        tvCouponExchange.setOnClickListener(this)
        tvNotUseCoupon.setOnClickListener(this)
        ivSearch.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ivLeft -> {
                goBack()
            }
            R.id.tvNotUseCoupon -> {
                val bundle = Bundle()
                // Sends back the inverse of the flag received at launch, e.g. launched with
                // isSelected true, the result carries false.
                bundle.putBoolean("isSelected", !mPresenter.unSelected)
                setResult(100, intent.putExtras(bundle))
                finish()
            }
            R.id.tvCouponExchange, R.id.ivSearch ->
                mPresenter.exchangeCoupon(etCouponExchange.text.toString().trim())
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key goes through goBack, so the selection is returned the same way as with the
        // toolbar arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // Hands the selected coupon back to the caller, unless it is disabled
    fun goBack() {
        // Returns the first item whose hasSelected converts to 1; first throws if no item matches,
        // and a disabled match leaves the screen open.
        if (mPresenter.isBackSelected) {
            val item = mPresenter.dataList.first { it.hasSelected?.toInt() == 1 }
            if (item.isEnable==false) return
            val bundle = Bundle()
            bundle.putSerializable("currentCoupon",item)
            setResult(1, intent.putExtras(bundle))
            finish()
        } else {
            finish()
        }
    }

    override fun freshFragment() {
        // The footer is added only when coupons exist; an empty list clears it so the empty view
        // shows alone.
        if (mPresenter.dataList.size > 0) {
            val view = View.inflate(this, R.layout.footer_recycler_thats_all, null)
            rcyCouponManager.addFooterView(view)
        } else {
            rcyCouponManager.clearFooterView()
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun showCouponRuleDialog() {
        // Closing the rule dialog opens the customer service screen.
        val dialog =ExchangeCouponRuleDialog(this,object : ExchangeCouponRuleDialog.OnListener{
            override fun onClose() {
                openActivity(CustomServiceKt::class.java)
            }
        })
        dialog.show()
    }

    override fun showCouponDialog() {
         val  couponExchangeDialog = CouponExchangeDialog(this,object :  CouponExchangeDialog.OnDepositListener{
            // The deposit callback is empty, so confirming the dialog triggers nothing here.
            override fun onDeposit() {
            }

        } )
        couponExchangeDialog.show()
    }
}
