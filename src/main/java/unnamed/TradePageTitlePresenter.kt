/*
 * Drives a fragment's title bar as a lifecycle observer. On create it subscribes to EventBus
 * string events, adds a socket connection listener and wires the account, settings and message
 * clicks; on destroy it undoes both registrations. On resume, account switch or logout it rereads
 * the session to show the account id, live or demo label, red dot and connection state. Later
 * string events change the connection label and red dot, while each click sends logged-out users
 * to login and others to their target page.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.application.AppInitializer
import cn.com.torrovo.common.application.SocketManager
import cn.com.torrovo.common.application.VauApplication
import cn.com.torrovo.common.storage.SpManager
import cn.com.valbenia.page.msg.activity.msg.MsgActivity
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.valbenia.page.setting.SettingActivity as TradeSettingActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class TradePageTitlePresenter(
    private val fragment: Fragment,
    private val binding: TradePageBinding
) : DefaultLifecycleObserver {

    /**
     * Kept so onDestroy removes the very instance that was added; it stays null until onCreate
     * runs.
     */
    private var connectionListener: ConnectStatusListener? = null

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        //注册EventBus
        EventBusManager.getInstance().register(this)

        // 注册连接状态监听
        registerConnectListener()
        // 设置点击事件
        bindClicks()
    }

    /**
     * Refreshing on each resume shows changes made on other screens, such as logging in or
     * switching account.
     */
    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        // 刷新UI数据
        refresh()
    }

    /**
     * If onCreate never ran, connectionListener is null and no listener is removed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        //取消注册EventBus
        EventBusManager.getInstance().unregister(this)
        // 取消连接状态监听
        connectionListener?.let { SocketManager.removeConnectListener(it) }
    }

    /**
     * 绑定所有点击事件（消息、账户、设置）。
     */
    fun bindClicks() {
        binding.titleView.apply {
            // 标题区：账户
            this.setOnTitleViewClick { onTitleClick() }
            // 设置
            this.setOnSettingClick { onSettingClick() }
            // 消息
            this.setOnMessageClick { onMessageClick() }
        }
    }

    /**
     * 注册连接状态监听，把连接状态绑定到 UI。
     */
    fun registerConnectListener() {
        // The listener gets the connection text view and the fragment; it is saved before being
        // added so that onDestroy can remove the same object.
        val listener = ConnectStatusListener(binding.titleView.getTvConnect(), fragment)
        connectionListener = listener
        SocketManager.addConnectListener(listener)
    }

    /**
     * 刷新账户与连接状态，初始化或返回前台时调用。
     */
    fun refresh() {
        // Both steps only read session and app state and write to the title view, so calling this
        // repeatedly is harmless.
        refreshAccountInfo()
        updateConnectStatus()
    }

    // ===== 点击事件 =====
    /**
     * 点击“账户”区域：未登录跳登录，已登录到账户管理页。
     */
    private fun onTitleClick() {
        // Login is checked at click time rather than at binding time, so a session change takes
        // effect without rebinding.
        if (!UserSession.isLogin()) {
            fragment.startActivity(Intent(fragment.requireActivity(), LoginActivity::class.java))
        } else {
            fragment.startActivity(
                Intent(
                    fragment.requireActivity(),
                    AccountManagerActivity::class.java
                )
            )
        }
    }

    /**
     * 点击“设置”：未登录跳登录，已登录跳交易设置页。
     */
    private fun onSettingClick() {

        if (!UserSession.isLogin()) {
            fragment.startActivity(Intent(fragment.requireActivity(), LoginActivity::class.java))
        } else {
            fragment.startActivity(
                Intent(
                    fragment.requireActivity(),
                    TradeSettingActivity::class.java
                )
            )
        }
    }

    /**
     * 点击“消息”：打开消息页并上报埋点。
     */
    private fun onMessageClick() {

        // openNotice applies the same login check, so the click is tracked even when it leads to
        // the login screen.
        openNotice()

        //神策数据埋点：Messages图标被点击
        trackMessagesClick()
    }

    // ===== EventBus 回调 =====
    /**
     * 接收全局事件并刷新 UI。
     * 主要事件：
     * - 账号切换/退出登录：刷新账号信息与连接状态
     * - 连接状态变化：更新连接文案/可见性
     * - 消息红点变更：更新红点显示
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(messageEvent: String) {
        // Unlisted events are ignored. The four connection events return early when
        // websocket-parallel mode is on, so in that mode this class changes the label only through
        // refresh; the red-dot events apply in both modes.
        when (messageEvent) {
            "after_logout_reset",
            "switch_account" -> {
                refresh()
            }

            "socket_disconnected" -> {
                if (VauApplication.isWebsocketParallel()) return
                setConnectState(ConnectState.Reconnecting, View.VISIBLE)
            }

            "socket_heartbeat_error" -> {
                if (VauApplication.isWebsocketParallel()) return
                setConnectState(ConnectState.SlowConnection, View.VISIBLE)
            }

            "ws_success_connect" -> {
                if (VauApplication.isWebsocketParallel()) return
                //根据显隐状态判断是否是从【连接异常或连接服务器】转换为【连接正常】状态
                if (binding.titleView.getConnectVisibility() == View.VISIBLE) {
                    //更改文案为【连接正常】
                    binding.titleView.setConnectText(ConnectState.Connected)
                    //一秒钟后隐藏连接状态控件
                    fragment.lifecycleScope.launch {
                        // Runs in the fragment's lifecycleScope, so the hide is cancelled if the
                        // fragment is destroyed first; INVISIBLE keeps the label's space in the
                        // layout.
                        delay(1000)
                        binding.titleView.setConnectVisibility(View.INVISIBLE)
                    }
                }
            }

            "socket_heartbeat_normal" -> {
                // Hides only when the text equals the slow-connection string, so a normal
                // heartbeat leaves a reconnecting or connecting label visible.
                if (VauApplication.isWebsocketParallel()) return
                //根据文字内容判断是否是【连接较慢】
                if (binding.titleView.getConnectText() == fragment.getString(R.string.slow_connection)) {
                    //根据状态切换隐藏文字
                    binding.titleView.setConnectVisibility(View.INVISIBLE)
                }
            }

            "application_start" -> {
                if (VauApplication.isWebsocketParallel()) return
                setConnectState(ConnectState.Connecting, View.VISIBLE)
            }

            "point_remind_msg_show" -> {
                // 消息未读，显示
                binding.titleView.setRedDotVisibility(true)
            }

            "point_remind_msg_hide" -> {
                // 消息已读，隐藏
                binding.titleView.setRedDotVisibility(false)
            }
        }
    }

    /**
     * 刷新账户展示信息：账号、账户类型、是否显示账号、消息红点。
     */
    private fun refreshAccountInfo() {
        binding.titleView.apply {
            setAccountId(UserSession.getAccountId())
            setAccountStatus(getAccountStatusText())
            // The account number is hidden only in the live-without-account-number state.
            setAccountNumVisibility(!UserSession.isLiveWithoutAccountNumber())
            setRedDotVisibility(SpManager.getRedPointState(false))
        }
    }

    /**
     * 更新连接状态：WS 中用全局连接状态判断，Local 中根据初始化状态判断。
     */
    private fun updateConnectStatus() {
        // In parallel mode, only a disconnected socket shows connecting; a connected socket leaves
        // the label as it was. Otherwise initState 1 and 2 both show connecting, and any other
        // value changes nothing.
        if (VauApplication.isWebsocketParallel()) {
            if (!SocketManager.isConnected()) {
                setConnectState(ConnectState.Connecting, View.VISIBLE)
            }
        } else {
            when (AppInitializer.initState) {
                1 -> setConnectState(ConnectState.Connecting, View.VISIBLE)
                2 -> setConnectState(ConnectState.Connecting, View.VISIBLE)
            }
        }
    }


    /**
     * 设置连接文案与可见性。
     */
    private fun setConnectState(state: ConnectState, visibility: Int) {
        binding.titleView.apply {
            setConnectText(state)
            setConnectVisibility(visibility)
        }
    }

    /**
     * A live account and live-without-account-number both yield the live string; every other case
     * yields demo.
     */
    fun getAccountStatusText(): String {
        with(UserSession) {
            return when {
                isLiveAccount() -> fragment.getString(R.string.live)
                isLiveWithoutAccountNumber() -> fragment.getString(R.string.live)
                else -> fragment.getString(R.string.demo)
            }
        }
    }

    /**
     * Logged-out users get LoginActivity instead of MsgActivity.
     */
    private fun openNotice() {
        if (!UserSession.isLogin()) {
            val intent = Intent(fragment.requireActivity(), LoginActivity::class.java)
            fragment.startActivity(intent)
        } else {
            val intent = Intent(fragment.requireActivity(), MsgActivity::class.java)
            fragment.startActivity(intent)
        }
    }

    fun trackMessagesClick() {
        // The status is read at click time from the same red-dot flag that refreshAccountInfo
        // shows: true reports unread and false reports read.
        val jsonObject = JSONObject()
        jsonObject.put(
            "messages_status",
            if (SpManager.getRedPointState(false)) "unread" else "read"
        )
        SensorsAnalyticsManager.INSTANCE.trackEvent(
            "OrderPage_MessagesIcon_Click",
            jsonObject
        )
    }
}
