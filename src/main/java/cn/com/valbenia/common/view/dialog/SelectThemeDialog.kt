/*
 * Shows a bottom sheet where the user picks a light or dark theme, or, on Android 10 and later,
 * chooses to follow the system setting. On creation it reads "style_follow_system" and
 * "style_state" from MmkvDb, restyles its own views to match, and keeps the current pick in
 * iSelectedTheme while rows are tapped. OK writes the checkbox state and the pick, then calls
 * onConfirm. Every dismissal calls onDismiss, and a dismissal without OK first writes back the two
 * values read at open.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.util.MmkvDb

/**
 * The listener may be null, in which case confirm and dismiss notifications are skipped and only
 * the stored values change.
 */
class SelectThemeDialog(val mContext: Context, val listener: OnButtonClickListener?) :
    Dialog(mContext, R.style.commonDialog) {

    /**
     * Set only by the OK handler, before it calls dismiss(), so the dismiss listener can tell a
     * confirm from a cancel.
     */
    private var isOkayPressed = false
    /**
     * This is the value written to "style_state" on OK. It starts from the stored value and then
     * changes only when the light row, the dark row or the follow-system row is tapped.
     */
    private var iSelectedTheme: Int = Constants.THEME_LIGHT
    /**
     * Together with iInitialTheme, this is the snapshot taken in initView that the dismiss
     * listener restores when OK was not pressed.
     */
    private var isInitialFollowSystem = false
    private var iInitialTheme: Int = Constants.THEME_LIGHT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_theme)

        // Full width, wrap-content height and bottom gravity make the dialog sit as a sheet along
        // the bottom edge.
        val params = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window!!.attributes = params
        window!!.setWindowAnimations(R.style.popupAnimStyleBottom)

        setCanceledOnTouchOutside(true)
        setCancelable(true)

        initView()
        initListener()
    }

    private fun initView() {
        // OS with Android Version 10
        var isFollowingSysSettings = false
        // Below Android 10 the follow-system row is hidden and the checkbox stays unchecked, so OK
        // there always saves false for "style_follow_system".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isFollowingSysSettings = MmkvDb.getInstance().getBoolean("style_follow_system", false)
            findViewById<ConstraintLayout>(R.id.clThemeFollowSystem).visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.clThemeFollowSystem).visibility = View.GONE
        }
        findViewById<CheckBox>(R.id.cb_followSysSetting).isChecked = isFollowingSysSettings
        // Theme View
        val iTheme = MmkvDb.getInstance().getInt("style_state", Constants.THEME_LIGHT)
        iSelectedTheme = iTheme
        iInitialTheme = iTheme
        // This is read from the store regardless of OS version, unlike the checkbox, so a cancel
        // restores exactly what was stored.
        isInitialFollowSystem = MmkvDb.getInstance().getBoolean("style_follow_system", false)
        // Any stored value other than THEME_LIGHT is shown with the dark styling, while
        // iSelectedTheme keeps the raw stored value.
        if (iTheme == Constants.THEME_LIGHT) {
            setLightThemeView()
        } else {
            setDarkThemeView()
        }
    }

    private fun initListener() {
        // Closing without OK (close icon, outside tap or back) writes back the values read when
        // the dialog opened.
        setOnDismissListener {
            // onDismiss runs after this check on every dismissal, including the one triggered by
            // OK.
            if (!isOkayPressed) {
                MmkvDb.getInstance().saveBoolean("style_follow_system", isInitialFollowSystem)
                MmkvDb.getInstance().saveInt("style_state", iInitialTheme)
            }
            listener?.onDismiss()
        }

        // The flag must be set before dismiss() runs, otherwise the dismiss listener would
        // overwrite the values just saved with the initial ones.
        findViewById<TextView>(R.id.tvOk).setOnClickListener {
            isOkayPressed = true
            // logic follow system setting
            MmkvDb.getInstance().saveBoolean("style_follow_system", findViewById<CheckBox>(R.id.cb_followSysSetting).isChecked)
            // logic for theme selection
            MmkvDb.getInstance().saveInt("style_state", iSelectedTheme)
            listener?.onConfirm()
            dismiss()
        }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        findViewById<LinearLayout>(R.id.llThemeLight).setOnClickListener {
            // While following the system, taps on the light and dark rows are ignored, so the pick
            // can only change through the follow-system row.
            if (findViewById<CheckBox>(R.id.cb_followSysSetting).isChecked) return@setOnClickListener
            setLightThemeView()
            iSelectedTheme = Constants.THEME_LIGHT
        }

        findViewById<LinearLayout>(R.id.llThemeDark).setOnClickListener {
            if (findViewById<CheckBox>(R.id.cb_followSysSetting).isChecked) return@setOnClickListener
            setDarkThemeView()
            iSelectedTheme = Constants.THEME_DARK
        }

        // Each tap flips the checkbox. Turning it on replaces the pick with the system theme.
        // Turning it off leaves both the view and iSelectedTheme as they were.
        findViewById<ConstraintLayout>(R.id.clThemeFollowSystem).setOnClickListener {
            findViewById<CheckBox>(R.id.cb_followSysSetting).isChecked =
                !findViewById<CheckBox>(R.id.cb_followSysSetting).isChecked

            if (findViewById<CheckBox>(R.id.cb_followSysSetting).isChecked) {
                // Only the night bits of uiMode are compared. For example, UI_MODE_NIGHT_YES gives
                // THEME_DARK, and UI_MODE_NIGHT_NO or undefined gives THEME_LIGHT.
                val iSysTheme = if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) Constants.THEME_DARK else Constants.THEME_LIGHT
                if (iSysTheme == Constants.THEME_LIGHT) {
                    setLightThemeView()
                    iSelectedTheme = Constants.THEME_LIGHT
                } else {
                    setDarkThemeView()
                    iSelectedTheme = Constants.THEME_DARK
                }
            }
        }
    }

    /**
     * This touches the same views as setDarkThemeView and undoes each of its changes, so switching
     * back and forth leaves no dark styling behind. Text colors use only the resourceId of the
     * resolved textColorMain attribute, so that attribute must point to a color resource.
     */
    private fun setLightThemeView() {
        findViewById<ImageView>(R.id.ivThemeLight).setBackgroundResource(R.drawable.shape_border_blue006bff_r20)
        findViewById<ImageView>(R.id.ivThemeDark).setBackgroundResource(0)

        val txTitleColor = TypedValue()
        val elevation = TypedValue()
        mContext.theme.resolveAttribute(R.attr.textColorMain, txTitleColor, true)
        mContext.theme.resolveAttribute(R.attr.elevationValue, elevation, true)

        findViewById<ConstraintLayout>(R.id.clRootLayout).backgroundTintList = null
        findViewById<ImageView>(R.id.ivClose).clearColorFilter()
        findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(mContext, txTitleColor.resourceId))
        findViewById<TextView>(R.id.tvLblLightMode).setTextColor(ContextCompat.getColor(mContext, txTitleColor.resourceId))
        findViewById<TextView>(R.id.tvLblDarkMode).setTextColor(ContextCompat.getColor(mContext, txTitleColor.resourceId))
        findViewById<ConstraintLayout>(R.id.clThemeFollowSystem).backgroundTintList = null
        findViewById<ConstraintLayout>(R.id.clThemeFollowSystem).elevation = ScreenUtil.dip2px(mContext, 6.0f).toFloat()
        findViewById<TextView>(R.id.tv_followSysSetting).setTextColor(ContextCompat.getColor(mContext, txTitleColor.resourceId))
    }

    /**
     * Colors here are fixed resources rather than theme attributes, and the follow-system row
     * loses its 6dp elevation.
     */
    private fun setDarkThemeView() {
        findViewById<ImageView>(R.id.ivThemeLight).setBackgroundResource(0)
        findViewById<ImageView>(R.id.ivThemeDark).setBackgroundResource(R.drawable.shape_border_blue006bff_r20)

        findViewById<ConstraintLayout>(R.id.clRootLayout).backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.main_dark_blue_001)
        findViewById<ImageView>(R.id.ivClose).setColorFilter(ContextCompat.getColor(mContext, R.color.gray_bbbbbb))
        findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(mContext, R.color.gray_bbbbbb))
        findViewById<TextView>(R.id.tvLblLightMode).setTextColor(ContextCompat.getColor(mContext, R.color.gray_bbbbbb))
        findViewById<TextView>(R.id.tvLblDarkMode).setTextColor(ContextCompat.getColor(mContext, R.color.gray_bbbbbb))
        findViewById<ConstraintLayout>(R.id.clThemeFollowSystem).backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.blue_002459)
        findViewById<ConstraintLayout>(R.id.clThemeFollowSystem).elevation = 0f
        findViewById<TextView>(R.id.tv_followSysSetting).setTextColor(ContextCompat.getColor(mContext, R.color.gray_bbbbbb))
    }

    /**
     * onConfirm comes only from OK. onDismiss comes from every dismissal, whether by close icon,
     * outside tap, back or OK.
     */
    interface OnButtonClickListener {
        fun onConfirm()
        fun onDismiss()
    }
}
