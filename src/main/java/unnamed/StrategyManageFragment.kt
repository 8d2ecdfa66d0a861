/*
 * Hosts one tab of a strategy management list, where the tab type passed to newInstance decides
 * which edit mode, publish action and menu entries each row offers. Row child clicks either call
 * the screen's own view model (publish, delist, create), open other screens, or show hint and menu
 * dialogs. Results from the edit screen, and publish or delist events observed from the view
 * model, are turned into a refresh request on the activity-scoped signal view model, which other
 * screens sharing that activity can observe. Data arrives from outside through updateList, which
 * replaces the adapter's contents.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmFragment
import cn.com.torrovo.common.view.popup.bean.HintLocalData
import cn.com.torrovo.common.view.share.ShareManager
import cn.com.torrovo.data.strategy.StrategyBean
import cn.com.torrovo.page.html.NewHtmlActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.torrovo.signals.stsignal.activity.StCreateAndEditStrategyActivity
import cn.com.torrovo.signals.stsignal.activity.StFansListActivity
import cn.com.torrovo.signals.stsignal.activity.StStrategyDetailsActivity
import cn.com.torrovo.signals.stsignal.center.vm.StSignalCenterViewModel
import cn.com.torrovo.signals.stsignal.center.vm.StStrategiesViewModel
import cn.com.torrovo.util.widget.NoDataView
import cn.com.torrovo.util.widget.dialog.BottomInfoListDialog
import cn.com.torrovo.util.widget.dialog.BottomSelectListDialog
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog

class StrategyManageFragment : BaseMvvmFragment<FragmentPriceAlertsBinding, StStrategiesViewModel>() {

    companion object {
        /**
         * The tab type travels in the arguments bundle under "tabType" so it survives fragment
         * recreation; readArguments reads it back.
         */
        fun newInstance(type: Int): StrategyManageFragment {
            val fragment = StrategyManageFragment()
            val bundle = Bundle()
            bundle.putInt("tabType", type)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Stays 0 until readArguments runs, so anything that reads it, such as the lazy adapter, must
     * be first touched after that.
     */
    private var tabType: Int = 0
    private val signalViewModel by activityViewModels<StSignalCenterViewModel>()

    /**
     * Lazy so that it is built after tabType is read and after a context exists; the adapter
     * receives the tab type at construction and does not see later changes.
     */
    val adapter: StrategyListAdapter by lazy {
        StrategyListAdapter(tabType).apply {
            val view = NoDataView(requireContext())
            view.setHintMessage(getString(R.string.no_records_found))
            setEmptyView(view)
        }
    }

    /**
     * Created once on first use and reused for every hint dialog; showHintDialog only swaps its
     * title and list.
     */
    private val infoDialog by lazy {
        BottomInfoListDialog.Builder(requireActivity()).build()
    }

    override fun readArguments(savedInstanceState: Bundle?) {
        // A missing bundle falls back to tab type 0.
        tabType = arguments?.getInt("tabType") ?: 0
    }

    override fun initViews() {
        setupList()
    }

    /**
     * Registered as a field initializer so registration happens while the fragment is being
     * created, which the Activity Result API requires before the fragment is started.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleResult(result)

    }

    // The returned "type" extra selects which strategy list gets refreshed.
    private fun handleResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing result intent or extra counts as type 0. Types map 0 to 0, 1 to 1 and 2 to
            // 3, so an edit returning type 2 posts refresh value 3; any other type posts nothing.
            when (result.data?.getIntExtra("type", 0) ?: 0) {
                0 -> signalViewModel.refreshStrategyListLiveData.value = 0
                1 -> signalViewModel.refreshStrategyListLiveData.value = 1
                2 -> signalViewModel.refreshStrategyListLiveData.value = 3
            }
        }
    }

    override fun observeData() {
        // Each emission triggers its handler; the observers are tied to the fragment's own
        // lifecycle.
        mViewModel.publishStrategySuccessLiveData.observe(this) { showPublishSuccess(it) }
        mViewModel.publishStrategyHasSameLiveData.observe(this) { showSameStrategyDialog(it) }
        mViewModel.delistStrategyLiveData.observe(this) { onDelistSuccess(it) }
    }

    private fun showPublishSuccess(item: Any) {
        // Not cancelable, so the dialog closes only through its single button, which posts the
        // refresh.
        CenterActionWithIconDialog.Builder(requireActivity()).setLottieIcon(R.raw.lottie_dialog_ok)
            .setTitle(getString(R.string.publish_successful))
            .setContent(getString(R.string.your_strategy_is_by_others))
            .setCancelable(false)
            .setSingleButton(true)
            .setSingleButtonText(getString(R.string.ok))
            .setOnSingleButtonListener { onPublishSuccessConfirm(it) }
            .build().show()
    }

    private fun onPublishSuccessConfirm(view: TextView) {
        // Refresh value 1 is posted after a publish is confirmed, the same value an edit result of
        // type 1 posts.
        signalViewModel.refreshStrategyListLiveData.value = 1

    }

    private fun showSameStrategyDialog(item: Any) {
        CenterActionDialog.Builder(requireActivity())
            .setContent(getString(R.string.you_have_a_strategies_same_time))
            .setSingleButton(true)
            .setSingleButtonText(getString(R.string.ok))
            .build().show()
    }

    private fun onDelistSuccess(o: Any?) {
        // A successful delist posts refresh value 2, which no edit result produces.
        signalViewModel.refreshStrategyListLiveData.value = 2
    }

    private fun setupList() {
        mBinding.recyclerView.adapter = adapter
        // Only these child views report clicks to the handler below; a view id not listed here
        // never reaches it.
        adapter.addChildClickViewIds(
            R.id.ivShare, R.id.tvEdit, R.id.tvDelistOrPublic, R.id.tvMore,
            R.id.tvKey1, R.id.tvKey5, R.id.tvKey6
        )
        ViewUtil.setOnItemChildClick(adapter) { _, view, position ->
            val data = adapter.data.getOrNull(position) ?: return@setOnItemChildClick
            when (view.id) {
                R.id.ivShare -> {
                    // Sharing requires a logged-in user; otherwise the login screen opens and
                    // nothing is shared or logged.
                    if (!UserSession.isLogin()) {
                        openActivity(LoginActivity::class.java)
                        return@setOnItemChildClick
                    }
                    ShareManager.shareStrategy(
                        requireActivity() as AppCompatActivity,
                        data.strategyId,
                        data.avatar,
                        data.strategyName,
                        data.strategyNo
                    )
                    Analytics.logEvent("ct_profile_sp_center_share_btn_click")
                }

                R.id.tvEdit -> {
                    // Tabs 0 and 1 open the editor in "open_edit" mode and every other tab in
                    // "edit" mode; both go through resultLauncher so handleResult can refresh
                    // afterwards.
                    when (tabType) {
                        0, 1 -> {
                            resultLauncher.launch(
                                StCreateAndEditStrategyActivity.createIntent(
                                    requireContext(), "open_edit", data
                                )
                            )
                        }

                        else -> resultLauncher.launch(
                            StCreateAndEditStrategyActivity.createIntent(
                                requireContext(), "edit", data
                            )
                        )
                    }
                }

                R.id.tvDelistOrPublic -> {
                    // Tab 0 delists after a confirmation dialog, tab 1 publishes directly, and tab
                    // 2 creates the strategy only after local validation; other tab values do
                    // nothing.
                    when (tabType) {
                        0 -> {
                            CenterActionDialog.Builder(requireActivity())
                                .setTitle(getString(R.string.confirm_delist))
                                .setContent(getString(R.string.all_copiers_pending_be_rejected))
                                .setStartText(getString(R.string.cancel))
                                .setEndText(getString(R.string.confirm))
                                .setOnEndListener { confirmDelist(data, it) }
                                .build().show()
                        }

                        1 -> {
                            mViewModel.stPublishStrategyApi(data.strategyId)
                        }

                        2 -> {
                            if (canPublish(data)){
                                mViewModel.createStrategyApi(data)
                            }
                        }
                    }
                }

                R.id.tvMore -> {
                    showManageMenu(data)
                }

                R.id.tvKey1 -> {
                    // Five title and explanation pairs are shown under a single "strategy"
                    // heading.
                    showHintDialog(
                        mutableListOf(
                            HintLocalData(
                                getString(R.string.active_copiers),
                                getString(R.string.the_amount_of_copiers_the_strategy)
                            ),
                            HintLocalData(
                                getString(R.string.settlement),
                                getString(R.string.the_profit_sharing_amount_settlement_cycle)
                            ),
                            HintLocalData(
                                getString(R.string.profit_sharing),
                                getString(R.string.glossary_signal_provider_2)
                            ),
                            HintLocalData(
                                getString(R.string.copy_aum),
                                getString(R.string.the_sum_of_equities_this_strategy)
                            ),
                            HintLocalData(
                                getString(R.string.historical_payout),
                                getString(R.string.glossary_signal_provider_3)
                            )
                        ), getString(R.string.strategy)
                    )
                }

                R.id.tvKey5, R.id.tvKey6 -> {
                    // The statement page is not offered on tab 2.
                    if (tabType == 2) return@setOnItemChildClick
                    val jsonMap = mapOf(
                        "strategyId" to NumberUtil.ifNull(data.strategyId)
                    )
                    NewHtmlActivity.start(requireContext(), AppUrls.strategyStatementUrl(), dataMap = jsonMap)
                    Analytics.logEvent("ct_sp_center_historical_payout_btn_click")
                }
            }
        }
    }

    /**
     * The dialog's button view is passed in but only the strategy id is used.
     */
    private fun confirmDelist(data: StrategyBean, dialog: TextView) {
        mViewModel.stDelistStrategyApi(data.strategyId)
    }

    private fun showHintDialog(mutableListOf: MutableList<HintLocalData>, title: String) {
        infoDialog.setTitle(title).setDataList(mutableListOf).show()
    }

    fun showManageMenu(data: StrategyBean) {
        // The option order must match the positions handled in the click listener below: 0
        // statement, 1 follower list, 2 strategy homepage.
        val options = arrayListOf(
            getString(R.string.profit_sharing_statement),
            getString(R.string.follower_list),
            getString(R.string.strategy_homepage)
        )
        BottomSelectListDialog
            .Builder(requireActivity())
            .setTitle(requireContext().getString(R.string.manage_strategy))
            .setSelectedIndex(1)
            .setDataList(options)
            .setOnItemClickListener { mPosition ->
                val position = mPosition.toInt()
                // Each branch opens its screen and yields the analytics label; a position outside
                // 0 to 2 opens nothing and logs an empty label.
                val menuName = when (position) {
                    0 -> {
                        val jsonMap = mapOf(
                            "strategyId" to NumberUtil.ifNull(data.strategyId)
                        )
                        NewHtmlActivity.start(requireContext(), AppUrls.strategyStatementUrl(), dataMap = jsonMap)
                        "Profit_sharing_statement"
                    }

                    1 -> {
                        StFansListActivity.open(requireContext(), data.strategyId)
                        "Follower_list"
                    }

                    2 -> {
                        StStrategyDetailsActivity.open(requireContext(), data.strategyId)
                        "Strategy_homepage"
                    }

                    else -> ""
                }
                Analytics.logEventWithParams("ct_sp_center_manage_menu_btn_click", Bundle().apply {
                    putString("Menu", menuName)
                })
            }
            .build().show()
    }

    fun canPublish(data: StrategyBean): Boolean {
        // The checks short-circuit, so the first blank field or out-of-range value stops
        // evaluation and shows one toast. For example, minLotsPerOrder "0.005" lies below 0.01,
        // the condition becomes true and publishing is refused.
        if (data.strategyName.isNullOrBlank() ||
            data.sourceAccount.isNullOrBlank() ||
            data.paymentAccount.isNullOrBlank() ||
            data.profitShareRatio.isNullOrBlank() ||
            data.minInvestmentPerCopy.isNullOrBlank() ||
            !isInRange(
                NumberUtil.ifNull(data.minInvestmentPerCopy),
                mViewModel.minInvestedValue(data)
            ) ||
            data.minLotsPerOrder.isNullOrBlank() || !isInRange(
                NumberUtil.ifNull(data.minLotsPerOrder),
                0.01,
                100
            ) ||
            data.minLotsMultiplePerOrder.isNullOrBlank() || !isInRange(
                NumberUtil.ifNull(data.minLotsMultiplePerOrder),
                0.1,
                50
            ) ||
            data.minLotsRatioPerOrder.isNullOrBlank() || !isInRange(
                NumberUtil.ifNull(data.minLotsRatioPerOrder),
                1,
                50
            )
        ) {
            ToastUtil.showToast(getString(R.string.please_complete_all_before_publishing))
            return false
        }
        return true

    }

    // Without a max the value only has to reach min; both bounds are inclusive.
    private fun isInRange(value: String?, min: Number, max: Number? = null): Boolean {
        return try {
            // How an unparsable or null string is turned into a number is left to
            // parseDoubleOrDefault; any exception thrown while checking makes the value count as
            // out of range.
            val number = DecimalFormatUtils.parseDoubleOrDefault(value)
            if (max == null) {
                number >= min.toDouble()
            } else {
                // With min 1 and max 50, an input of "50" gives 50.0, which is inside the range
                // and passes.
                number in min.toDouble()..max.toDouble()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun updateList(it: MutableList<StrategyBean>?) {
        // Calls arriving after the view is gone are ignored, since the binding can no longer be
        // used.
        if (isViewDestroyed()) return
        // Replaces the whole list rather than appending.
        adapter.setNewInstance(it)
        // The spacing decoration is added only on the first update; without this check every
        // refresh would stack another decoration and widen the gaps.
        if (mBinding.recyclerView.itemDecorationCount == 0) {
            mBinding.recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    DimenUtil.dp(8),
                    dividerColor = ThemeColorUtil.getColor(requireContext(), R.attr.color_c0a1e1e1e_c0affffff)
                )
            )
        }
    }
}
