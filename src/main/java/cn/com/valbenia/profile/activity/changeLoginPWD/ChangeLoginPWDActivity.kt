/*
 * Lets the user set a new login password after an OTP step. initParam stores the OTP text from the
 * launching intent in the presenter, and initView asks the presenter for the mobile number. Next
 * sends both trimmed password fields and that OTP to goEditPwd. checkPasswordIfEmpty, part of the
 * view contract, marks blank fields. The two text watchers clear a field's error styling as soon
 * as the user edits it. The help button logs the same event to several analytics tools before
 * opening customer service chat.
 */
package cn.com.valbenia.profile.activity.changeLoginPWD

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt
import cn.com.valbenia.page.user.forgotPwdSecond.ForgetPwdSecondModel

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.textfield.TextInputEditText

/**
 * 修改登录密码
 */
class ChangeLoginPWDActivity : BaseFrameActivity<ChangeLoginPWDPresenter, ForgetPwdSecondModel>(),
    ChangePwdContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_login_pwd)
    }

    override fun initParam() {
        super.initParam()
        // The elvis default means the presenter never holds a null OTP. A missing extra becomes an
        // empty string.
        mPresenter.otpText = intent.extras?.getString("otpText")?:""
    }

    override fun initView() {
        super.initView()
        mPresenter.getMobile()
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.topRightbuttonNeedHelp).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNext).setOnClickListener(this)

        // Any edit restores the normal background and hides the first field's error, so an error
        // stays visible only until the user types again.
        findViewById<TextInputEditText>(R.id.etPwd).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                findViewById<TextInputEditText>(R.id.etPwd).background = ContextCompat.getDrawable(context, R.drawable.shape_whitefdfeff_r20)
                findViewById<TextView>(R.id.tvPwdError).visibility = View.INVISIBLE
            }

        })

        // Same reset for the confirmation field and its own error label.
        findViewById<TextInputEditText>(R.id.etPwdSecond).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                findViewById<TextInputEditText>(R.id.etPwdSecond).background = ContextCompat.getDrawable(context, R.drawable.shape_whitefdfeff_r20)
                findViewById<TextView>(R.id.tvPwdSecError).visibility = View.INVISIBLE
            }

        })
    }

    override fun onClick(v: View){
        super.onClick(v)
        when(v.id){
            R.id.ivLeft ->{
                finish()
            }

            R.id.topRightbuttonNeedHelp ->{
                // One bundle, with process_name set to Demo_SignUp, is sent to Firebase, AppsFlyer
                // and the base logger under cs_button. Adjust gets a matching callback parameter.
                // The chat opens only after all four calls.
                val bundle = Bundle()
                bundle.putString("process_name", "Demo_SignUp")
                (ac as BaseActivity).mFirebaseAnalytics.logEvent("cs_button", bundle)
                AppsflyerEventUtil.getInstance().logEvent("cs_button", bundle)
                (ac as BaseActivity).logger.logEvent("cs_button", bundle)
                val event = AdjustEvent("efbv5p")
                event.addCallbackParameter("process_name", "Demo_SignUp")
                Adjust.trackEvent(event)
                CustomServiceKt.toChatting(ac)
            }
            R.id.tvNext ->{
                // Both inputs are trimmed, so a password of only spaces arrives as empty. The OTP
                // is read back from the presenter, where initParam stored it.
                mPresenter.goEditPwd(findViewById<TextInputEditText>(R.id.etPwd).text.toString().trim(),findViewById<TextInputEditText>(R.id.etPwdSecond).text.toString().trim(),mPresenter.otpText)
            }
        }
    }

    /**
     * Clears both fields to the normal style first, so errors left from an earlier check do not
     * linger. Then it tests each field on its own, so both errors can show at once. It returns
     * true only when both are non-empty after trimming. For example, "abc" and "   " turn only the
     * second field red and return false.
     */
    override fun checkPasswordIfEmpty(): Boolean {
        findViewById<TextInputEditText>(R.id.etPwd).background = ContextCompat.getDrawable(this, R.drawable.shape_whitefdfeff_r20)
        findViewById<TextInputEditText>(R.id.etPwdSecond).background = ContextCompat.getDrawable(this, R.drawable.shape_whitefdfeff_r20)
        findViewById<TextView>(R.id.tvPwdError).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tvPwdSecError).visibility = View.INVISIBLE

        // The flag is cleared instead of returning early, so the second field is still checked
        // when the first is empty.
        var flag = true
        if (TextUtils.isEmpty(findViewById<TextInputEditText>(R.id.etPwd).text.toString().trim())) {
            findViewById<TextInputEditText>(R.id.etPwd).background = ContextCompat.getDrawable(this, R.drawable.shape_borderee5253_bgcolorsec_r20)
            flag = false
            findViewById<TextView>(R.id.tvPwdError).visibility = View.VISIBLE
        }
        if (TextUtils.isEmpty(findViewById<TextInputEditText>(R.id.etPwdSecond).text.toString().trim())) {
            findViewById<TextInputEditText>(R.id.etPwdSecond).background = ContextCompat.getDrawable(this, R.drawable.shape_borderee5253_bgcolorsec_r20)
            flag = false
            findViewById<TextView>(R.id.tvPwdSecError).visibility = View.VISIBLE
        }
        return flag
    }
}
