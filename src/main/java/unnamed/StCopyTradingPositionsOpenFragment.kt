/*
 * Shows the copy-trading strategies the user follows in a pull-to-refresh RecyclerView and routes
 * each item's actions to other screens, dialogs and presenter requests. The presenter holds the
 * shared state: the item list (stShareFollowStrategyList), the selected index (currentPosition)
 * and the manage-menu titles (popTitleList). The fragment reads items back by position through
 * CollectionUtils2.getOrNull. A pull runs the SIGNAL_SOURCE init step, and the
 * "data_success_followers_order_st" bus message replaces the list and redraws it. Managing an item
 * runs onManageClick, then openManageDialog, then a pause/resume, stop-copy or one-click dialog,
 * then a presenter request; the view callbacks showSuccessDialog and onPositionsClosed show the
 * outcome.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.appcompat.app.AppCompatActivity
import cn.com.torrovo.R
import cn.com.torrovo.common.application.AppInitializer
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.torrovo.common.view.share.ShareManager
import cn.com.torrovo.data.enums.EnumInitStep
import cn.com.torrovo.data.enums.EnumStrategyFollowState
import cn.com.torrovo.data.init.StShareStrategyData
import cn.com.torrovo.page.StickyEvent
import cn.com.torrovo.trade.st.StrategyOrderBaseData
import cn.com.torrovo.trade.st.activity.StStrategyAddOrRemoveFundsActivity
import cn.com.torrovo.trade.st.activity.StStrategyOrdersActivity
import cn.com.torrovo.trade.st.activity.StStrategyUpdateSettingsActivity
import cn.com.torrovo.trade.st.model.StCopyTradingPositionsOpenModel
import cn.com.torrovo.trade.st.presenter.StCopyTradingPositionsOpenPresenter
import cn.com.torrovo.util.widget.dialog.BottomAgreeRejectDialog
import cn.com.torrovo.util.widget.dialog.BottomSelectListDialog
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Serves as the presenter's view and as a Refreshable, whose onRefresh and onDataUpdated both do
 * the partial per-item redraw rather than a full rebind.
 */
