/*
 * Drives a copy-trading discovery screen made of an optional image banner and up to five
 * horizontal strategy lists, each with its own header view and adapter. Data comes from a view
 * model scoped to the parent fragment. createObserver routes recommendation data to
 * onStrategyRecommendChanged, which formats rate text off the main thread and then renders the
 * banner and lists on the main thread. It also routes banner URLs to onBannerListChanged, which
 * only acts once the no-data stub is gone. Taps go through onClick and the adapter listeners to
 * hint dialogs, a sticky "view more" event, strategy details or strategy orders, each logging
 * analytics.
 */
package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewStub
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.common.view.popup.bean.HintLocalData
import cn.com.torrovo.data.discover.StrategyMostCopied
import cn.com.torrovo.data.discover.StrategyRecommendAllData
import cn.com.torrovo.data.enums.EnumStrategyFollowState
import cn.com.torrovo.page.StickyEvent
import cn.com.torrovo.page.html.NewHtmlActivity
import cn.com.torrovo.signals.stsignal.activity.StStrategyDetailsActivity
import cn.com.torrovo.signals.stsignal.adapter.StrategyListAdapter
import cn.com.torrovo.signals.stsignal.dialog.BottomGSProfitShieldDialog
import cn.com.torrovo.signals.stsignal.viewmodel.DiscoverCopyTradingViewModel
import cn.com.torrovo.trade.st.StrategyOrderBaseData
import cn.com.torrovo.trade.st.activity.StStrategyOrdersActivity
import cn.com.torrovo.util.widget.dialog.base.BottomListDialog
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject

