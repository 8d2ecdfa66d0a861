/*
 * Shows one group's symbol search results in a RecyclerView, sending taps to product selection and
 * the optional button to a follow toggle. List content comes either from the list view model's
 * symbolList flow or from display() into selectedList, while sourceList keeps the display() copy
 * for resetting the order. Every refresh, whether from data, sort events or periodic interval
 * callbacks, goes through restoreScrollPosition, which replaces any pending refresh and keeps the
 * top item in place. searchListViewModel is lateinit and assigned in onCreate, so the observers
 * and onResume depend on onCreate having run first.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.torrovo.R
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.trade.bean.FollowProductData
import cn.com.torrovo.trade.bean.SymbolItemBean
import cn.com.torrovo.trade.viewmodel.SSSearchSymbolListViewModel
import cn.com.torrovo.trade.viewmodel.SymbolSearchDialogViewModel
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 类型搜索标的
 */
class SymbolSearchFragment : BaseFragment<SymbolSearchBinding>(), SDKIntervalCallback {

    /**
     * The group key comes from the arguments written by create(), falling back to an empty string.
     * It selects this group's entry from the symbolList map and is passed to every view model
     * call.
     */
    private val groupNameValue by lazy {
        arguments?.getString("SS_SEARCH_SYMBOL_GROUP_NAME") ?: ""
    }
    /**
     * Public and nullable, and every use goes through ?., so dialog actions and sort events are
     * skipped while it is unset.
     */
    var searchDialogViewModel: SymbolSearchDialogViewModel? = null
    /**
     * Reading it before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var searchListViewModel: SSSearchSymbolListViewModel

    private val listener by lazy { OptionalSortHelper(this) }
    private val recordTracker by lazy { RecordTracker() }
    private val favoriteHelper by lazy { EmptyViewHelper(this) }

    // 数据源：
    // 1. selectedList: 当前用于显示的数据，可能被排序
    // 2. sourceList: 原始数据备份，用于“恢复默认”排序
    private val selectedList = ArrayList<SymbolItemBean>()
    /**
     * Only display() fills this list; symbolList flow updates replace selectedList alone, so
     * resetOrder restores the last list passed to display().
     */
    private val sourceList = ArrayList<SymbolItemBean>()

    private var symbolAdapter: SymbolSearchAdapter? = null

    // 刷新列表的任务，新任务开始前取消旧任务
    private var searchJob: Job? = null

    /**
     * Set by onKeyboardStateChanged; while it is true, onCallback skips the periodic refresh.
     */
    private var keyboardVisible = false

