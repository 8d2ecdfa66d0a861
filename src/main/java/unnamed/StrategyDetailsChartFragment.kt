/*
 * Shows a strategy's charts in a WebView and reacts to requests the page sends back. newInstance
 * stores the strategy id in the arguments, and initParam reads it. initData then passes the id
 * with the chart URL to WebBridge, while initView attaches JsBridge to the WebView, and onDestroy
 * releases the bridge. The page calls webPopupEvent with a JSON string whose code picks a hint
 * sheet, a year picker or a toast. Picking a year sends a JSON event back to the page through the
 * same WebBridge.
 */
package unnamed

import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.popup.bean.HintLocalData
import cn.com.torrovo.data.strategy.StrategyDetailsChartData
import cn.com.torrovo.data.strategy.StrategyDetailsChartResBean
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.torrovo.util.widget.dialog.BottomSelectListDialog
import cn.com.torrovo.util.widget.dialog.base.BottomListDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StrategyDetailsChartFragment : BaseFragment<FragmentStrategyDetailsChartBinding>() {
    private var strategyId: String? = null
    private val webBridge by lazy { WebBridge(requireActivity()) }
    /**
     * The dialog builders are created lazily from requireActivity, so first use must come after
     * the fragment is attached. Each builder is kept and reused, so every call overwrites the
     * title, list, adapter or listener set by the previous one before build.
     */
    private val bottomListDialog by lazy { BottomListDialog.Builder(requireActivity()) }
    private val bottomSelectDialog by lazy {
        BottomSelectListDialog.Builder(requireActivity())
            .setDialogTitle(getString(R.string.signal_filter_detail_return))
    }

    inner class JsBridge {
        @JavascriptInterface
        fun webPopupEvent(data: String) {
            // If the JSON can't be parsed, or the payload has no code, the call ends with nothing
            // shown.
            val bean = GsonUtil.fromJson(data, StrategyDetailsChartResBean::class.java) ?: return
            val code = bean.code ?: return

            // Codes not listed here, such as 6 and 7, are ignored. The dialogs and the toast are
            // shown on the main thread because this callback arrives on WebView's thread.
            lifecycleScope.launch(Dispatchers.Main) {
            when (code) {
                1 -> {
                    // Codes 1 to 4, 8 and 10 each open a sheet with one untitled hint under a
                    // fixed title. Code 5 opens one sheet with five titled hints.
                    showHints(
                        listOf(
                            HintLocalData(content =getString(R.string.the_risk_band_represents))
                        ),
                        getString(R.string.monthly_risk_band)
                    )
                }
                2 -> {
                    showHints(
                        listOf(
                            HintLocalData(content =getString(R.string.the_most_significant_this_trader))
                        ),
                        getString(R.string.max_drawdown)
                    )
                }
                3 -> {
                    showHints(
                        listOf(
                            HintLocalData(content =getString(R.string.change_in_the_last_7_days))
                        ),
                        getString(R.string.copiers_last_7_days)
                    )
                }
                4 -> {
                    showHints(
                        listOf(
                            HintLocalData(content =getString(R.string.shows_the_total_the_profitable_orders))
                        ),
                        getString(R.string.trades_stats)
                    )
                }
                5 -> {
                    showHints(
                        listOf(
                            HintLocalData(title =getString(R.string.active_since), content =getString(R.string.when_the_copy_was_created)),
                            HintLocalData(title =getString(R.string.settlement_frequency), content =getString(R.string.the_profit_sharing_amount_settlement_cycle)),
                            HintLocalData(title =getString(R.string.avg_holding_time_hours), content =getString(R.string.average_time_spent_per_order)),
                            HintLocalData(title =getString(R.string.trades_per_week), content =getString(R.string.average_number_of_trades_per_week)),
                            HintLocalData(title =getString(R.string.profitable_weeks), content =getString(R.string.percentage_of_profitable_weeks_since_trading)),
                        ),
                        getString(R.string.others)
                    )
                }
                8 -> {
                    showHints(
                        listOf(
                            HintLocalData(content =getString(R.string.the_sum_of_equities_this_strategy))
                        ),
                        getString(R.string.copy_asset_under_management)
                    )
                }
                9 -> {
                    val yearList = bean.data?.yearList
                    // A missing or empty year list ends the coroutine without opening the picker.
                    if (yearList.isNullOrEmpty()) return@launch
                    // This finds the index of the preselected year, falling back to 0. For a list
                    // of three years where selectedYear equals the third, the index is 2. If
                    // selectedYear is absent or not in the list, indexOf gives -1, takeIf turns
                    // that into null, and the position becomes 0.
                    val selectedPosition = bean.data?.selectedYear
                        .let { yearList.indexOf(it).takeIf { it != -1 } }
                        .takeIf { it != null } ?: 0

                    // The years are turned into strings for display, and the string form is also
                    // what gets sent back when one is picked.
                    showYearPicker(
                        code,
                        yearList.map { it.toString() },
                        selectedPosition
                    )
                }

                10 -> {
                    showHints(
                        listOf(
                            HintLocalData(content = getString(R.string.returns_of_0_the_statistics))
                        ),
                        getString(R.string.strategy_return_statistics)
                    )
                }

                11 -> {
                    val message = bean.message
                    // Code 11 shows a toast only when the message is non-empty, and otherwise does
                    // nothing.
                    if (!message.isNullOrEmpty()) ToastUtil.show(bean.message)
                }
            }
            }
        }
    }


    companion object {
        /**
         * The id is stored under the same "strategy_id" key that initParam reads back.
         */
        fun newInstance(strategyId: String): StrategyDetailsChartFragment {
            return StrategyDetailsChartFragment().apply {
                arguments = bundleOf("strategy_id" to strategyId)
            }
        }
    }

    override fun initParam(savedInstanceState: Bundle?) {
        // Without arguments, strategyId stays null and is passed on as null in initData.
        arguments?.let { strategyId = it.getString("strategy_id") }
    }

    override fun initView() {
        // A new JsBridge is bound each time initView runs. Its callbacks reach the fragment's
        // lifecycleScope and resources.
        webBridge.bindWebView(binding.webView, JsBridge())
    }

    override fun initData() {
        val webUrl = AppUrls.strategyDetailsChartUrl()
        webBridge.loadUrl(webUrl, strategyId)
    }

    override fun onDestroy() {
        // The bridge is released before super.onDestroy.
        webBridge.release()
        super.onDestroy()
    }

    private fun showYearPicker(code: Int, yearList: List<String>, selectedPosition: Int) {
        // This keeps a reference to the fragment for use inside the item click listener.
        val fragment = this

        bottomSelectDialog
            .setDataList(yearList)
            .setSelectedPosition(selectedPosition)
            .setOnItemClickListener { pos ->
                val selectYear = yearList.getOrNull(pos)
                // pos is read with getOrNull, so a position outside the list sends a null
                // selectedYear instead of throwing.
                val chartData = StrategyDetailsChartData(selectedYear = selectYear)
                val bean = StrategyDetailsChartResBean(code = code, data = chartData)
                val json = GsonUtil.toJson(bean)
                // The reply carries the same code the request arrived with, under the event name
                // "selectYearEvent".
                fragment.webBridge.sendEvent("selectYearEvent", json)
                // The picked list index is stored, not the year value. The same index then means a
                // different year whenever the list changes.
                SpManager.setReturnRateCycle(pos)
            }
            .build()
            .show()
    }


    /**
     * A new adapter is made on every call. The shared builder gets the new title and adapter
     * before each build, so each sheet shows only the hints passed in.
     */
    private fun showHints(hints: List<HintLocalData>, title: String) {
        val adapter = HintLocalAdapter().apply {
            setList(hints)
        }
        bottomListDialog
            .setTitle(title)
            .setAdapter(adapter)
            .build()
            .show()
    }
}
