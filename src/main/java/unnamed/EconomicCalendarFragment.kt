/*
 * Shows the economic calendar list for a chosen day, with filtering, a date picker,
 * pull-to-refresh and per-item reminder toggles. The view model is owned by the parent fragment,
 * so queryDate, importance and areaCode are shared with whatever else uses that owner. initData
 * shows today's date and runs the first query; observeData pushes each result into the adapter and
 * refresh layout and hides the loading state. Filter results and date picks update the view model
 * and query again. EventBus events from elsewhere either patch one item's reminder flag or trigger
 * a full re-query.
 */
package unnamed

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.valbenia.home.bean.calendar.CalendarObjFinindex
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.home.activity.EconomicCalendarActivity
import cn.com.valbenia.home.activity.FiltersActivity
import cn.com.torrovo.signals.viewModel.EconomyCalendarViewModel
import cn.com.torrovo.util.widget.NoDataView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.Calendar
import java.util.Date

class EconomicCalendarFragment :
    BaseFragment<FragmentEconomicCalendarBinding>() {
    /**
     * requireParentFragment throws if this fragment is not hosted inside another fragment.
     */
    private val viewModel: EconomyCalendarViewModel by viewModels({ requireParentFragment() })
    /**
     * Null until initData runs; the date picker falls back to today while it is null.
     */
    private var selectedDate: Calendar? = null
    private var filtersLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Lazy, so requireContext is first called when the adapter is first used rather than at
     * construction.
     */
    private val adapter: EconomicCalendarAdapter by lazy {
        EconomicCalendarAdapter().apply {
            setEmptyView(NoDataView(requireContext()).apply {
                setHintMessage(getString(R.string.no_calendar))
            })
        }
    }

    /**
     * Updates only the on-screen label (day/month/four-digit year); it does not change
     * viewModel.queryDate.
     */
    fun setSelectedDate(calendar: Calendar) {
        selectedDate = calendar
        binding.dateView.text = DateFormatter.formatDate(calendar.time, "dd/MM/yyyy")
    }

    override fun initData() {
        super.initData()
        setSelectedDate(Calendar.getInstance())
        // The label shows today, but this first query uses whatever queryDate the shared view
        // model already holds.
        viewModel.queryCalendarList()
    }

    override fun initListeners() {
        super.initListeners()
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { viewModel.queryCalendarList() }
        // registerForActivityResult must be called before the fragment reaches STARTED, so this
        // listener setup has to run during creation.
        filtersLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Missing extras fall back to "all"; autoRefresh then fires the refresh listener,
                // which re-queries with the new filters.
                viewModel.importance = result.data?.getStringExtra("importance") ?: "all"
                viewModel.areaCode = result.data?.getStringExtra("areaCode") ?: "all"
                binding.refreshLayout.autoRefresh()
            }
        }
        binding.filterView.clickNoRepeat {
            filtersLauncher?.launch(
                FiltersActivity.createIntent(
                    requireContext(),
                    viewModel.areaCode,
                    viewModel.importance
                )
            )
        }
        binding.dateView.clickNoRepeat {
            showDatePicker()
        }
        // A null item still opens the detail page, with a null calendar_id.
        adapter.setNoRepeatOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as CalendarObjFinindex?
            openPage(
                EconomicCalendarActivity::class.java,
                bundleOf("calendar_id" to item?.dataId)
            )
            //数据埋点
            val marketId = StringUtils.ifNull(item?.dataId).toString()
            // Position is zero-based; trackClick reports it as mkt_rank plus one, so the first row
            // is rank 1.
            trackClick(marketId, position, "")
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivState -> {
                    // Logged-out users are sent to login and the reminder state is left untouched.
                    if (!AppSettings.isLoggedIn()) {
                        openPage(LoginActivity::class.java)
                        return@setOnItemChildClickListener
                    }
                    val obj = adapter.getItem(position) as CalendarObjFinindex?
                    val isRemind = StringUtils.ifNullInt(obj?.isRemind)
                    // Only 0 and 1 are toggled; any other value is ignored.
                    if (isRemind < 0 || isRemind >= 2) {
                        return@setOnItemChildClickListener
                    }
                    // 0 becomes 1 and a reminder is requested; 1 becomes 0 and it is cancelled.
                    // The local flag changes before the view model call, so the row updates
                    // immediately.
                    if (obj != null && obj.isRemind == 0) {
                        adapter.data.getOrNull(position)
                            ?.let { obj ->
                                obj.isRemind = 1
                            }
                        viewModel.setUpRemind(obj.dataId)
                    } else {
                        adapter.data.getOrNull(position)
                            ?.apply {
                                this.isRemind = 0
                            }
                        viewModel.cancelRemind(obj?.dataId)
                    }
                    // The payload asks the adapter for a partial rebind of that row rather than a
                    // full one.
                    adapter.notifyItemChanged(position, "vau_payload")
                }
            }

        }
    }

    override fun initParam(savedInstanceState: Bundle?) {
        super.initParam(savedInstanceState)
        // Registration here is paired with unregistration in onDestroy, which keeps both
        // subscriber methods live for the fragment's whole lifetime.
        EventBusHelper.getDefault().register(this)
    }

    override fun initView() {
        // The loading state stays until the observeData callback runs for the first delivered
        // list.
        binding.stateLayout.showLoading()
        binding.recyclerView.run {
            adapter = this@EconomicCalendarFragment.adapter
            addItemDecoration(
                SpaceItemDecoration(
                    space = DimenUtil.dp2px(8),
                    dividerColor = ThemeColorUtil.getAttrColor(
                        requireContext(),
                        R.attr.color_c0a1e1e1e_c0affffff
                    ),
                )
            )
        }
    }

    /**
     * 数据埋点
     */
    private fun trackClick(mktId: String, mktPos: Int, targetUrl: String) {
        // Module and name fields are always sent empty; only the id, rank and target URL vary.
        val eventParams = JSONObject().apply {
            put("belong_tab_name", "")
            put("module_id", "")
            put("module_name", "")
            put("module_rank", "")
            put("mkt_id", mktId)
            put("mkt_name", "")
            put("mkt_rank", mktPos + 1)
            put("target_url", targetUrl)
        }
        Analytics.trackEvent("App_DiscoverPage_Click", eventParams)
    }


    private fun showDatePicker() {
        // Starts from the current moment, so the picked year, month and day keep the current time
        // of day.
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // The dialog opens on the displayed date, or on today if none is set.
        val curCalendar = selectedDate ?: Calendar.getInstance()
        val daddyYear = curCalendar.get(Calendar.YEAR)
        val monthOfYear = curCalendar.get(Calendar.MONTH)
        val dayOfMonth = curCalendar.get(Calendar.DAY_OF_MONTH)
        DatePickerDialog(
            requireContext(),
            R.style.VFXDateDialogTheme,
            { _, year, month, day ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                // DatePicker months are zero-based, so picking day 9 with month index 0 in year Y
                // gives "09/01/Y", which is parsed back and reformatted to "Y-01-09" for the
                // query.
                val date =
                    DateFormatter.getDateFormat("dd/MM/yyyy").format(Date(calendar.timeInMillis))
                viewModel.queryDate =
                    DateFormatter.format(
                        DateFormatter.parse(date, "dd/MM/yyyy"),
                        "yyyy-MM-dd"
                    )
                // The label is set after queryDate, so the display and the query refer to the same
                // day.
                setSelectedDate(calendar)
                viewModel.queryCalendarList()

            },
            daddyYear,
            monthOfYear,
            dayOfMonth
        ).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(event: DataEvent) {
        when (event.tag) {
            "change_economic_calendar_state" -> {
                // Expects a map holding a String "dataId" and an Int "isRemind"; non-map data is
                // ignored, and an id that is not a String is passed to ifNull as null.
                if (event.data !is MutableMap<*, *>) return
                (event.data as Map<*, *>)["dataId"]?.let { id ->
                    val dataId = StringUtils.ifNull(
                        runCatching { id as String }.getOrNull()
                    )
                    // indexOfFirst returns -1 when no row matches, and getOrNull(-1) then yields
                    // null, so no item is modified.
                    val index = adapter.data.indexOfFirst { it.dataId == dataId }
                    adapter.data.getOrNull(index)?.apply {
                        // A non-Int isRemind becomes null through as? before ifNullInt handles it.
                        this.isRemind = StringUtils.ifNullInt((event.data as Map<*, *>)["isRemind"] as? Int)
                    }
                    adapter.notifyItemChanged(index, "vau_payload")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.getDefault().unregister(this)
    }

    override fun observeData() {
        super.observeData()
        viewModel.uiListLiveData.observeUiList(
            viewLifecycleOwner,
            adapter,
            binding.refreshLayout
        ) {
            binding.stateLayout.hideLoading()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(msg: String) {
        // This plain-string event re-queries with the current date and filters.
        when (msg) {
            "change_of_economic_calendar" -> {
                viewModel.queryCalendarList()
            }
        }
    }
}
