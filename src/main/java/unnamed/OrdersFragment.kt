/*
 * Shows a summary of the follow account's equity, profit and loss, balance, credit and free
 * margin, above a ViewPager2 with four child pages and their tabs. Tab setup runs only after both
 * onCreateView and a visible callback have happened, using two flags that showUI checks and then
 * clears. refreshAccountStats reads ShareDataManager.stAccountInfoData and formats the numbers on
 * Dispatchers.Default, then writes them to the views on Main. During maintenance it shows a
 * placeholder view instead. EventBus messages reset or refresh the figures. Sticky events switch
 * tabs, and the fourth tab opens a status picker that sets the filter on listFragment.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import cn.com.torrovo.R
import cn.com.torrovo.common.view.HintMaintenanceView
import cn.com.torrovo.common.view.popup.bean.HintLocalData
import cn.com.torrovo.common.application.AppInitializer
import cn.com.torrovo.page.StickyEvent
import cn.com.torrovo.profile.adapter.SelectBean
import cn.com.torrovo.util.opt.PerfTraceUtil
import cn.com.torrovo.util.widget.dialog.base.BottomListDialog
import cn.com.valbenia.trade.fragment.StCopyTradingHistoryFragment as OrderStrategyFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.EventBusHelper as EventBusManager
import unnamed.formatWithSeparator as formatSegments

class OrdersFragment : BaseFragment(), Refreshable {

    /**
     * Inflated once from the fragment's layoutInflater, so every onCreateView on this instance
     * returns the same view tree.
     */
    private val binding by lazy { OrdersBinding.inflate(layoutInflater) }

    //成功 绿涨
    private val successColor by lazy {
        // Used for the profit and loss text when the total is zero or above, and while in
        // maintenance.
        ContextCompat.getColor(requireContext(), R.color.c00c79c)
    }
    //失败 红跌
    private val failColor by lazy {
        // Used for the profit and loss text only when the total is below zero.
        ContextCompat.getColor(requireContext(), R.color.cf44040)
    }

    /**
     * Kept as a field so the status picker and the sticky-event handlers call setStatusFilter on
     * the same instance that sits at page index 3.
     */
    private val listFragment: OrdersListFragment by lazy { OrdersListFragment() }
    //跟单头寸 订单策略 盈利分成 策略订单列表
    private val fragmentList: ArrayList<Fragment> by lazy {
        // Page order must match the titles added in initTabTitles (positions, history, profit
        // sharing, pending review), because index 3 is hard-coded for the status tab.
        arrayListOf<Fragment>(
            StCopyTradingPositionsOpenFragment(),
            OrderStrategyFragment(),
            ProfitSharingFragment(),
            listFragment,
        )
    }

    //Tab标题集合
    private val tabList = ArrayList<String>()


    /**
     * Built on first show, with statusPopup as its list; item clicks in that adapter dismiss it.
     */
    private val statusDialog: BottomListDialog? by lazy {
        BottomListDialog.Builder(requireActivity())
            .setTitle(getString(R.string.status))
            .setAdapter(statusPopup)
            .build()
    }


    /**
     * Created on first access, by building statusDialog or by the pending-review or rejected
     * handlers, whichever comes first.
     */
    private val statusPopup: OptionPickerAdapter by lazy { createStatusPopup() }

    //维护中提示
    private var maintenanceView: HintMaintenanceView? = null

    /**
     * A visible callback arms the first flag and tries showUI. It also re-registers with
     * EventBusManager by removing and then adding. A hidden callback only removes.
     */
    override fun onVisibilityChanged(
        isVisibleToUser: Boolean,
        invokeInResumeOrPause: Boolean,
    ) {
        super.onVisibilityChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            onCreate1MoreTime = true
            showUI()
            EventBusManager.getInstance().removeListener(this)
            EventBusManager.getInstance().addListener(this)
        } else {
            EventBusManager.getInstance().removeListener(this)
        }
    }

    /**
     * Set by onVisibilityChanged; onCreate2MoreTime is set by onCreateView.
     */
    private var onCreate1MoreTime = false
    private var onCreate2MoreTime = false
    private fun showUI() {
        //onCreateView和onVisibilityChanged都调用后才初始化
        if (onCreate1MoreTime && onCreate2MoreTime) {
            onCreate1MoreTime = false
            onCreate2MoreTime = false

            // Attaches fragmentList under tabList titles using childFragmentManager, with this
            // fragment as owner.
            TabViewPagerUtil.initFragments(binding.viewPager2, fragmentList, tabList, childFragmentManager, this)
            // The list arrayListOf(3) passes tab index 3 to bindTabs. Selecting that tab also
            // opens the status dialog.
            TabViewPagerUtil.bindTabs(
                binding.tabLayout,
                binding.viewPager2,
                tabList,
                IndicatorType.WRAP_INDICATOR,
                arrayListOf(3),
                onTabSelected = { position ->
                    if (position == 3) {
                        //状态
                        statusDialog?.show()
                    }
                }
            )

            refreshAccountStats()
        }
    }

    /**
     * Skipped entirely while AppInitializer.initStateActive is set. refreshAccountStats also
     * checks this, after the currency update.
     */
    override fun onRefresh() {
        if (AppInitializer.initStateActive) {
            return
        }
        refreshAccountStats()
    }

    override fun initListeners() {
        super.initListeners()
        ViewUtil.setClickListener(binding.ivHint) { view -> showHintDialog(view) }
    }

    override fun initTabTitles() {
        super.initTabTitles()
        // Registers with the default EventBus here; onDestroy unregisters it. Sticky StickyEvent
        // posts are delivered when this runs.
        EventBus.getDefault().register(this)

        this@OrdersFragment.tabList.add(getString(R.string.positions))
        this@OrdersFragment.tabList.add(getString(R.string.history))
        this@OrdersFragment.tabList.add(getString(R.string.profit_sharing))
        this@OrdersFragment.tabList.add(getString(R.string.pending_review))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The trace started here is ended by stopTrace in refreshAccountStats, and traceFirstFrame
        // in onViewCreated pairs it with the finish trace.
        PerfTraceUtil.startTrace(PerfTraceUtil.StartTrace.Perf_v6_Order_St_Create_First)

        onCreate2MoreTime = true
        showUI()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
        EventBusManager.getInstance().removeListener(this)
    }

    /**
     * A background of more than one minute replaces the figures with "..." until the next refresh.
     * Logout reset and account switch trigger a fresh refresh. Other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onMsgEvent(eventTag: String) {
        when (eventTag) {
            "app_in_background_more_than_1m" -> {
                binding.tvEquity.text = "..."
                binding.tvProfitAndLoss.text = "..."
                binding.tvBalance.text = "..."
                binding.tvCredit.text = "..."
                binding.tvFreeMargin.text = "..."
            }

            "after_logout_reset", "switch_account" -> {
                refreshAccountStats()

            }

            else -> {}
        }
    }

    /**
     * Each handled tag is removed after use, so it is not delivered again on a later registration.
     * The tab switch is posted to viewPager2 so it runs after the view's pending work, once the
     * pager has been set up.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStickyEvent(event: StickyEvent) {
        when (event.tag) {
            "main_show_orders_item_strategy_open" -> {
                //订单策略-头寸列表
                binding.viewPager2.post {
                    //策略订单列表页，选中头寸Tab
                    selectPositionsTab()
                }
                EventBus.getDefault().removeStickyEvent(event)
            }

            "main_show_orders_item_strategy_history" -> {
                //订单策略-历史
                binding.viewPager2.post {
                    //策略订单列表页，选中历史Tab
                    selectHistoryTab()
                }
                EventBus.getDefault().removeStickyEvent(event)
            }

            "main_show_orders_item_strategy_pending_review" -> {
                //订单策略-待审核
                binding.viewPager2.post {
                    //策略订单列表页，选中待审核Tab
                    selectPendingReviewTab()
                }
                EventBus.getDefault().removeStickyEvent(event)
            }

            "main_show_orders_item_strategy_rejected" -> {
                //订单策略-已拒绝
                binding.viewPager2.post {
                    //策略订单列表页，选中已拒绝Tab
                    selectRejectedTab()
                }
                EventBus.getDefault().removeStickyEvent(event)
            }

            else -> {}
        }
    }

    /**
     * Finds the positions title in tabList by linear search. The index stays -1 when no title
     * matches, and that value is assigned as is.
     */
    private fun selectPositionsTab() {
        val targetTitle = getString(R.string.positions)
        var index = -1
        for (i in tabList.indices) {
            if (tabList[i] == targetTitle) {
                index = i
                break
            }
        }
        binding.viewPager2.currentItem = index
    }

    private fun selectPendingReviewTab() {
        //从原始tabList中查找“待审核”在ViewPager2中的实际位置
        var targetTabIndex = -1
        // Matches either status title and stops at the first hit. With the titles from
        // initTabTitles this is index 3.
        val targetTitles = setOf(getString(R.string.pending_review), getString(R.string.rejected))

        // 1. 遍历原始tabList，找到当前标签在ViewPager2中的索引
        for (originalIndex in tabList.indices) {
            if (tabList[originalIndex] in targetTitles) {
                targetTabIndex = originalIndex
                break
            }
        }

        // 2. 切换ViewPager2到目标页面（无动画）
        binding.viewPager2.setCurrentItem(targetTabIndex, false)

        // 3. 更新TabLayout中当前标签的UI显示
        val tabView = binding.tabLayout.getChildAt(3)
        // Tab child 3 has its label replaced, so the tab shows the chosen status instead of its
        // original title.
        val tvTab = tabView?.findViewById<TextView>(R.id.tvTab)
        tvTab?.text = getString(R.string.pending_review)

        // 4. 同步更新状态选择器的选中状态
        statusPopup.setSelectedText(getString(R.string.pending_review))
        //状态 0待审核 1已拒绝
        listFragment.setStatusFilter(0)
    }

    /**
     * Same steps as selectPendingReviewTab, but labels the tab and picker as rejected and applies
     * filter 1.
     */
    private fun selectRejectedTab() {
        //从原始tabList中查找“待审核”在ViewPager2中的实际位置
        var targetTabIndex = -1
        val targetTitles = setOf(getString(R.string.pending_review), getString(R.string.rejected))

        //1. 遍历原始tabList,找到当前标签在ViewPager2中的索引
        for (originalIndex in tabList.indices) {
            if (tabList[originalIndex] in targetTitles) {
                targetTabIndex = originalIndex
                break
            }
        }

        //2. 切换ViewPager2到目标页面(无动画)
        binding.viewPager2.setCurrentItem(targetTabIndex, false)

        //3. 更新TabLayout中当前标签的UI显示
        val tabView = binding.tabLayout.getChildAt(3)
        val tvTab = tabView?.findViewById<TextView>(R.id.tvTab)
        tvTab?.text = getString(R.string.rejected)

        //4. 同步更新状态选择器的选中状态
        statusPopup.setSelectedText(getString(R.string.rejected))
        //状态 0待审核 1已拒绝
        listFragment.setStatusFilter(1)
    }


    /**
     * Finds the history title in tabList the same way selectPositionsTab finds positions.
     */
    private fun selectHistoryTab() {

        val targetTitle = getString(R.string.history)
        var index = -1
        for (i in tabList.indices) {
            if (tabList[i] == targetTitle) {
                index = i
                break
            }
        }
        binding.viewPager2.currentItem = index
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps a reference to the inflated maintenance view so updateMaintenanceState can set its
        // text.
        binding.vsMaintenance.setOnInflateListener { stub, inflated ->
            if (inflated is HintMaintenanceView) {
                maintenanceView = inflated
            }
        }


        PerfTraceUtil.traceFirstFrame(
            binding.root,
            PerfTraceUtil.StartTrace.Perf_v6_Order_St_Create_First,
            PerfTraceUtil.StartTrace.Perf_v6_Order_St_First_Finish
        )
    }

    private fun refreshAccountStats() {
        // Returns when the fragment is not attached, since the colors and strings below need a
        // context.
        if (context == null) return

        //隐藏数据
        if (AppStateHolder.isMaintenance()) {
            updateMaintenanceState(true)
            return
        }

        updateMaintenanceState(false)

        // The currency is shown even when initialization is still active, because that check comes
        // after it.
        val moduleCurrency = UserSession.currencyCode()
        //刷新币种
        ViewUtil.setText(binding.tvCurrency, moduleCurrency)

        if (AppInitializer.initStateActive) {
            return
        }

        val accountInfoData = ShareDataManager.stAccountInfoData

        //盈亏 = 浮动盈亏 + 历史盈亏
        val followHistoryProfit = accountInfoData.followTotalHistoryProfit
        // For example, a floating P/L of -20 plus a history profit of 50 gives 30, which gets the
        // success color and a "+" prefix.
        val followTotalProfit = accountInfoData.followFloatingPl + followHistoryProfit

        ViewUtil.setTextColor(binding.tvProfitAndLoss, if (followTotalProfit < 0.00) failColor else successColor)

        // The data object is captured before the coroutine, so both the formatted values and the
        // sign come from the same snapshot.
        lifecycleScope.launch(Dispatchers.Default) {
            val tvEquityValue = NumberFormatter.format(accountInfoData.followEquity)

            val tvProfitAndLossValue =
                NumberFormatter.format(followTotalProfit)

            // Free margin is equity minus margin used; for example, 1000 - 250 = 750.
            val tvFreeMarginValue =
                NumberFormatter.format(
                    accountInfoData.followEquity - accountInfoData.followMarginUsed
                )

            //<数值+空格+币种>格式
            val tvBalanceValue: String = NumberUtil.toDisplayName(
                "${NumberFormatter.format(accountInfoData.followBalance)} ${moduleCurrency}".formatSegments(
                    " "
                )
            )

            val tvCreditValue: String = NumberUtil.toDisplayName(
                "${NumberFormatter.format(accountInfoData.followCredit)} ${moduleCurrency}".formatSegments(
                    " "
                )
            )

            withContext(Dispatchers.Main) {
                //总资产
                ViewUtil.setText(binding.tvEquity, tvEquityValue)
                //盈亏
                val symbol = if (followTotalProfit > 0.00) "+" else ""
                ViewUtil.setText(binding.tvProfitAndLoss, "$symbol$tvProfitAndLossValue")
                //可用保证金
                ViewUtil.setText(binding.tvFreeMargin, NumberUtil.toDisplayName("$tvFreeMarginValue $moduleCurrency".formatSegments(" ")))
                //余额
                ViewUtil.setText(binding.tvBalance, tvBalanceValue)
                //信用
                ViewUtil.setText(binding.tvCredit, tvCreditValue)

                // Runs on every refresh, so stopTrace is called each time, not only for the first
                // frame.
                PerfTraceUtil.stopTrace(PerfTraceUtil.StartTrace.Perf_v6_Order_St_First_Finish)
            }
        }
    }

    /**
     * true blanks every figure with "...", hides layoutContent and shows the maintenance stub;
     * false reverses the visibility only.
     */
    private fun updateMaintenanceState(isMaintenance: Boolean) {
        if (isMaintenance) {
            ViewUtil.setText(binding.tvEquity, "...")
            ViewUtil.setText(binding.tvProfitAndLoss, "...")
            ViewUtil.setTextColor(binding.tvProfitAndLoss, successColor)
            ViewUtil.setText(binding.tvCurrency, "...")
            ViewUtil.setText(binding.tvBalance, "...")
            ViewUtil.setText(binding.tvFreeMargin, "...")
            ViewUtil.setText(binding.tvCredit, "...")

            binding.layoutContent.visibility = View.GONE
            binding.vsMaintenance.visibility = View.VISIBLE

            //服务器维护提示信息
            val stateMessage = AppStateHolder
            // A non-empty server message is wrapped in newlines; otherwise a single newline
            // follows the fixed content text.
            val tvMaintenanceMessage = if (!TextUtils.isEmpty(stateMessage.maintenanceMessage)) {
                "\n${stateMessage.maintenanceMessage}\n"
            } else {
                "\n"
            }
            val maintenanceTipcontent = "${getString(R.string.maintenance_dialog_content_1)}$tvMaintenanceMessage"

            // Making the stub visible inflates it on first use, which runs the inflate listener
            // and sets maintenanceView before this line.
            maintenanceView?.setContentText(maintenanceTipcontent)

            return
        }

        //隐藏维护提示
        binding.vsMaintenance.visibility = View.GONE
        //显示内容
        binding.layoutContent.visibility = View.VISIBLE
    }

    /**
     * Position 0 is pending review and position 1 is rejected, matching the values passed to
     * setStatusFilter. The first item starts selected.
     */
    private fun createStatusPopup(): OptionPickerAdapter {
        val adapter = OptionPickerAdapter()
        val list = arrayListOf(
            //状态 0待审核 1已拒绝
            SelectBean(getString(R.string.pending_review)),
            SelectBean(getString(R.string.rejected)),
        )
        adapter.setSelectedText(list.getOrNull(0)?.showItemValue)
        adapter.setData(list)

        // A click updates the selected text, tab child 3's label and the list filter with pos. It
        // then redraws every row so the selection mark moves, and dismisses the dialog.
        adapter.setOnItemClickListener { quickAdapter, _, pos ->
            adapter.setSelectedText(list.getOrNull(pos)?.showItemValue)
            val tvTab =
                binding.tabLayout.getChildAt(3)?.findViewById<TextView>(R.id.tvTab)
            tvTab?.text = adapter.getSelectedText()
            listFragment.setStatusFilter(pos)
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
            statusDialog?.dismiss()
        }
        return adapter
    }


    private fun showHintDialog(v: View) {
        // Builds a new dialog on every tap, listing two title and explanation pairs.
        BottomListDialog.Builder(requireActivity())
            .setAdapter(HintLocalAdapter().apply {
                setList(
                    arrayListOf(
                        HintLocalData(
                            getString(R.string.money_in_pending_review_status),
                            getString(R.string.the_money_allocated_please_review_tab)
                        ),
                        HintLocalData(
                            getString(R.string.automatic_negative_equity_reset),
                            getString(R.string.system_will_only_copying_applications)
                        )
                    )
                )
            }).build().show()
    }
}