    companion object {
        /**
         * The group key is stored in the arguments Bundle rather than a field, so it is restored
         * along with the fragment.
         */
        fun create(key: String): SymbolSearchFragment {
            val fragment = SymbolSearchFragment()
            val args = Bundle()
            args.putString("SS_SEARCH_SYMBOL_GROUP_NAME", key)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 关注操作
     */
    private fun toggleOptional(itemBean: SymbolItemBean) {
        searchListViewModel.toggleOptional(groupNameValue, itemBean, selectedList)

        // The follow flag is whether the symbol, matched exactly, is found in the extra list right
        // after the toggle call.
        searchDialogViewModel?.followProduct(FollowProductData(
            itemBean.product.symbol,
            ShareDataManager.getExtraList().find { it.symbol == itemBean.product.symbol } != null
        ))
    }

    /**
     * 下单逻辑
     */
    private fun toTrade(itemBean: SymbolItemBean) {
        // While the product list is empty nothing happens, not even caching or recording.
        if (ShareDataManager.getProducts().size == 0) {
            return
        }
        // Caching runs before the enable check, so untradable symbols still enter the history.
        saveSymbol2Cache(itemBean)
        if ("0" == itemBean.product.enable) {
            ToastUtil.showToast(getString(R.string.this_symbol_is_untradable))
            return
        }
        val allData = ShareDataManager.getProducts()
        for (data in allData) {
            // First pass: an exact, case-insensitive match with enable "1" or "2" is selected and
            // recorded, and the dialog is not dismissed.
            if (data.symbol.equals(itemBean.product.symbol, ignoreCase = true)
                && ("2" == data.enable || "1" == data.enable)
            ) {
                searchListViewModel.addSearchRecord(
                    UserSession.getUserId(),
                    itemBean.product.symbol,
                    itemBean.product.symbol
                )
                searchDialogViewModel?.selectProduct(data)
                return
            }
        }

        // Fallback: products with enable "2" whose lowercased symbol contains the item's symbol;
        // for example, item "xy" matches both "xyz" and "axy".
        val matching = mutableListOf<ShareProductData>()
        for (data in allData) {
            if ("2" == data.enable
                && data.symbol.lowercase().contains(itemBean.product.symbol.lowercase())
            ) {
                matching.add(data)
            }
        }

        // With several matches the shortest symbol wins, so lengths 3 and 5 select the 3-character
        // one. Any non-empty match set then dismisses the dialog.
        if (matching.size > 1) {
            Collections.sort(matching, Comparator { o1, o2 ->
                o1.symbol.length - o2.symbol.length
            })
            matching.firstOrNull()?.let { searchDialogViewModel?.selectProduct(it) }
            searchDialogViewModel?.dismissDialog()
        } else if (matching.size == 0) {
            // no-op
        } else {
            matching.firstOrNull()?.let { searchDialogViewModel?.selectProduct(it) }
            searchDialogViewModel?.dismissDialog()
        }

        // A search record is added only when the fallback found a match.
        if (matching.size != 0) {
            searchListViewModel.addSearchRecord(
                UserSession.getUserId(),
                itemBean.product.symbol,
                itemBean.product.symbol
            )
        }
    }

    // 初始化逻辑
    override fun initView() {
        binding.recyclerView.layoutManager = WrapContentLinearLayoutManager(context)
        binding.recyclerView.setHasFixedSize(true)
        symbolAdapter = SymbolSearchAdapter().also { adapter ->
            binding.recyclerView.adapter = adapter
            binding.recyclerView.itemAnimator = null
            binding.recyclerView.addItemDecoration(SpaceItemDecoration(DimenUtil.dp2px(8)))
            // A row click goes to onItemClick with its position, and the optional button goes to
            // onItemLongClick.
            adapter.setOnItemClickListener { position, bean -> this@SymbolSearchFragment.onItemClick(position, bean) }
            adapter.setOnOptionalClickListener { bean -> this@SymbolSearchFragment.onItemLongClick(bean) }
        }

        // Only the first callback argument, a visibility flag, is used.
        binding.recyclerView.addOnScrollStateListener { visible, _, _ ->
            this@SymbolSearchFragment.onKeyboardStateChanged(visible)
        }
    }

    private fun onItemClick(
        position: Int,
        itemBean: SymbolItemBean
    ) {
        // Tracking runs before toTrade, so a tap is recorded even when toTrade returns early.
        recordTracker.track(
            itemBean.searchKey,
            itemBean.product.symbol,
            groupNameValue,
            position,
            "0"
        )
        toTrade(itemBean)
    }

    private fun onItemLongClick(itemBean: SymbolItemBean) {
        // 被拦截时，由拦截方在稍后执行关注操作
        if (favoriteHelper.intercept { toggleOptional(itemBean) }) return
        toggleOptional(itemBean)
    }

    private fun onKeyboardStateChanged(isVisible: Boolean) {
        keyboardVisible = isVisible
        if (isVisible) {
            // Each report of visibility asks the dialog to hide the soft input.
            searchDialogViewModel?.hideSoftInput()
        }
    }

    override fun createObserver() {
        // 1. 观察原始列表
        lifecycleScope.launch {
            searchListViewModel.symbolList.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { data ->
                    val symbolList = data[groupNameValue]
                    // A map without this group's key leaves selectedList untouched. collectLatest
                    // cancels an unfinished handler when a newer map arrives.
                    if (symbolList != null) {
                        selectedList.clear()
                        selectedList.addAll(symbolList)
                        restoreScrollPosition()
                    }
                }
        }

        // 2. 观察排序事件
        lifecycleScope.launch {
            // If searchDialogViewModel is null when this runs, the chain yields null and this
            // coroutine ends without collecting.
            searchDialogViewModel?.sortSearchSymbolList?.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                ?.collectLatest { type ->
                    if (symbolAdapter == null || selectedList.isEmpty()) return@collectLatest

                    // Types other than 0, 1 and 2 are ignored. ListPager receives
                    // restoreScrollPosition as its callback.
                    when (type) {
                        // 恢复原始顺序 (使用 sourceList)
                        0 -> {
                            resetOrder()
                        }
                        1 -> ListPager.sortList(1, selectedList) { restoreScrollPosition() }
                        2 -> ListPager.sortList(2, selectedList) { restoreScrollPosition() }
                    }
                }
        }
    }

    /**
     * 恢复默认排序：使用 sourceList 重置 selectedList 并刷新
     */
    private fun resetOrder() {
        selectedList.clear()
        selectedList.addAll(sourceList)
        restoreScrollPosition()
    }

    // 刷新列表并恢复可视位置：记录哪个位置的item在顶部及其偏移量
    fun restoreScrollPosition() {
        // Cancelling the old job before the 200 ms delay merges calls made within 200 ms into a
        // single submission of the latest selectedList.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            delay(200)
            val lm = binding.recyclerView.layoutManager as LinearLayoutManager
            val firstVisible = lm.findFirstVisibleItemPosition()
            // Offset is the top of the first visible row, or 0 when that row has no view.
            val offset = lm.findViewByPosition(firstVisible)?.top ?: 0
            // The adapter receives the result of copyList rather than selectedList itself.
            val pagedList = copyList(selectedList)
            symbolAdapter?.submitList(pagedList) {
                binding.recyclerView.post {
                    // Clamps to the new size: first visible 12 with 5 items gives 4. An empty list
                    // gives -1, and position -1 from the layout manager is also skipped.
                    val targetPos = firstVisible.coerceAtMost(pagedList.size - 1)
                    if (targetPos >= 0) lm.scrollToPositionWithOffset(targetPos, offset)
                }
            }
        }
    }

    fun display(symbolList: List<SymbolItemBean>) {
        selectedList.clear()
        selectedList.addAll(symbolList)
        // Does not refresh the adapter; the caller must trigger restoreScrollPosition for the list
        // to appear.
        sourceList.clear(); sourceList.addAll(symbolList)
    }

    fun saveSymbol2Cache(itemBean: SymbolItemBean) {
        // History is a comma-terminated string such as "A,B,".
        val cacheRecord = SpManager.getSearchHistoryKey("")
        // Without any comma the symbol is always appended; otherwise it is appended only when
        // absent. The check is a plain substring test on the whole stored string.
        if (cacheRecord.contains(",")) {
            if (!cacheRecord.contains(itemBean.product.symbol)) {
                SpManager.setSearchHistoryKey(cacheRecord + itemBean.product.symbol + ",")
            }
        } else {
            SpManager.setSearchHistoryKey(cacheRecord + itemBean.product.symbol + ",")
        }
    }

    override fun onCallback() {
        // The periodic refresh is skipped while the keyboard is reported visible or the search
        // pager is scrolling.
        if (keyboardVisible || searchDialogViewModel?.isSearchPagerScrolling == true) return
        restoreScrollPosition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so each group's fragment gets its own.
        searchListViewModel = ViewModelProvider(this).get(SSSearchSymbolListViewModel::class.java)
        searchListViewModel.setContext(requireActivity())
        registerEvents()
    }

    override fun onPause() {
        super.onPause()
        // Only the interval callback is removed here; the observers added in registerEvents stay
        // on listener.
        unRegisterEvents()
    }

    override fun onResume() {
        super.onResume()
        // The callback is removed and re-added on each resume, and removed again in onPause.
        SDKIntervalUtils.instance.removeCallBack(this)
        SDKIntervalUtils.instance.addCallBack(this)
        // On every resume, this group's optional state is synced against the displayed list.
        searchListViewModel.syncOptionalInList(groupNameValue, selectedList)
    }

    private fun registerEvents() {
        listener.addObserver(recordTracker)
        listener.addObserver(favoriteHelper)
    }

    private fun unRegisterEvents() {
        SDKIntervalUtils.instance.removeCallBack(this)
    }


}
