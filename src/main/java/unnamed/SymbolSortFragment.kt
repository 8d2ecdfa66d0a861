/*
 * Shows product categories as tabs over a view pager and lets the user choose a sort mode for the
 * category lists. Category data comes from an SSCategoryViewModel created in onCreate; each
 * categoryMap emission, collected while the fragment is at least STARTED, rebuilds one child
 * fragment per category. Data is requested again on every onResume and whenever the
 * "optional_product_list_update" event arrives on the event bus. A SymbolSearchDialogViewModel
 * passed in through setSymbolViewModel holds the sort mode, the pager scrolling flag and the
 * dialog state; while it is null those writes are skipped and reads of the sort mode fall back to
 * 0.
 */
package unnamed

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.trade.viewmodel.SSCategoryViewModel
import cn.com.torrovo.trade.viewmodel.SymbolSearchDialogViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 分类与排序商品列表
 */
class SymbolSortFragment : BaseFragment<SymbolSortFragmentBinding>() {

    private var symbolViewModel: SymbolSearchDialogViewModel? = null
    private lateinit var categoryViewModel: SSCategoryViewModel

    /**
     * Kept index-aligned with categoryFragments: both are cleared and refilled together in
     * setupCategories, one entry per map key.
     */
    private val categoryTitles = mutableListOf<String>()
    private val categoryFragments = mutableListOf<SsCategorySymbolFragment>()

    companion object {
        fun newInstance(): SymbolSortFragment {
            return SymbolSortFragment()
        }
    }

    fun setSymbolViewModel(symbolViewModel: SymbolSearchDialogViewModel?) {
        this.symbolViewModel = symbolViewModel
    }

    override fun initViews() {
        binding.tvTime.text = requireActivity().getString(R.string.last_price_change)
        ViewUtil.setDebounceClickListener(binding.tvTime, 500L) {
            // After a mode is picked it is stored first, then the icon is updated, then the list
            // is re-sorted with that mode.
            ListPager.showSortOptions(symbolViewModel?.sortModeCategorySymbolList ?: 0) { mode ->
                symbolViewModel?.sortModeCategorySymbolList = mode
                updateSortIcon(mode)
                symbolViewModel?.sortCategorySymbolList(mode)
            }
        }
        updateSortIcon(symbolViewModel?.sortModeCategorySymbolList ?: 0)
    }

    fun updateSortIcon(mode: Int) {
        // Mode 1 shows the down-sort icon, 2 the up-sort icon, and 0 or any other value the
        // unsorted icon.
        val attrRes = when (mode) {
            1 -> R.attr.imgDownSort
            2 -> R.attr.imgUpSort
            else -> R.attr.imgNotSort
        }
        val drawable = ContextCompat.getDrawable(
            requireActivity(),
            ThemeColors.resolveAttr(requireActivity(), attrRes)
        )
        // For Arabic the icon is placed in the left drawable slot, otherwise in the right one.
        if (LocaleManager.isArabic()) {
            binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
    }

    fun constrainViewHeight(root: ConstraintLayout, viewId: Int, height: Int) {
        // Cloning the layout's current constraints first means applying the set changes only the
        // height of viewId.
        val constraintSet = ConstraintSet()
        constraintSet.clone(root)
        constraintSet.constrainHeight(viewId, height)
        constraintSet.applyTo(root)
    }

    override fun initListeners() {
        // Pager height is screen height minus status bar height minus dp(203); e.g. 2400, 80 and
        // 609 give 1711.
        val ch = DensityUtils.screenHeight() - DensityUtils.statusBarHeight(requireActivity()) - DensityUtils.dp(203).toInt()
        constrainViewHeight(binding.clRoot, R.id.mViewPager, ch)

        binding.llBack.setOnClickListener { view ->
            symbolViewModel?.dialogUiState = DialogUiState.Main
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        initViews()
    }

    override fun observeCategories() {
        lifecycleScope.launch {
            categoryViewModel.categoryMap
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { map ->
                    setupCategories(map)
                }
        }
    }

    fun setupCategories(orderMap: LinkedHashMap<String, MutableList<ShareProductData>>) {
        categoryTitles.clear()
        categoryFragments.clear()

        // Iterating a LinkedHashMap keeps insertion order, so tabs appear in the map's order; each
        // child gets the shared symbolViewModel and its category's list.
        for (context in orderMap) {
            categoryTitles.add(context.key)
            val fragment = SsCategorySymbolFragment.newInstance(context.key)
            fragment.symbolSearchViewModel = symbolViewModel
            fragment.setDisplayList(context.value)
            categoryFragments.add(fragment)
        }

        TabLayoutHelper.setup(
            binding.mViewPager, categoryFragments, categoryTitles, childFragmentManager, requireActivity()
        )
        PagerHelper.setScrollListener(binding.mViewPager) { scrolling ->
            symbolViewModel?.categoryPagerScrolling = scrolling
        }
        TabLayoutHelper.bindIndicator(
            binding.tabLayout, binding.mViewPager, categoryTitles,
            TabTextStyle.LINE_INDICATOR
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check skips registering when this instance is already registered with the event bus.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this)
        }
        categoryViewModel = ViewModelProvider(this)[SSCategoryViewModel::class.java]
        categoryViewModel.setContext(requireActivity())
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding or showing this fragment is passed on to every child fragment by calling its
        // onPause or onResume directly.
        for (fragment in childFragmentManager.fragments) {
            if (hidden) {
                fragment.onPause()
            } else {
                fragment.onResume()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(event: String) {
        // Only this exact string reloads the category data; any other string event is ignored.
        if (event == "optional_product_list_update") {
            categoryViewModel.getCategoryData()
        }
    }

    override fun onResume() {
        super.onResume()
        categoryViewModel.getCategoryData()
    }
}
