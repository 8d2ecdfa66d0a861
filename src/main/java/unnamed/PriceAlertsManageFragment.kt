/*
 * Shows the price-alert symbols held by an activity-scoped view model. It shows either every group
 * flattened into one list (index 0) or the single group at index minus one. In edit mode, taps
 * change selection and emit a "select" event. The event-flow collector below answers that event by
 * repainting every row with the "select" payload. LiveData observers rebuild the adapter list only
 * when its serialized content changes, and they switch the adapter into and out of edit mode.
 * onRefresh repaints prices, and the event-bus listener is registered only while the fragment is
 * resumed.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.data.pricealtert.ProduceAlterSymbolListData
import cn.com.torrovo.profile.activity.pricealert.activity.CreatePriceAlertActivity
import cn.com.torrovo.profile.activity.pricealert.viewmodel.PriceAlertsManageViewModel
import cn.com.valbenia.common.utils.GsonUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PriceAlertsManageFragment : BaseFragment<FragmentPriceAlertsBinding>(), Refreshable {

    companion object {
        fun newInstance(index: String?) = PriceAlertsManageFragment().apply {

            arguments = Bundle().apply {

                putString("index", index)
            }
        }
    }

    private val viewModel by activityViewModels<PriceAlertsManageViewModel>()

    /**
     * 0 means all groups flattened, and n means group n-1 of the view model's list;
     * updateAdapterData relies on this mapping.
     */
    private val index by lazy {
        DecimalFormatUtils.toIntOrDefault(
            NumberUtil.stringOrDefault(arguments?.getString("index"))
        )
    }

    private val adapter: PriceAlertSymbolAdapter by lazy {
        PriceAlertSymbolAdapter()
    }

    override fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                DimenUtil.dp(8),
                dividerColor = ThemeColorUtil.color(requireContext(), R.attr.color_c0a1e1e1e_c0affffff)
            )
        )
        binding.recyclerView.animation = null
    }

    override fun setupListeners() {
        super.setupListeners()
        // Outside edit mode a tap opens the create screen with isEdit = true, passing the tapped
        // symbol and its parent group data.
        adapter.onSelectClickListener = { data, parentData ->
            if (adapter.isEditMode) {
                // 编辑模式，更改选中状态
                adapter.notifyItemChanged(adapter.getItemPosition(data), "select")
                // The event makes the collector in observeEvents rebind selection on every row,
                // not only this one.
                viewModel.sendEvent("select")
            } else {
                // 非编辑模式，跳转Create页面，并设置初始品种
                CreatePriceAlertActivity.start(requireContext(), data.symbol, isEdit = true, parentData)
            }
        }
        adapter.onSelectChangedListener = { data, _ ->
            adapter.notifyItemChanged(adapter.getItemPosition(data), "select")
            viewModel.sendEvent("select")
        }
        // Only the parent group data reaches the view model; the tapped item itself is ignored.
        adapter.onPriceWarnToggledListener = { _, parentData ->
            viewModel.enableAndDisablePriceWarn(parentData)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // In edit mode this works as a select-all toggle for the group. For example, with
                // 2 of 3 items selected, all() is false, so all 3 become selected; a second tap
                // finds all() true and clears them. For an empty list all() is true, and forEach
                // changes nothing.
                R.id.viewBg -> {
                    if (!adapter.isEditMode) {
                        return@setOnItemChildClickListener
                    }
                    // 已全部选中则取消全选，否则全选
                    if (adapter.data.getOrNull(position)?.list?.all { it.isSelect } == true) {
                        adapter.data.getOrNull(position)?.list?.forEach { it.isSelect = false }
                    } else {
                        adapter.data.getOrNull(position)?.list?.forEach { it.isSelect = true }
                    }
                    adapter.notifyItemChanged(position, "select")
                    viewModel.sendEvent("select")
                }
                R.id.ivExtent -> {
                    adapter.data.getOrNull(position)?.apply {
                        // A null isShowList goes through booleanOrDefault before it is negated.
                        isShowList = !NumberUtil.booleanOrDefault(adapter.data.getOrNull(position)?.isShowList)
                    }
                    adapter.notifyItemChanged(position, "show_list")
                }
            }
        }
    }

    override fun updateAdapterData() {
        super.updateAdapterData()
        // Example: groups [[A,B],[C]] give [A,B,C] for index 0 and [C] for index 2. A null list
        // inside a group adds nothing. A null LiveData value or an out-of-range index gives a null
        // list.
        val summaryList = run {
            if (index == 0) {
                // index 为 0 时展示所有分组下的品种
                viewModel.priceAlertListLiveData.value?.run {
                    val allSymbolList = mutableListOf<ProduceAlterSymbolListData>()
                    this.forEach {
                        allSymbolList.addAll(it.list ?: emptyList())
                    }
                    allSymbolList.toMutableList()
                }
            } else {
                viewModel.priceAlertListLiveData.value?.getOrNull(index - 1)?.list?.toMutableList()
            }
        }
        // Comparing serialized JSON skips setNewData when the content is equal, even if the
        // objects are new.
        if (GsonUtil.toJson(adapter.data) == GsonUtil.toJson(summaryList)) {
            return
        }
        adapter.setNewData(summaryList)
    }

    override fun observeEvents() {
        super.observeEvents()
        lifecycleScope.launch {
            // collectLatest runs in the fragment's lifecycleScope. It keeps collecting until that
            // scope is cancelled.
            viewModel.eventFlow.collectLatest {
                when (it) {
                    "select" -> adapter.notifyItemRangeChanged(0, adapter.data.size, "select")
                }
            }
        }
        // Only data whose JSON differs from the view model's old data triggers a rebuild.
        viewModel.priceAlertListLiveData.observe(this) {
            val oldData = viewModel.getOldData()
            if (GsonUtil.toJson(oldData) == GsonUtil.toJson(it)) {
                return@observe
            }
            updateAdapterData()
        }
        viewModel.isEditLiveData.observe(this) {
            setEditMode(NumberUtil.booleanOrDefault(it))
        }
    }

    private fun setEditMode(isEdit: Boolean) {
        adapter.isEditMode = isEdit
        // The "edit" payload lets rows rebind for the mode change without a full rebind.
        adapter.notifyItemRangeChanged(0, adapter.data.size, "edit")
    }

    override fun onRefresh() {
        // This repaints only the "price" payload on every row, leaving the list contents
        // unchanged.
        adapter.notifyItemRangeChanged(0, adapter.data.size, "price")
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps a repeated resume from adding twice; onPause removes it, so the
        // price ticks arrive only while resumed.
        EventBusHelper.getInstance().removeListener(this)
        EventBusHelper.getInstance().addListener(this)
    }

    override fun onPause() {
        super.onPause()
        EventBusHelper.getInstance().removeListener(this)
    }
}
