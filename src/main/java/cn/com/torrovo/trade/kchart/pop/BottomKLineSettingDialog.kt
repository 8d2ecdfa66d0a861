/*
 * Shows a bottom dialog of chart settings: a Lite/Pro display mode choice and five line-visibility
 * toggles (ask, bid, position, tp, sl). Each time a popup view is created, the toggle flags are
 * reloaded from KLineSettingHolder. initContent() then reads the saved mode from SpManager, and
 * Pro can be chosen only when ChartModeConfig enables it. Mode clicks update the stored
 * preference, the selection icons and an analytics event. Toggle clicks report a type code and the
 * new state through the check-change callback. The confirm button calls the confirm callback and
 * dismisses the dialog. Instances come only from Builder, because the constructor is private.
 */
package cn.com.torrovo.trade.kchart.pop

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.trade.activity.KLineActivity
import cn.com.torrovo.util.widget.dialog.base.BottomDialog
import com.lxj.xpopup.core.BasePopupView
import unnamed.BottomDialogBuilder
import unnamed.ChartModeConfig
import unnamed.DialogBottomKLineSettingBinding
import unnamed.EventLogger
import unnamed.IDialog
import unnamed.KLineSettingHolder
import unnamed.setDelayClick

class BottomKLineSettingDialog private constructor(context: Context) : BottomDialog<DialogBottomKLineSettingBinding>(context, DialogBottomKLineSettingBinding::inflate) {

    companion object {
        /**
         * These two strings are the only values chartDisplayMode takes in this class, and
         * updateModeIcons() switches on them.
         */
        const val MODE_LITE = "chart_display_mode_lite"
        const val MODE_PRO = "chart_display_mode_pro"

    }

    /**
     * Updated on every mode click and read back to decide whether a click changes anything.
     */
    var chartDisplayMode: String = MODE_LITE
    /**
     * The five flag defaults are overwritten by loadLineSettings() before the view is built.
     */
    var askLineVisible: Boolean = false
    var bidLineVisible: Boolean = false
    var positionLineVisible: Boolean = false
    var tpLineVisible: Boolean = false
    var slLineVisible: Boolean = false
    /**
     * The type codes are 0 ask, 1 bid, 2 position, 3 tp and 4 sl, matching the order of the
     * listeners in initContent().
     */
    private var onCheckChangeListener: ((type: Int, isChecked: Boolean) -> Unit)? = null

    private var onConfirmListener: (() -> Unit)? = null

    /**
     * Lazy holders, so each drawable is created only when updateModeIcons() first needs it and is
     * then reused for every later swap.
     */
    private val unSelectDrawableHolder = lazy { createOvalDrawable(context) }
    private val selectDrawableHolder = lazy { createTickDrawable(context) }

