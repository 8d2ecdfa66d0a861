/*
 * Shows a bottom sheet with three toggle lists: ask and bid chart lines, position, take-profit and
 * stop-loss order lines, and a single pro-mode switch. Initial states come from
 * KLineSettingHolder.settingData, with every line shown when a value is missing, and from
 * SpManager. Each click builds a new list, resubmits it to its view, and hands the whole list to
 * applyItems. applyItems reports each line item to onItemSelectedListener as an index and a
 * checked flag, and stores the pro-mode choice. Both listeners must be set for clicks to reach the
 * caller; setupListeners runs from initView.
 */
package cn.com.torrovo.trade.kchart.pop

import android.app.Activity
import android.content.Context
import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.databinding.DialogBottomKLineSettingsBinding
import cn.com.torrovo.trade.activity.KLineActivity
import cn.com.torrovo.util.widget.dialog.base.BottomDialog
import unnamed.Analytics
import unnamed.AppUrlConfig
import unnamed.BaseDialog
import unnamed.KLineSettingHolder
import unnamed.ListItem
import unnamed.PopupBuilder
import unnamed.ToastUtil

open class BottomKLineSettingsDialogMain(
    context: Context
) : BottomDialog<DialogBottomKLineSettingsBinding>(context, DialogBottomKLineSettingsBinding::inflate) {

    /**
     * Called when the style button closes the dialog, just before dismiss.
     */
    private var onCloseListener: (() -> Unit)? = null
    /**
     * Receives an index and a checked state: 0 ask, 1 bid, 2 position, 3 take profit, 4 stop loss.
     */
    private var onItemSelectedListener: ((Int, Boolean) -> Unit)? = null

    private fun getChartDisplayList(): List<ListItem> {
        val settingData = KLineSettingHolder.settingData
        return listOf(
            ListItem.AskLineItem(
                context.getString(R.string.ask_price_line),
                settingData?.askLineDisplay ?: true
            ),
            ListItem.BidLineItem(
                context.getString(R.string.bid_price_line),
                settingData?.bidLineDisplay ?: true
            )
        )
    }

    private fun getChartModeList(): List<ListItem> {
        // Pro mode starts checked only when AppUrlConfig.useDefaults is true and the stored
        // selection, read with false as the fallback, is also true.
        val isProMode =
            AppUrlConfig.useDefaults && SpManager.isSelectTradingViewMode(false)
        return arrayListOf<ListItem>().apply {
            add(
                ListItem.ProModeItem(
                    context.getString(R.string.pro_mode_landscape_only),
                    isProMode
                )
            )
        }
    }

    private fun getOrderDisplayList(): List<ListItem> {
        val settingData = KLineSettingHolder.settingData
        return listOf(
            ListItem.PositionLineItem(
                context.getString(R.string.open_position_line),
                settingData?.positionLineDisplay ?: true
            ),
            ListItem.TakeProfitItem(
                context.getString(R.string.take_profit_line),
                settingData?.tpLineDisplay ?: true
            ),
            ListItem.StopLossItem(
                context.getString(R.string.stop_loss_line),
                settingData?.slLineDisplay ?: true
            )
        )
    }

    fun setupListeners() {
        mContentBinding.run {
            // tvStyle acts as the close control here: it notifies onCloseListener first, then
            // dismisses.
            tvStyle.setOnClickListener {
                onCloseListener?.invoke()
                dismiss()
            }
            chartDisplayView.submitList(getChartDisplayList())
            // applyItems gets the full section list, so every item in the section is re-reported,
            // not only the one clicked.
            chartDisplayView.setOnItemClickListener { item ->
                applyItems(toggleChartDisplay(item))
            }
            orderDisplayView.submitList(getOrderDisplayList())
            orderDisplayView.setOnItemClickListener { item ->
                applyItems(toggleOrderDisplay(item))
            }
            chartModeView.submitList(getChartModeList())
            chartModeView.setOnItemClickListener { item ->
                if (!AppUrlConfig.useDefaults) {
                    ToastUtil.showToast(
                        activity.getString(R.string.the_current_system_please_system_version)
                    )
                    return@setOnItemClickListener
                }
                val items = toggleChartMode(item)
                applyItems(items)
            }
        }
    }

    override fun initView() {
        super.initView()
        setupListeners()
    }

    /**
     * Every item whose key() matches the clicked item is replaced by its toggled copy; map keeps
     * the list order.
     */
    fun toggleChartDisplay(clickedItem: ListItem): List<ListItem> {
        val target = clickedItem.toggled()
        val result = mContentBinding.chartDisplayView.currentList.map {
            if (it.key() == clickedItem.key()) target else it
        }
        mContentBinding.chartDisplayView.submitList(result)
        return result
    }

    fun toggleChartMode(clickedItem: ListItem): List<ListItem> {
        val result = mContentBinding.chartModeView.currentList.map {
            if (it.key() == clickedItem.key()) it.toggled() else it
        }
        mContentBinding.chartModeView.submitList(result)
        return result
    }

    /**
     * Keeps the order lines consistent. Clicking a checked position line unchecks it and also
     * unchecks take profit and stop loss. Clicking an unchecked take profit or stop loss checks it
     * and also checks the position line.
     */
    fun toggleOrderDisplay(clickedItem: ListItem): List<ListItem> {
        var result = mContentBinding.orderDisplayView.currentList.map {
            if (it.key() == clickedItem.key()) it.toggled() else it
        }
        // clickedItem carries its state from before the click, so isChecked here means it is being
        // switched off.
        if (clickedItem is ListItem.PositionLineItem && clickedItem.isChecked) {
            // Clicked position line was checked -> uncheck take profit & stop loss
            result = result.map {
                when (it) {
                    is ListItem.TakeProfitItem -> it.copy(isChecked = false)
                    is ListItem.StopLossItem -> it.copy(isChecked = false)
                    else -> it
                }
            }
        } else {
            if ((clickedItem is ListItem.TakeProfitItem
                        || clickedItem is ListItem.StopLossItem)
                && (!clickedItem.isChecked)
            ) {
                // Clicked take profit or stop loss was unchecked -> check position line
                result = result.map {
                    when (it) {
                        is ListItem.PositionLineItem -> it.copy(isChecked = true)
                        else -> it
                    }
                }
            }
        }
        mContentBinding.orderDisplayView.submitList(result)
        return result
    }

    /**
     * Line items become listener calls with fixed indices. A ProModeItem instead writes its state
     * to SpManager and logs an analytics event, whose Mode value is always "Pro".
     */
    fun applyItems(items: List<ListItem>) {
        items.forEach { item ->
            when (item) {
                is ListItem.AskLineItem ->
                    onItemSelectedListener?.invoke(0, item.isChecked)

                is ListItem.BidLineItem ->
                    onItemSelectedListener?.invoke(1, item.isChecked)

                is ListItem.PositionLineItem ->
                    onItemSelectedListener?.invoke(2, item.isChecked)

                is ListItem.TakeProfitItem ->
                    onItemSelectedListener?.invoke(3, item.isChecked)

                is ListItem.StopLossItem ->
                    onItemSelectedListener?.invoke(4, item.isChecked)

                is ListItem.ProModeItem -> {
                    SpManager.setSelectTradingViewMode(item.isChecked)
                    Analytics.trackEvent(
                        "trade_kline_display_mode_button_click",
                        mapOf(
                            "Account_type" to KLineActivity.getAccountType(),
                            "Mode" to "Pro"
                        )
                    )
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; null removes it.
     */
    fun setOnCloseListener(listener: (() -> Unit)?) {
        onCloseListener = listener
    }

    /**
     * Replaces any earlier listener; null stops item reports from leaving the dialog.
     */
    fun setOnItemSelectedListener(listener: ((Int, Boolean) -> Unit)?) {
        onItemSelectedListener = listener
    }

    /**
     * createDialog always builds a BottomKLineSettingsDialog from the builder's activity and ignores the
     * context passed in, which is what lets build cast.
     */
    abstract class Builder(activity: Activity) : PopupBuilder(activity) {

        /**
         * The cast relies on createDialog below.
         */
        override fun build(): BottomKLineSettingsDialog {
            return super.build() as BottomKLineSettingsDialog
        }

        override fun createDialog(context: Context): BaseDialog {
            return BottomKLineSettingsDialog(activity)
        }
    }
}
