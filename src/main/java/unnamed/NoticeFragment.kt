/*
 * Shows one tab of in-app messages, chosen by the "type" argument, as a list that can be refreshed
 * and paged. The arguments set the item view model's type first, and the views then bind an
 * adapter built from that type, plus a login guard. Tapping a row marks it read in three places:
 * locally, on the server, and through an activity-scoped view model shared with other tabs. It
 * then follows any redirect and logs an analytics event. A READ_ALL event from that shared model
 * marks every loaded row read.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.mvvm.base.BaseMvvmFragment
import cn.com.valbenia.home.bean.push.PushParam
import cn.com.torrovo.page.notice.viewmodel.NoticeItemViewModel
import cn.com.torrovo.page.notice.viewmodel.NoticeViewModel
import cn.com.torrovo.profile.activity.pricealert.activity.PriceAlertsManageActivity
import cn.com.torrovo.util.widget.NoDataView
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import cn.com.valbenia.common.utils.OpenStartUtils

class NoticeFragment : BaseMvvmFragment<FragmentNoticeItemBinding, NoticeItemViewModel>() {

    /**
     * Scoped to the activity's store, so every fragment of the same activity gets this same
     * instance and sees the same events.
     */
    private val noticeViewModel: NoticeViewModel by createViewModelLazy(
        NoticeViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    private val itemViewModel get() = mViewModel
    /**
     * Built on first access from the current type, so readArguments has to set the type before
     * anything touches the adapter.
     */
    private val adapter by lazy { createAdapter() }
    private val stateBinder by lazy { createStateBinder() }
    private val loginGuard by lazy { createLoginGuard() }

    private fun createAdapter(): NoticeAdapter {
        val noticeAdapter = NoticeAdapter(itemViewModel.type)
        val emptyView = NoDataView(requireContext())
        emptyView.setHintMessage(getString(R.string.no_messages))
        noticeAdapter.setEmptyView(emptyView)
        return noticeAdapter
    }

    private fun createStateBinder(): OptionalSortHelper {
        return OptionalSortHelper(this)
    }

    private fun createLoginGuard(): LoginChecker {
        return LoginChecker(this)
    }

    private fun bindGuard() {
        stateBinder.bind(loginGuard)
    }

    private fun onUiListChanged(list: List<*>) {
        val recyclerView = binding.listLayout.recyclerView
        // Adds the 0.5 dp divider only once, because later list changes find a decoration already
        // present and skip this block.
        if (recyclerView.itemDecorationCount == 0) {
            val dividerHeight = DimenUtil.dp2px(0.5)
            val dividerColor = ThemeColorUtil.getColor(
                requireContext(),
                R.attr.color_c1f1e1e1e_c1fffffff
            )
            recyclerView.addItemDecoration(SpaceItemDecoration(dividerHeight, color = dividerColor))
        }
    }

    private fun onFabClick(view: View) {
        // When runIfLoggedIn returns true the click counts as handled; otherwise the manage screen
        // opens straight away.
        if (loginGuard.runIfLoggedIn { openPriceAlerts() }) return
        openActivity(PriceAlertsManageActivity::class.java)
    }

    private fun openPriceAlerts() {
        openActivity(PriceAlertsManageActivity::class.java)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only these three tabs go through the login guard; other tabs mark the item read without
        // it.
        if (itemViewModel.type == "PRICE_ALERT"
            || itemViewModel.type == "COPY_TRADING"
            || itemViewModel.type == "TRADE"
        ) {
            if (loginGuard.runIfLoggedIn { markItemRead(position) }) return
        }
        markItemRead(position)
    }

    private fun markItemRead(position: Int) {
        onMessageClick(position)
    }

    fun onMessageClick(position: Int) {
        val bean = adapter.getItem(position)
        // Only a flag that is exactly false counts as unread, so a null flag is left alone. For an
        // unread item the flag is set, its row is rebound with the READ payload, the server call
        // is made, and a READ event tagged with this tab's type goes to the shared view model.
        run {
            if (bean.read != false) return@run
            bean.read = true
            adapter.notifyItemChanged(position, "READ")
            itemViewModel.msgInAppReadApi(bean.id)
            noticeViewModel.sendEvent(DataEvent("READ", itemViewModel.type))
        }
        if (bean.read == false) {
            bean.read = true
            adapter.notifyItemChanged(position, "READ")
            itemViewModel.msgInAppReadApi(bean.id)
            noticeViewModel.sendEvent(DataEvent("READ", itemViewModel.type))
        }
        // Before following a redirect, allowClosePage is forced to false, and a param object is
        // created first when none exists.
        bean.redirectInfo?.let { redirectInfo ->
            if (redirectInfo.param == null) {
                redirectInfo.param = PushParam(allowClosePage = false)
            } else {
                redirectInfo.param?.allowClosePage = false
            }
            OpenStartUtils.openActivity(requireContext(), redirectInfo)
        }
        SensorsAnalyticsManager.INSTANCE.trackEvent(
            "MessagesPage_Messages_Click",
            JSONObject().apply {
                // Reads the flag as it stands after the marking above.
                put("messages_status", if (bean.read == true) "read" else "unread")
                // Unknown types, including the empty default from readArguments, are reported as
                // News & Events.
                put("tab_name", when (itemViewModel.type) {
                    "ANNOUNCEMENT" -> "Announcements"
                    "ACCOUNT" -> "Account"
                    "TRADE" -> "Trade"
                    "PRICE_ALERT" -> "Price Alerts"
                    "COPY_TRADING" -> "Copy Trading"
                    else -> "News & Events"
                })
                put("is_link", if (bean.redirectInfo != null) 1 else 0)
            }
        )
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Observes the list data for the view's lifetime, passing the adapter and the refresh
        // layout, and runs onUiListChanged on each change.
        ListObserver.observe(
            itemViewModel.uiListLiveData,
            viewLifecycleOwner,
            adapter,
            binding.listLayout.refreshLayout,
            onListChanged = { onUiListChanged(it) }
        )
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            noticeViewModel.eventFlow.collect { event: Any? ->
                if (event !is DataEvent) return@collect
                // Only the local flags and rows are updated here.
                if (event.tag == "READ_ALL") {
                    // Rows that are already read or have a null flag are not notified, so only
                    // rows that changed get redrawn.
                    adapter.data.forEachIndexed { i, bean ->
                        if (bean.read == false) {
                            bean.read = true
                            adapter.notifyItemChanged(i, "READ")
                        }
                    }
                }
            }
        }
    }

    override fun refreshList() {
        itemViewModel.refresh()
    }

    override fun bindEvents() {
        super.bindEvents()
        ViewUtil.onItemClick(adapter) { listAdapter, view, position -> onItemClick(listAdapter, view, position) }
        ViewUtil.onClick(binding.managePriceAlertsView) { v -> onFabClick(v) }
    }

    override fun readArguments(savedInstanceState: Bundle?) {
        super.readArguments(savedInstanceState)
        // A missing argument gives an empty type, which hides the manage button and matches none
        // of the guarded tab types.
        itemViewModel.type = arguments?.getString("type") ?: ""
        binding.managePriceAlertsView.visibility = if (itemViewModel.type == "PRICE_ALERT") {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun setupViews() {
        // Links the login guard to the helper before the list and listeners are wired.
        bindGuard()
        binding.listLayout.recyclerView.adapter = adapter
        // A pull-down refresh and a load-more request are both passed straight to the item view
        // model.
        binding.listLayout.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                itemViewModel.refresh()
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                itemViewModel.loadMore()
            }
        })
    }

    companion object {

        /**
         * Stores the type under the key that readArguments reads back.
         */
        fun newInstance(type: String): NoticeFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            return NoticeFragment().apply { arguments = bundle }
        }
    }
}
