/*
 * Shows the password-reset success screen, reusing the shared reset-success layout with its own
 * title and a log-in button. The button opens LoginPwdActivity and then closes this screen.
 */
package cn.com.valbenia.profile.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.page.user.loginPwd.LoginPwdActivity

/**
 * Password reset successful
 */
class ResetPasswordSuccessActivity: BaseActivity() {

    var fromPage : Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_success)
    }

    override fun initParam() {
        super.initParam()
        // The texts are set in initParam, so the layout from onCreate must already be in place.
        findViewById<TextView>(R.id.tvTitleFirst).text = resources.getString(R.string.password_reset_successful)
        findViewById<TextView>(R.id.tvNext).text = resources.getString(R.string.log_in)
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tvNext).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.tvNext -> {
                openActivity(LoginPwdActivity::class.java)
                // Finishing after the open keeps this screen out of the back stack behind the
                // login page.
                finish()
            }
        }
    }

}
