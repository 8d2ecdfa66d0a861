/*
 * Shows one group of products in a vertical list, chosen by an index passed in the arguments.
 * Tapping a tradable item opens the chart screen with that product's name and sends an analytics
 * event. A reload runs only when both the data-ready and visible flags are set, and it clears both
 * flags afterwards, so each show or "data_success_goods" event starts at most one reload. While
 * visible, the fragment is registered with the shared interval timer, whose ticks redraw only the
 * items marked for refresh. EventBus string tags re-sort the list, switch the list mode or force a
 * reload.
 */
package unnamed

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.com.torrovo.R
import cn.com.valbenia.common.utils.SDKIntervalUtils
import cn.com.valbenia.page.common.SDKIntervalCallback
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.data.init.ShareProductData
import cn.com.torrovo.trade.activity.KLineActivity
import cn.com.torrovo.trade.model.DealItemModel
import cn.com.torrovo.trade.presenter.DealItemPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@SuppressLint("WrongConstant")
class ProductListFragment : BaseFrameFragment<DealItemPresenter, DealItemModel>(), FragmentRefreshListener, SDKIntervalCallback {

    // ==================== Fields ====================
    val binding by lazy { createBinding() }
    /**
     * Set when the view is created or when the "data_success_goods" event arrives, and cleared
     * again by loadProducts after a completed load.
     */
    private var isDataReady = false
    /**
     * Set when the page becomes visible or on "data_success_goods", and cleared by loadProducts
     * after a completed load.
     */
    private var isVisibleToUser = false
    /**
     * Index into ShareDataManager.productGroups, read from the arguments. An index past the end
     * leaves the list empty.
     */
    private var typeIndex = 0
    private var adapter: DealItemOptionalAdapter? = null
    private var itemHelper: DragSortHelper? = null
    /**
     * The adapter receives this same list instance, so changes are made in place and followed by a
     * notify call. Assigning a new list here would disconnect the adapter from it.
     */
    private val productList = ArrayList<ShareProductData>()
    val layoutManager by lazy { createLayoutManager() }

