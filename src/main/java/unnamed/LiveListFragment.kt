/*
 * Shows a paged list of live broadcasts held by a view model scoped to the parent fragment, and
 * opens a player screen when a row is tapped or a bus event asks for one. Refresh and load-more
 * gestures call the view model. Its observed pair of a success flag and a row list drives the
 * adapter, the refresh control and the empty view. After each successful load, a livestream value
 * saved in SpManager is consumed once: it may open the first live row, or it may be posted on the
 * event bus as a LiveEventData.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.data.discover.Row
import cn.com.torrovo.signals.live.HistoryPlayerActivity
import cn.com.torrovo.signals.live.LivingPLayerActivity
import cn.com.torrovo.signals.stsignal.LiveEventData
import cn.com.torrovo.signals.viewModel.LiveListViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class LiveListFragment : BaseFragment<LiveListBinding>() {

    /**
     * The parent fragment owns this view model, so it and its list live as long as the parent
     * does, not just this fragment.
     */
    private val liveViewModel : LiveListViewModel by viewModels({requireParentFragment()})

    private val liveAdapter : LiveListAdapter by lazy {
        LiveListAdapter()
    }

    override fun lazyLoad() {
        liveViewModel.refreshLiveList()
    }

    override fun onFragmentCreate(savedInstanceState: Bundle?) {
        super.onFragmentCreate(savedInstanceState)
        // Checks first, so a second call does not register the same subscriber twice.
        if (!EventBusManager.getInstance().isRegistered(this)){
            EventBusManager.getInstance().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs the registration in onFragmentCreate, so bus events stop reaching the fragment
        // once it is destroyed.
        EventBusManager.getInstance().unregister(this)
    }

    override fun initView() {
        binding.stateLayout.showLoading()
        initList()

        binding.emptyView.setHintMessage(getString(R.string.no_live_broadcast))
    }

    private fun initList(){
        // Clears any adapter left from an earlier call before installing the layout manager and
        // liveAdapter again.
        if (binding.recyclerView.adapter != null){
            binding.recyclerView.adapter = null
        }
        binding.recyclerView.layoutManager = WrapContentLinearLayoutManager(activity)
        binding.recyclerView.adapter = liveAdapter
        binding.recyclerView.isNestedScrollingEnabled = false

        // Looks the row up by position in the view model's current list, not in the adapter.
        // Status 0 only shows an upcoming toast; any other status goes to openLiveRoom.
        liveAdapter.setOnItemClickListener { position ->
            val liveData = liveViewModel.dataListTotalLiveData.value?.second?.getOrNull(position)
            if (liveData?.liveStatus != 0){
                openLiveRoom(liveData)
            }
            if (liveData != null && liveData.liveStatus == 0){
                ToastUtil.show(getString(R.string.upcoming_webinar))
            }

            // The tracked URL depends on the status: 1 reports playbackUrl, and every other
            // status, 0 included, reports recRoadcastUrl.
            if (liveData != null && liveData.liveStatus == 1) {
                val id = NumberUtil.toLongOrDefault(liveData.id).toString()
                val moduleRank = position
                val targetUrl = NumberUtil.toStringOrDefault(liveData.playbackUrl)
                trackDiscoverClick(id, moduleRank, targetUrl)
            } else {
                val id = NumberUtil.toLongOrDefault(liveData?.id).toString()
                val moduleRank = position
                val targetUrl = NumberUtil.toStringOrDefault(liveData?.recRoadcastUrl)
                trackDiscoverClick(id, moduleRank, targetUrl)
            }
        }

        // Pulling down reloads the list from the start, and pulling up asks the view model for the
        // next page.
        binding.smartRefresh.setOnRefreshListener {
            liveViewModel.refreshLiveList()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            liveViewModel.loadMoreLiveList()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // first is a success flag and second is the rows; the row count is logged on every
        // emission.
        liveViewModel.dataListTotalLiveData.observe(viewLifecycleOwner){
            LogUtil.log("LiveListFragment", "dataListTotalLiveData 接收数据:${it.second.size}")
            val needShow = it.second.isNotEmpty()
            // On success, the rows go to the adapter, both spinners stop, and load more stays
            // enabled only while canLoadMore returns true.
            if (it.first){
                liveAdapter.submitList(it.second)
                binding.smartRefresh.finishRefresh()
                binding.smartRefresh.finishLoadMore()
                binding.smartRefresh.setEnableLoadMore(liveViewModel.canLoadMore())

                // Order matters: openFirstLiveRowIfPending clears the saved value when it contains
                // firebase, so postPendingLiveEvent then finds no id and posts nothing.
                openFirstLiveRowIfPending()
                postPendingLiveEvent()

                binding.recyclerView.visibility = if (needShow) View.VISIBLE else View.GONE
                binding.emptyView.visibility = if (needShow) View.GONE else View.VISIBLE
            } else {
                // On failure, both spinners finish with false and the adapter keeps its last list,
                // while visibility still follows the rows in this emission.
                binding.smartRefresh.finishRefresh(false)
                binding.smartRefresh.finishLoadMore(false)

                binding.recyclerView.visibility = if (needShow) View.VISIBLE else View.GONE
                binding.emptyView.visibility = if (needShow) View.GONE else View.VISIBLE
            }

            // Runs after either branch, ending the loading state begun in initView.
            binding.stateLayout.hideLoading()
        }
    }

    /**
     * Builds the click properties with the tab, module and name fields left empty. mkt_rank counts
     * from 1, so position 0 is sent as 1 and position 2 as 3.
     */
    private fun trackDiscoverClick(mktId: String, mktPos: Int, targetUrl: String?){
        val properties = JSONObject().apply {
            put("belong_tab_name", "")
            put("module_id", "")
            put("module_name", "")
            put("module_rank", "")
            put("mkt_id", mktId)
            put("mkt_name", "")
            put("mkt_rank", mktPos.plus(1))
            put("target_url", targetUrl)
        }
        SensorsAnalyticsManager.INSTANCE.trackEvent("App_DiscoverPage_Click", properties)
    }

    private fun openLiveRoom(mLiveData: Row?){
        // Status 1 opens LivingPLayerActivity, 0 opens nothing, and any other status opens
        // HistoryPlayerActivity. Each bundle copies the row's ids, room data, counts and size,
        // with ids stored as longs. Fields read through let are left out when null, while
        // putString stores null values.
        when (mLiveData?.liveStatus){
            1 -> {
                val bundle = Bundle().apply {
                    mLiveData.id?.let { putLong("channelId", it.toLong()) }
                    mLiveData.roomId?.let { putLong("roomId", it.toLong()) }
                    putString("roomArn", mLiveData.roomArn)
                    putString("messageNode", mLiveData.messageNode)
                    // Inside branch 1 this test always holds, so playbackUrl is passed and the
                    // spotlight click is tracked.
                    if (mLiveData.liveStatus == 1){
                        putString("playbackUrl", mLiveData.playbackUrl)
                        Analytics.track("livestream_spotlight_click_button")
                    } else {
                        putString("playbackUrl", mLiveData.recRoadcastUrl)
                    }
                    mLiveData.liveStatus?.let { putInt("liveStatus", it) }
                    mLiveData.virtualCount?.let { putLong("virtualCount", it.toLong()) }
                    putString("shareContent", mLiveData.shareContent)
                    mLiveData.virtualLikeCount?.let { putLong("virtualLikeCount", it.toLong()) }
                    putString("channel", mLiveData.channel)
                    mLiveData.width?.let { putDouble("width", it) }
                    mLiveData.height?.let { putDouble("height", it) }
                }
                openActivity(LivingPLayerActivity::class.java, bundle)
            }
            0 -> {}
            else -> {
                val bundle = Bundle().apply {
                    mLiveData?.id?.let { putLong("channelId", it.toLong()) }
                    mLiveData?.roomId?.let { putLong("roomId", it.toLong()) }
                    putString("roomArn", mLiveData?.roomArn)
                    putString("messageNode", mLiveData?.messageNode)
                    // Here the status is never 1, so recRoadcastUrl is always the URL passed and
                    // no spotlight click is tracked.
                    if (mLiveData?.liveStatus == 1){
                        putString("playbackUrl", mLiveData.playbackUrl)
                        Analytics.track("livestream_spotlight_click_button")
                    } else {
                        putString("playbackUrl", mLiveData?.recRoadcastUrl)
                    }
                    mLiveData?.liveStatus?.let { putInt("liveStatus", it) }
                    mLiveData?.virtualCount?.let { putLong("virtualCount", it.toLong()) }
                    mLiveData?.shareContent?.let { putString("shareContent", it) }
                    mLiveData?.virtualLikeCount?.let { putLong("virtualLikeCount", it.toLong()) }
                    putString("channel", mLiveData?.channel)
                    mLiveData?.width?.let { putDouble("width", it) }
                    mLiveData?.height?.let { putDouble("height", it) }
                }
                openActivity(HistoryPlayerActivity::class.java, bundle)
            }
        }
    }

    private fun postPendingLiveEvent() {
        // Only a numeric saved value becomes an id. For example, 42 posts LiveEventData(42, 2, 0),
        // while text that is not a number posts nothing.
        val livestreamId = SpManager.getLivestream("").toLongOrNull()
        if (livestreamId != null) {
            EventBusManager.getInstance().post(LiveEventData(livestreamId, 2, 0))
        }
        // Clears the saved value whether or not anything was posted, so it is acted on only once.
        SpManager.setLivestream("")
    }

    private fun isFirebaseSource(): Boolean {
        // True when the saved value contains firebase; such a value is not numeric, so
        // postPendingLiveEvent could not use it as an id.
        return SpManager.getLivestream("").contains("firebase")
    }

    private fun openFirstLiveRowIfPending() {
        if (!isFirebaseSource()) {
            return
        }
        // Clears the value before the rows are checked, so it is used up even when the first row's
        // status is not 1 and nothing opens.
        SpManager.setLivestream("")
        val rows = liveViewModel.dataListTotalLiveData.value?.second
        val firstLiveRow = rows?.getOrNull(0)
        if (firstLiveRow?.liveStatus == 1) {
            openLiveRoom(firstLiveRow)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(tag: String) {
        when (tag) {
            "live_room_exit" -> {
                liveViewModel.refreshLiveList()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(event: DataEvent) {
        when (event.tag) {
            "main_show_signals_item_live_room" -> {
                val liveEvent = event.data as? LiveEventData ?: return
                if (liveEvent.type != 2) {
                    return
                }
                val rows = liveViewModel.dataListTotalLiveData.value?.second ?: arrayListOf()
                var triggered = false
                if (rows.isNotEmpty()) {
                    // When isInner is not 0, the first row whose itemType is not 3 and whose
                    // status is 1 is opened and the search stops. If there is no such row, nothing
                    // happens and no toast is shown.
                    if (liveEvent.isInner != 0) {
                        for (row in rows) {
                            if (row.itemType != 3 && row.liveStatus == 1) {
                                openLiveRoom(row)
                                return
                            }
                        }
                    } else {
                        // Otherwise, rows whose itemType is not 3 and whose id equals liveId are
                        // searched. A match with status 0 shows a stay-tuned toast and stops the
                        // search. Every other match opens a room and sets triggered.
                        for ((index, row) in rows.withIndex()) {
                            if (row.itemType != 3 && row.id != null && row.id == liveEvent.liveId) {
                                if (row.liveStatus == 0) {
                                    ToastUtil.show(getString(R.string.the_live_streaming_please_stay_tuned))
                                    return
                                } else {
                                    openLiveRoom(rows[index])
                                    triggered = true
                                }
                            }
                        }
                        // Shown only when no matching row opened a room, including when no row's
                        // id matched liveId.
                        if (!triggered) {
                            ToastUtil.show(getString(R.string.live_streaming_is_over))
                        }
                    }
                }
            }
        }
    }

}
