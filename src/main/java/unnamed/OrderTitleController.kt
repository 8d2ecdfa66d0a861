/*
 * Drives the order page's title bar: it opens login-gated screens from the title's account,
 * settings and message taps, shows a socket connection hint, and toggles the message red dot. The
 * lifecycle callbacks order the work: onCreate registers with the event bus and the socket manager
 * and wires the clicks, onResume redraws the account id, red dot and connection hint, and
 * onDestroy undoes both registrations. String events posted on the bus then update the hint and
 * dot on the main thread, with "data_success_goods" turning a visible connecting hint into
 * connected and hiding it a second later.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.common.application.AppInitializer
import cn.com.torrovo.common.application.SocketManager
import cn.com.torrovo.common.application.VauApplication
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.page.notice.activity.NoticeActivity
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.torrovo.trade.activity.TradeSettingActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class OrderTitleController(
    private val fragment: Fragment,
    private val binding: OrderPageBinding
) : FragmentLifecycleHelper() {
    /**
     * Held so onDestroy can remove the same instance it added; it is null before onCreate and
     * after onDestroy.
     */
    private var connectListener: ConnectStatusListener? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        EventBusManager.getDefault().register(this)
        registerConnectListener()
        bindTitleClicks()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBusManager.getDefault().unregister(this)
        // The listener is removed in every mode, since onCreate always registers it.
        connectListener?.let {
            SocketManager.removeConnectListener(it)
        }
        connectListener = null
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        refreshStatus()
    }

    fun registerConnectListener() {
        connectListener = ConnectStatusListener(binding.titleView.tvConnect, fragment)
        // The elvis return only satisfies the nullable field type, since the field was assigned on
        // the line above.
        SocketManager.addConnectListener(connectListener ?: return)
    }

    fun bindTitleClicks() {
        binding.titleView.setOnTitleViewClick {
            openAccountManager()
        }
        binding.titleView.setOnSettingClick {
            openTradeSetting()
        }
        binding.titleView.setOnMessageClick {
            openNoticeFromMessage()
        }
    }

    private fun openAccountManager() {
        // Each of the three open methods sends a logged-out user to LoginActivity instead of the
        // requested screen.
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

    private fun openTradeSetting() {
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


    fun openNoticeFromMessage() {
        openNotice()
        // The click is reported after navigation starts, whether the user went to the login screen
        // or to notices.
        reportMessagesClick()
    }

    private fun openNotice() {
        if (!UserSession.isLogin()) {
            fragment.startActivity(Intent(fragment.requireActivity(), LoginActivity::class.java))
        } else {
            fragment.startActivity(Intent(fragment.requireActivity(), NoticeActivity::class.java))
        }
    }

    fun reportMessagesClick() {
        val json = JSONObject()
        // The status follows the stored red-dot flag, so a tap while the dot is shown is reported
        // as "unread".
        json.put(
            "messages_status",
            if (SpManager.isRedPointState(false)) "unread" else "read"
        )
        SensorsAnalyticsManager.instance.trackEvent(
            "OrderPage_MessagesIcon_Click",
            json
        )
    }


    /**
     * 刷新状态和数据
     */
    fun refreshStatus() {
        refreshTitleInfo()
        // 刷新连接状态
        updateConnectStatus()
    }

    fun refreshTitleInfo() {
        binding.titleView.setAccountId(UserSession.getAccountId())
        binding.titleView.setRedDotVisibility(SpManager.isRedPointState(false))
    }

    /**
     * 更新连接状态
     */
    fun updateConnectStatus() {
        // In listener mode the hint appears only while the socket is disconnected; otherwise it
        // appears while the init state is 1 or 2. Neither branch hides it, so hiding is left to
        // the "data_success_goods" event.
        if (VauApplication.contextHolder.isListenerMode()) {
            if (!SocketManager.isConnected()) {
                setConnectState(ConnectState.Connecting, View.VISIBLE)
            }
        } else if (AppInitializer.getInitState() == 1 || AppInitializer.getInitState() == 2) {
            setConnectState(ConnectState.Connecting, View.VISIBLE)
        }
    }

    fun setConnectState(state: ConnectState, visibility: Int) {
        val titleView = binding.titleView
        titleView.setConnectText(state)
        titleView.setConnectVisibility(visibility)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onMsgEvent(msgEvent: String) {
        when (msgEvent) {
            "data_success_goods" -> {
                if (VauApplication.contextHolder.isListenerMode()) {
                    return
                }
                // Only a hint that is currently shown is switched, so once it is hidden, later
                // data events leave it hidden.
                if (binding.titleView.connectVisibility != View.VISIBLE) {
                    return
                }
                binding.titleView.setConnectText(ConnectState.Connected)
                // Hide the connected hint after a short delay
                fragment.lifecycleScope.launch {
                    delay(1000L)
                    binding.titleView.setConnectVisibility(View.INVISIBLE)
                }
            }

            "application_start" -> {
                // Outside listener mode, each app start shows the connecting hint again until the
                // next data success event.
                if (VauApplication.contextHolder.isListenerMode()) {
                    return
                }
                setConnectState(ConnectState.Connecting, View.VISIBLE)
            }

            "point_remind_msg_show" -> {
                binding.titleView.setRedDotVisibility(true)
            }

            "point_remind_msg_hide" -> {
                binding.titleView.setRedDotVisibility(false)
            }

            else -> {
            }
        }
    }
}