    private fun createLayoutManager() =
        WrapContentLinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }

    private fun createBinding() =
        ProductListBinding.inflate(layoutInflater)

    /**
     * 通知适配器数据变化
     */
    private fun notifyAdapter() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * 收集需要刷新的商品位置
     */
    private fun collectRefreshedPositions(): List<Int> {
        // Resets each flag it reads, so a product is redrawn once per change. For example, flags
        // set at indexes 1 and 4 return [1, 4] and leave both flags false.
        val positions = ArrayList<Int>()
        productList.forEachIndexed { index, product ->
            if (product.refresh) {
                positions.add(index)
                product.refresh = false
            }
        }
        return positions
    }

    /**
     * 配置 RecyclerView 优化
     */
    private fun setupRecyclerView() {
        // Keeps up to 20 spare views for view type 0.
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(0, 20)
        binding.recyclerView.setHasFixedSize(true)
        layoutManager.recycleChildrenOnDetach = true
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Receives the adapter as it is at this moment, so this must run after initView has
        // created the adapter.
        itemHelper = DragSortHelper(binding.recyclerView, adapter)
    }

    /**
     * 统一处理商品点击事件
     */
    private fun forwardItemClick(position: Int) {
        onProductClick(position)
    }

    override fun onVisibleToUserChanged(isVisible: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisible, invokeInResumeOrPause)
        if (isVisible) {
            adapter?.notifyDataSetChanged()
            isVisibleToUser = true
            loadProducts()
            // Removing before adding keeps the fragment registered only once, even when it is
            // shown several times in a row.
            SDKIntervalUtils.instance.run {
                removeCallBack(this@ProductListFragment)
                addCallBack(this@ProductListFragment)
            }
        } else {
            // A hidden page receives no refreshes until it is shown again.
            SDKIntervalUtils.instance.removeCallBack(this)
        }
    }

    /**
     * 加载并排序商品列表
     */
    fun loadProducts() {
        if (!isDataReady || !isVisibleToUser) return

        // Clearing and notifying before the range check means an out-of-range group is shown as an
        // empty list.
        productList.clear()
        refreshItems(true)
        if (typeIndex >= ShareDataManager.productGroups.size) return

        // 填充当前分组的商品数据
        productList += ShareDataManager.productGroups.getOrNull(typeIndex)
            ?.symbolList ?: arrayListOf()

        // 根据排序方式排序列表
        if (SpManager.getSortMode() == 0) {
            productList.sortBy { it.marketClose }
            // Both sorts are stable, so the result is grouped by the enable value in descending
            // order, and each group keeps the ascending marketClose order from the first sort.
            productList.sortByDescending { it.enable }
        } else {
            CurrencyPicker.sort(productList, null)
        }
        refreshItems(true)

        // Clears both flags so that the next load waits for a new show or data event.
        isDataReady = false
        isVisibleToUser = false
    }

    /**
     * 刷新商品列表
     * @param all true 刷新全部，false 仅刷新变更项
     */
    fun refreshItems(all: Boolean) {
        ShareTracker.trackShare("消费数据  refresh", productList)
        if (all) {
            notifyAdapter()
        } else {
            // Redraws only the positions flagged since the last tick.
            itemHelper?.refreshPositions(collectRefreshedPositions())
        }
    }

    /**
     * 上报商品点击事件
     * @param productName 商品名称
     * @param position 位置索引
     */
    fun reportProductClick(productName: String, position: Int) {
        val json = JSONObject().apply {
            put("module_id", "")
            put("module_name", "")
            put("module_rank", "")
            put("symbol_id", productName)
            put("symbol_name", productName)
            // The rank is reported starting from 1, so position 0 is sent as 1.
            put("symbol_rank", position + 1)
            put("button_name", "")
        }
        SensorsAnalyticsManager.INSTANCE.trackEvent("App_TradesProduct_Click", json)
    }

    /**
     * 播放列表淡入动画
     */
    fun playFadeInAnimation() {
        ObjectAnimator.ofFloat(binding.recyclerView, "alpha", 0f, 1f).apply {
            duration = 350
            interpolator = AccelerateInterpolator()
            start()
        }
    }


    /**
     * Runs on every tick of the interval timer while the fragment is registered.
     */
    override fun onCallback() {
        refreshItems(false)
    }

    override fun initListener() {
        super.initListener()

        adapter?.setOnItemClickListener { position ->
            forwardItemClick(position)
        }
    }

    override fun initParam() {
        super.initParam()

        // Prevents registering twice if initParam runs again.
        if (!EventBusManager.getInstance().isRegistered(this)) EventBusManager.getInstance()
            .register(this)
    }

    override fun initView() {
        super.initView()

        val currentTradeMode = SpManager.getListMode()
        binding.recyclerView.layoutManager = layoutManager
        // Shares productList with the adapter, so any sort or reload here is shown after a notify
        // call.
        adapter = DealItemOptionalAdapter(requireContext(), productList, currentTradeMode)
        binding.recyclerView.adapter = adapter
        setupRecyclerView()
        playFadeInAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // getInt returns 0 when the key is missing, which selects the first group.
            typeIndex = getInt(PARAM_TYPE)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The load here goes ahead only if the visible flag is already set. Otherwise it waits for
        // onVisibleToUserChanged.
        isDataReady = true
        loadProducts()
        return binding.root

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)

    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(tag: String) {
        when (tag) {
            "trade_sort_change_none" -> {
                // Does nothing when the adapter is missing or nothing is shown yet.
                if (adapter == null || productList.isEmpty()) return
                productList.clear()
                productList += ShareDataManager.productGroups.getOrNull(typeIndex)?.symbolList ?: arrayListOf()

                // 重新填充列表并按默认方式排序
                productList.sortBy { it.marketClose }
                productList.sortByDescending { it.enable }
                adapter?.notifyDataSetChanged()
            }

            "data_success_goods" -> {
                isDataReady = true
                // Setting both flags lets the reload run whether or not the page has reported
                // itself visible.
                isVisibleToUser = true
                loadProducts()
            }

            "application_start" -> {
                refreshItems(true)
            }

            "trade_switch_mode_buysell", "trade_switch_mode_classic" -> {
                adapter?.setSelectedTab(SpManager.getListMode())
            }

            "trade_sort_change_up", "trade_sort_change_down" -> {
                if (adapter != null && productList.isNotEmpty()) {
                    // Sorts by the direction in the tag, then notifies the adapter through the
                    // callback.
                    CurrencyPicker.sort(productList, tag) {
                        notifyAdapter()
                    }
                }
            }
        }
    }

    fun onProductClick(position: Int) {
        val item = productList.getOrNull(position)
        // An enable value of "0" marks the product as untradable, so only a toast is shown.
        if ("0" == item?.enable) {
            ToastUtil.show(getString(R.string.this_symbol_is_untradable))
            return
        }
        // 获取点击的商品数据
        val product = productList.getOrNull(position) ?: ShareProductData()
        val name = product.symbol.ifNull()

        // 携带选中的产品名打开 K 线页面
        val bundle = Bundle().apply {
            putString("param_product_name", name)
        }
        openActivity(KLineActivity::class.java, bundle)

        // 上报点击事件
        reportProductClick(name, position)
    }

    companion object {
        private const val PARAM_TYPE = "typeParam"

        /**
         * Stores the group index in the arguments, where onCreate reads it back.
         */
        fun newInstance(type: Int): ProductListFragment =
            ProductListFragment().apply {
                arguments = Bundle().apply { putInt(PARAM_TYPE, type) }
            }
    }
}
