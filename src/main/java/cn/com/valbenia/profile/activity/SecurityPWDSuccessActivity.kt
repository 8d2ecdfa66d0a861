/*
 * Shows the security-code success screen on the shared reset-success layout, and its Okay button
 * simply closes it.
 */
package cn.com.valbenia.profile.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity

class SecurityPWDSuccessActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_success)
    }

    override fun initParam() {
        super.initParam()
        // The title and button texts replace the layout's defaults in initParam.
        findViewById<TextView>(R.id.tvTitleFirst).text = resources.getString(R.string.created_security_code_successfully)
        findViewById<TextView>(R.id.tvNext).text = resources.getString(R.string.okay)
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tvNext).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.tvNext -> {
                // Only closes this screen and does not pass anything back.
                finish()
            }
        }
    }

}
