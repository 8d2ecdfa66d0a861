/*
 * Shows one named product group in a RecyclerView: tapping a row selects a tradable product, and a
 * long press toggles it in the watchlist. newInstance stores the group name in the arguments, and
 * the category view model publishes a map from group name to list, which is copied into
 * displayList before a snapshot goes to the adapter. While the fragment is resumed, the SDK
 * interval callback resubmits that list whenever neither this list nor the category pager is
 * scrolling. The search view model is a nullable public field that supplies sort requests and
 * receives selections. categoryViewModel is lateinit, so every method that uses it must run after
 * onCreate.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.torrovo.R
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.trade.bean.FollowProductData
import cn.com.torrovo.trade.bean.SymbolItemBean
import cn.com.torrovo.trade.viewmodel.SSCategorySymbolListViewModel
import cn.com.torrovo.trade.viewmodel.SymbolSearchDialogViewModel
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 产品分类列表 Fragment
 *
 * SSCategorySymbolListViewModel 由本 Fragment 创建，
 * SymbolSearchDialogViewModel 由外部设置。
 */
class SsCategorySymbolFragment : BaseFragment<SsCategorySymbolBinding>(), SDKIntervalCallback {

    companion object {
        /**
         * 创建 Fragment 实例
         */
        @Suppress("DEPRECATION")
        fun newInstance(symbolGroupName: String): SsCategorySymbolFragment {
            val fragment = SsCategorySymbolFragment()
            val bundle = Bundle()
            // The key has to match the one readGroupName reads, or the fragment falls back to an
            // empty group name.
            bundle?.putString("SS_CATEGORY_SYMBOL_GROUP_NAME", symbolGroupName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read lazily on first use, so the arguments set by newInstance are already attached when the
     * name is looked up.
     */
    private val symbolGroupName: String by lazy { readGroupName() }
    /**
     * SymbolSearchDialogViewModel（由外部设置）
     */
    var symbolSearchViewModel: SymbolSearchDialogViewModel? = null
    /**
     * SSCategorySymbolListViewModel（Fragment 本地创建）
     */
    lateinit var categoryViewModel: SSCategorySymbolListViewModel
    /**
     * Symbol 搜索列表适配器
     */
    var adapter: SymbolSearchAdapter? = null
    /**
     * 列表是否正在滚动
     */
    var isScrolling = false

    /**
     * 当前展示的列表数据
     */
    var displayList: ArrayList<ShareProductData> = ArrayList()

    /**
     * 源列表数据
     */
    var sourceList: ArrayList<ShareProductData> = ArrayList()

    /**
     * 事件监听器
     */
    private val listener: OptionalSortHelper by lazy { createListener() }

    /**
     * 数据打点助手
     */
    val helper: RecordTracker by lazy { createHelper() }

    /**
     * 登录检查器
     */
    private val clickHandler: LoginChecker by lazy { createClickHandler() }

    /**
     * 从 arguments 读取分组名称
     */
    @Suppress("DEPRECATION")
    private fun readGroupName(): String {
        val args = arguments
        return args?.getString("SS_CATEGORY_SYMBOL_GROUP_NAME") ?: ""
    }

    /**
     * 注册事件监听
     */
    private fun registerListeners() {
        // Touching listener, helper and clickHandler here creates all three lazy instances during
        // onCreate.
        listener.register(helper)
        listener.register(clickHandler)
    }

    /**
     * 注销事件监听
     */
    fun unregisterListeners() {
        // Called from onPause, so the periodic onCallback refresh stops while the fragment is not
        // resumed.
        SDKIntervalUtils.instance.removeCallBack(this)
    }

    /**
     * 创建事件监听器
     */
    private fun createListener(): OptionalSortHelper {
        return OptionalSortHelper(this)
    }

    /**
     * 创建数据打点助手
     */
    private fun createHelper(): RecordTracker {
        return RecordTracker()
    }

    /**
     * 创建登录检查器
     */
    private fun createClickHandler(): LoginChecker {
        return LoginChecker(this)
    }

    /**
     * 处理 item 点击
     */
    private fun onItemClick(position: Int, item: SymbolItemBean) {
        // Records the tapped symbol with this group name and the adapter position, and only then
        // runs the selection.
        helper.record("", item.product.symbol, symbolGroupName, position, "1")
        selectSymbol(item)
    }

    /**
     * 处理 item 长按
     */
    private fun onItemLongClick(item: SymbolItemBean) {
        // When checkLogin returns true, the toggle is left to the lambda passed in and is not done
        // here; otherwise it runs at once.
        if (clickHandler.checkLogin { toggleOptionalStatus(item) }) {
            return
        }
        toggleOptional2(item)
    }

    /**
     * 切换自选状态
     */
    private fun toggleOptionalStatus(item: SymbolItemBean) {
        toggleOptional2(item)
    }

    /**
     * 设置滚动状态
     */
    fun setScrolling(scrolling: Boolean, viewType: Int, firstItemPosition: Int) {
        // Only the flag is kept, and onCallback reads it to skip periodic resubmits while the user
        // is dragging or flinging.
        isScrolling = scrolling
    }

    /**
     * 滚动到指定位置（带偏移）
     */
    private fun scrollToPosition(targetPosition: Int, list: ArrayList<ShareProductData>, layoutManager: LinearLayoutManager, offset: Int) {
        // Posting queues the scroll on the view's message queue, so it runs after the adapter has
        // committed the new list.
        binding.recyclerView.post {
            scrollToPositionWithOffset(targetPosition, list, layoutManager, offset)
        }
    }

    /**
     * 带偏移的滚动
     */
    private fun scrollToPositionWithOffset(targetPosition: Int, list: ArrayList<ShareProductData>, layoutManager: LinearLayoutManager, offset: Int) {
        // For example, a target of 12 on a 10-item list is clamped to 9, while an empty list gives
        // -1 and the scroll is skipped.
        val safePosition = targetPosition.coerceAtMost(list.size - 1)
        if (safePosition >= 0) {
            layoutManager.scrollToPositionWithOffset(safePosition, offset)
        }
    }

    /**
     * 刷新列表
     */
    override fun refreshList() {
        // Keeps the scroll position across a resubmit: if the first visible row is 5 and its top
        // sits at -30 px, the list returns to row 5 at -30 px after the diff. With no rows, the
        // position is -1 and no scroll follows.
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val view = layoutManager.findViewByPosition(firstVisiblePosition)
        val top = if (view == null) 0 else view.top

        val list = copyList(displayList)
        // The commit callback runs once the adapter has applied this list, so the restore measures
        // against the list that was submitted.
        adapter?.submitList(list) {
            scrollToPosition(firstVisiblePosition, list, layoutManager, top)
        }
    }

    /**
     * 切换自选状态并同步关注状态
     */
    fun toggleOptional2(item: SymbolItemBean) {
        // The follow flag is worked out after toggleOptional, and it is true exactly when the
        // symbol is in ShareDataManager.getExtraList() at that moment. Nothing is sent when
        // symbolSearchViewModel is null.
        categoryViewModel.toggleOptional(symbolGroupName, item, displayList)

        symbolSearchViewModel?.let { viewModel ->
            val optional = ShareDataManager.getExtraList().find { it.symbol == item.product.symbol }
            viewModel.followProduct(FollowProductData(item.product.symbol, optional != null))
        }
    }

    /**
     * 选择 symbol（匹配逻辑：精确匹配优先，子集匹配次之，取symbol长度最短的）
     */
    fun selectSymbol(item: SymbolItemBean) {
        // With no products loaded, a tap does nothing.
        if (ShareDataManager.getProducts().size == 0) {
            return
        }

        // 不可交易的品种给予toast提示
        if ("0" == item.product.enable) {
            // Products whose enable is "0" stop here with a toast and are never matched.
            ToastUtil.show(this.getString(R.string.this_symbol_is_untradable))
            return
        }

        // 优先精确匹配
        val products = ShareDataManager.getProducts()
        // First pass: a case-insensitive exact symbol match with enable "2" or "1" records the
        // search and selects that product, then returns without dismissing the dialog.
        for (psv in products) {
            if (psv.symbol.equals(item.product.symbol, ignoreCase = true) &&
                ("2" == psv.enable || "1" == psv.enable)
            ) {
                categoryViewModel.addSearchRecord(UserSession.getAccount(),
                    item.product.symbol,
                    item.product.symbol)
                val dataModel = symbolSearchViewModel
                if (dataModel != null) {
                    dataModel.selectProduct(psv)
                }
                return
            }
        }

        // 查询子集产品（遍历所有 symbol，取最短的）
        val subsetList = ArrayList<ShareProductData>()
        // Second pass: only products with enable "2" whose lowercased symbol contains the tapped
        // symbol. Tapping "abc" when "ABC.m" and "ABCDEF.m" are enabled matches both.
        for (psv in products) {
            if ("2" == psv.enable) {
                if (psv.symbol.lowercase(Locale.ROOT)
                        .contains(item.product.symbol.lowercase(Locale.ROOT))) {
                    subsetList.add(psv)
                }
            }
        }
        if (subsetList.size > 1) {
            // Shortest symbol first, so "ABC.m" (5 characters) wins over "ABCDEF.m" (8). The sort
            // is stable, so symbols of equal length keep their order from the product list.
            subsetList.sortWith { m, n -> m.symbol.length - n.symbol.length }

            val firstOrNull = subsetList.firstOrNull()
            val dataModel = symbolSearchViewModel
            if (firstOrNull != null && dataModel != null) {
                dataModel.selectProduct(firstOrNull)
            }
            symbolSearchViewModel?.dismissDialog()
        } else if (subsetList.size != 0) {
            val firstOrNull = subsetList.firstOrNull()
            val dataModel = symbolSearchViewModel
            if (firstOrNull != null && dataModel != null) {
                dataModel.selectProduct(firstOrNull)
            }
            symbolSearchViewModel?.dismissDialog()
        }
        // The search record is written only when at least one subset match exists; with no match,
        // the tap has no visible effect.
        if (subsetList.size != 0) {
            categoryViewModel.addSearchRecord(UserSession.getAccount(),
                item.product.symbol,
                item.product.symbol)
        }
    }

    /**
     * 实现 SDKIntervalCallback 接口
     * 列表非空且没有正在滚动时刷新列表
     */
    override fun onCallback() {
        if (displayList.isNotEmpty() && !isScrolling) {
            // The refresh also waits while the category pager reports scrolling; with no search
            // view model, only this list's own scroll state counts.
            if (symbolSearchViewModel == null || !symbolSearchViewModel!!.isCategoryPagerScrolling()) {
                refreshList()
            }
        }
    }

    /**
     * 观察 ViewModel 的数据
     */
    override fun observeViewModels() {
        // 观察列表状态变化，切换空视图与列表的显示
        lifecycleScope.launch {
            categoryViewModel.symbolListState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { state ->
                    when (state) {
                        // Making the ViewStub visible inflates it the first time, which triggers
                        // the OnInflateListener set in initViews.
                        SymbolListState.Empty -> {
                            binding.emptyStub.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.GONE
                        }
                        SymbolListState.Loaded -> {
                            binding.emptyStub.visibility = View.GONE
                            binding.recyclerView.visibility = View.VISIBLE
                        }
                    }
                }
        }

        // 观察各分组的 symbol 列表数据变化
        lifecycleScope.launch {
            categoryViewModel.symbolList
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { groupNameToList ->
                    val groupList = groupNameToList[symbolGroupName] ?: return@collectLatest
                    displayList.clear()
                    displayList.addAll(groupList)
                    // Only the group whose name equals the localized watchlist string refreshes
                    // sourceList here; for other groups, sourceList keeps whatever setDisplayList
                    // stored.
                    if (symbolGroupName == this@SsCategorySymbolFragment.getString(R.string.watchlist)) {
                        sourceList.clear()
                        sourceList.addAll(groupList)
                    }
                    refreshList()
                }
        }

        // 观察分类 symbol 排序变化
        lifecycleScope.launch {
            // The search view model is read once when this coroutine starts; if it is null then,
            // no sort requests are ever collected.
            symbolSearchViewModel?.sortCategorySymbolList
                ?.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                ?.collectLatest { sortType ->
                    if (adapter != null && displayList.isNotEmpty()) {
                        // 0 restores the source order, 1 and 2 are sorted by ListPager with
                        // refreshList as the completion, and other values are ignored, as is every
                        // request while the adapter is null or the list is empty.
                        when (sortType) {
                            0 -> {
                                restoreDisplayList()
                            }
                            1 -> {
                                ListPager.sortList(1, displayList) { refreshList() }
                            }
                            2 -> {
                                ListPager.sortList(2, displayList) { refreshList() }
                            }
                        }
                    }
                }
        }

        // 初始化列表状态
        categoryViewModel.setSymbolListState(
            if (displayList.isNotEmpty()) SymbolListState.Loaded else SymbolListState.Empty
        )
    }

    /**
     * 设置列表数据
     */
    fun setDisplayList(list: List<ShareProductData>) {
        // Fills both lists with the same items but does not refresh the view; the next refreshList
        // or onCallback shows them.
        displayList.clear()
        displayList.addAll(list)
        sourceList.clear()
        sourceList.addAll(list)
    }

    /**
     * 恢复显示列表（排序重置时调用）
     */
    fun restoreDisplayList() {
        displayList.clear()
        // Takes the order saved in sourceList, undoing ListPager sorting done in place on
        // displayList.
        displayList.addAll(sourceList)
        refreshList()
    }

    /**
     * 初始化 RecyclerView
     */
    override fun initViews() {
        // 初始化 RecyclerView
        binding.recyclerView.setLayoutManager(WrapContentLinearLayoutManager(getContext()))
        binding.recyclerView.setHasFixedSize(true)
        adapter = SymbolSearchAdapter()
        binding.recyclerView.setAdapter(adapter)
        // With no item animator, the frequent resubmits from onCallback update rows without change
        // animations.
        binding.recyclerView.setItemAnimator(null)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(dp(8)))

        // 设置 ViewStub 的 OnInflateListener（当 ViewStub 被展开时回调）
        binding.emptyStub.setOnInflateListener(object : ViewStub.OnInflateListener {
            override fun onInflate(stub: ViewStub, inflated: View) {
                // Runs once, on first inflation, to set the empty hint text.
                val emptyBinding = BindingUtil2.bind(inflated)
                emptyBinding.emptyView.setHintMessage(getString(R.string.no_symbols))
            }
        })

        // 设置 adapter 点击事件
        adapter?.setOnItemClickListener { pos, item ->
            onItemClick(pos, item)
        }
        adapter?.setOnItemLongClickListener { item ->
            onItemLongClick(item)
        }

        // 监听列表滚动状态
        bindScrollListener(binding.recyclerView, scrollStateChangedLambda = { isScrolling, viewType, firstItemPosition ->
            setScrolling(isScrolling, viewType, firstItemPosition)
        })
    }

    /**
     * Fragment 初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 创建 Fragment 级别的 SSCategorySymbolListViewModel
        categoryViewModel = ViewModelProvider(this).get<SSCategorySymbolListViewModel>(SSCategorySymbolListViewModel::class.java)
        // requireActivity is valid here because onCreate runs only while the fragment is attached.
        categoryViewModel.setContext(requireActivity())
        // 注册事件监听
        registerListeners()
    }

    /**
     * Fragment 暂停
     */
    override fun onPause() {
        super.onPause()
        // Stops the interval refresh; onResume registers it again.
        unregisterListeners()
    }

    /**
     * Fragment 恢复
     */
    override fun onResume() {
        super.onResume()
        // 重新注册事件监听
        SDKIntervalUtils.instance.removeCallBack(this)
        // Removing before adding means each resume starts from one fresh registration of this
        // fragment.
        SDKIntervalUtils.instance.addCallBack(this)
        // 同步列表中的自选状态
        categoryViewModel.syncOptionalInList(symbolGroupName, displayList)
    }
}
