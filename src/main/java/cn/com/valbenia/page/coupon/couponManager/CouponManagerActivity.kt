/*
 * Shows the user's coupons in three swipeable tabs, each a CouponFragment, and takes redeem codes
 * typed into an input field. Launch extras are copied into the presenter before the view is built,
 * and the fragments and later refreshes read them from there. At the end of setup the presenter
 * checks for out-of-date coupons, and it calls back through the view methods to show dialogs or
 * refresh the lists. Refreshing reaches the fragments by their position in fragmentList, so the
 * refresh code relies on the order in which they were added.
 */
package cn.com.valbenia.page.coupon.couponManager

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.base.adapter.BasePagerAdapter
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.dialog.ErrorDialog
import cn.com.valbenia.common.view.dialog.ExchangeCouponRuleDialog
import cn.com.valbenia.page.coupon.couponExchange.CouponExchangeDialog
import cn.com.valbenia.page.coupon.couponList.CouponFragment
import cn.com.valbenia.page.coupon.outDateCoupon.OutDateCouponActivity
import cn.com.valbenia.page.deposit.CouponManagerModel
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt

import kotlinx.android.synthetic.main.activity_coupon_manager.*

import org.greenrobot.eventbus.EventBus

class CouponManagerActivity : BaseFrameActivity<CouponManagerPresenter, CouponManagerModel>(), CouponManagerContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_manager)

    }

    /**
     * Filled once in initView: index 0 is the discount tab, 1 the coupon tab and 2 the history
     * tab, matching the last argument of 1, 2 and 3 given to newInstance.
     */
    var fragmentList: MutableList<Fragment> = mutableListOf()

    override fun initParam() {
        super.initParam()
        // When an extra is missing, selectCouponId falls back to an empty string and isFrom to 2.
        // The other three fields stay null, and initView swaps those nulls for empty strings.
        mPresenter.selectCouponId = intent.extras?.getString("selectCouponId")?:""
        mPresenter.mt4AccountId = intent.extras?.getString("mt4AccountId")
        mPresenter.currency = intent.extras?.getString("currency")
        mPresenter.payType = intent.extras?.getString("payType")
        mPresenter.isFrom = intent.extras?.getInt("isFrom")?:2
    }

    override fun initView() {
        super.initView()

        tvTitle.text = getString(R.string.my_coupons)
        layoutRight.visibility = View.VISIBLE
        ivRightIcon.setImageResource(R.mipmap.btn_question)

        //初始化子Fragment
        fragmentList.add(CouponFragment.newInstance(mPresenter.selectCouponId?:"", mPresenter.mt4AccountId?:"", mPresenter.currency?:"", mPresenter.payType?:"", mPresenter.isFrom, 1))
        // All three pages get the same launch arguments and differ only in the trailing number.
        fragmentList.add(CouponFragment.newInstance(mPresenter.selectCouponId?:"", mPresenter.mt4AccountId?:"", mPresenter.currency?:"", mPresenter.payType?:"", mPresenter.isFrom, 2))
        fragmentList.add(CouponFragment.newInstance(mPresenter.selectCouponId?:"", mPresenter.mt4AccountId?:"", mPresenter.currency?:"", mPresenter.payType?:"", mPresenter.isFrom, 3))

        //TabLayout添加Tab
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.discount)))
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.coupon)))
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.history)))

        //TabLayout绑定ViewPager
        mViewPager.adapter = BasePagerAdapter(supportFragmentManager, fragmentList)
        mTabLayout.setupWithViewPager(mViewPager)
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles added above are set
        // again here.
        mTabLayout.getTabAt(0)?.text = resources.getString(R.string.discount)
        mTabLayout.getTabAt(1)?.text = resources.getString(R.string.coupon)
        mTabLayout.getTabAt(2)?.text = resources.getString(R.string.history)

        //给每个Tab设置右边距
        for (i in 0 until mTabLayout.tabCount) {
            // The TabLayout's first child is the strip holding one view per tab, so child i of it
            // is tab i.
            var vg: ViewGroup
            var tabTv: View
            vg = mTabLayout.getChildAt(0) as ViewGroup
            tabTv = vg.getChildAt(i)
            val params = tabTv.layoutParams as ViewGroup.MarginLayoutParams
            // Adds a 12dp right margin to each tab, converted to pixels for the current screen.
            params.setMargins(0, 0, ScreenUtil.dip2px(context, 12f), 0)
            tabTv.requestLayout()
        }

        // isFrom of 3 opens on the coupon tab instead of the first one.
        if (mPresenter.isFrom == 3) {
            mViewPager.currentItem = 1
        }

        mPresenter.checkCouponOutDate()

    }



    override fun initListener() {
        super.initListener()
        ivLeft.setOnClickListener(this)
        layoutRight.setOnClickListener(this)
        tvCouponExchange.setOnClickListener(this)
        tvCouponOutDate.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when(view.id){
            R.id.ivLeft -> {
                finish()
            }
            R.id.layoutRight -> {
                showCouponRuleDialog()
            }
            R.id.tvCouponExchange -> {
                // Leading and trailing spaces are removed from the code before it goes to the
                // presenter.
                mPresenter.exchangeCoupon(etCouponExchange.text.toString().trim())
            }
            R.id.tvCouponOutDate -> {
                openActivity(OutDateCouponActivity::class.java)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The branch depends only on resultCode, so any launched screen that returns 1 or 2 starts
        // these refreshes, whatever its requestCode.
        when (resultCode) {
            1 -> {
                freshFragment()
            }
            2 -> {
                // A result of 2 refreshes only the coupon tab at index 1; a result of 1 refreshes
                // all three tabs through freshFragment.
                ToastUtils.showToast(getString(R.string.successfully_redeemed))
                (fragmentList.getOrNull(1) as CouponFragment).freshList()
            }
        }
    }

    override fun freshFragment() {
        // Empties the redeem field after an exchange so the same code is not sent twice by
        // accident.
        if (!TextUtils.isEmpty(etCouponExchange.text.toString())) {
            etCouponExchange.text.clear()
        }
        // Other screens listening on the default EventBus receive the plain string
        // "refresh_coupon". The three lists here are then reloaded directly.
        EventBus.getDefault().post("refresh_coupon")
        (fragmentList.getOrNull(0) as CouponFragment).freshList()
        (fragmentList.getOrNull(1) as CouponFragment).freshList()
        (fragmentList.getOrNull(2) as CouponFragment).freshList()
    }

    override fun showCouponOutDateDialog(msg: String) {
        val dialog = ErrorDialog(getAc())
        // Single-button error dialog. The button listener is empty, so closing the dialog starts
        // no further action.
        dialog.setTitle(resources.getString(R.string.something_went_wrong)).singleButton(true).setMsg(msg).setButtonListener {
        }.show()
    }

    override fun showCouponRuleDialog() {
        ExchangeCouponRuleDialog(getAc(), object: ExchangeCouponRuleDialog.OnListener{
            override fun onClose() {
                // Closing the rule dialog opens the customer service screen.
                openActivity(CustomServiceKt::class.java)
            }
        }).show()
    }

    override fun showCouponDialog() {
        CouponExchangeDialog(getAc(), object : CouponExchangeDialog.OnDepositListener {
            override fun onDeposit() {

            }
        }).show()
    }

}
