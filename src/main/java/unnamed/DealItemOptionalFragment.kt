/*
 * Shows a list of trade symbols and keeps it in step with the shared list in
 * ShareDataManager.extraList. The fragment copies that list into presenter.dataList, sorts the
 * copy and hands it to a RecyclerView adapter. It swaps between a lazily inflated empty view and
 * an add-symbol footer depending on whether the shared list is empty. It asks the presenter for
 * data once, when both the view-created and visible flags are set. String messages from EventBus
 * trigger reloads, re-sorting and display-mode changes, and a row tap opens KLineActivity and
 * sends an analytics event.
 */
package unnamed

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.torrovo.trade.activity.KLineActivity
import cn.com.torrovo.trade.activity.ManageSymbolsActivity
import cn.com.valbenia.trade.model.DealItemOptionalModel
import cn.com.valbenia.trade.presenter.DealItemOptionalPresenter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class DealItemOptionalFragment
    : BaseMvpFragment<DealItemOptionalPresenter, DealItemOptionalModel>(),
    DealItemOptionalView, Refreshable {

    // Inflated on first access; onCreateView returns this same root, so every later reference
    // works on that one view tree.
    val binding: FragmentOptionalBinding by lazy { inflateBinding() }

    private var adapter: DealItemOptionalAdapter? = null
    private var layoutManager: WrapContentLinearLayoutManager? = null

    // Added as a RecyclerView footer in initViews, so its add button sits after the last row when
    // the list has items.
    val noDataBinding: EmptyViewBinding by lazy { inflateNoDataBinding() }

    // Stays null until setupRecyclerView runs, so a partial refreshAdapter before then does
    // nothing.
    private var dragSortHelper: DragSortHelper? = null

    private val sortHelper: OptionalSortHelper by lazy { createSortHelper() }
    private val symbolLimitChecker: LoginChecker by lazy { createSymbolLimitChecker() }

    override fun onFragmentVisibleChange(isVisible: Boolean, isInvokeResumeOrPause: Boolean) {
        super.onFragmentVisibleChange(isVisible, isInvokeResumeOrPause)
        if (isVisible) {
            presenter.isUIVisible = true
            loadDataIfReady()
            refreshData(true)
            // Removing before adding means a repeated visible callback re-registers instead of
            // adding on top of an earlier registration.
            EventBusHelper.instance.removeListener(this)
            EventBusHelper.instance.addListener(this)

            updateNoDataView(ShareDataManager.extraList.isEmpty())
        } else {
            EventBusHelper.instance.removeListener(this)
        }

    }

    // The two views are exclusive: true shows the empty stub and hides the footer button, and
    // false does the reverse.
    fun updateNoDataView(isControlShowNoDataScroll: Boolean) {
        setNoDataVisible(isControlShowNoDataScroll)
        noDataBinding.addSymbolView.visibility =
            if (!isControlShowNoDataScroll) View.VISIBLE else View.GONE
    }

    // The partial path redraws only rows whose refresh flag is set, and it clears those flags as
    // it collects them.
    fun refreshAdapter(isControlRefreshAll: Boolean) {

        if (isControlRefreshAll) {
            notifyAdapterChanged()
        } else {
            dragSortHelper?.refreshPositions(collectRefreshedPositions())
        }
    }

    override fun onDataRefresh() {
        refreshAdapter(false)
    }

    fun setNoDataVisible(isShowVisible: Boolean) {
        // A ViewStub has a parent only until it inflates, so the listener is attached only while
        // inflation is still pending.
        if (binding.noDataStub.parent != null) {
            binding.noDataStub.setOnInflateListener(object : ViewStub.OnInflateListener {
                override fun onInflate(stub: ViewStub?, inflated: View) {

                    BindingUtil2.bind(inflated).apply {
                        noDataScrollView.setBackgroundColor(
                            ThemeColorUtil.getColor(
                                this@DealItemOptionalFragment.requireContext(),
                                R.attr.mainLayoutBg
                            )
                        )
                        noDataScrollView.setHintMessage(getString(R.string.no_symbols))
                        noDataScrollView.setBottomBtnText(getString(R.string.add_symbol))
                        noDataScrollView.setBottomBtnViewClickListener {
                            // The same gate as onAddSymbolClick: a guest goes to login, an empty
                            // productGroups does nothing, and a true checkLimit stops here with
                            // openManageSymbols handed over as its callback.
                            if (!UserSession.isLogin()) {
                                openActivity(LoginActivity::class.java)
                            } else {
                                if (ShareDataManager.productGroups.isEmpty()) {
                                    return@setBottomBtnViewClickListener
                                }

                                if (symbolLimitChecker.checkLimit { openManageSymbols() }) {
                                    return@setBottomBtnViewClickListener
                                }

                                openActivity(ManageSymbolsActivity::class.java)
                            }
                        }
                    }

                }
            })
        }

        // Setting VISIBLE on a stub that has not inflated yet inflates it and fires the listener
        // above; after that, the stub passes visibility on to the inflated view.
        binding.noDataStub.visibility =
            if (isShowVisible) View.VISIBLE else View.GONE
    }

    // Rebuilds the adapter's list from the shared list on every call. For example, an empty
    // extraList leaves dataList empty, shows the stub and hides the footer button.
    override fun refreshData(isControlRefreshAll: Boolean) {
        presenter.dataList.run {
            clear()
            addAll(ShareDataManager.extraList)
        }

        // The null second argument is passed to applySort exactly as it stands.
        CurrencyPicker.applySort(presenter.dataList, null)
        refreshAdapter(isControlRefreshAll)
        updateNoDataView(ShareDataManager.extraList.isEmpty())

    }

    override fun initListeners() {
        super.initListeners()

        noDataBinding.addSymbolView.setOnClickListener { view ->
            onAddSymbolClick(view)
        }

        // The safe call means no item listener is registered if the adapter has not been created
        // yet.
        adapter?.setOnItemClickListener(object : DealItemAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // A position outside dataList falls back to a default ShareProductData, so this
                // yields that object's symbol instead of throwing.
                val symbol = symbolAt(position)
                openKLine(symbol)
                trackSymbolClick(symbol, position)
            }
        })
    }

    override fun registerEventBus() {
        super.registerEventBus()
        // EventBus throws if a subscriber registers twice, so the check keeps repeated calls
        // harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initViews() {
        super.initViews()
        // The saved trade mode sets the adapter's initial tab; the trade_switch_mode events update
        // it later.
        val tabType: Int = SpManager.getTradeSwitchMode()

        layoutManager = WrapContentLinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }

        binding.recyclerView.let {
            it.layoutManager = layoutManager
        }

        adapter = DealItemOptionalAdapter(requireContext(), presenter.dataList, tabType)

        binding.recyclerView.adapter = adapter

        binding.recyclerView.addFooterView(noDataBinding.root)

        attachDragSortHelper()

        updateNoDataView(ShareDataManager.extraList.isEmpty())

        // Runs after the adapter is assigned because DragSortHelper receives that adapter.
        setupRecyclerView()
        startFadeInAnimation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Loading waits for both flags. If the fragment is already visible, the request starts
        // here; otherwise it starts when the fragment becomes visible.
        presenter.isViewCreated = true
        loadDataIfReady()

        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus; onFragmentVisibleChange handles the separate EventBusHelper
        // listener.
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(mMessageEvent: String) {
        // Events arrive as plain strings on the main thread, and any unmatched string is ignored.
        when (mMessageEvent) {
            "data_success_goods" -> {
                // requestNum is reset to 1 before each reload.
                presenter.requestNum = 1
                presenter.getOptionalProdListApi()
            }

            "login_error_change_of_group" -> {
                presenter.requestNum = 1
                presenter.getOptionalProdListApi()
            }

            "trade_sort_change_none",
            "trade_sort_change_down",
            "trade_sort_change_up" -> {
                // A sort request does nothing before the adapter exists or while the list is
                // empty.
                if (adapter == null || presenter.dataList.isEmpty()) {
                    return
                }
                // "none" restores the shared list's order, while up and down re-sort in place and
                // notify through the callback.
                if (mMessageEvent == "trade_sort_change_none") {
                    presenter.dataList.clear()
                    presenter.dataList.addAll(ShareDataManager.extraList)
                    adapter?.notifyDataSetChanged()
                } else {
                    CurrencyPicker.sortByTag(
                        presenter.dataList,
                        mMessageEvent
                    ) {
                        notifyAdapterChanged()
                    }
                }
            }

            "application_start" -> {
                refreshAdapter(true)
            }

            "trade_switch_mode_buysell",
            "trade_switch_mode_classic" -> {
                // Re-reads the saved mode instead of the event string, so both events apply
                // whatever SpManager now holds.
                adapter?.setSelectedTab(SpManager.getTradeSwitchMode())
            }

        }
    }

    private fun inflateBinding(): FragmentOptionalBinding {
        return FragmentOptionalBinding.inflate(layoutInflater)
    }

    private fun inflateNoDataBinding(): EmptyViewBinding {
        return EmptyViewBinding.inflate(layoutInflater)
    }

    private fun createSortHelper(): OptionalSortHelper {
        return OptionalSortHelper(this)
    }

    private fun createSymbolLimitChecker(): LoginChecker {
        return LoginChecker(this)
    }

    private fun notifyAdapterChanged() {
        adapter?.notifyDataSetChanged()
    }

    // Indices of items flagged for refresh; the flag is cleared on the way
    private fun collectRefreshedPositions(): List<Int> {
        val positions = ArrayList<Int>()
        presenter.dataList.forEachIndexed { index, item ->
            if (item.refresh) {
                positions.add(index)
                // For example, flags set on rows 0 and 3 return [0, 3]; an immediate second call
                // returns an empty list unless rows are flagged again.
                item.refresh = false
            }
        }
        return positions
    }

    private fun setupRecyclerView() {
        // Allows up to 20 recycled holders of view type 0.
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(0, 20)
        binding.recyclerView.setHasFixedSize(true)
        // With change animations turned off, notifyItemChanged updates rows in place without a
        // cross-fade.
        layoutManager?.setRecycleChildrenOnDetach(true)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator)
            .setSupportsChangeAnimations(false)
        dragSortHelper = DragSortHelper(binding.recyclerView, adapter)
    }

    private fun attachDragSortHelper() {
        sortHelper.attach(symbolLimitChecker)
    }

    private fun loadDataIfReady() {
        // Both flags are cleared after the request, so another load needs onCreateView and a
        // visible callback to set them again.
        if (presenter.isViewCreated && presenter.isUIVisible) {
            presenter.getOptionalProdListApi()
            presenter.isViewCreated = false
            presenter.isUIVisible = false
        }
    }

    private fun openManageSymbols() {
        openActivity(ManageSymbolsActivity::class.java)
    }

    // Every path reaches trackViewOnClick exactly once, and the "Add Symbol" event is sent only
    // when ManageSymbolsActivity is opened.
    private fun onAddSymbolClick(view: View?) {
        if (!UserSession.isLogin()) {
            openActivity(LoginActivity::class.java)
        } else {
            if (ShareDataManager.productGroups.isEmpty()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }

            if (symbolLimitChecker.checkLimit { openManageSymbols() }) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }

            openActivity(ManageSymbolsActivity::class.java)

            trackProductClick("", 0, "Add Symbol")
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun symbolAt(position: Int): String {
        val item = if (position in presenter.dataList.indices) {
            presenter.dataList[position]
        } else {
            ShareProductData()
        }
        return item.symbol
    }

    private fun openKLine(symbol: String) {
        val bundle = Bundle().apply {
            putString("param_product_name", symbol)
        }

        openActivityWithBundle(KLineActivity::class.java, bundle, true)
    }

    private fun trackSymbolClick(symbol: String, position: Int) {
        trackProductClick(symbol, position, "")
    }

    // The name fills both symbol_id and symbol_name, module_name goes into button_name, and rank
    // is shifted to one-based, so position 0 is sent as symbol_rank 1.
    private fun trackProductClick(name: String, rank: Int, module_name: String) {
        val properties = JSONObject().apply {
            put("module_id", "")
            put("module_name", "")
            put("module_rank", "")
            put("symbol_id", name)
            put("symbol_name", name)
            put("symbol_rank", rank + 1)
            put("button_name", module_name)
        }
        SensorsAnalyticsManager.trackEvent("App_TradesProduct_Click", properties)
    }

    private fun startFadeInAnimation() {
        // Fades the list in from fully transparent to opaque over 350 ms, starting slowly and
        // speeding up.
        val animator = ObjectAnimator.ofFloat(binding.recyclerView, "alpha", 0f, 1f).apply {
            duration = 350
            interpolator = AccelerateInterpolator()
        }
        animator.start()
    }
}
