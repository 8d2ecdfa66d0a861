/*
 * Screen where the user chooses whether the app asks for verification at launch and, if so, by
 * pattern or biometric, plus how many minutes an unlock lasts. changeSecurityViewState holds the
 * on-screen choice loaded from MmkvDb in initParam, while the unlock method and duration are read
 * straight from MmkvDb, and changeSecurityView redraws every row from those two sources. Choosing
 * launch verification changes only the in-memory state; storage is written when a pattern or
 * biometric registration succeeds, and backing out with neither method checked resets storage.
 * Removing or switching a method first verifies the current one through a shared popup, and a
 * forgotten pattern or too many failures lead to logout and the login screen.
 */
package cn.com.valbenia.profile.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.biometric.BiometricManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.Constants.DISABLE_VERIFICATION
import cn.com.valbenia.common.Constants.UNLOCK_BIOMETRIC
import cn.com.valbenia.common.Constants.UNLOCK_NONE
import cn.com.valbenia.common.Constants.UNLOCK_PATTERN
import cn.com.valbenia.common.Constants.VERIFY_LAUNCH_APP
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.utils.ActivityManagerUtil
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.BaseFullScreenSuccessDialog
import cn.com.valbenia.common.view.dialog.CommonListBeanDialog
import cn.com.valbenia.common.view.popup.BiometricUnlockPopupWindow
import cn.com.valbenia.common.view.popup.PatternUnlockPopupWindow
import cn.com.valbenia.page.setting.SettingActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.profile.activity.securitySettings.SecuritySettingsActivity
import cn.com.valbenia.util.MmkvDb

import org.greenrobot.eventbus.EventBus

class UnlockSettingsActivity : BaseActivity() {

    /**
     * Operation codes passed to the popups' setType and used as selectors in checkPatternPwd,
     * checkBiometric and showSecurityErrorDialog; those methods also match on the literals 0, 1
     * and 2, so the values must stay as they are.
     */
    companion object {
        /**
         * 注册
         */
        const val REGISTER_UNLOCK = 0
        /**
         * 清除
         */
        const val CLEAR_UNLOCK = 1
        /**
         * 修改
         */
        const val CHANGE_UNLOCK = 2
        /**
         * 验证
         */
        const val VERIFY_UNLOCK = 3

        /**
         * 修改图形锁
         */
        const val CHANGE_PATTERN = 4
    }

    /**
     * The selection in the top two rows, DISABLE_VERIFICATION or VERIFY_LAUNCH_APP. It can differ
     * from the stored SECURITY_SET_STATE, because choosing launch verification is saved only once
     * a method registers, and clearSecurityData resets storage without touching this field.
     */
    private var changeSecurityViewState = DISABLE_VERIFICATION // 切换选中状态

    internal val mmkvDb by lazy { MmkvDb.instance }

    // 手势锁弹窗
    private val patternPopWindow by lazy {
        // Created on first use and then reused for every pattern prompt; checkPatternPwd replaces
        // its type and listener on each call.
        PatternUnlockPopupWindow(this)
    }

    // 生物识别弹窗
    private val biometricUnlockPopupWindow by lazy {
        // Created on first use and reused like the pattern popup; checkBiometric resets its type
        // and listener each time.
        BiometricUnlockPopupWindow(this)
    }

