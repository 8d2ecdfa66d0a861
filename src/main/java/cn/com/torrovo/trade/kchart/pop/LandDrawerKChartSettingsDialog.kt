/*
 * A drawer popup that, when created, inflates five checkboxes, sets each one from
 * KLineSettingHolder's saved setting and reports every later toggle to the listener with that
 * line's type number. It only reports the toggles; keeping the choice is left to the listener. The
 * Builder creates it through PopupBuilder.
 */
package cn.com.torrovo.trade.kchart.pop

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.CheckBox
import com.lxj.xpopup.core.DrawerPopupView
import unnamed.BaseDialog
import unnamed.KLineSettingHolder
import unnamed.PopupBuilder
import unnamed.PopupLandKlineLiteSettingsBinding

/**
 * The landscape K-line's settings drawer: switches for the ask, bid, open-position, take-profit and stop-loss lines,
 * each reported as (line type 0 ask, 1 bid, 2 open, 3 TP, 4 SL, checked); a line with no setting starts shown.
 */
class LandDrawerKChartSettingsDialog private constructor(context: Context) : DrawerPopupView(context), BaseDialog {

    /**
     * Toggles made while no listener is set are not reported anywhere.
     */
    private var onLineSelect: ((Int, Boolean) -> Unit)? = null

    fun setOnLineSelect(listener: (Int, Boolean) -> Unit) {
        onLineSelect = listener
    }

    fun showDialog() {
        show()
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PopupLandKlineLiteSettingsBinding.inflate(LayoutInflater.from(context), this, true)
        // A null setting leaves every line shown.
        val setting = KLineSettingHolder.settingData
        bind(binding.cbAsk, 0, setting?.askLineDisplay)
        bind(binding.cbBid, 1, setting?.bidLineDisplay)
        bind(binding.cbOpen, 2, setting?.positionLineDisplay)
        bind(binding.cbTake, 3, setting?.tpLineDisplay)
        bind(binding.cbStop, 4, setting?.slLineDisplay)
    }

    private fun bind(box: CheckBox, lineType: Int, shown: Boolean?) {
        // The checked state is set before the listener is attached, so the starting state is never
        // reported; only the user's toggles are.
        box.isChecked = shown ?: true
        box.setOnCheckedChangeListener { _, checked -> onLineSelect?.invoke(lineType, checked) }
    }

    class Builder(activity: Activity) : PopupBuilder(activity) {
        /**
         * Narrows PopupBuilder's result to this type; createDialog below makes an instance of this
         * class.
         */
        override fun build(): LandDrawerKChartSettingsDialog = super.build() as LandDrawerKChartSettingsDialog

        override fun createDialog(context: Context): BaseDialog = LandDrawerKChartSettingsDialog(context)
    }
}