class StCopyTradingPositionsOpenFragment :
    BaseMvpFragment<StCopyTradingPositionsOpenPresenter, StCopyTradingPositionsOpenModel>(),
    StCopyTradingPositionsOpenView, Refreshable {
    /**
     * The lazy binding is created on first access and kept afterwards, so every call to
     * onCreateView returns the same root view.
     */
    val binding by lazy { StCopyTradingPositionsOpenBinding.inflate(layoutInflater) }
    /**
     * Stays null until initViews builds it; the calls on it are null-safe, so initViews must run
     * before initListeners for the item click listener to be attached.
     */
    private var adapter: StCopyTradingPositionsOpenAdapter? = null

    override fun onDataUpdated() {
        refreshItems(false)
    }

    override fun onRefresh() = onDataUpdated()

    /**
     * Unregistering before registering keeps a repeated visible callback from registering this
     * fragment twice with EventBusHelper; hiding the fragment unregisters it.
     */
    override fun onFragmentVisibilityChanged(isVisible: Boolean, fromResumePause: Boolean) {
        super.onFragmentVisibilityChanged(isVisible, fromResumePause)
        if (isVisible) {
            EventBusHelper.instance.unregister(this)
            EventBusHelper.instance.register(this)
        } else {
            EventBusHelper.instance.unregister(this)
        }
    }

    /**
     * With isRefresh true every row is rebound; with false each index gets notifyItemChanged with
     * the "vau_payload" payload and that item's isRefresh flag is cleared, so a list of three
     * items gives calls for indices 0, 1 and 2. The flags are cleared even when adapter is still
     * null.
     */
    private fun refreshItems(isRefresh: Boolean) {
        if (isRefresh) {
            adapter?.notifyDataSetChanged()
        } else {
            presenter.stShareFollowStrategyList.forEachIndexed { index, stShareStrategyData ->
                adapter?.notifyItemChanged(index, "vau_payload")
                stShareStrategyData.isRefresh = false
            }
        }
    }

    /**
     * Registration here is with EventBusManager and is undone only in onDestroy, separate from the
     * visibility-driven EventBusHelper registration.
     */
    override fun onPageStart() {
        super.onPageStart()
        //注册eventbus
        EventBusManager.getDefault().register(this)
        presenter?.initParam()
    }

    /**
     * Posts a sticky StickyEvent and then the plain "change_of_st_copy_trading_orders" string
     * before the dialog. The dialog text depends on isSuccess: false picks R.string.success and
     * true picks R.string.the_following_position_closed_please_check_later.
     */
    override fun onPositionsClosed(isSuccess: Boolean) {
        //关闭成功跳转到关闭订单页面
        EventBusManager.getDefault().postSticky(StickyEvent("main_show_orders_item_strategy_history"))
        EventBusManager.getDefault()
            .post("change_of_st_copy_trading_orders")

        CenterActionWithIconDialog.Builder(
            requireActivity()
        )
            .setLottieIcon(R.raw.lottie_dialog_ok)
            .setContent(
                if (!isSuccess) getString(R.string.success) else getString(
                    R.string.the_following_position_closed_please_check_later
                )
            )
            .setSingleButton(true)
            .setSingleButtonText(getString(R.string.ok))
            .build()
            .showDialog()
    }

    override fun initListeners() {
        super.initListeners()
        // The pull only starts the init step; the spinner is stopped in onMsgEvent when the
        // "data_success_followers_order_st" message arrives.
        binding.refreshLayout.setOnRefreshListener { event: RefreshLayout ->
            AppInitializer.runStep(
                EnumInitStep.SIGNAL_SOURCE
            )
        }
        adapter?.setOnItemClickListener(object : StCopyTradingPositionsOpenAdapter.OnItemClickListener {
            override fun onOrdersClick(position: Int) {
                // 获取跟单中的item信息
                val data: StShareStrategyData? = CollectionUtils2.getOrNull(
                    presenter.stShareFollowStrategyList, position
                )

                //如果是初始化中的策略就警示提醒用户
                if ("6" == data?.followingStatus) {
                    // A followingStatus of "6" shows the R.string.initiating toast and returns, so
                    // no orders screen opens for that item.
                    ToastUtil.showToast(getString(R.string.initiating))
                    return
                }
                // The item's fields are copied with ?. access, so an item that comes back null
                // still opens the screen with every copied field null and type set to OPEN.
                openActivity(
                    StStrategyOrdersActivity::class.java, Bundle().apply {
                        putSerializable("data_strategy", StrategyOrderBaseData().apply {
                            type = EnumStrategyFollowState.OPEN
                            profilePictureUrl = data?.profilePictureUrl
                            signalStrategyName = data?.strategyName
                            signalStrategyId = data?.strategyId
                            portfolioId = data?.portfolioId
                            date = data?.copyDate
                        })
                    })
            }

            // Does the same as onOrdersClick: the status "6" check, then the orders screen with
            // the same OPEN data.
            override fun onItemClick(position: Int) {
                // 获取跟单中的item信息
                val data: StShareStrategyData? = CollectionUtils2.getOrNull(
                    presenter.stShareFollowStrategyList, position
                )
                //如果是初始化中的策略就警示提醒用户
                if ("6" == data?.followingStatus) {
                    ToastUtil.showToast(getString(R.string.initiating))
                    return
                }
                openActivity(
                    StStrategyOrdersActivity::class.java, Bundle().apply {
                        putSerializable("data_strategy", StrategyOrderBaseData().apply {
                            type = EnumStrategyFollowState.OPEN
                            profilePictureUrl = data?.profilePictureUrl
                            signalStrategyName = data?.strategyName
                            signalStrategyId = data?.strategyId
                            portfolioId = data?.portfolioId
                            date = data?.copyDate
                        })
                    })
            }

            // state comes from the adapter, while the menu title below is picked from the item's
            // own followingStatus. "5" is ignored silently, and "6" shows the initiating toast
            // without recording the position.
            override fun onManageClick(position: Int, state: String?) {
                //状态为5时不处理
                if ("5" == state) {
                    return
                }
                if ("6" == state) {
                    ToastUtil.showToast(getString(R.string.initiating))
                    return
                }

                //记录当前item位置
                presenter.currentPosition = position

                // 获取跟单中的item信息
                val data: StShareStrategyData? = CollectionUtils2.getOrNull(
                    presenter.stShareFollowStrategyList, position
                )
                //更改跟单状态提示
                val followingStatus = data?.followingStatus
                // Overwrites menu entry 2, so popTitleList must hold at least three items. An item
                // whose followingStatus is "1" gets R.string.pause_copying; any other value, or a
                // null item, gets R.string.resume_copying.
                presenter.popTitleList.set(
                    2, getString(
                        if ("1" == followingStatus) R.string.pause_copying else R.string.resume_copying
                    )
                )
                //打开弹窗
                openManageDialog()
            }

            // Records the position like the manage path, but shares only when the item is present.
            // The profit argument is data.totalHistoryProfit + data.profit.
            override fun onShareClick(position: Int) {
                presenter.currentPosition = position
                // 获取跟单中的item信息
                val data: StShareStrategyData? = CollectionUtils2.getOrNull(
                    presenter.stShareFollowStrategyList, position
                )
                if (data != null) {
                    ShareManager.shareProfitRate(
                        requireActivity() as AppCompatActivity,
                        data.profilePictureUrl,
                        data.strategyName,
                        data.stUserNickname,
                        data.strategyNo,
                        data.strategyId,
                        data.totalHistoryProfit + data.profit,
                        data.investmentAmount
                    )
                }
            }

        })
    }

    override fun initViews() {
        super.initViews()
        // The empty layout is set up only when the stub inflates; its button posts the sticky
        // signals event through postSignalsEvent.
        binding.emptyViewStub.setOnInflateListener(object : ViewStub.OnInflateListener {
            override fun onInflate(stub: ViewStub, inflated: View) {
                //空布局
                BindingUtil2.bind(inflated).run {
                    emptyView.setHintMessage(getString(R.string.no_positions))
                    emptyView.setBottomBtnText(getString(R.string.discover_strategies))
                    emptyView.setBottomBtnViewClickListener {
                        postSignalsEvent()
                    }
                }
            }
        })

        binding.recyclerView.layoutManager =
            WrapContentLinearLayoutManager(requireActivity()).apply {
                setTag("StCopyTradingPositionsOpenFragment")
            }
        // The adapter is built over the presenter's list as it is at this moment.
        adapter = StCopyTradingPositionsOpenAdapter(
            requireContext(),
            presenter.stShareFollowStrategyList
        )
        binding.recyclerView.adapter = adapter
        //设置空布局
        binding.recyclerView.setEmptyView(binding.emptyViewStub)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Runs on the main thread; any tag other than "data_success_followers_order_st" is ignored.
     * For that tag it stops the pull spinner, replaces the presenter's list with
     * ShareDataManager.getStrategies() and rebinds every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(tag: String) {
        when (tag) {
            "data_success_followers_order_st" -> {
                binding.refreshLayout.finishRefresh()
                presenter.stShareFollowStrategyList = ShareDataManager.getStrategies()
                //设置新的数据
                refreshItems(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // eventbus反注册
        EventBusManager.getDefault().unregister(this)
    }

    /**
     * The message depends on the account balance: 0 or more, for example 0, picks
     * R.string.this_action_will_any_be_deducted, and below zero, for example -5, picks
     * R.string.the_manual_trading_stop_balance_confirm.
     */
    fun showStopCopyDialog(data: StShareStrategyData?) {
        CenterActionDialog.Builder(requireActivity())
            .setTitle(getString(R.string.confirm_stop_copy))
            .setContent(
                if (ShareDataManager.getStAccountInfo().balance >= 0) getString(R.string.this_action_will_any_be_deducted) else getString(
                    R.string.the_manual_trading_stop_balance_confirm
                )
            )
            .setStartText(getString(R.string.cancel))
            .setEndText(
                getString(R.string.confirm)
            )
            .setOnStartListener { view ->
                val obj = JSONObject()
                // Cancel only records an analytics event; nothing is sent to the presenter.
                obj.put("button_name", "Cancel")
                SensorsAnalyticsManager.INSTANCE
                    .trackEvent("ConfirmStopCopyPopUpBtn_Click", obj)
            }
            .setOnEndListener { view ->
                presenter.stAccountRemoveFollower(
                    data?.strategyId ?: ""
                )
                // Confirm first asks the presenter to remove the follower, falling back to an
                // empty id when the item or its strategyId is null, and then records the "Confirm"
                // event.
                val obj = JSONObject()
                obj.put("button_name", "Confirm")
                SensorsAnalyticsManager.INSTANCE
                    .trackEvent("ConfirmStopCopyPopUpBtn_Click", obj)
            }
            .build()
            .showDialog()
    }

    /**
     * 点击管理菜单,弹出管理弹窗
     */
    private fun openManageDialog() {
        // 获取跟单中的item信息
        val data: StShareStrategyData? = CollectionUtils2.getOrNull(
            presenter.stShareFollowStrategyList, presenter.currentPosition
        )
        // Uses the item at presenter.currentPosition, which onManageClick sets just before calling
        // this; entry 1 starts out selected.
        BottomSelectListDialog.Builder(requireActivity())
            .setTitle(getString(R.string.manage_order))
            .setDataList(presenter.popTitleList)
            .setSelectIndex(1)
            .setOnItemClickListener {
                when (it) {
                    // Entries 0 and 1 open the same funds screen, told apart only by the
                    // "SOURCE_TYPE" extra: 0 sends "REMOVE" and 1 sends "ADD".
                    0,    //减少跟单金额
                    1 -> {    //增加跟单金额
                        openActivity(
                            StStrategyAddOrRemoveFundsActivity::class.java,
                            Bundle().apply {
                                putSerializable(
                                    "data_strategy", StrategyOrderBaseData().apply {
                                        profilePictureUrl = data?.profilePictureUrl
                                        signalStrategyName = data?.strategyName
                                        signalStrategyId = data?.strategyId
                                        portfolioId = data?.portfolioId
                                    }
                                )
                                // The item's minFollowAmount is sent as formatted text under
                                // "strategy_min_follow_amount".
                                putString(
                                    "strategy_min_follow_amount",
                                    NumberUtil.formatNumber(data?.minFollowAmount)
                                )
                                putString(
                                    "SOURCE_TYPE",
                                    if (it == 0) "REMOVE" else "ADD"
                                )
                            }
                        )
                    }

                    2 -> { //暂停/恢复跟单
                        showPauseResumeDialog()
                    }

                    // Stopping depends on the stored one-click status. "2" first offers to enable
                    // one-click trading, "0" asks for confirmation, and any other value removes
                    // the follower at once and records the stop click.
                    3 -> { //停止跟单
                        //查询用户当前的一键交易状态
                        when (UserSession.getOneClickStatus()) {
                            "2" -> {   //弹出一键交易的提示弹窗
                                //弹窗
                                showOneClickDialog()
                                // These early returns skip the presenter analytics call at the
                                // end, so for entry 3 it runs only in the direct-removal branch.
                                return@setOnItemClickListener
                            }

                            "0" -> { //用户先前设置一键交易关闭
                                showStopCopyDialog(data)
                                return@setOnItemClickListener
                            }

                            else -> { // 普通关闭订单
                                //调接口请求
                                presenter.stAccountRemoveFollower(
                                    data?.strategyId ?: ""
                                )
                                //埋点
                                SensorsAnalyticsManager.INSTANCE
                                    .trackEvent("CopyTradePageManageMenu_StopCopyBtn_Click")
                            }

                        }
                    }

                    // The settings screen gets only the strategy id and the portfolio id.
                    4 -> { //跟单设置
                        openActivity(
                            StStrategyUpdateSettingsActivity::class.java,
                            Bundle().apply {
                                putSerializable(
                                    "data_strategy",
                                    StrategyOrderBaseData().apply {
                                        signalStrategyId = data?.strategyId
                                        portfolioId = data?.portfolioId
                                    }
                                )
                            }
                        )
                    }
                }
                // Runs after entries 0, 1, 2 and 4, after entry 3 only in the direct-removal
                // branch, and for any other index.
                presenter.sensorsCopyTradingCopierManageClick(
                    it, data
                )
            }
            .build()
            .showDialog()
    }

    /**
     * 开启一键交易弹窗
     */
    private fun showOneClickDialog() {
        // 获取跟单中的item信息
        val data: StShareStrategyData? = CollectionUtils2.getOrNull(
            presenter.stShareFollowStrategyList, presenter.currentPosition
        )
        //显示一键交易弹窗
        BottomAgreeRejectDialog.Builder(requireActivity())
            .setTitle(getString(R.string.enable_one_click_trading))
            .setContent(getString(R.string.stop_copying_a_one_tap))
            .setDisclaimerTitle(getString(R.string.disclaimer))
            .setDisclaimerContent(getString(R.string.upon_activation_this_you_you_losses_incurred))
            .setStartText(getString(R.string.not_now))
            .setEndText(getString(R.string.yes_confirm))
            .setCheckBoxVisible(true)
            .setCheckBoxText(getString(R.string.i_agree_to_above_statement))
            .setStartDismiss(true)
            .setOnStartListener {
                // If the box is ticked, "Not now" stores one-click status "0", so the next stop
                // from the menu goes straight to the confirmation dialog. Ticked or not, it then
                // opens the stop-copy confirmation for the same item.
                when {
                    //勾选了就更改当前用户的一键交易状态
                    it -> {
                        UserSession.setOneClickStatus("0")
                    }
                }
                //真正的处关闭跟单动作
                showStopCopyDialog(data)
                //埋点
                val obj = JSONObject()
                obj.put("button_name", "Not Now")
                SensorsAnalyticsManager.INSTANCE
                    .trackEvent("CopyTradePageEnableOCMenuBtn_Click", obj)
            }
            .setOnEndListener { dialog, isAgreeChecked ->
                if (!isAgreeChecked) {
                    // Without the agreement ticked, "Yes" only shows a toast and leaves the dialog
                    // open; nothing is sent.
                    ToastUtil.showToast(getString(R.string.please_accept_the_terms_conditions))
                } else {
                    //更改用户的状态
                    presenter.userSetItemset(1)
                    //真正的处关闭跟单动作
                    presenter.stAccountRemoveFollower(
                        data?.strategyId ?: ""
                    )
                    //埋点
                    val obj = JSONObject()
                    obj.put("button_name", "Yes")
                    SensorsAnalyticsManager.INSTANCE
                        .trackEvent("CopyTradePageEnableOCMenuBtn_Click", obj)
                    // The dialog is closed here only on the agreed path. The "Not now" side closes
                    // through setStartDismiss(true).
                    dialog.dismissDialog()
                }
            }
            .build()
            .showDialog()
    }

    /**
     * The item is read once when the dialog is built, and the confirm listener keeps using that
     * same item even if the list is replaced while the dialog is open.
     */
    private fun showPauseResumeDialog() {
        val data: StShareStrategyData? = CollectionUtils2.getOrNull(
            presenter.stShareFollowStrategyList, presenter.currentPosition
        )
        CenterActionDialog.Builder(
            requireActivity()
        ).setContent(
            if ("1" == data?.followingStatus) {
                getString(R.string.confirm_pause_copy)
            } else {
                getString(R.string.confirm_resume_copy)
            }
        ).setStartText(getString(R.string.cancel))
            .setEndText(
                getString(R.string.confirm)
            ).setOnEndListener {
                // 暂停/恢复跟单接口
                if ("1" == data?.followingStatus) {
                    // A followingStatus of "1" sends a pause request; any other value, including a
                    // null item, sends a resume request with the strategy id or an empty fallback.
                    presenter.stAccountPauseFollowing(
                        data?.strategyId ?: ""
                    )
                } else {
                    presenter.stAccountResumeFollowing(
                        data?.strategyId ?: ""
                    )
                }
            }.build().showDialog()
    }

    /**
     * Shows a one-button success dialog with the OK animation and the R.string.success text.
     */
    override fun showSuccessDialog(isPaused: Boolean) {
        //成功
        CenterActionWithIconDialog.Builder(requireActivity())
            .setLottieIcon(R.raw.lottie_dialog_ok)
            .setContent(getString(R.string.success))
            .setSingleButton(true)
            .setSingleButtonText(getString(R.string.ok))
            .build().showDialog()

    }

    /**
     * 发送点击信号源的事件
     */
    private fun postSignalsEvent() {
        // Fired from the empty layout's "discover strategies" button, posting the sticky
        // "main_show_signals_item_community" StickyEvent.
        EventBusManager.getDefault().postSticky(
            StickyEvent("main_show_signals_item_community")
        )
    }


}