    private fun createTickDrawable(context: Context) : Drawable? {
        // Bounds are set to the intrinsic size so the drawable has a defined size wherever it is
        // shown.
        return ContextCompat.getDrawable(context, R.drawable.icon2_cb_tick_circle_c00c79c)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    private fun getSelectDrawable(): Drawable? {
        return selectDrawableHolder.value
    }

    private fun getUnSelectDrawable(): Drawable? {
        return unSelectDrawableHolder.value
    }

    override fun createPopupView(): BasePopupView {
        // Runs before the superclass builds the view, so the flags and checkbox states reflect the
        // current KLineSettingHolder data each time.
        loadLineSettings()

        return super.createPopupView()
    }

    override fun initContent() {
        super.initContent()

        getMContentBinding().apply {

            // 仅在开启 Pro 模式时显示 Pro 选项
            tvModePro.visibility = if (ChartModeConfig.proModeEnabled) View.VISIBLE else View.GONE
            // Pro is chosen only if the feature is enabled and the stored preference says Pro;
            // otherwise the dialog falls back to Lite even when Pro was saved.
            chartDisplayMode = if (ChartModeConfig.proModeEnabled && SpManager.isChartProMode(true)) MODE_PRO else MODE_LITE
            updateModeIcons(chartDisplayMode)

            tvConfirm.setOnClickListener {
                onConfirmListener?.invoke()
                dismiss()
            }

            // The preference is written and the icons are swapped only on an actual change, but
            // the analytics event is logged on every click, including a repeat click on the mode
            // already selected.
            tvModeLite.setDelayClick {
                if (chartDisplayMode != MODE_LITE) {
                    chartDisplayMode = MODE_LITE
                    SpManager.setChartProMode(false)
                    updateModeIcons(chartDisplayMode)
                }
                EventLogger.logEvent("trade_kline_display_mode_button_click", bundleOf(
                    "Account_type" to KLineActivity.getAccountType(),
                    "Mode" to "Lite"
                ))
            }

            tvModePro.setDelayClick {
                if (chartDisplayMode != MODE_PRO) {
                    chartDisplayMode = MODE_PRO
                    SpManager.setChartProMode(true)
                    updateModeIcons(chartDisplayMode)
                }
                EventLogger.logEvent("trade_kline_display_mode_button_click", bundleOf(
                    "Account_type" to KLineActivity.getAccountType(),
                    "Mode" to "Pro"
                ))
            }

            // Each toggle uses the same pattern: the state stored and reported is the inverse of
            // what the view shows when the listener runs, and the view is then set to that
            // inverse.
            cbAskLine.isChecked = askLineVisible
            cbAskLine.setOnClickListener {
                val checked = cbAskLine.isChecked
                cbAskLine.isChecked = !checked
                askLineVisible = !checked
                onCheckChangeListener?.invoke(0, askLineVisible)
            }

            cbBidLine.isChecked = bidLineVisible
            cbBidLine.setOnClickListener {
                val checked = cbBidLine.isChecked
                cbBidLine.isChecked = !checked
                bidLineVisible = !checked
                onCheckChangeListener?.invoke(1, bidLineVisible)
            }

            cbPositionLine.isChecked = positionLineVisible
            cbPositionLine.setOnClickListener {
                val checked = cbPositionLine.isChecked
                cbPositionLine.isChecked = !checked
                positionLineVisible = !checked
                onCheckChangeListener?.invoke(2, positionLineVisible)
            }

            cbTpLine.isChecked = tpLineVisible
            cbTpLine.setOnClickListener {
                val checked = cbTpLine.isChecked
                cbTpLine.isChecked = !checked
                tpLineVisible = !checked
                onCheckChangeListener?.invoke(3, tpLineVisible)
            }

            cbSlLine.isChecked = slLineVisible
            cbSlLine.setOnClickListener {
                val checked = cbSlLine.isChecked
                cbSlLine.isChecked = !checked
                slLineVisible = !checked
                onCheckChangeListener?.invoke(4, slLineVisible)
            }
        }
    }

    /**
     * The callback runs before dismiss(), and no settings are saved here; persisting them is left
     * to the caller.
     */
    fun setOnConfirmListener(listener: (() -> Unit)) {
        onConfirmListener = listener
    }

    fun setOnCheckChangeListener(listener: ((type: Int, isChecked: Boolean) -> Unit)) {
        onCheckChangeListener = listener
    }

    /**
     * If settingData is null, all five flags become false.
     */
    private fun loadLineSettings() {
        val res = KLineSettingHolder.settingData

        askLineVisible = res?.askLineDisplay ?: false
        bidLineVisible = res?.bidLineDisplay ?: false
        positionLineVisible = res?.positionLineDisplay ?: false
        tpLineVisible = res?.tpLineDisplay ?: false
        slLineVisible = res?.slLineDisplay ?: false

        getMContentBinding().cbAskLine.isChecked = askLineVisible
        getMContentBinding().cbBidLine.isChecked = bidLineVisible
        getMContentBinding().cbPositionLine.isChecked = positionLineVisible
        getMContentBinding().cbTpLine.isChecked = tpLineVisible
        getMContentBinding().cbSlLine.isChecked = slLineVisible
    }

    /**
     * Gives the selected option the tick drawable and the other the oval; any other mode string
     * leaves both icons unchanged.
     */
    private fun updateModeIcons(mode: String) {
        getMContentBinding().apply {
            when (mode) {
                MODE_LITE -> {
                    tvModeLite.setCompoundDrawablesRelativeWithIntrinsicBounds(getSelectDrawable(), null, null, null)
                    tvModePro.setCompoundDrawablesRelativeWithIntrinsicBounds(getUnSelectDrawable(), null, null, null)
                }
                MODE_PRO -> {
                    tvModePro.setCompoundDrawablesRelativeWithIntrinsicBounds(getSelectDrawable(), null, null, null)
                    tvModeLite.setCompoundDrawablesRelativeWithIntrinsicBounds(getUnSelectDrawable(), null, null, null)
                }
            }
        }
    }

    private fun createOvalDrawable(context: Context) : Drawable?  {
        return ContextCompat.getDrawable(context, R.drawable.draw_shape_oval_stroke_c731e1e1e_c61ffffff_s14)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    // Builder 类：负责构建弹窗，但不负责设置状态
    class Builder(context: Activity) : BottomDialogBuilder(context) {
        /**
         * The dialog is built from the builder's activity, not the context argument.
         */
        override fun createDialog(context: Context): IDialog {
            return BottomKLineSettingDialog(getActivity())
        }

        override fun build(): BottomKLineSettingDialog {
            // The cast holds because createDialog() always returns a BottomKLineSettingDialog.
            return super.build() as BottomKLineSettingDialog
        }
    }
}
