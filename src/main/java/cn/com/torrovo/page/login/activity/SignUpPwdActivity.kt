/*
 * Shows a two-tab pager for choosing phone or email sign-up, where each tab is a SignUpPwdFragment
 * built from the SignUpRequestBean read from the intent. initTabs uses that bean, so initData must
 * have filled it before setupViews runs, or both fragments receive null. Switching tabs writes the
 * matching LoginHandleType into the activity's bean.
 */
package cn.com.torrovo.page.login.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmBindingActivity
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt as HelpCenterActivity
import cn.com.torrovo.page.login.LoginHandleType
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.util.KeyboardUtil
import unnamed.ActivitySignUpPwdBinding
import unnamed.ArrayUtils
import unnamed.SignUpPwdFragment
import unnamed.TabTextStyle
import unnamed.bindIndicator
import unnamed.initPager

class SignUpPwdActivity : BaseMvvmBindingActivity<ActivitySignUpPwdBinding>() {
	var signUpRequestBean: SignUpRequestBean? = null

	lateinit var phoneFragment: SignUpPwdFragment

	lateinit var emailFragment: SignUpPwdFragment

	private fun initTabs(): Unit {
		val fragments = ArrayList<Fragment>()
		// The title order must match the fragment order below, with index 0 for phone and index 1
		// for email, because the tab callback relies on those positions.
		val titles: List<String> = ArrayUtils.toList<String>(*arrayOf<String>(this.getString(R.string.phone_number), this.getString(R.string.email)))
		this.phoneFragment = SignUpPwdFragment.newInstance(this.signUpRequestBean, LoginHandleType.PHONE)
		fragments.add(this.phoneFragment)
		this.emailFragment = SignUpPwdFragment.newInstance(this.signUpRequestBean, LoginHandleType.EMAIL)
		fragments.add(this.emailFragment)
		binding.viewPager.initPager(fragments, titles, this.getSupportFragmentManager(), this)
		// Tab 1 is the email sign-up, any other tab the phone sign-up
		binding.tabIndicator.bindIndicator(binding.viewPager, titles, TabTextStyle.LINE_INDICATOR) { position ->
			if (position == 1) {
				this.signUpRequestBean?.handleType = LoginHandleType.EMAIL
			} else {
				this.signUpRequestBean?.handleType = LoginHandleType.PHONE
			}
		}
	}

	@Override
	override fun dispatchTouchEvent(motionEvent: MotionEvent?): Boolean {
		val view: View? = this.getCurrentFocus()
		// Unlike the other sign-up screen, this one passes barrier as well as bgView, and the
		// event is still dispatched normally afterwards.
		KeyboardUtil.hideKeyboardOnOutsideTouch(this, view?.rootView, motionEvent, R.id.bgView, R.id.barrier)
		return super.dispatchTouchEvent(motionEvent)
	}

	@Override
	override fun initData(bundle: Bundle?): Unit {
		this.signUpRequestBean = getIntent()?.getParcelableExtra<SignUpRequestBean>("signUpRequestBean")
	}

	@Override
	override fun initViews(): Unit {
		binding.toolbar.setOnBackClickListener {
			// Opens HelpCenterActivity without logging an analytics event and without finishing
			// this screen.
			startPage(HelpCenterActivity::class.java)
		}

	}

	@Override
	override fun setupViews(): Unit {
		this.initTabs()
	}
}
