package cn.com.torrovo.page.user.openAccoGuide.result

import android.os.Bundle
import android.widget.TextView
import cn.com.torrovo.R
import cn.com.valbenia.common.base.activity.BaseActivity

/**
 * The page a level of the account-opening guide ends on once handed in ("num_step_open_account":
 * the level): the application is submitted; the button closes the page.
 */
class OpenAccountLvResultActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_account_lv_result)
        findViewById<TextView>(R.id.tvResultDone).setOnClickListener { finish() }
    }
}
