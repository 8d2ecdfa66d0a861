/*
 * Shows the reset-success screen with an Okay button that always closes it. The from_page extra
 * decides what else the button does. From the change-password flow, it also posts two EventBus
 * events and closes SecuritySettingsActivity and SettingActivity.
 */
package cn.com.valbenia.profile.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.page.setting.SettingActivity
import cn.com.valbenia.profile.activity.securitySettings.SecuritySettingsActivity

import org.greenrobot.eventbus.EventBus

class ResetSuccessActivity : BaseActivity(){

    /**
     * Stays 0 when no from_page extra is given, so the extra steps in onClick are skipped.
     */
    var fromPage : Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_success)
    }

    override fun initParam() {
        super.initParam()
        if(intent.hasExtra("from_page")){
            // A null extras bundle also falls back to 0.
            fromPage = intent.extras?.getInt("from_page",0)?:0
        }
        findViewById<TextView>(R.id.tvTitleFirst).text = resources.getString(R.string.reset_successfully)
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
                if(fromPage == Constants.FROM_CHANGE_PASSWORD){
                    // Both events are posted before the two activities are closed, so their
                    // subscribers get them while those screens still exist.
                    EventBus.getDefault().post(Constants.DONE_CHANGING_PASSWORD)
                    EventBus.getDefault().post(Constants.SINGLE_SIGN_ON_CHANGE_PASSWORD)
                    ActivityManagerUtil.getInstance().finishActivity(SecuritySettingsActivity::class.java)
                    ActivityManagerUtil.getInstance().finishActivity(SettingActivity::class.java)
                }
                // Runs for every origin, including the change-password one.
                finish()
            }
        }
    }

}