    // 解锁时长选择弹窗
    private val unlockTimePopupWindow by lazy {
        // Each option is a number plus the localized minutes string. The listener matches the
        // picked string against an identical list, so both lists must keep the same order and
        // format.
        CommonListBeanDialog(this).setData(
            arrayListOf<String>().apply {
                add("5 ${this@UnlockSettingsActivity.getString(R.string.minutes)}")
                add("10 ${this@UnlockSettingsActivity.getString(R.string.minutes)}")
                add("15 ${this@UnlockSettingsActivity.getString(R.string.minutes)}")
            }
        ).setOnSelectListener(object : CommonListBeanDialog.OnSelectListener {

            val data = listOf(
                "5 ${this@UnlockSettingsActivity.getString(R.string.minutes)}",
                "10 ${this@UnlockSettingsActivity.getString(R.string.minutes)}",
                "15 ${this@UnlockSettingsActivity.getString(R.string.minutes)}"
            )

            override fun onSelect(select: Any) {
                val select = select as String
                // For example, picking the third entry gives index 2 and stores 15. A string not
                // found in data gives -1, which falls to the else branch like index 1 and stores
                // 10.
                val index = data.indexOf(select)
                when (index) {
                    0 -> mmkvDb.saveInt(Constants.UNLOCK_TIME, 5)
                    2 -> mmkvDb.saveInt(Constants.UNLOCK_TIME, 15)
                    else -> mmkvDb.saveInt(Constants.UNLOCK_TIME, 10)
                }
                // The label is rebuilt from the stored value rather than from the selected string,
                // so it shows what was saved, e.g. 15 followed by the minutes string after the
                // example above.
                findViewById<TextView>(R.id.tvUnlockDuration).text =
                    "${mmkvDb.getInt(Constants.UNLOCK_TIME, 10)} ${this@UnlockSettingsActivity.getString(R.string.minutes)}"
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unlock_settings)
    }

    override fun initParam() {
        super.initParam()
        // initView calls changeSecurityView, which reads this field, so it must be loaded here
        // first; with nothing stored the screen starts in the disabled state.
        changeSecurityViewState =
            mmkvDb.getInt(Constants.SECURITY_SET_STATE, DISABLE_VERIFICATION)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.unlock_settings)
        // 检测生物识别支持情况
        val biometricManager = BiometricManager.from(this)
        // The row stays visible when no biometric is enrolled, so switchBiometricUnlock can tell
        // the user to enroll one. Every other result apart from success hides it.
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            BiometricManager.BIOMETRIC_SUCCESS, BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> findViewById<ConstraintLayout>(R.id.clBiometricUnlock).visibility =
                View.VISIBLE

            else -> findViewById<ConstraintLayout>(R.id.clBiometricUnlock).visibility =
                View.GONE
        }
        changeSecurityView()
    }

