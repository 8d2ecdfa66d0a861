/*
 * Shows a ranked list of copy-trading signal providers for one product and lets the user open a
 * provider, start or top up copying, or favourite them. initData asks the presenter for the list
 * by the product name from the fragment arguments. The presenter then calls refreshAdapter, which
 * reads the presenter's dataList and either fills the adapter or shows an empty view. Row button
 * taps pass shared checks, then per-button checks, before they navigate or call the presenter,
 * whose success callbacks flip isWatched on the row at the given position. A delivered EventBus
 * string equal to Constants.REQUEST_ST_COPY_TRADING_ORDERS reloads the list.
 */
package cn.com.valbenia.trade.fragment.kchart

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.CopySignalData
import cn.com.valbenia.common.StFollowOrderBean
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.AppsFlyerBuryPoint
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.resourcesString
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.st.activity.PersonalInformationActivity
import cn.com.valbenia.page.st.activity.SignalSourceActivity
import cn.com.valbenia.page.st.bean.CommunityFilterTotalBean
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeBean
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.signals.activity.StAddFollowActivity
import cn.com.valbenia.signals.activity.StCopyFollowActivity
import cn.com.valbenia.signals.adapter.CommunityAdapter
import cn.com.valbenia.signals.bean.DiscoveryBottomData
import cn.com.valbenia.trade.model.StTopTraderModel
import cn.com.valbenia.trade.presenter.StTopTraderContract
import cn.com.valbenia.trade.presenter.StTopTraderPresenter
import com.blankj.utilcode.util.LogUtils
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_product_item_top_trader.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 商品的交易员排行榜页
 */
class ProductItemTopTreaderFragment : BaseFrameFragment<StTopTraderPresenter, StTopTraderModel>(), StTopTraderContract.View {

