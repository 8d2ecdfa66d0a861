/*
 * Shows a filtered list of past positions with pull-to-refresh and paging, driven entirely by
 * HistoryPositionViewModel. initView wires clicks, the list and the refresh layout. observeData
 * maps view-model state onto the UI: filter labels, list contents, placeholder visibility,
 * refresh/load-more completion and info dialogs. Dialogs and the adapter are lazy, built on first
 * use and then reused. They share the view model, so choices made in the symbol and time dialogs
 * come back through the same LiveData the fragment observes.
 */
package cn.com.torrovo.history.ui

import android.app.Activity
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.viewModels
import cn.com.torrovo.R
import cn.com.torrovo.R.attr
import cn.com.torrovo.R.string
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.common.view.popup.bean.HintLocalData
import cn.com.torrovo.history.viewmodel.HistoryPositionViewModel
import cn.com.torrovo.util.widget.dialog.BottomContentDialog
import cn.com.torrovo.util.widget.dialog.base.BottomListDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.FragmentHistoryPositionBinding
import unnamed.HintLocalAdapter
import unnamed.HistoryDialogStatus
import unnamed.HistoryPositionAdapter
import unnamed.HistoryStatus
import unnamed.LayoutNoDataStubBinding
import unnamed.ThemeColorUtil
import unnamed.ViewPostTask
import unnamed.observeState
import unnamed.onThrottledClick

class HistoryPositionFragment : BaseFragment<FragmentHistoryPositionBinding>() {

    val viewModel: HistoryPositionViewModel by viewModels()

    /**
     * Built on first access. createSymbolsDialog casts requireContext() to Activity, so this
     * throws ClassCastException if the host context is not an Activity.
     */
    val symbolsDialog by lazy {
        createSymbolsDialog()
    }

    private val timeDialog by lazy {
        createTimeDialog()
    }

    private val chargesSwapDialog by lazy {
        createChargesSwapDialog()
    }

    val adapter by lazy {
        createAdapter()
    }

    val netPnlDialog by lazy {
        createNetPnlDialog()
    }

    val closingPnlDialog by lazy {
        createClosingPnlDialog()
    }

    override fun observeData() {
        // Each of the three dialog flags is observed separately on the same dialogStatus source,
        // so each one drives only its own dialog.
        viewModel.dialogStatus
            .observeState(viewLifecycleOwner, HistoryDialogStatus::pnlDialogShow) { show ->
                handlePnlDialogShow(show)
            }

        viewModel.dialogStatus
            .observeState(viewLifecycleOwner, HistoryDialogStatus::netPnlDialogShow) { show ->
                handleNetPnlDialogShow(show)
            }

        viewModel.dialogStatus
            .observeState(viewLifecycleOwner, HistoryDialogStatus::chargesDialogShow) { show ->
                handleChargesDialogShow(show)
            }

        // Unlike the other observers here, this one is bound to the fragment itself rather than
        // viewLifecycleOwner.
        viewModel.selectedSymbol.observe(this, this::onSelectedSymbolChanged)
        viewModel.timeFilter.observe(viewLifecycleOwner, this::onTimeFilterChanged)
        viewModel.historyStatus.observe(viewLifecycleOwner, this::onHistoryStatusChanged)
        viewModel.historyData.observe(viewLifecycleOwner, this::onHistoryDataChanged)
    }

    override fun initView() {
        // Symbols Filter
        binding.tvSymbolFilter.setOnClickListener { onSymbolsClick(it) }

        // Time Filter
        binding.timeFilterView?.let { view ->
            view.post(ViewPostTask(view))
            view.onThrottledClick { showTimeDialog() }
        }
        binding.tvTimeFilter?.let { view ->
            view.post(ViewPostTask(view))
            view.onThrottledClick { showTimeDialog() }
        }

        // Swipe Refresh
        binding.recyclerView.layoutManager = WrapContentLinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // With no item animator, list updates from submitList are redrawn without item change
        // animations.
        binding.recyclerView.itemAnimator = null
        // Load-more stays off until a RefreshSuccess status enables it (see
        // onHistoryStatusChanged). RefreshEmpty turns it off again.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }

        // Empty View
        binding.emptyStub.setOnInflateListener(::bindEmptyView)

        // Error View
        binding.errorStub.setOnInflateListener(::bindErrorView)
    }