    override fun initListener() {
        super.initListener()
        // Every clickable row routes to onClick in this activity.
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.clDisableVerification).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.clLaunchApp).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.clPatternUnlock).setOnClickListener(this)
        findViewById<TextView>(R.id.tvChangePattern).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.clBiometricUnlock).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.clUnlockDuration).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            //返回
            R.id.ivLeft -> {
                // This goes through the overridden onBackPressed, so the back arrow is also
                // blocked while a popup is open and does the same reset.
                onBackPressed()
            }
            // 取消锁定
            R.id.clDisableVerification -> {
                checkNoLock()
            }
            // 启动锁定
            R.id.clLaunchApp -> {
                checkLaunchAppLock()
            }
            // 设置手势锁
            R.id.clPatternUnlock -> {
                switchPatternUnlock()
            }
            // 修改手势锁
            R.id.tvChangePattern -> {
                // The current pattern is verified first; on success the CHANGE_PATTERN branch of
                // checkPatternPwd stores the pattern method again and shows the success dialog.
                checkPatternPwd(VERIFY_UNLOCK, CHANGE_PATTERN)
            }
            // 生物识别解锁
            R.id.clBiometricUnlock -> {
                switchBiometricUnlock()
            }
            // 解锁时长
            R.id.clUnlockDuration -> {
                // 校验是否为禁用验证状态
                if (changeSecurityViewState == DISABLE_VERIFICATION) {
                    return
                } else {
                    // The duration picker opens only in the launch verification state.
                    unlockTimePopupWindow.show()
                }
            }
        }
    }


    override fun onBackPressed() {
        // Back is ignored while either unlock popup is showing, so leaving the screen cannot end a
        // prompt halfway. Reading isShowing also creates the lazy popups if they were never used.
        if (patternPopWindow.isShowing || biometricUnlockPopupWindow.isShowing) {
            return
        }

        // Launch verification with no method checked means nothing was registered, so storage is
        // reset to disabled before leaving. isDelay is true because the screen is closing and
        // needs no redraw.
        if (findViewById<CheckBox>(R.id.cbLaunchApp).isChecked
            && findViewById<CheckBox>(R.id.cbPatternUnlock).isChecked.not()
            && findViewById<CheckBox>(R.id.cbBiometricUnlock).isChecked.not()
        ) {
            clearSecurityData(true)
        }
        super.onBackPressed()
    }


    /**
     * 清除验证
     */
    private fun checkNoLock() {
        //先验证密码通过才可以关闭
        val unlockMethod =
            mmkvDb.getInt(Constants.SECURITY_UNLOCK_METHOD)
        if (unlockMethod == UNLOCK_PATTERN) {
            checkPatternPwd(CLEAR_UNLOCK, CLEAR_UNLOCK)
            return
        } else if (unlockMethod == UNLOCK_BIOMETRIC) {
            checkBiometric(CLEAR_UNLOCK)
            return
        } else {
            //无任何锁则直接清除
            changeSecurityViewState = DISABLE_VERIFICATION
            // With no stored method, e.g. launch verification picked but never registered, storage
            // is reset and the view redrawn at once without any prompt.
            clearSecurityData(false)
        }
    }

    /**
     * 启动锁屏
     */
    private fun checkLaunchAppLock() {
        // Nothing is stored here; checkPatternPwd or checkBiometric saves the state when a method
        // registers, and onBackPressed resets storage if none did.
        changeSecurityViewState = VERIFY_LAUNCH_APP
        changeSecurityView()
    }


    /**
     * 清除安全锁数据
     */
    internal fun clearSecurityData(isDelay: Boolean, keepUnlockTime: Boolean = false) {
        // This resets everything to its defaults: verification disabled, no method, an empty
        // pattern and, unless keepUnlockTime is set, 10 minutes.
        mmkvDb.saveInt(Constants.SECURITY_SET_STATE, DISABLE_VERIFICATION)
        mmkvDb.saveInt(Constants.SECURITY_UNLOCK_METHOD, UNLOCK_NONE)
        mmkvDb.saveString(Constants.PATTERN_UNLOCK_STR, "")
        // keepUnlockTime is set when switching between pattern and biometric, so the chosen
        // duration survives the reset.
        if (!keepUnlockTime) mmkvDb.saveInt(Constants.UNLOCK_TIME, 10)
        // isDelay true skips the redraw, for when another popup follows at once or the screen is
        // closing. The changeSecurityViewState field is never changed here, so callers that want
        // the disabled look set it first.
        if (!isDelay) {
            changeSecurityView()
        }
    }

    /**
     * 界面定义选中状态
     */
    private fun changeSecurityView() {
        // State comes from the field but method and duration come from storage. So after
        // clearSecurityData with isDelay false, the method rows show unchecked while the top rows
        // still follow the field.
        val state = changeSecurityViewState
        val unlockMethod = mmkvDb.getInt(Constants.SECURITY_UNLOCK_METHOD, UNLOCK_NONE)
        val unlockTime = mmkvDb.getInt(Constants.UNLOCK_TIME, 10) // 默认10分钟

        // 设置解锁方式
        findViewById<CheckBox>(R.id.cbDisableVerification).isChecked =
            state == DISABLE_VERIFICATION
        findViewById<CheckBox>(R.id.cbLaunchApp).isChecked =
            state == VERIFY_LAUNCH_APP

        // Only one of the two branches fills typedValue with a theme attribute. Its resourceId is
        // then passed to ContextCompat.getColor for all five labels, so the attribute must point
        // at a color resource.
        val typedValue = TypedValue()
        if (state == DISABLE_VERIFICATION) {
            // 禁用状态：所有选项变暗
            theme.resolveAttribute(R.attr.dark_light_grey, typedValue, true)
            // In the disabled state the method checkboxes show an arrow instead of the selector
            // drawable, and the row icons switch to their disabled versions.
            findViewById<CheckBox>(R.id.cbPatternUnlock).buttonDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_arrow_right2)
            findViewById<CheckBox>(R.id.cbBiometricUnlock).buttonDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_arrow_right2)
            findViewById<TextView>(R.id.tvPatternUnlock).setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_lock_disable,
                0,
                0,
                0
            )
            findViewById<TextView>(R.id.tvBiometricUnlock).setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_biometric_disable,
                0,
                0,
                0
            )
            findViewById<TextView>(R.id.tvUnlockDuration).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_arrow_right2,
                0
            )
        } else {
            // 启用状态：恢复正常样式
            theme.resolveAttribute(R.attr.textColorMain, typedValue, true)
            // Enabled state: the checkboxes get the selector drawable back, and the icons and
            // duration arrow return to the normal versions.
            findViewById<CheckBox>(R.id.cbPatternUnlock).buttonDrawable =
                ContextCompat.getDrawable(context, R.drawable.select_checkbox_unlock_method)
            findViewById<CheckBox>(R.id.cbBiometricUnlock).buttonDrawable =
                ContextCompat.getDrawable(context, R.drawable.select_checkbox_unlock_method)
            findViewById<TextView>(R.id.tvPatternUnlock).setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_lock,
                0,
                0,
                0
            )
            findViewById<TextView>(R.id.tvBiometricUnlock).setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_biometric,
                0,
                0,
                0
            )
            findViewById<TextView>(R.id.tvUnlockDuration).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_arrow_right,
                0
            )
        }
        // 设置文字颜色
        findViewById<TextView>(R.id.tvLblSetUnlockMethod).setTextColor(
            ContextCompat.getColor(
                context,
                typedValue.resourceId
            )
        )
        findViewById<TextView>(R.id.tvPatternUnlock).setTextColor(
            ContextCompat.getColor(
                context,
                typedValue.resourceId
            )
        )
        findViewById<TextView>(R.id.tvBiometricUnlock).setTextColor(
            ContextCompat.getColor(
                context,
                typedValue.resourceId
            )
        )
        findViewById<TextView>(R.id.tvLblUnlockDuration).setTextColor(
            ContextCompat.getColor(
                context,
                typedValue.resourceId
            )
        )
        findViewById<TextView>(R.id.tvUnlockDuration).setTextColor(
            ContextCompat.getColor(
                context,
                typedValue.resourceId
            )
        )

        // 设置手势 / 生物识别状态：先重置为默认样式，再标记当前选中的解锁方式
        findViewById<ConstraintLayout>(R.id.clPatternUnlock).setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
        findViewById<CheckBox>(R.id.cbPatternUnlock).isChecked = false
        findViewById<TextView>(R.id.tvChangePattern).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.clBiometricUnlock).setBackgroundResource(R.drawable.shape_whitefdfeff_r20)
        findViewById<CheckBox>(R.id.cbBiometricUnlock).isChecked = false
        // The stored method is one value, so at most one row is marked; UNLOCK_NONE leaves both
        // rows in the reset style.
        if (unlockMethod == UNLOCK_PATTERN) {
            findViewById<ConstraintLayout>(R.id.clPatternUnlock).setBackgroundResource(R.drawable.shape_border006bff_bgcolorsec_r20)// 背景开启可见
            findViewById<CheckBox>(R.id.cbPatternUnlock).isChecked = true
            findViewById<TextView>(R.id.tvChangePattern).visibility = View.VISIBLE
        } else if (unlockMethod == UNLOCK_BIOMETRIC) {
            findViewById<ConstraintLayout>(R.id.clBiometricUnlock).setBackgroundResource(R.drawable.shape_border006bff_bgcolorsec_r20)// 背景开启可见
            findViewById<CheckBox>(R.id.cbBiometricUnlock).isChecked = true
        }
        // A stored UNLOCK_TIME of 15 shows 15 and the minutes string; when nothing is stored it
        // shows 10.
        findViewById<TextView>(R.id.tvUnlockDuration).text =
            "$unlockTime ${getString(R.string.minutes)}"
    }

    /**
     * 设置手势锁Checkbox点击
     */
    private fun switchPatternUnlock() {
        // Continues only when ClickUtil.isFastClick() returns true.
        if (!ClickUtil.isFastClick()) return
        // 校验是否为禁用验证状态
        if (changeSecurityViewState == DISABLE_VERIFICATION) {
            return
        }
        // 点击自己无响应
        if (findViewById<CheckBox>(R.id.cbPatternUnlock).isChecked) {
            return
        }
        // 当前生物识别已开启，则弹出提示修改弹窗
        if (mmkvDb.getInt(Constants.SECURITY_UNLOCK_METHOD) == UNLOCK_BIOMETRIC) {
            BaseDialog(context).setMsg(getString(R.string.do_you_want_change_this_setting))
                .setCancelStr(getString(R.string.no_other))
                .setConfirmStr(getString(R.string.yes))
                .setButtonListener {
                    // Confirming verifies the current biometric with CHANGE_UNLOCK; that branch
                    // clears the biometric setup and then opens pattern registration.
                    checkBiometric(CHANGE_UNLOCK)
                }.show()
            return
        } else {
            // No biometric is set, so the popup goes straight to registering a new pattern.
            checkPatternPwd(REGISTER_UNLOCK, REGISTER_UNLOCK)
        }
    }

    /**
     * 更改手势密码弹窗
     * @param popType 弹窗类型
     * @param patternType 0注册 1清除 2切换为生物识别 4修改手势
     */
    internal fun checkPatternPwd(popType: Int, patternType: Int) {
        // popType sets what the shared popup asks for, and patternType decides what happens after
        // onSucceeded. They differ when changing the pattern (VERIFY_UNLOCK, then CHANGE_PATTERN)
        // and when switching to biometric (CLEAR_UNLOCK, then CHANGE_UNLOCK).
        patternPopWindow.setType(popType)
            .setOnPopClickListener(object : PatternUnlockPopupWindow.OnPopClickListener {
                override fun onSucceeded() {
                    when (patternType) {
                        0, CHANGE_PATTERN -> {
                            // Registering or changing the pattern stores the current state field
                            // with the pattern method, then marks the row directly rather than
                            // redrawing everything.
                            mmkvDb.saveInt(Constants.SECURITY_SET_STATE, changeSecurityViewState)
                            mmkvDb.saveInt(Constants.SECURITY_UNLOCK_METHOD, UNLOCK_PATTERN)
                            findViewById<ConstraintLayout>(R.id.clPatternUnlock).setBackgroundResource(R.drawable.shape_border006bff_bgcolorsec_r20)// 背景开启可见
                            findViewById<CheckBox>(R.id.cbPatternUnlock).isChecked = true
                            findViewById<TextView>(R.id.tvChangePattern).visibility = View.VISIBLE
                            BaseFullScreenSuccessDialog(context).setTitle(getString(R.string.pattern_lock_set_success))
                                .show()
                        }

                        1 -> {
                            findViewById<ConstraintLayout>(R.id.clPatternUnlock).setBackgroundResource(R.drawable.shape_whitefdfeff_r20)// 背景关闭不可见
                            findViewById<CheckBox>(R.id.cbPatternUnlock).isChecked = false
                            findViewById<TextView>(R.id.tvChangePattern).visibility = View.GONE
                            // The field is set before clearSecurityData, so its redraw shows the
                            // disabled state.
                            changeSecurityViewState = DISABLE_VERIFICATION
                            clearSecurityData(false)
                        }

                        2 -> {
                            findViewById<ConstraintLayout>(R.id.clPatternUnlock).setBackgroundResource(R.drawable.shape_whitefdfeff_r20)// 背景关闭不可见
                            findViewById<CheckBox>(R.id.cbPatternUnlock).isChecked = false
                            findViewById<TextView>(R.id.tvChangePattern).visibility = View.GONE
                            // Storage is reset, but the field stays on launch verification and the
                            // duration is kept, so a successful biometric registration next stores
                            // the state again. If that registration is abandoned, storage stays
                            // disabled.
                            clearSecurityData(true, keepUnlockTime = true)
                            checkBiometric(REGISTER_UNLOCK)
                        }

                        else -> return
                    }
                }

                override fun onResetPattern() {
                    // A forgotten pattern leads to dialog type 0, which logs out only when the
                    // user confirms.
                    showSecurityErrorDialog(REGISTER_UNLOCK)
                }

                override fun onPwdErrorMaxAttempts() {
                    // Too many wrong patterns lead to type 1, which logs out before the dialog
                    // even shows.
                    showSecurityErrorDialog(CLEAR_UNLOCK)
                }
            }).showAtLocation(
                findViewById<LinearLayout>(R.id.llParent),
                Gravity.START,
                0,
                0
            )
    }

    /**
     * 设置生物识别Checkbox点击
     */
    private fun switchBiometricUnlock() {
        if (!ClickUtil.isFastClick()) {
            return
        }
        // 校验是否为禁用验证状态
        if (changeSecurityViewState == DISABLE_VERIFICATION) {
            return
        }
        if (BiometricManager.from(this)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
        ) {
            ToastUtils.showToast(getString(R.string.pls_set_biometric_unlock_in_phone))
            return
        }
        // 点击自己无响应
        if (findViewById<CheckBox>(R.id.cbBiometricUnlock).isChecked) {
            return
        }
        // 当前手势锁已开启，则弹出提示修改弹窗
        if (mmkvDb.getInt(Constants.SECURITY_UNLOCK_METHOD) == UNLOCK_PATTERN) {
            BaseDialog(context).setMsg(getString(R.string.do_you_want_change_this_setting))
                .setCancelStr(getString(R.string.no_other))
                .setConfirmStr(getString(R.string.yes))
                .setButtonListener {
                    checkPatternPwd(CLEAR_UNLOCK, CHANGE_UNLOCK)
                }.show()
            return
        } else {
            checkBiometric(REGISTER_UNLOCK)
        }
    }

    /**
     * 验证生物识别
     * @param biometricType 0注册 1清除 2切换为手势锁
     */
    internal fun checkBiometric(biometricType: Int) {
        // Same pattern as checkPatternPwd: one shared popup whose type and listener are reset on
        // every call. Here biometricType alone selects both the prompt and the outcome.
        biometricUnlockPopupWindow.setType(biometricType).initBiometric()
            .setOnPopClickListener(object : BiometricUnlockPopupWindow.OnPopClickListener {
                override fun onSucceeded() {
                    when (biometricType) {
                        0 -> {
                            // Stores the current state field with the biometric method and marks
                            // the row directly, as pattern registration does.
                            mmkvDb.saveInt(Constants.SECURITY_SET_STATE, changeSecurityViewState)
                            mmkvDb.saveInt(Constants.SECURITY_UNLOCK_METHOD, UNLOCK_BIOMETRIC)
                            findViewById<ConstraintLayout>(R.id.clBiometricUnlock).setBackgroundResource(R.drawable.shape_border006bff_bgcolorsec_r20)// 背景开启可见
                            findViewById<CheckBox>(R.id.cbBiometricUnlock).isChecked = true
                            BaseFullScreenSuccessDialog(context).setTitle(getString(R.string.biometric_lock_set_success))
                                .show()
                        }

                        1 -> {
                            findViewById<ConstraintLayout>(R.id.clBiometricUnlock).setBackgroundResource(R.drawable.shape_whitefdfeff_r20)// 背景关闭变暗
                            findViewById<CheckBox>(R.id.cbBiometricUnlock).isChecked = false
                            // The field is set first so the redraw in clearSecurityData shows the
                            // disabled state.
                            changeSecurityViewState = DISABLE_VERIFICATION
                            clearSecurityData(false)
                        }

                        2 -> {
                            findViewById<ConstraintLayout>(R.id.clBiometricUnlock).setBackgroundResource(R.drawable.shape_whitefdfeff_r20)// 背景关闭变暗
                            findViewById<CheckBox>(R.id.cbBiometricUnlock).isChecked = false
                            // Mirror of the pattern switch: storage is reset with the duration
                            // kept, and pattern registration follows while the field stays on
                            // launch verification.
                            clearSecurityData(true, keepUnlockTime = true)
                            checkPatternPwd(REGISTER_UNLOCK, REGISTER_UNLOCK)
                        }

                        else -> return
                    }
                }

                override fun onFailed() {
                    // onFailed only shows a toast and leaves settings and storage unchanged.
                    ToastUtils.showToast(getString(R.string.too_many_failed_please_later))
                }

                override fun onPwdErrorMaxAttempts() {
                    // Too many biometric failures use type 2, which logs out at once.
                    showSecurityErrorDialog(CHANGE_UNLOCK)
                }
            }).showAtLocation(
                findViewById<LinearLayout>(R.id.llParent),
                Gravity.START,
                0,
                0
            )
    }

    /**
     * 显示安全设置错误对话框
     * @param type 0忘记手势密码 1手势密码错误次数过多 2生物识别错误次数过多
     */
    internal fun showSecurityErrorDialog(type: Int) {
        // 用户登出
        if (type != REGISTER_UNLOCK) {
            // For types 1 and 2 the session has already ended before the dialog appears, so
            // closing the dialog does not undo it; type 0 waits for confirmation.
            loginOut()
        }
        // 确认后跳转到登录页
        BaseDialog(this).setIcon(if (type == REGISTER_UNLOCK) R.drawable.ic_question_mark_button else R.drawable.ic_exclamation_blue)
            .setTitle(if (type == REGISTER_UNLOCK) getString(R.string.are_you_sure) else getString(R.string.please_note2))
            .setMsg(
                if (type == REGISTER_UNLOCK) getString(R.string.forgot_your_pattern_relogin) else {
                    // Any type other than 0 and 1 gets the biometric message.
                    when (type) {
                        CLEAR_UNLOCK -> getString(R.string.invalid_pattern_unlock_please_login_again)
                        else -> getString(R.string.invalid_biometric_unlock_please_login_again)
                    }
                }
            )
            .setConfirmStr(getString(R.string.okay))
            .setCancelStr(getString(R.string.cancel))
            .singleButton(type == 1 || type == 2)
            .setButtonListener {
                // On confirm, any open popup is dismissed, the security and settings screens are
                // finished, and the login screen opens before this one finishes.
                if (patternPopWindow.isShowing) {
                    patternPopWindow.dismiss()
                }
                if (biometricUnlockPopupWindow.isShowing) {
                    biometricUnlockPopupWindow.dismiss()
                }
                // Only the forgot-pattern case logs out here, because types 1 and 2 already did
                // above.
                if (type == REGISTER_UNLOCK) {
                    loginOut()
                }
                ActivityManagerUtil.getInstance().finishActivity(SecuritySettingsActivity::class.java)
                ActivityManagerUtil.getInstance().finishActivity(SettingActivity::class.java) // 返回设置主页面
                openActivity(LoginActivity::class.java) // 打开登录页面
                finish() //关闭当前页面
            }
            .show()
    }

    /**
     * 退出登录
     */
    private fun loginOut() {
        // The callback given to SettingActivity.logOut posts the string unsubscribe_topic on the
        // default EventBus. Afterwards the lock data is reset and the view redrawn, but
        // changeSecurityViewState is not changed here.
        SettingActivity.logOut(this) { EventBus.getDefault().post("unsubscribe_topic") }
        // 清除安全锁数据
        clearSecurityData(false)
    }

}
