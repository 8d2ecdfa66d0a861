/*
 * Routes a push-notification tap according to whether MainActivity is already on the app's
 * activity stack. It copies "fcm_type" and the PushParam extra into a new bundle, using an empty
 * PushParam when none was sent. It then starts MainActivity if that activity is absent, or
 * FcmSkipActivity if it is present. The transit activity finishes itself straight after, so it
 * never stays on screen.
 */
package cn.com.valbenia.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.com.torrovo.MainActivity
import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.home.bean.push.PushParam

class FcmTransitActivity : BaseActivity() {
    var dataBean: PushParam? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fcm_skip)
    }

    override fun initParam() {
        super.initParam()
        val type = intent.getStringExtra("fcm_type")?:""
        if (intent?.extras?.getSerializable("fcm_data") != null) {
            dataBean = intent?.extras?.getSerializable("fcm_data") as PushParam
        }
        var isTmp = true
        // The whole stack is scanned, so any MainActivity instance, not only the top one, selects
        // the FcmSkipActivity path.
        ActivityManagerUtil.getInstance().activityStack.forEach {
            if (it is MainActivity) {
                isTmp = false
            }
        }
        if (isTmp) {
            val bundle: Bundle = Bundle()
            bundle.putString("fcm_type", type)
            bundle.putSerializable("fcm_data", dataBean?:PushParam())
            openActivity(MainActivity::class.java, bundle)
        } else {
            val bundle: Bundle = Bundle()
            bundle.putString("fcm_type", type)
            bundle.putSerializable("fcm_data", dataBean?:PushParam())
            openActivity(FcmSkipActivity::class.java, bundle)
        }
        finish()
    }

    override fun openActivity(toActivity: Class<out Activity>) {
        openActivity(toActivity, null)
    }
    /**
     * Starts the target with a plain explicit intent and no extra flags, adding the bundle only
     * when one is given.
     */
    override fun openActivity(toActivity: Class<out Activity>, parameter: Bundle?) {
        val intent = Intent(this, toActivity)
        if (parameter != null) {
            intent.putExtras(parameter)
        }
        startActivity(intent)
    }
}