@Suppress("EfficiencyCallMethods", "DEPRECATION", "HardCodedStringLiteral")
class CopyTradingDiscoverFragment : BaseFragment<FragmentCopyTradingDiscoverBinding>(),
    View.OnClickListener {
    /**
     * ownerProducer makes the parent fragment own the view model, so sibling fragments under the
     * same parent see the same LiveData. requireParentFragment throws IllegalStateException if
     * this fragment is not nested in another fragment.
     */
    private val viewModel by viewModels<DiscoverCopyTradingViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Stays null until vsBanner is first made visible and inflates. Every use goes through ?., so
     * banner calls made before inflation do nothing.
     */
    private var bannerBinding: BannerLayoutBinding? = null

    // 定义 Hint Adapter 和 Dialog
    private val hintAdapter by lazy { HintLocalAdapter() }
    /**
     * Built on first use with requireActivity, so it must first be touched while attached. It
     * always shows whatever hintAdapter currently holds, which showHintDialog replaces before each
     * showing.
     */
    private val bottomListDialog by lazy {
        BottomListDialog.Builder(requireActivity())
            .setAdapter(hintAdapter)
            .build()
    }

    // 定义 5 个 Header
    private val growthShieldBinding by lazy {
        // Each header is inflated against its RecyclerView for layout params, but not attached
        // (false), because the adapter adds it as a header view. Being lazy, it is created the
        // first time its adapter or initListener touches it.
        ItemStrategyHeaderBinding.inflate(
            layoutInflater,
            binding.layoutStrategy.rvProfitShield,
            false
        )
    }

    private val mostCopiedBinding by lazy {
        ItemStrategyHeaderBinding.inflate(
            layoutInflater,
            binding.layoutStrategy.rvMostCopied,
            false
        )
    }

    private val highestReturnBinding by lazy {
        ItemStrategyHeaderBinding.inflate(
            layoutInflater,
            binding.layoutStrategy.rvHighestReturn,
            false
        )
    }

    private val lowRiskBinding by lazy {
        ItemStrategyHeaderBinding.inflate(
            layoutInflater,
            binding.layoutStrategy.rvLowRiskReturn,
            false
        )
    }

    private val highWinRateBinding by lazy {
        ItemStrategyHeaderBinding.inflate(
            layoutInflater,
            binding.layoutStrategy.rvHighWinRate,
            false
        )
    }

    // 定义 Adapter
    private val profitShieldAdapter by lazy {
        // Each adapter owns exactly one header view, built from the matching binding above. These
        // adapters are created when initView assigns them to their RecyclerViews.
        StrategyListAdapter(false).apply { addHeaderView(growthShieldBinding.root) }
    }
    private val mostCopiedAdapter by lazy {
        StrategyListAdapter(false).apply { addHeaderView(mostCopiedBinding.root) }
    }
    private val highestReturnAdapter by lazy {
        StrategyListAdapter(false).apply { addHeaderView(highestReturnBinding.root) }
    }
    private val lowRiskAdapter by lazy {
        StrategyListAdapter(false).apply { addHeaderView(lowRiskBinding.root) }
    }
    private val highWinRateAdapter by lazy {
        StrategyListAdapter(false).apply { addHeaderView(highWinRateBinding.root) }
    }

    /**
     * 创建Banner布局视图
     *
     * @param stub ViewStub对象，用于延迟加载布局
     * @param view 当布局视图加载完成后，通过回调获取到的视图对象
     */
    private fun onBannerInflate(stub: ViewStub, view: View) {
        // 通过加载完成的视图创建对应的ViewBinding对象
        bannerBinding = BannerLayoutBinding.bind(view)
        // 设置Banner的图片适配器，初始数据为空列表
        bannerBinding?.banner?.setAdapter(object : BannerImageAdapter<String>(emptyList()) {
            /**
             * 当Banner页面需要展示时调用此方法
             * @param holder 图片承载的视图容器,可能为null
             * @param data 当前位置的图片数据
             * @param position 当前展示的页面位置
             * @param size 页面总数
             */
            override fun onBindView(
                holder: BannerImageHolder?,
                data: String?,
                position: Int,
                size: Int,
            ) {
                // 检查当前Fragment是否已被移除
                if (isPageDestroyed()) {
                    // Skips image loading once the page is reported destroyed, since
                    // requireContext below would throw when the fragment is detached.
                    return
                }
                // 图片加载配置，设置默认占位图和加载失败图
                val options = ImageOptions().placeholder(R.drawable.shape_placeholder)
                    .error(R.drawable.shape_placeholder)
                // 使用ImageLoader加载图片
                ImageLoader2.loadImage(requireContext(), data, holder?.imageView, options)
            }
        })?.setScrollTime(1000)?.addBannerLifecycleObserver(this) // 设置轮播的滚动时间和生命周期观察者
        // 设置Banner页面滚动监听器
        bannerBinding?.banner?.addOnPageChangeListener(object : OnBannerPageChangeListener() {
            // Keeps the custom indicator in step with the page the banner library reports as
            // selected.
            override fun onPageSelected(position: Int) {
                // 当页面切换时，更新指示器的选中位置
                bannerBinding?.indicator?.setCurrentIndex(position)
            }
        })
        // 设置Banner项点击监听器
        bannerBinding?.banner?.setOnBannerListener { data, position ->
            onBannerClick(
                data,
                position
            )
        }
        // 为关闭按钮设置点击监听器
        bannerBinding?.closeButton?.setOnClickListener(this)
    }

    /**
     * Works on Dispatchers.Default and writes returnRateUI and winRateUI into the same item
     * objects that later reach the adapters. Each rate string is multiplied by "100" through
     * mathMul and passed to numFormat with 2, then given a "%" suffix. For example, a returnRate
     * of 0.1234 gives 12.34 before the suffix. A null data skips all formatting but still reaches
     * showStrategyData, which then hides the strategy layout.
     */
    private fun onStrategyRecommendChanged(data: StrategyRecommendAllData?) {
        lifecycleScope.launch(Dispatchers.Default) {
            // 计算收益率和胜率的展示文本
            data?.profitShield?.forEach {
                it.returnRateUI = numFormat(mathMul(it.returnRate, "100"), 2, true) + "%"
                it.winRateUI = numFormat(mathMul(it.winRate, "100"), 2, true) + "%"
            }
            data?.mostCopied?.forEach {
                it.returnRateUI = numFormat(mathMul(it.returnRate, "100"), 2, true) + "%"
                it.winRateUI = numFormat(mathMul(it.winRate, "100"), 2, true) + "%"
            }
            data?.highestReturn?.forEach {
                it.returnRateUI = numFormat(mathMul(it.returnRate, "100"), 2, true) + "%"
                it.winRateUI = numFormat(mathMul(it.winRate, "100"), 2, true) + "%"
            }
            data?.lowRisk?.forEach {
                it.returnRateUI = numFormat(mathMul(it.returnRate, "100"), 2, true) + "%"
                it.winRateUI = numFormat(mathMul(it.winRate, "100"), 2, true) + "%"
            }
            data?.highestWinRate?.forEach {
                it.returnRateUI = numFormat(mathMul(it.returnRate, "100"), 2, true) + "%"
                it.winRateUI = numFormat(mathMul(it.winRate, "100"), 2, true) + "%"
            }
            // UI work has to return to the main thread. The banner is drawn here from
            // bannerLivaData's current value, because onBannerListChanged ignores banner updates
            // that arrive before vsNoData is hidden two lines below. Loading is hidden even when
            // data is null.
            MainScope().launch {
                showBanner(viewModel.bannerLivaData.value)
                showStrategyData(data)
                binding.vsNoData.visibility = View.GONE
                binding.loadingLayout.hideLoading()
            }
        }
    }

    /**
     * vsNoData goes GONE only after the first recommendation result, so banner lists that arrive
     * earlier are dropped here. They are picked up later in onStrategyRecommendChanged.
     */
    private fun onBannerListChanged(list: List<String>?) {
        if (binding.vsNoData.visibility == View.GONE) {
            showBanner(list)
        }
    }

    /**
     * A null or empty list hides the banner entirely.
     */
    private fun showBanner(bannerUrlList: List<String>?) {
        if (bannerUrlList == null || bannerUrlList.isEmpty()) {
            hideBanner()
            return
        }
        // Making the stub visible inflates it the first time and runs onBannerInflate
        // synchronously, so bannerBinding is set by the next line.
        binding.vsBanner.visibility = View.VISIBLE
        bannerBinding?.closeButton?.visibility = View.VISIBLE
        // The indicator shows only for multiple pages: one URL gives GONE, three give VISIBLE with
        // a total count of 3.
        bannerBinding?.indicator?.visibility =
            if (bannerUrlList.size > 1) View.VISIBLE else View.GONE
        bannerBinding?.indicator?.setTotalCount(bannerUrlList.size)

        bannerBinding?.banner.animateShow(100)
        bannerBinding?.banner?.setDatas(bannerUrlList)
        bannerBinding?.banner?.start()
    }

    private fun hideBanner() {
        // Stops autoplay before hiding, so the carousel does not keep cycling while out of view.
        bannerBinding?.banner?.stop()
        binding.vsBanner.visibility = View.GONE
    }

    private fun onBannerClick(data: Any?, position: Int) {
        // The banner's own data argument is ignored; the click position indexes
        // advertImgLiveData's eventsList, which relies on it sharing the order of the banner URL
        // list. getOrNull yields null when the index is out of range, and that null is passed on
        // to handleJump and tracking.
        val dataObj =
            viewModel.advertImgLiveData.value?.eventsList?.getOrNull(position)

        val pushBean = dataObj?.appJumpDefModel
        PushJumpHelper.handleJump(requireActivity(), pushBean)

        trackDiscoverClick(
            dataObj?.eventId.ifNull(),
            position,
            pushBean?.urls?.def.ifNull()
        )
    }

    /**
     * Joins every event id with commas, so ids "12" and "34" give "12,34". A null or empty events
     * list returns "".
     */
    private fun getBannerEventIds(): String {
        var result = ""
        if (viewModel.advertImgLiveData.value?.eventsList.isNullOrEmpty()) return result
        result =
            viewModel.advertImgLiveData.value?.eventsList?.joinToString(",") {
                it.eventId.ifNull()
            }.orDefault("")
        return result
    }

    private fun onNoDataInflate(stub: ViewStub, view: View) {
        // Runs once, when initView first makes vsNoData visible, to set the empty-state message.
        BindingUtil2.bind(view).noDataView.setHintMessage(getString(R.string.no_records_found))
    }

    /**
     * Each known type adds one or two title/description pairs. An unmatched type leaves the list
     * empty, but the dialog is still shown. The list is replaced before showDialog, so the lazily
     * built dialog displays the current entries.
     */
    private fun showHintDialog(type: String) {
        val dataList = ArrayList<HintLocalData>()
        LogUtil.w("type: $type")
        when (type) {
            "strategy_most_copied" -> {
                dataList.add(
                    HintLocalData(
                        getString(R.string.most_copied),
                        getString(R.string.strategies_with_the_accumulated_copiers)
                    )
                )
            }

            "strategy_low_risk_return" -> {
                dataList.add(
                    HintLocalData(
                        getString(R.string.low_risk_and_stable_return),
                        getString(R.string.strategies_with_risk_than_50_percent)
                    )
                )
                dataList.add(
                    HintLocalData(
                        getString(R.string.risk_band),
                        getString(R.string.the_risk_band_the_the_here_date_status)
                    )
                )
            }

            "strategy_high_win_rate" -> {
                dataList.add(
                    HintLocalData(
                        getString(R.string.high_win_rate),
                        getString(R.string.strategies_with_win_3_months)
                    )
                )
                dataList.add(
                    HintLocalData(
                        getString(R.string.win_rate),
                        getString(R.string.the_percentage_of_profitable_orders)
                    )
                )

            }

            "strategy_top_providers" -> {
                dataList.add(
                    HintLocalData(
                        getString(R.string.top_signal_providers),
                        getString(R.string.the_signal_providers_cumulative_copiers)
                    )
                )

            }

            "strategy_highest_return" -> {
                dataList.add(
                    HintLocalData(
                        getString(R.string.highest_annual_return),
                        getString(R.string.strategies_with_the_12_months)
                    )
                )

            }
        }

        hintAdapter.setList(dataList)
        bottomListDialog.showDialog()
    }

    /**
     * Public entry shared by header taps and onClick. The work is wrapped in noRepeat before
     * reaching postViewMore.
     */
    fun viewMore(condition: String) = noRepeat {
        postViewMore(condition)
    }


    private fun postViewMore(it: String) {
        // A sticky post is kept by the event bus, so a subscriber that registers after this call
        // still receives the condition string.
        EventBusManager.getDefault()
            .postSticky(StickyEvent("main_show_signals_item_community", it))
        // Maps the condition to an analytics category. Any string other than the three listed,
        // including "strategy_high_win_rate", becomes "High_win_rate".
        val curCategory = when (it) {
            "strategy_most_copied" -> "Most_copied"
            "strategy_highest_return" -> "Highest_annual_return"
            "strategy_low_risk_return" -> "Low_risk_stable_return"
            else -> "High_win_rate"
        }
        Analytics.logEvent(
            "ct_discover_view_more_btn_click",
            MapUtil.of(
                Pair("Category", curCategory)
            )
        )

    }


    /**
     * Ends the pull-to-refresh, hides the whole strategy block when data is null, then toggles
     * each section's title, icons and list on whether its list is non-empty. setList runs only for
     * non-empty sections, so a section that becomes empty keeps its old items but is hidden.
     */
    private fun showStrategyData(data: StrategyRecommendAllData?) {
        // 页面已经销毁
        if (isPageDestroyed()) {
            return
        }

        binding.refreshLayout.finishRefresh()

        binding.layoutStrategy.root.isVisible = data != null
        val hasProfitShield = data?.profitShield?.isNotEmpty() == true
        binding.layoutStrategy.tvProfitShield.isVisible = hasProfitShield
        binding.layoutStrategy.ivProfitShield.isVisible = hasProfitShield
        binding.layoutStrategy.ivArrowProfitShield.isVisible = hasProfitShield
        binding.layoutStrategy.tvProfitShieldDesc.isVisible = hasProfitShield
        if (hasProfitShield) {
            // The spanned description is only built while its section is shown.
            binding.layoutStrategy.tvProfitShieldDesc.text = getProfitShieldDesc()
        }

        binding.layoutStrategy.rvProfitShield.isVisible = hasProfitShield
        if (hasProfitShield) {
            profitShieldAdapter.setProfitShield(true)
            profitShieldAdapter.setList(data?.profitShield ?: emptyList())
        }

        // Most Copied
        val hasMostCopied = data?.mostCopied?.isNotEmpty() == true
        binding.layoutStrategy.tvMostCopied.isVisible = hasMostCopied
        binding.layoutStrategy.ivMostCopied.isVisible = hasMostCopied
        binding.layoutStrategy.ivArrowMostCopied.isVisible = hasMostCopied
        binding.layoutStrategy.rvMostCopied.isVisible = hasMostCopied
        if (hasMostCopied) {
            binding.layoutStrategy.rvMostCopied.animateShow()
            mostCopiedAdapter.setList(data?.mostCopied ?: emptyList())
        }

        // Highest Annual Return
        val hasHighestReturn = data?.highestReturn?.isNotEmpty() == true
        binding.layoutStrategy.tvHighestReturn.isVisible = hasHighestReturn
        binding.layoutStrategy.ivHighestReturn.isVisible = hasHighestReturn
        binding.layoutStrategy.ivArrowHighestReturn.isVisible = hasHighestReturn
        binding.layoutStrategy.rvHighestReturn.isVisible = hasHighestReturn
        if (hasHighestReturn) {
            binding.layoutStrategy.rvHighestReturn.animateShow()
            highestReturnAdapter.setList(data?.highestReturn ?: emptyList())
        }

        // Low Risk Stable Return
        val hashLowRisk = data?.lowRisk?.isNotEmpty() == true
        binding.layoutStrategy.tvLowRiskReturn.isVisible = hashLowRisk
        binding.layoutStrategy.ivLowRiskReturn.isVisible = hashLowRisk
        binding.layoutStrategy.ivArrowLowRiskReturn.isVisible = hashLowRisk
        binding.layoutStrategy.rvLowRiskReturn.isVisible = hashLowRisk
        if (hashLowRisk) {
            binding.layoutStrategy.rvLowRiskReturn.animateShow()
            lowRiskAdapter.setList(data?.lowRisk ?: emptyList())
        }

        // High Win Rate
        val hasHighWinRate = data?.highestWinRate?.isNotEmpty() == true
        // Only the high-win-rate section has the extra viewHighWinRate view to toggle.
        binding.layoutStrategy.viewHighWinRate.isVisible = hasHighWinRate
        binding.layoutStrategy.tvHighWinRate.isVisible = hasHighWinRate
        binding.layoutStrategy.ivHighWinRate.isVisible = hasHighWinRate
        binding.layoutStrategy.ivArrowHighWinRate.isVisible = hasHighWinRate

        binding.layoutStrategy.rvHighWinRate.isVisible = hasHighWinRate
        if (hasHighWinRate) {
            binding.layoutStrategy.rvHighWinRate
                .animateShow()
            highWinRateAdapter.setList(data?.highestWinRate ?: emptyList())
        }
    }

    /**
     * Formats earn_x_of_cover_from_copying with the up_to_100_p_a text, then searches for that
     * inserted text to color and bold it. If the search returns -1, no spans are added. The bounds
     * check keeps setSpan inside the builder. The " " and tnc_apply are appended after the spans,
     * so they stay unstyled. The result is wrapped as an immutable SpannedString.
     */
    private fun getProfitShieldDesc(): CharSequence {
        val sb = SpannableStringBuilder().apply {
            append(getString(R.string.earn_x_of_cover_from_copying, getString(R.string.up_to_100_p_a)))
        }
        val changeStr = getString(R.string.up_to_100_p_a)
        val index = sb.indexOf(changeStr)
        val endIndex = index + changeStr.length
        if (index != -1 && endIndex <= sb.length) {
            sb.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ce35728)),
                index, endIndex, 0
            )
            sb.setSpan(
                StyleSpan(Typeface.BOLD),
                index, endIndex, 0
            )
        }
        sb.append(" ")
        sb.append(getString(R.string.tnc_apply))
        return SpannedString(sb)
    }


    override fun createObserver() {
        super.createObserver()
        // Both observers are tied to the fragment itself as lifecycle owner. Strategy data drives
        // the main render, while banner updates only apply after that first render.
        viewModel.strategyRecommendLiveData.observe(this) { onStrategyRecommendChanged(it) }
        viewModel.bannerLivaData.observe(this) { onBannerListChanged(it) }
    }

    /**
     * Starts both loads. The results come back through the LiveData observers, not through return
     * values.
     */
    private fun refreshData() {
        viewModel.strategyDiscoverListAll()
        viewModel.mainEventImgAdvertInfo()
    }

    private fun openStrategyDetails(typeForm: Int, data: StrategyMostCopied?, position: Int) {
        // A null item does nothing. Otherwise it opens details, logs a page view, a discover click
        // and a view-model tracking call in that order.
        if (data != null) {
            StStrategyDetailsActivity.open(
                requireContext(),
                data.strategyId.ifNull()
            )
            Analytics.logEvent(
                "ct_strategy_page_view",
                MapUtil.of(
                    Pair("Type_of_account", if (UserSession.isLiveAccount()) "Live" else "Demo"),
                    Pair("Position", "Discover"),
                    Pair(
                        "Category", when (typeForm) {
                            0 -> "Most_copied"
                            1 -> "Highest_annual_return"
                            2 -> "Low_risk_stable_return"
                            3 -> "High_win_rate"
                            else -> ""
                        }
                    ),
                    Pair("Strategy_ID", data.strategyId.ifNull())
                )
            )

            // The strategy id fills mkt_id, and no target URL is sent for list items.
            trackDiscoverClick(data.strategyId.ifNull(), position, "")

            viewModel.sensorsCopyTradingStrategyClick(data, typeForm)
        }
    }

    /**
     * For an St account, an item the user already follows or has pending approval opens its orders
     * page; any other item opens details. Other accounts always get details. Null items are
     * ignored in both branches.
     */
    private fun onStrategyButtonClick(typeForm: Int, strategy: StrategyMostCopied?, position: Int) {
        if (UserSession.isStAccount()) {
            if (strategy != null) {
                if (strategy.followerStatus == true
                    || strategy.pendingApplyApproval == true
                ) {
                    openStrategyOrders(strategy)
                } else {
                    openStrategyDetails(typeForm, strategy, position)
                }
            }
        } else {
            if (strategy != null) {
                openStrategyDetails(typeForm, strategy, position)
            }
        }
    }

    private fun openStrategyOrders(data: StrategyMostCopied?) {
        // A pending approval opens orders in PENDING_REVIEW state; anything else opens in OPEN.
        // Both pass the same strategy, portfolio and follow-request ids under the "data_strategy"
        // key.
        if (data?.pendingApplyApproval == true) {
            val bundle = Bundle()
            val strategyOrderBaseData = StrategyOrderBaseData().apply {
                type = EnumStrategyFollowState.PENDING_REVIEW
                signalStrategyId = data.strategyId
                portfolioId = data.portfolioId
                followRequestId = data.followRequestId
            }
            bundle.putSerializable("data_strategy", strategyOrderBaseData)
            openActivity(StStrategyOrdersActivity::class.java, bundle)
        } else {
            val bundle = Bundle()
            val strategyOrderBaseData = StrategyOrderBaseData().apply {
                type = EnumStrategyFollowState.OPEN
                signalStrategyId = data?.strategyId
                portfolioId = data?.portfolioId
                followRequestId = data?.followRequestId
            }
            bundle.putSerializable("data_strategy", strategyOrderBaseData)
            openActivity(StStrategyOrdersActivity::class.java, bundle)
        }
    }

    /**
     * Titles and arrows go to "view more" (the profit shield ones open the growth shield page
     * instead), while icons open explanations; onClick does the dispatch. Header taps use the same
     * conditions, except the profit-shield header, which opens the web page.
     */
    override fun initListener() {
        binding.layoutStrategy.tvProfitShield.setOnClickListener(this)
        binding.layoutStrategy.ivProfitShield.setOnClickListener(this)
        binding.layoutStrategy.ivArrowProfitShield.setOnClickListener(this)

        binding.layoutStrategy.tvMostCopied.setOnClickListener(this)
        binding.layoutStrategy.ivMostCopied.setOnClickListener(this)
        binding.layoutStrategy.ivArrowMostCopied.setOnClickListener(this)

        binding.layoutStrategy.tvHighestReturn.setOnClickListener(this)
        binding.layoutStrategy.ivHighestReturn.setOnClickListener(this)
        binding.layoutStrategy.ivArrowHighestReturn.setOnClickListener(this)

        binding.layoutStrategy.tvLowRiskReturn.setOnClickListener(this)
        binding.layoutStrategy.ivLowRiskReturn.setOnClickListener(this)
        binding.layoutStrategy.ivArrowLowRiskReturn.setOnClickListener(this)

        binding.layoutStrategy.tvHighWinRate.setOnClickListener(this)
        binding.layoutStrategy.ivHighWinRate.setOnClickListener(this)
        binding.layoutStrategy.ivArrowHighWinRate.setOnClickListener(this)

        growthShieldBinding.root.setOnClickListener {
            openGrowthShield()
        }
        mostCopiedBinding.root.setOnClickListener {
            viewMore("strategy_most_copied")
        }
        highestReturnBinding.root.setOnClickListener {
            viewMore("strategy_highest_return")
        }
        lowRiskBinding.root.setOnClickListener {
            viewMore("strategy_low_risk_return")
        }
        highWinRateBinding.root.setOnClickListener {
            viewMore("strategy_high_win_rate")
        }

        // Child-view taps, such as a button in a list item, go through the follow-state routing in
        // onStrategyButtonClick. Whole-item taps below always open details. Both use the same
        // typeForm codes: -1 and 0 to 3.
        profitShieldAdapter.setOnItemChildClickListener { _, _, position ->
            onStrategyButtonClick(
                -1,
                profitShieldAdapter.getItem(position),
                position
            )
        }
        mostCopiedAdapter.setOnItemChildClickListener { _, _, position ->
            onStrategyButtonClick(0, mostCopiedAdapter.getItem(position), position)
        }
        highestReturnAdapter.setOnItemChildClickListener { _, _, position ->
            onStrategyButtonClick(1, highestReturnAdapter.getItem(position), position)
        }
        lowRiskAdapter.setOnItemChildClickListener { _, _, position ->
            onStrategyButtonClick(2, lowRiskAdapter.getItem(position), position)
        }
        highWinRateAdapter.setOnItemChildClickListener { _, _, position ->
            onStrategyButtonClick(3, highWinRateAdapter.getItem(position), position)
        }

        profitShieldAdapter.setOnItemClickListener { _, _, position ->
            openStrategyDetails(
                -1,
                profitShieldAdapter.getItem(position),
                position
            )
        }
        mostCopiedAdapter.setOnItemClickListener { _, _, position ->
            openStrategyDetails(
                0,
                mostCopiedAdapter.getItem(position),
                position
            )
        }
        highestReturnAdapter.setOnItemClickListener { _, _, position ->
            openStrategyDetails(
                1,
                highestReturnAdapter.getItem(position),
                position
            )
        }
        lowRiskAdapter.setOnItemClickListener { _, _, position ->
            openStrategyDetails(
                2,
                lowRiskAdapter.getItem(position),
                position
            )
        }
        highWinRateAdapter.setOnItemClickListener { _, _, position ->
            openStrategyDetails(
                3,
                highWinRateAdapter.getItem(position),
                position
            )
        }

        // flowWithLifecycle collects only while RESUMED, cancelling below that state and
        // restarting on resume. collectLatest drops any unfinished handling when a newer event
        // arrives.
        lifecycleScope.launch {
            viewModel.eventFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { event ->
                    if (event == "event_refreshlayout_finishrefresh") {
                        // Both the page and its activity are checked before touching binding,
                        // because the refresh layout can no longer be used once either is
                        // destroyed.
                        if (isPageDestroyed()) {
                            return@collectLatest
                        }

                        val activity = this@CopyTradingDiscoverFragment.activity
                        if (activity != null && activity.isDestroyed) {
                            return@collectLatest
                        }
                        binding.refreshLayout.finishRefresh()
                    }
                }
        }
    }

    /**
     * Sends one discover-click event. mkt_rank is 1-based, so adapter position 0 is reported as 1,
     * and the module and name fields are sent as empty strings.
     */
    private fun trackDiscoverClick(mktId: String?, mktPos: Int, targetUrl: String?) {
        val obj = JSONObject()
        obj.put("belong_tab_name", "")
        obj.put("module_id", "")
        obj.put("module_name", "")
        obj.put("module_rank", "")
        obj.put("mkt_id", mktId)
        obj.put("mkt_name", "")
        obj.put("mkt_rank", mktPos + 1)
        obj.put("target_url", targetUrl)
        SensorsAnalyticsManager.instance.trackEvent("App_DiscoverPage_Click", obj)
    }

    private fun openGrowthShield() {
        // When the fragment is detached, context is null and nothing opens. Otherwise the account
        // id and CRM user id are passed as a query map to the web page.
        context?.let {
            val queryMap = hashMapOf(
                "accountId" to UserSession.getAccountId(),
                "crmUserId" to SpManager.getCrmUserId()
            )

            NewHtmlActivity.openActivity(
                it,
                AppUrls.getGrowthShieldUrl(),
                "Copy Trade Growth Shield",
                queryMap
            )
        }
    }

    override fun initView() {
        // Loading stays up until the first recommendation result hides it in
        // onStrategyRecommendChanged.
        binding.loadingLayout.showLoading()
        binding.refreshLayout.setOnRefreshListener { refreshData() }
        // Both inflate listeners are registered before either stub is made visible, so the
        // inflation callbacks are not missed.
        binding.vsBanner.setOnInflateListener { stub, view -> onBannerInflate(stub, view) }
        binding.vsNoData.setOnInflateListener { stub, view -> onNoDataInflate(stub, view) }
        // Making the stub visible inflates it at once, firing onNoDataInflate. It stays visible
        // until data arrives, which also blocks onBannerListChanged.
        binding.vsNoData.visibility = View.VISIBLE

        // Only the profit-shield list uses a plain LinearLayoutManager; the other four use
        // WrapContentLinearLayoutManager, all horizontal.
        binding.layoutStrategy.rvProfitShield.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.layoutStrategy.rvProfitShield.adapter = profitShieldAdapter

        binding.layoutStrategy.rvMostCopied.layoutManager = WrapContentLinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.layoutStrategy.rvMostCopied.adapter = mostCopiedAdapter

        binding.layoutStrategy.rvHighestReturn.layoutManager = WrapContentLinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.layoutStrategy.rvHighestReturn.adapter = highestReturnAdapter

        binding.layoutStrategy.rvLowRiskReturn.layoutManager = WrapContentLinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.layoutStrategy.rvLowRiskReturn.adapter = lowRiskAdapter

        binding.layoutStrategy.rvHighWinRate.layoutManager = WrapContentLinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.layoutStrategy.rvHighWinRate.adapter = highWinRateAdapter
    }

    override fun onResume() {
        super.onResume()
        // 重新开启轮播
        bannerBinding?.banner?.let { banner ->
            if (banner.isVisible && viewModel.advertImgLiveData.value != null) {
                bannerBinding?.banner?.start()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // 停止轮播
        bannerBinding?.banner?.stop()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBannerClose -> {
                // Reports every current banner event id to the view model as closed, then hides
                // the banner locally without waiting for a reply.
                viewModel.mainEventImgClose(getBannerEventIds())
                hideBanner()
            }

            R.id.tvProfitShield,
            R.id.ivArrowProfitShield -> {
                openGrowthShield()
            }

            R.id.tvMostCopied,
            R.id.ivArrowMostCopied,
            -> viewMore("strategy_most_copied")

            R.id.tvHighestReturn,
            R.id.ivArrowHighestReturn,
            -> viewMore("strategy_highest_return")

            R.id.tvLowRiskReturn,
            R.id.ivArrowLowRiskReturn,
            -> viewMore("strategy_low_risk_return")

            R.id.tvHighWinRate,
            R.id.ivArrowHighWinRate,
            -> viewMore("strategy_high_win_rate")

            // The profit-shield icon opens its own bottom dialog, while the other four icons open
            // text hints built in showHintDialog.
            R.id.ivProfitShield -> {
                BottomGSProfitShieldDialog
                    .Builder(requireActivity())
                    .build()
                    .showDialog()
            }

            R.id.ivMostCopied -> showHintDialog("strategy_most_copied")
            R.id.ivHighestReturn -> showHintDialog("strategy_highest_return")
            R.id.ivLowRiskReturn -> showHintDialog("strategy_low_risk_return")
            R.id.ivHighWinRate -> showHintDialog("strategy_high_win_rate")
        }
    }
}
