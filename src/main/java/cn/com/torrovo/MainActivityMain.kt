package cn.com.torrovo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Menu
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import cn.com.torrovo.common.application.VauApplication
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.page.setting.activity.ConfigAndUnlockActivity
import cn.com.valbenia.AccountManagerConfirmListener
import cn.com.valbenia.CommandOrderListener
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.SPUtil
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.utils.addComma
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.MainEventDialog
import cn.com.valbenia.common.view.dialog.OrderCommandDialog
import cn.com.valbenia.common.view.dialog.UpdateDialog
import cn.com.valbenia.databinding.ActivityMainBinding
import cn.com.valbenia.home.HomeFragment
import cn.com.valbenia.home.LinkSkipState
import cn.com.valbenia.page.st.activity.PersonalInformationActivity
import cn.com.valbenia.page.st.activity.SignalSourceProfitSettingActivity
import cn.com.valbenia.page.st.activity.TrackerSettlementPageActivity
import cn.com.valbenia.page.st.fragment.StPromoFragment
import cn.com.valbenia.page.st.fragment.StQuotesFragment
import cn.com.valbenia.page.st.fragment.StSignalsFragment
import cn.com.valbenia.page.st.fragment.StTradeFragment
import cn.com.valbenia.profile.ProfileFragment
import cn.com.valbenia.promo.PromoFragment
import cn.com.valbenia.signals.SignalsFragment
import cn.com.valbenia.signals.activity.personalInfo.PersonalInfoKt
import cn.com.valbenia.trade.QuotesFragment
import cn.com.valbenia.trade.TradeFragment
import cn.com.valbenia.home.bean.commandorder.CommandOrderObjData
import cn.com.valbenia.home.model.MainModel
import cn.com.valbenia.home.presenter.MainContract
import cn.com.valbenia.home.presenter.MainPresenter
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeObj
import cn.com.valbenia.profile.bean.AccountHomeData
import cn.com.valbenia.profile.bean.IbAccountHomeData
import com.google.firebase.messaging.FirebaseMessaging
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventBusManager
import java.lang.ref.WeakReference

/**
 * The main screen: a bottom navigation over the main tabs (Trade, Orders, Discover, Profile)
 * and the drawer with the account's details, on ActivityMainBinding. The main_show_* events
 * switch tabs; the presenter (MainPresenter) loads the home data and the pop-ups.
 */
abstract class MainActivityMain<P : MainPresenter, M : MainModel> : BaseFrameActivity<P, M>(), MainContract.View {

    /**
     * A main tab: the key its main_show_* events carry, its title and the fragment it shows.
     */
    class MainTab(val key: String, val titleRes: Int, val inBottomNav: Boolean = true, val create: () -> Fragment)

