/*
 * Shows two CouponFragment pages in a tabbed ViewPager, labelled used and expired. initParam
 * copies the intent extras into fields. initView relies on those fields and passes them to both
 * fragments, which differ only in their last argument, 3 or 4. The left icon in the top bar closes
 * the screen, and the right icon opens CustomServiceKt.
 */
package cn.com.valbenia.page.coupon.outDateCoupon

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.adapter.BasePagerAdapter
import cn.com.valbenia.page.coupon.couponList.CouponFragment
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt

import kotlinx.android.synthetic.main.activity_out_date_coupon.*

class OutDateCouponActivity : BaseActivity() {

    // These fields stay null when their extra is absent.
    var selectCouponId:String?=null
    var currency:String?=null
    var mt4AccountId:String?=null
    var userToken:String?=null
    var payType:String?=null
    // This stays 1 when the intent has no isFrom extra.
    var isFrom=1
    // Holds the pages in tab order, so adapter position 0 is the used list and position 1 is the
    // expired list.
    var fragmentList = mutableListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_out_date_coupon)
    }

    override fun initParam() {
        super.initParam()
        selectCouponId = intent.getStringExtra("selectCouponId")
        mt4AccountId = intent.getStringExtra("mt4AccountId")
        currency = intent.getStringExtra("currency")
        payType = intent.getStringExtra("payType")
        isFrom = intent.getIntExtra("isFrom", isFrom)
    }

    override fun initView() {
        super.initView()
        tvTitle.text = getString(R.string.coupon_manager)
        ivRight.visibility = View.VISIBLE
        ivRight.setImageResource(R.mipmap.pu_quotes_msg)
        // Null extras become empty strings before they reach the fragment.
        fragmentList.add(CouponFragment.newInstance(selectCouponId?:"",mt4AccountId?:"",currency?:"",payType?:"",isFrom,3))
        fragmentList.add(CouponFragment.newInstance(selectCouponId?:"",mt4AccountId?:"",currency?:"",payType?:"",isFrom,4))
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.used)))
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.expired)))
        mViewPager.adapter = BasePagerAdapter(supportFragmentManager,fragmentList)
        mTabLayout.setupWithViewPager(mViewPager)
        // setupWithViewPager rebuilds the tabs from the adapter, so the labels are set again
        // afterwards.
        mTabLayout.getTabAt(0)?.text = resources.getString(R.string.used)
        mTabLayout.getTabAt(1)?.text = resources.getString(R.string.expired)
        // For example, with isFrom=3 the pager opens on index 1, the expired list. Any other value
        // leaves it on the used list.
        if(isFrom==3){
            mViewPager.currentItem = 1
        }
    }

    override fun initListener() {
        super.initListener()
        ivLeft.setOnClickListener(this)
        ivRight.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.ivLeft -> {
                finish()
            }
            R.id.ivRight -> {
                openActivity(CustomServiceKt::class.java)
            }
            else -> {
            }
        }
    }
}