    // Lazy 初始化创建符号对话框
    private fun createSymbolsDialog(): BottomSymbolsDialog {
        return BottomSymbolsDialog.Builder(requireContext() as Activity, viewModel).build()
    }

    // Lazy 初始化创建时间对话框
    private fun createTimeDialog(): BottomTimeDialog {
        return BottomTimeDialog.Builder(requireContext() as Activity, viewModel).build()
    }

    // Lazy 初始化创建 PNL 对话框
    private fun createClosingPnlDialog(): BottomContentDialog {
        return BottomContentDialog
            .Builder(requireContext() as Activity)
            .setTitle(getString(string.closing_pnl))
            .setContent(getString(string.the_current_profit_excluding_other_charges))
            .build()
    }

    // Lazy 初始化创建净盈亏对话框
    private fun createNetPnlDialog(): BottomContentDialog {
        return BottomContentDialog
            .Builder(requireContext() as Activity)
            .setTitle(getString(string.net_pnl))
            .setContent(getString(string.the_profit_and_including_other_charges))
            .build()
    }

    // Lazy 初始化创建手续费与隔夜利息对话框
    private fun createChargesSwapDialog(): BottomListDialog {
        val localData = mutableListOf<HintLocalData>().apply {
            add(
                HintLocalData(
                    getString(string.charges),
                    getString(string.the_commissions_and_all_the_account)
                )
            )
            add(
                HintLocalData(
                    getString(string.swap),
                    getString(string.the_rollover_interest_either_trading_hours)
                )
            )
        }
        // Each HintLocalData pairs a title string with its explanation, listed in order: charges,
        // then swap.
        return BottomListDialog.Builder(requireActivity())
            .setTitle(getString(string.charges_swap_dialog_title))
            .setAdapter(HintLocalAdapter(requireContext(), localData))
            .build()
    }

    // Lazy 初始化创建适配器
    private fun createAdapter(): HistoryPositionAdapter {
        return HistoryPositionAdapter(viewModel)
    }

    // 显示时间过滤器对话框
    private fun showTimeDialog() {
        timeDialog.showDialog()
    }

    private fun handlePnlDialogShow(show: Boolean) {
        // Only a true value opens the dialog. False is ignored, so closing it is left to the
        // dialog itself.
        if (!show) return
        closingPnlDialog.showDialog()
    }

    private fun handleNetPnlDialogShow(show: Boolean) {
        if (!show) return
        netPnlDialog.showDialog()
    }

    private fun handleChargesDialogShow(show: Boolean) {
        if (!show) return
        chargesSwapDialog.showDialog()
    }

    private fun onSelectedSymbolChanged(filter: String?) {
        // The "ALL" sentinel shows the generic symbols label. Any other value is shown as is, and
        // null leaves the label empty.
        binding.tvSymbolFilter.text = if (filter == "ALL") {
            getString(string.symbols)
        } else {
            filter
        }
    }

    private fun onTimeFilterChanged(filter: String?) {
        binding.tvTimeFilter.text = filter
    }