    /**
     * Built on first use and kept for the fragment's life, so each refresh replaces this adapter's
     * list instead of creating a new adapter.
     */
    private val adapter: CommunityAdapter by lazy {
        CommunityAdapter()
    }
    /**
     * Falls back to an empty string when there are no arguments or the key is absent; initData
     * then sends no request.
     */
    private val prodName: String by lazy {
        arguments?.getString("product_name_en") ?: ""
    }
    private val openAccountType: Int? by lazy {
        DbManager.getInstance().userInfo.openAccountType
    }
    val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }
    val logger: AppEventsLogger by lazy {
        AppEventsLogger.newLogger(requireContext())
    }

    /**
     * Load-more is turned off, so the list comes only from getTopTraderData; pull-to-refresh
     * reruns initData, and refreshAdapter ends the refresh animation.
     */
    override fun initView() {
        super.initView()
        smartRefresh.setEnableLoadMore(false)
        smartRefresh.setOnRefreshListener { initData() }
        // Lets a header and the empty view set in refreshAdapter show at the same time.
        adapter.headerWithEmptyEnable = true
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // Posts a plain string event and a sticky DiscoveryBottomData(1), then finishes the host
        // activity; the sticky post stays available to subscribers that register after this
        // activity is gone.
        viewMore.setOnClickListener {
            EventBus.getDefault().post("main_show_signals_analyses")
            EventBus.getDefault().postSticky(DiscoveryBottomData(1))
            requireActivity().finish()
        }
        // A row whose signalId equals the current account's accountId opens the user's own
        // profile; any other row opens the signal page with its signalId and returnRate.
        adapter.setOnItemClickListener { _, view, position ->
            if (DbManager.getInstance().stAccountInfo.accountId != (adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean).signalId) {
                val bundle = Bundle()
                bundle.putString("signalId", (adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean).signalId)
                bundle.putString("return_rate", (adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean).returnRate)
                openActivity(SignalSourceActivity::class.java, bundle)
            } else {
                openActivity(PersonalInformationActivity::class.java)
            }
        }
        // The checks run in order: not logged in opens login, an account under review shows a
        // toast, and a pending close on this signal shows a toast. Each check ends the handler
        // before the button is looked at.
        adapter.setOnItemChildClickListener { _, view, position ->
            LogUtils.e("-------$position")
            if (!DbManager.getInstance().isLogin()) {
                openActivity(LoginActivity::class.java)
                return@setOnItemChildClickListener
            }
            if (DbManager.getInstance().userInfo.havingAuditWritesStAccount) {
                ToastUtils.showToast(R.string.copy_account_under_review.resourcesString())
                return@setOnItemChildClickListener
            }

            // Any entry in the shared follow-order list that matches this row's signal and has
            // status "PENDING_CLOSE" blocks both the copy button and the favourite button.
            val stShareFollowOrderList = TradeDataUtils.getInstance().stShareFollowOrderList
            for (bean in stShareFollowOrderList) {
                if (bean.signalAccountId == (adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean).signalId) {
                    if (bean.followingStatus == "PENDING_CLOSE") {
                        ToastUtils.showToast(this@ProductItemTopTreaderFragment.resources.getString(R.string.being_stopped_copying_cannot_copy_now))
                        return@setOnItemChildClickListener
                    }
                }
            }

            when (view.id) {

                R.id.bt_copy -> {
                    // An openAccountType of 1 or 2 shows a dialog whose button runs openPending.
                    // When the type is null, the `in` check is false and the code goes on.
                    if (DbManager.getInstance().userInfo.openAccountType in 1..2) {
                        showOpenPendingAccountDialog(R.string.you_can_copy_only_after.resourcesString())
                        return@setOnItemChildClickListener
                    }
                    val accountLogin = DbManager.getInstance().userInfo.isStLogin

                    // When isStLogin is false, the user is sent to the account switch dialog
                    // instead of a copy screen.
                    if (!accountLogin) {
                        showPauseCopyDialog()
                        return@setOnItemChildClickListener
                    }

                    val bean = adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean
                    LogUtils.w(bean)
                    // For a signal that is already followed, the code finds its index in the
                    // shared follow-order list and passes it as COPY_POSITION_POSITION. It opens
                    // StAddFollowActivity once for each entry whose signalAccountId matches.
                    if (bean.isFollow()) {
                        var map = hashMapOf<String, String>()
                        map["Position"] = "1"
                        map["Instrument_name"] = prodName
                        map["Top_traders"] = "-"
                        AppsFlyerBuryPoint.send("ct_add_funds_button_click", map)
                        var list: List<StFollowOrderBean> = TradeDataUtils.getInstance().stShareFollowOrderList
                        for (i in list.indices) {
                            if (list[i].signalAccountId == bean.signalId) {
                                val bundle = Bundle()
                                bundle.putInt("COPY_POSITION_POSITION", i)
                                bundle.putString("signalId", bean.signalId)
                                openActivity(StAddFollowActivity::class.java, bundle)
                            }
                        }
                    } else {
                        // For a new copy, the code builds CopySignalData with a fixed 100.0 and an
                        // accountLevel of 0 when the level is null. isWatched is passed as the
                        // text "true" or "false".
                        var map = hashMapOf<String, String>()
                        map["Position"] = "1"
                        map["Instrument_name"] = prodName
                        map["Top_traders"] = "-"
                        AppsFlyerBuryPoint.send("ct_copy_button_click", map)
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "COPY_SIGNAL", CopySignalData(
                                bean.signalName, bean.signalId, 100.0, bean.profilePictureUrl,
                                bean.accountLevel ?: 0, bean.isWatched.toString(), bean.returnRate
                            )
                        )

                        openActivity(StCopyFollowActivity::class.java, bundle)
                    }
                }

                // Uses the same account-type and login checks as the copy button, with the
                // follow-specific message.
                R.id.iv_love_user -> {
                    if (DbManager.getInstance().userInfo.openAccountType in 1..2) {
                        showOpenPendingAccountDialog(R.string.you_can_follow_only_after.resourcesString())
                        return@setOnItemChildClickListener
                    }
                    val accountLogin = DbManager.getInstance().userInfo.isStLogin

                    if (!accountLogin) {
                        showPauseCopyDialog()
                        return@setOnItemChildClickListener
                    }
                    // Toggles the favourite state against the row's current isWatched. The row
                    // position is sent with the request so the matching success callback can
                    // update that row.
                    if ((adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean).isWatched) {
                        var map = hashMapOf<String, String>()
                        map["Position"] = "1"
                        map["Instrument_name"] = prodName
                        map["Top_traders"] = "-"
                        AppsFlyerBuryPoint.send("ct_unfavourite_button_click", map)
                        mPresenter.removeWatchFans((adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean).signalId, position)
                    } else {
                        var map = hashMapOf<String, String>()
                        map["Position"] = "1"
                        map["Instrument_name"] = prodName
                        map["Top_traders"] = "-"
                        AppsFlyerBuryPoint.send("ct_favourite_button_click", map)
                        mPresenter.addWatchFans((adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean).signalId, position)
                    }
                }
            }
        }
    }

    /**
     * The button listener opens AccountManagerActivity with is_from set to 1.
     */
    private fun showPauseCopyDialog() {

        BaseDialog(requireContext())
                .setTitle(R.string.please_note2.resourcesString())
                .setIcon(R.drawable.ic_exclamation_blue)
                .setMsg(R.string.please_switch_to_your_copy_trading_to_proceed.resourcesString())
                .setConfirmStr(R.string.ok.resourcesString())
                .setCancelStr(R.string.cancel.resourcesString())
                .setButtonListener {
                    val bundle = Bundle()
                    bundle.putInt("is_from", 1)
                    openActivity(AccountManagerActivity::class.java, bundle)
                }
                .show()
    }

    /**
     * Shows the caller's message, and its button listener starts the account-type query through
     * openPending.
     */
    private fun showOpenPendingAccountDialog(string: String) {
        BaseDialog(requireContext())
                .setTitle(R.string.please_note2.resourcesString())
                .setMsg(string)
                .setIcon(R.drawable.ic_exclamation_blue)
                .setConfirmStr(R.string.ok.resourcesString())
                .setCancelStr(R.string.cancel.resourcesString())
                .setButtonListener { openPending() }
                .show()
    }

    /**
     * 查询开户类型并引导开户
     */
    fun openPending() {
        queryMT4AccountType(true)
    }


    /**
     * When true, the code queries the model directly with the stored login token, or an empty
     * token if there is none, and handles the reply here. When false, it goes through the
     * presenter only when ClickUtil.isFastClick() returns true, and the presenter's
     * resMT4AccountSucceed and resMT4AccountFailed callbacks are empty in this fragment.
     */
    fun queryMT4AccountType(isOpenStAccount: Boolean) {
        if (isOpenStAccount) {
            val map = HashMap<String, String>()
            map["token"] = DbManager.getInstance().userInfo.loginToken ?: ""
            mModel.queryMT4AccountType(map, object : BaseObserver<MT4AccountTypeBean>() {
                override fun onHandleSubscribe(d: Disposable) {
                }

                override fun onNext(resMT4AccountTypeModel: MT4AccountTypeBean) {
                    this@ProductItemTopTreaderFragment.hideNetDialog()
                    // Only the result code "V00000" goes on to routing; any other code shows the
                    // server's msgInfo as a toast.
                    if (resMT4AccountTypeModel.resultCode == "V00000") {
                        var obj = resMT4AccountTypeModel.data?.obj
                        // When applyTpe is 2, HtmlActivity opens with tradeType 17 if regulator
                        // equals "11", and 18 otherwise. For example, a regulator of "12" gives
                        // 18. Any other non-null obj goes to openAccountGuide with 0, and a null
                        // obj does nothing.
                        if (obj != null && obj.applyTpe == 2) {
                            openActivity(HtmlActivity::class.java, Bundle().apply {
                                putInt(
                                    "tradeType",
                                    if (obj.regulator.equals("11")) 17 else 18
                                )
                            })
                        } else if (obj != null) {
                            OpenStartUtils.openAccountGuide(this@ProductItemTopTreaderFragment.requireContext(), obj, 0)
                        }
                    } else {
                        ToastUtils.showToast(resMT4AccountTypeModel.msgInfo)
                    }
                }

                // Lets the base observer handle the error first, then hides the network dialog,
                // matching the success path.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    this@ProductItemTopTreaderFragment.hideNetDialog()
                }

            })
        } else {
            if (ClickUtil.isFastClick()) {
                mPresenter.queryMT4AccountType()
            }
        }
    }

    /**
     * With an empty prodName, no request is sent and refreshAdapter is never called from here.
     */
    override fun initData() {
        super.initData()
        if (prodName.isNotEmpty()) {
            mPresenter.getTopTraderData(prodName)
        }
    }

    /**
     * Runs on the main thread so initData can touch views. Every other string tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getStopInfo(tag: String) {
        if (tag == Constants.REQUEST_ST_COPY_TRADING_ORDERS) {
            initData()
        }
    }

    override fun getContentView(): Int {
        return R.layout.fragment_product_item_top_trader
    }

    /**
     * The refresh ends before the list is checked, so the spinner stops in both the empty branch
     * and the filled branch.
     */
    override fun refreshAdapter() {
        smartRefresh.finishRefresh()

        // The presenter is cast to StTopTraderPresenter to reach dataList, and a null list is
        // handled the same way as an empty one.
        if ((mPresenter as StTopTraderPresenter).dataList == null
                || (mPresenter as StTopTraderPresenter).dataList.isEmpty()
        ) {
            // An empty result posts "hide_top_treader", clears the rows and sets the product empty
            // layout.
            EventBus.getDefault().post("hide_top_treader")
            adapter.setList(null)
            adapter.setEmptyView(R.layout.empty_recycler_product)
        } else {
            adapter.setList((mPresenter as StTopTraderPresenter).dataList)
        }
    }

    /**
     * Errors from the presenter leave the current list and the refresh state unchanged.
     */
    override fun getError(msg: String) {
    }

    /**
     * The position is the one passed to addWatchFans. The whole list is redrawn after the flag
     * changes.
     */
    override fun addWatchFansSucceed(position: Int) {
        (adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean).isWatched = true
        adapter.notifyDataSetChanged()
    }

    /**
     * Mirrors addWatchFansSucceed and clears the flag on the row at the position passed to
     * removeWatchFans.
     */
    override fun removeWatchFansSucceed(position: Int) {
        (adapter.data[position] as CommunityFilterTotalBean.CommunityFilterBean).isWatched = false
        adapter.notifyDataSetChanged()
    }

    override fun resMT4AccountFailed(resMT4AccountTypeModel: MT4AccountTypeBean) {
    }

    override fun resMT4AccountSucceed(resMT4AccountTypeModel: MT4AccountTypeBean) {
    }

}
