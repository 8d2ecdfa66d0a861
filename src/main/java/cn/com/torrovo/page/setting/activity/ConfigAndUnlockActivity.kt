package cn.com.torrovo.page.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.popup.BiometricUnlockPopupWindow
import cn.com.valbenia.common.view.popup.PatternUnlockPopupWindow
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.util.MmkvDb
import org.greenrobot.eventbus.EventBus

/**
 * The app lock (UnlockSettingsActivity sets it up): "unlock" asks for the pattern ("pattern") or the biometric
 * ("finger_print"); passing it lets the app on for the unlock duration. A forgotten pattern or too many failures
 * log the user out and clear the lock, as the settings screen does, and open the login; back leaves the app.
 */
class ConfigAndUnlockActivity : BaseActivity() {

    companion object {
        fun openActivity(context: Context?, type: String, method: String) {
            context?.startActivity(Intent(context, ConfigAndUnlockActivity::class.java).putExtra("type", type).putExtra("method", method))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }

    override fun initView() {
        super.initView()
        // the lock shows over the screen once its window is attached
        window.decorView.post { if (!isFinishing) showLock() }
    }

    private fun showLock() {
        if (intent.getStringExtra("method") == "finger_print") {
            BiometricUnlockPopupWindow(this).setType(3).showBackButton(false).initBiometric()
                .setOnPopClickListener(object : BiometricUnlockPopupWindow.OnPopClickListener {
                    override fun onSucceeded() = unlocked()
                    override fun onFailed() = ToastUtils.showToast(getString(R.string.too_many_failed_please_later))
                    override fun onPwdErrorMaxAttempts() = relogin(R.string.invalid_biometric_unlock_please_login_again)
                }).showAtLocation(window.decorView, Gravity.START, 0, 0)
        } else {
            PatternUnlockPopupWindow(this).setType(PatternUnlockPopupWindow.VERIFY_PATTERN).showBackButton(false)
                .setOnPopClickListener(object : PatternUnlockPopupWindow.OnPopClickListener {
                    override fun onSucceeded() = unlocked()
                    override fun onResetPattern() = relogin(R.string.forgot_your_pattern_relogin)
                    override fun onPwdErrorMaxAttempts() = relogin(R.string.invalid_pattern_unlock_please_login_again)
                }).showAtLocation(window.decorView, Gravity.START, 0, 0)
        }
    }

    private fun unlocked() {
        SpManager.setUnlockPassed()
        finish()
    }

    private fun relogin(message: Int) {
        DbManager.getInstance().loginOut()
        EventBus.getDefault().post("logout_account")
        MmkvDb.getInstance().saveInt(Constants.SECURITY_SET_STATE, Constants.DISABLE_VERIFICATION)
        MmkvDb.getInstance().saveInt(Constants.SECURITY_UNLOCK_METHOD, Constants.UNLOCK_NONE)
        MmkvDb.getInstance().saveString(Constants.PATTERN_UNLOCK_STR, "")
        ToastUtils.showToast(getString(message))
        openActivity(LoginActivity::class.java)
        finish()
    }

    override fun onBackPressed() {
        moveTaskToBack(true)
    }
}