    /**
     * Posts work to the main thread for the activity while it is alive.
     */
    class MainHandler(activity: MainActivityMain<*, *>) : Handler(Looper.getMainLooper()) {
        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = activityRef.get() ?: return
            if (msg.what == MSG_SHOW_TAB) activity.showTab(msg.arg1, msg.obj as? String)
        }
    }

    companion object {
        const val MSG_SHOW_TAB = 1
    }

    abstract val mainHandler: MainHandler

    lateinit var binding: ActivityMainBinding

    /**
     * The tabs of the main screen, in the order of the bottom navigation: the copy-trading ("St")
     * set while a copy-trading account is in use, else the normal set.
     */
    val tabs: List<MainTab> by lazy {
        if (DbManager.getInstance().userInfo.isStLogin) listOf(
            MainTab("quotes", R.string.markets) { StQuotesFragment() },
            MainTab("orders", R.string.trades) { StTradeFragment() },
            MainTab("discover", R.string.discover) { StSignalsFragment() },
            MainTab("promo", R.string.promo) { StPromoFragment() },
        ) else listOf(
            MainTab("quotes", R.string.markets) { QuotesFragment() },
            MainTab("orders", R.string.trades) { TradeFragment() },
            MainTab("discover", R.string.discover) { SignalsFragment() },
            MainTab("promo", R.string.promo) { PromoFragment() },
            MainTab("profile", R.string.account) { ProfileFragment() },
            // Home is not a bottom-navigation item: the home buttons beside the bar show it.
            MainTab("home", R.string.home, inBottomNav = false) { HomeFragment() },
            // The wallet is not a bottom-navigation item: the profile's fund management shows it.
            MainTab("wallet", R.string.wallet, inBottomNav = false) { cn.com.valbenia.profile.activity.manageFunds.WalletFragment() },
        )
    }

    /** The page the copy-trading trade tab shows (StTradeFragment keeps it in step). */
    var tradeTabPosition = 0

    var selectedPosition = 0

    private val fragments = HashMap<Int, Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // V's screens refresh their quotes on this ticker; the main screen runs it while it lives.
        cn.com.valbenia.common.utils.SDKIntervalUtils.getInstance().startCountDown()
    }

    override fun initView() {
        super.initView()
        val menu = binding.mBottomNavigationView.menu
        tabs.forEachIndexed { index, tab -> if (tab.inBottomNav) menu.add(Menu.NONE, index, index, tab.titleRes) }
        showTab(intent.getIntExtra("main_tab", 0))
    }

    override fun initListener() {
        super.initListener()
        binding.mBottomNavigationView.setOnItemSelectedListener {
            // showTab checks the item itself, which calls this listener again: that call finds the tab shown
            if (it.itemId != selectedPosition) showTab(it.itemId)
            true
        }
        val showHome = android.view.View.OnClickListener { showTab(tabs.indexOfFirst { it.key == "home" }) }
        binding.ivLeftHome.setOnClickListener(showHome)
        binding.ivRightHome.setOnClickListener(showHome)
        // The drawer, as it starts to open, shows the figures of the account in use: the copy-trading account's as the server holds them.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) {
                if (newState != DrawerLayout.STATE_SETTLING || binding.drawerLayout.isDrawerOpen(binding.navViewDrawer)) return
                if (DbManager.getInstance().userInfo.isStLogin) VauApplication.mApplication?.stAccountAccMargin { showAccountFigures() } else showAccountFigures()
            }
        })
        // The drawer's switch account (the copy-trading tabs have no account tab) opens account management.
        binding.tvSwitchaccount.setOnClickListener { AccountManagerConfirmListener(this as MainActivity).onConfirmButtonListener() }
        // The header opens personal information and Profit sharing the provider's setting or the copier's statement,
        // as Settings and the profile choose them; Log out logs out as Settings does.
        val personal = android.view.View.OnClickListener {
            openActivity(if (DbManager.getInstance().userInfo.isStLogin) PersonalInformationActivity::class.java else PersonalInfoKt::class.java)
        }
        binding.drawerHeader.run { listOf(civHeader, ivFaceBook, tvName, tvNickName).forEach { it.setOnClickListener(personal) } }
        binding.tvProfitSharing.setOnClickListener {
            openActivity(if (DbManager.getInstance().stAccountInfo.isSignal.toBoolean()) SignalSourceProfitSettingActivity::class.java else TrackerSettlementPageActivity::class.java)
        }
        binding.clLogout.setOnClickListener {
            BaseDialog(this).setMsg(getString(R.string.are_you_sure_out)).setButtonListener {
                cn.com.valbenia.page.setting.SettingActivity.logOut(this) { mPresenter.bindFcmToken(SPUtil.getData(this, "token_fcm", "") as String, 0) }
                binding.drawerLayout.closeDrawers()
            }.show()
        }
    }

    override fun initData() {
        super.initData()
        EventBusManager.getInstance().register(this)
        // The symbols of the quotes tab, then the quote socket (MainPresenter starts it once they are in); the
        // product list clears the presenter's requests when it starts, so the pop-ups are asked for after it.
        mPresenter.tradeProductList(true)
        mPresenter.popWindow()
        // A push tapped while the main screen was not running: its route goes on to the push screen.
        intent.getStringExtra("fcm_type")?.let { type ->
            openActivity(cn.com.valbenia.home.activity.FcmSkipActivity::class.java, Bundle().apply {
                putString("fcm_type", type)
                putSerializable("fcm_data", intent.getSerializableExtra("fcm_data") ?: intent.getSerializableExtra("fcm_data_p"))
            })
        }
        if (DbManager.getInstance().isLogin) {
            mPresenter.queryMyHome(false)
            mPresenter.userOnline()
        }
        // The push token: kept for log out's unbind (token_fcm) and bound to the user (message/fcmbind)
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            SPUtil.saveData(this, "token_fcm", token)
            mPresenter.bindFcmToken(token, 1)
        }
    }

    /** The app lock, when one is set, is asked for at start and on each return once the unlock duration has run out. */
    override fun onResume() {
        super.onResume()
        if (SpManager.getSecuritySetState(0) == 0 || SpManager.isUnlockPassed()) return
        when (SpManager.getUnlockType()) {
            1 -> ConfigAndUnlockActivity.openActivity(this, "unlock", "pattern")
            2 -> ConfigAndUnlockActivity.openActivity(this, "unlock", "finger_print")
        }
    }

    /** A copy code on the clipboard (an order another trader shared) is looked up when the screen comes to the front. */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!hasFocus) return
        val clip = (getSystemService(CLIPBOARD_SERVICE) as android.content.ClipboardManager).primaryClip
        mPresenter.selectCommandByCopyCode(clip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()?.trim() ?: "")
    }

    override fun onDestroy() {
        EventBusManager.getInstance().unregister(this)
        mainHandler.removeCallbacksAndMessages(null)
        cn.com.valbenia.common.utils.SDKIntervalUtils.getInstance().onDestrory()
        super.onDestroy()
    }

    /**
     * Shows the tab at position, making its fragment the first time; a tab made for the event TAG is handed that event again,
     * as it subscribes only as it starts.
     */
    fun showTab(position: Int, tag: String? = null) {
        if (position !in tabs.indices) return
        selectedPosition = position
        tabs.forEachIndexed { i, t -> if (i !in fragments) supportFragmentManager.findFragmentByTag(t.key)?.let { fragments[i] = it } }
        val transaction = supportFragmentManager.beginTransaction()
        fragments.values.forEach { transaction.hide(it) }
        val fragment = fragments[position]
        if (fragment == null) {
            val created = tabs[position].create()
            fragments[position] = created
            transaction.add(binding.frameLayout.id, created, tabs[position].key)
        } else {
            transaction.show(fragment)
        }
        transaction.commitAllowingStateLoss()
        if (fragment == null && tag != null) {
            supportFragmentManager.executePendingTransactions()
            EventBusManager.getInstance().post(tag)
        }
        if (tabs[position].inBottomNav && binding.mBottomNavigationView.selectedItemId != position) {
            binding.mBottomNavigationView.selectedItemId = position
        }
    }

    /**
     * main_show_<tab>... events (and an H5 page's trades button) bring their tab to the front (the tab's fragment reads the rest of
     * the event itself); order_change_socket (a position opened, changed or closed) reloads the trading account's balance,
     * credit and margin, then its positions (the copy-trading account's only the positions), which then post
     * refresh_order_data; REQUEST_ST_COPY_TRADING_ORDERS the copies (refresh_order_data_follower).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(tag: String) {
        if (tag == "order_change_socket") if (DbManager.getInstance().userInfo.isStLogin) mPresenter.tradeRecords() else mPresenter.tradeAccountInfo()
        // a copy paused, resumed, funded, stopped…: the copies list reloads as its pull-to-refresh does
        if (tag == cn.com.valbenia.common.Constants.REQUEST_ST_COPY_TRADING_ORDERS) VauApplication.mApplication?.stAccountListFollowerDetail(false)
        // the product list has loaded: the home cards show their prices
        if (tag == "refresh_data_goods" && cn.com.valbenia.common.utils.TradeDataUtils.getInstance().shareGoodList.isNotEmpty()) cn.com.valbenia.common.Constants.initState = 0
        // an order result's buttons: Trades on Open positions, Pending orders or History, as their main_show_trade_* events
        val orderPage = when (tag) {
            cn.com.valbenia.common.Constants.TAB_TO_OPEN_TRADES_ORDER -> "main_show_trade_position"
            cn.com.valbenia.common.Constants.TAB_TO_PENDING_ORDERS_ORDER -> "main_show_trade_pending"
            cn.com.valbenia.common.Constants.TAB_TO_HISTORY_ORDER -> "main_show_trade_history"
            else -> null
        }
        if (orderPage != null) return EventBusManager.getInstance().post(orderPage)
        val toTrades = tag == cn.com.valbenia.common.Constants.TAB_TO_TRADES_MENU_BOTTOM_NAVIGATION // an H5 page's trades button
        if (!tag.startsWith("main_show_") && !toTrades) return
        val key = when {
            toTrades || tag.startsWith("main_show_trade_") || tag.startsWith("main_show_orders_") || tag == "main_show_position_first" -> "orders"
            tag.startsWith("main_show_signals_") -> "discover"
            tag.startsWith("main_show_profile_") -> "profile"
            tag == "main_show_page_event" -> "promo"
            else -> return
        }
        val position = tabs.indexOfFirst { it.key == key }
        if (position >= 0) mainHandler.obtainMessage(MSG_SHOW_TAB, position, 0, tag).sendToTarget()
    }

    fun changeTabFromTradandWallet(position: Int) {
        tradeTabPosition = position
    }

    /** The drawer's red dot: shown while there are unread messages. */
    fun showDrawerRedStatusDot(): Boolean = SpManager.getRedPointState(false)

    override fun refreshViewData(objData: AccountHomeData.Obj) {
        val home = objData.myHome ?: return
        binding.tvAccountid.text = home.mt4AccountId.toString()
        binding.tvCurrency2.text = home.currency ?: ""
        binding.drawerHeader.tvNickName.text = home.userNickName ?: ""
        binding.drawerHeader.tvName.text = home.userRealName ?: ""
    }

    /** The IB's commission (the presenter keeps it in netBean.ibCommission) has no place in the drawer, whose figures are the account's. */
    override fun refreshIbViewData(objData: IbAccountHomeData.Obj) {}

    /**
     * The drawer's figures (the equity beside the currency) of the account in use as TradeDataUtils keeps them (the
     * copy-trading account's or the trading account's), a margin level of 0 (no margin used) as "---", and the account's
     * type as the title.
     */
    fun showAccountFigures() {
        val user = DbManager.getInstance().userInfo
        val st = TradeDataUtils.getInstance().stShareAccountBean
        val account = TradeDataUtils.getInstance().shareAccountBean()
        val figures = if (user.isStLogin) listOf(st.balance, st.credit, st.profit, st.freeMargin, st.equity, st.marginLevel)
            else listOf(account.balance, account.credit, account.profit, account.freeMargin, account.equity, account.marginLevel)
        listOf(binding.tvLiveBalanceVal, binding.tvLiveCreditVal, binding.tvLiveFloatingPnLVal, binding.tvLiveFreeMarginVal, binding.tvEquityValue)
            .forEachIndexed { i, view -> view.text = figures[i].numCurrencyFormat().addComma() }
        binding.tvMarginLevelVal.text = if (figures[5] == 0.0) "---" else DataUtil.format(figures[5], 2, true).addComma() + "%"
        binding.tvliveTitle.setText(if (user.isStLogin) R.string.copy_trading_account else if (user.mt4State == "3") R.string.demo_account else R.string.live_account)
    }

    override fun skipOpenAccountActivity(state: LinkSkipState, mt4AccountTypeObj: MT4AccountTypeObj) {
        OpenStartUtils.openAccountGuide(this, mt4AccountTypeObj)
    }

    /**
     * The event pop-up of the home data, when it has an image.
     */
    override fun showEventDialog() {
        val imgUrl = mPresenter.eventImgUrl
        if (imgUrl.isEmpty()) return
        MainEventDialog(this, imgUrl).setButtonListener(object : MainEventDialog.ConfirmButtonListener {
            override fun onConfirmButtonListener() {
                mPresenter.eventsAddClicksCount(mPresenter.eventId)
                OpenStartUtils.openActivity(this@MainActivityMain, mPresenter.appEventPushBean)
            }
        }).show()
    }

    /**
     * Offers the newer version the server announced; forceFlag -1 means there is none.
     */
    override fun showUpdateDialog() {
        if (mPresenter.updateFlag == -1) {
            showEventDialog()
            return
        }
        val updateDialog = UpdateDialog(this, R.style.UpdateDialog)
        updateDialog.setInfo(mPresenter.updateVersionName, mPresenter.updateContent, mPresenter.updateFlag)
        updateDialog.setButtonListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mPresenter.updateUrl)))
        }
        updateDialog.show()
    }

    override fun showAccountOverdue() {
        BaseDialog(this).setMsg(mPresenter.accountErrorMsg)
            .setButtonListener(AccountManagerConfirmListener(this as MainActivity))
            .show()
    }

    override fun showCommandOrderDialog(sourceFrom: Int, data: CommandOrderObjData?) {
        val orderBean = data ?: return
        // 0 asks to log in first; 2 offers to place the order on the account in use.
        val commandType = if (DbManager.getInstance().isLogin) 2 else 0
        OrderCommandDialog(this, commandType, orderBean)
            .setButtonListener(CommandOrderListener(sourceFrom, this as MainActivity, commandType, orderBean))
            .show()
    }

    override fun subscribeTopic(isReBindToken: Boolean) {
        if (isReBindToken) mPresenter.initNotifition()
    }

    override fun unSubscribeTopic() {}
}
