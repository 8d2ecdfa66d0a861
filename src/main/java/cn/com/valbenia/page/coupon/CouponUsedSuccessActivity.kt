/*
 * Shows a fixed layout with one Next button. initListener registers the activity as that button's
 * click listener, and onClick lets the base class handle the click first, then finishes the screen
 * only for that id.
 */
package cn.com.valbenia.page.coupon

import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity

/**
 * Shown after a loss-order coupon was used; Next closes it.
 */
class CouponUsedSuccessActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_used_success)
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tv_next).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.tv_next) {
            finish()
        }
    }
}