    private fun onHistoryStatusChanged(status: HistoryStatus) {
        // Each status updates both the refresh layout and placeholder visibility. Error and empty
        // are made mutually exclusive, so at most one placeholder shows at a time.
        when (status) {
            is HistoryStatus.DismissSymbolsDialog -> symbolsDialog.dismissDialog()
            is HistoryStatus.DismissTimeDialog -> timeDialog.dismissDialog()
            is HistoryStatus.Error -> { // Error view
                // Passing false marks the refresh as failed rather than successful.
                binding.refreshLayout.finishRefresh(false)
                binding.errorStub.visibility = View.VISIBLE
                binding.emptyStub.visibility = View.GONE
            }

            is HistoryStatus.Idle -> {}

            is HistoryStatus.LoadMoreSuccess -> {
                binding.refreshLayout.finishLoadMore()
            }

            is HistoryStatus.LoadMoreFailed -> {
                binding.refreshLayout.finishLoadMore(false)
            }

            is HistoryStatus.LoadMoreFinished -> {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }

            is HistoryStatus.RefreshEmpty -> {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.setEnableLoadMore(false)
                binding.errorStub.visibility = View.GONE
                binding.emptyStub.visibility = View.VISIBLE
            }

            is HistoryStatus.Empty -> {
                binding.errorStub.visibility = View.GONE
                binding.emptyStub.visibility = View.VISIBLE
            }

            is HistoryStatus.NoMoreData -> {
                // Closes any open header or footer, then clears the layout's no-more-data flag so
                // load-more can trigger again.
                binding.refreshLayout.closeHeaderOrFooter()
                binding.refreshLayout.resetNoMoreData()
            }

            is HistoryStatus.RefreshSuccess -> {
                binding.refreshLayout.finishRefresh()
                binding.errorStub.visibility = View.GONE
                binding.emptyStub.visibility = View.GONE
                // Paging is enabled only after a successful refresh. Scrolling back to the top
                // shows the newest first page.
                binding.refreshLayout.setEnableLoadMore(true)
                binding.recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    private fun onHistoryDataChanged(data: List<Any>) {
        // Hands the adapter a fresh copy instead of the LiveData's own list instance.
        adapter.submitList(data.toMutableList())
    }

    /**
     * The layout argument is unused. Completion is reported back through historyStatus, which
     * calls finishRefresh.
     */
    private fun onRefresh(layout: RefreshLayout) {
        viewModel.refreshHistoryData()
    }

    /**
     * Completion arrives as LoadMoreSuccess, LoadMoreFailed or LoadMoreFinished on historyStatus.
     */
    private fun onLoadMore(layout: RefreshLayout) {
        viewModel.loadMoreHistoryData()
    }

    private fun bindEmptyView(stub: ViewStub, inflated: View) {
        val binding = LayoutNoDataStubBinding.bind(inflated)
        // Both stubs inflate the same layout, so each one gets its own id here (mEmptyView or
        // mErrorView) to tell them apart.
        binding.noDataView.id = R.id.mEmptyView
        // The colour and icon are resolved from theme attributes, so they follow the current theme
        // rather than fixed resources.
        binding.noDataView.setBackgroundColor(
            ThemeColorUtil.getAttrColor(
                requireContext(),
                attr.mainLayoutBg,
            )
        )
        binding.noDataView.setIconResource(
            ThemeColorUtil.getAttrResId(
                requireContext(),
                attr.icNoDataBase,
            )
        )
        binding.noDataView.setHintMessage(getString(string.no_records_found))
    }

    private fun bindErrorView(stub: ViewStub, inflated: View) {
        val binding = LayoutNoDataStubBinding.bind(inflated)
        binding.noDataView.id = R.id.mErrorView
        binding.noDataView.setBackgroundColor(
            ThemeColorUtil.getAttrColor(
                requireContext(),
                attr.mainLayoutBg,
            )
        )
        binding.noDataView.setIconResource(
            ThemeColorUtil.getAttrResId(
                requireContext(),
                attr.icNoConnection,
            )
        )
        binding.noDataView.setHintMessage(getString(string.slow_or_no_internet_connection))
        // Only the error view gets a bottom button. Tapping it retries the load.
        binding.noDataView.setBottomBtnText(getString(string.retry))
        binding.noDataView.setBottomBtnViewClickListener { retryLoad() }
    }

    private fun retryLoad() {
        // Runs the same refresh as pull-to-refresh. The result still comes back through
        // historyStatus, which hides this error view on success.
        viewModel.refreshHistoryData()
    }

    private fun onSymbolsClick(view: View) {
        // The dialog is shown first, then the click is reported to the analytics auto-tracker for
        // the tapped view.
        symbolsDialog.showDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
