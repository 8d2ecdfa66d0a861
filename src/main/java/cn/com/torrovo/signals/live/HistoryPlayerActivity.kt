/*
 * Plays a recorded live stream from a URL passed in the launch intent, with a chat list fed by a
 * WebSocket and like, share and account-routing actions around it. The intent extras are read
 * first, then the player and its listeners are set up, and the presenter loads the room's chat
 * history, which showChatContent shows. A chat token from the presenter opens the socket. Incoming
 * messages edit the presenter's message list on the main thread, and a main-looper handler then
 * refreshes and scrolls the list. The same handler polls the watch count while the screen is
 * resumed; onPause stops the poll and onDestroy stops the rest.
 */
package cn.com.torrovo.signals.live

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.com.torrovo.R
import cn.com.torrovo.common.base.activity.BaseFrameActivity
import cn.com.torrovo.common.view.WrapContentLinearLayoutManager
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeObj
import cn.com.torrovo.data.discover.ChartTokenBean
import cn.com.torrovo.data.discover.ChatRecord
import cn.com.torrovo.data.discover.LiveInfoBean
import cn.com.torrovo.data.discover.LiveRedBagModel
import cn.com.torrovo.data.enums.EnumLinkSkipState
import cn.com.torrovo.page.AWSMessageData
import cn.com.torrovo.page.MessageAttributes
import cn.com.torrovo.page.MessageData
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.torrovo.page.html.NewHtmlActivity
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.torrovo.signals.live.history.base.PlayerConfig
import cn.com.torrovo.signals.live.history.view.NormalVideoView
import cn.com.torrovo.signals.model.LiveModel
import cn.com.torrovo.signals.presenter.LivePresenter
import cn.com.valbenia.common.utils.GsonUtil
import java.lang.ref.WeakReference
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.ws.RealWebSocket
import unnamed.ActivityHistoryPlayerBinding
import unnamed.Analytics
import unnamed.AppRouter
import unnamed.AppUrls
import unnamed.ChatMessageAdapter
import unnamed.DefaultFix
import unnamed.EventBusManager
import unnamed.LiveView
import unnamed.NumberUtil
import unnamed.PlayerSettings
import unnamed.StringSearch
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.ViewUtil

/**
 * Acts as the LiveView for LivePresenter, which owns the chat message list and all network calls.
 * This activity only renders results and forwards user actions to it.
 */
class HistoryPlayerActivity : BaseFrameActivity<LivePresenter, LiveModel>(), LiveView {

    /**
     * Kept as RealWebSocket so it can be closed before reconnecting and used by sendChatMessage.
     * It stays null until a token has produced a request.
     */
    private var webSocket: RealWebSocket? = null
    /**
     * Sent as the Sec-WebSocket-Protocol header. While it is null, openWebSocket builds no request
     * and opens no socket.
     */
    private var chatToken: String? = null
    private var liked = false
    /**
     * Only the exact pair width 16.0 and height 9.0 enables the fullscreen controls in initPlayer.
     */
    private var videoWidth = 0.0
    private var videoHeight = 0.0

    private var liveConfig: PlayerSettings? = null

    private var adapter: ChatMessageAdapter? = null

    private var arguments: Bundle? = null
    private var channelId: Long = 0
    private var roomId: Long = 0
    private var virtualCount: Long = 0
    private var virtualLikeCount: Long = 0
    private var liveStatus: Int = 0

    private val binding by lazy { ActivityHistoryPlayerBinding.inflate(layoutInflater) }

    private var roomArn: String = ""
    private var socketUrl: String = ""
    private var playbackUrl: String = ""
    private var channel: String = ""
    private var userId: String = ""
    private var shareContent: String = ""

    private val inputDialog by lazy {
        InputTextMsgDialog.Builder(this).build()
    }

    /**
     * Holds the activity weakly, so messages still queued after the activity is gone do nothing.
     */
    private val handler = ActivityHandler(WeakReference(this))

    /**
     * Bundle getters return 0, 0.0 or null for missing keys, and a null extras bundle falls
     * through the elvis operators, so every field ends up with a default rather than null. The
     * socket URL comes from the "messageNode" key.
     */
    private fun parseIntentExtras() {
        arguments = intent.extras
        channelId = arguments?.getLong("channelId") ?: 0
        roomId = arguments?.getLong("roomId") ?: 0
        roomArn = arguments?.getString("roomArn") ?: ""
        socketUrl = arguments?.getString("messageNode") ?: ""
        playbackUrl = arguments?.getString("playbackUrl") ?: ""
        virtualCount = arguments?.getLong("virtualCount") ?: 0
        virtualLikeCount = arguments?.getLong("virtualLikeCount") ?: 0
        liveStatus = arguments?.getInt("liveStatus") ?: 0
        channel = arguments?.getString("channel") ?: ""
        videoWidth = arguments?.getDouble("width") ?: 0.0
        videoHeight = arguments?.getDouble("height") ?: 0.0
        shareContent = arguments?.getString("shareContent") ?: ""

        val bundles = Bundle().apply { putString("page_name", channel) }
        Analytics.logEvent("livestream_page_view", bundles)

        userId = UserSession.getUserId()
    }

    private fun initPlayer() {
        // The adapter is given the presenter's list itself, so socket code that changes
        // mPresenter.messageData must also send the matching notify call.
        adapter = ChatMessageAdapter(this, mPresenter.messageData)
        binding.rvChat.layoutManager = WrapContentLinearLayoutManager(this)
        (binding.rvChat.layoutManager as LinearLayoutManager).stackFromEnd = true
        binding.rvChat.adapter = adapter
        binding.rvChat.setHasFixedSize(true)
        (binding.rvChat.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.layoutLandscapeBar.layoutExtra.visibility = View.GONE
        binding.rvChat.itemAnimator = null

        binding.videoView.setVideoPath(playbackUrl)

        val defaultFix = DefaultFix(this)
        // A volumeMode of 0 gives 0, and any other value gives 1. A null config also gives 1, but
        // liveConfig is always assigned in onCreate before this runs.
        val volumeBoost = if (liveConfig?.volumeMode == 0) 0 else 1
        val playerConfig = PlayerConfig.Builder()
            .setScreenScaleType(liveConfig?.screenScaleType ?: 0)
            .setVolumeBoost(volumeBoost)
            .setLooping(liveConfig?.looping ?: false)
            .setDefaultFix(defaultFix)
            .build()
        binding.videoView.setPlayerConfig(playerConfig)

        if (videoHeight == 9.0 && videoWidth == 16.0) {
            binding.ivFullScreen.visibility = View.VISIBLE
            binding.videoView.setFullscreenVisible(View.VISIBLE)
            binding.viewFullScreenMask.visibility = View.VISIBLE
        } else {
            binding.ivFullScreen.visibility = View.GONE
            binding.videoView.setFullscreenVisible(View.GONE)
            binding.viewFullScreenMask.visibility = View.GONE
        }

        // The fullscreen hint is hidden for good after the first switch. Each switch swaps the
        // portrait top bar with the landscape bar, and the scroll is posted so it runs after the
        // list's new layout.
        binding.videoView.setOnFullScreenChangeListener { fullScreen ->
            binding.ivFullScreen.visibility = View.GONE
            if (!fullScreen) {
                binding.layoutTopBar.visibility = View.VISIBLE
                binding.layoutLandscapeBar.root.visibility = View.GONE
                binding.rvChat.post { scrollListToEnd() }
            } else {
                binding.layoutTopBar.visibility = View.GONE
                binding.layoutLandscapeBar.root.visibility = View.VISIBLE
                binding.viewFullScreenMask.visibility = View.GONE
                binding.rvChat.post { scrollListToEnd() }
            }
        }

        binding.videoView.setOnShareListener(object: NormalVideoView.OnShareListener {
            override fun onShare() {
                // When no share text came in the intent, a default message with the app name is
                // stored in shareContent and reused on later shares. Request code 1000 brings
                // control back to onActivityResult.
                ViewUtil.throttle(block = {
                    val share = Intent(Intent.ACTION_SEND)
                    share.type = "text/plain"
                    if (TextUtils.isEmpty(shareContent)) {
                        shareContent = "Fire away!\n Join our live stream & ask us anything about the markets, ${
                            getString(
                                R.string.app_name
                            )
                        } App, promotions or even the weather! \n Download ${getString(R.string.app_name)} App: https://app.example/download"
                    }
                    share.putExtra(Intent.EXTRA_TEXT, shareContent)
                    startActivityForResult(share, 1000)
                    Analytics.logSimpleEvent("livestream_share_button_click")
                })

            }
        })

        binding.videoView.setOnMessageVisibleListener(object: NormalVideoView.OnMessageVisibleListener {
            override fun onMessageVisible(isShow: Boolean) {
                ViewUtil.throttle(block = {
                    if (isShow) {
                        binding.rvChat.visibility = View.VISIBLE
                    } else {
                        binding.rvChat.visibility = View.GONE
                    }
                })

            }
        })

        binding.videoView.setMessageListener(object: NormalVideoView.MessageListener {
            override fun onMessageClick() {
                // Guests are sent to login. The lazily built dialog gets a fresh listener each
                // time and opens only if it is not already showing.
                ViewUtil.throttle(block = {
                    if (!UserSession.isLogin()) {
                        openActivity(LoginActivity::class.java)
                    } else {
                        if (!inputDialog.isDialogShowing()) {
                            inputDialog.setOnTextSendListener(ChatInputListener(this@HistoryPlayerActivity))
                            inputDialog.showDialog()
                        }
                    }
                })

            }
        })

        binding.videoView.setOnLikeListener(object: NormalVideoView.OnLikeListener {
            override fun onLike() {
                val bundle = Bundle().apply { putString("like_button", "like button") }
                Analytics.logEvent("livestream_like_button_click", bundle)

                // The heart animation runs on every tap, and each tap reports one like for
                // channelId. showLikeCount then shows the count that comes back.
                liked = !liked
                binding.likeView.addLike(ContextCompat.getColor(this@HistoryPlayerActivity, R.color.ce35728))

                mPresenter.giveLikes(1, channelId)

            }
        })

        // The portrait back icon, the landscape back icon and the system back callback all go
        // through handleBackPressed, so the player can leave fullscreen before the screen closes.
        binding.ivBack.setOnClickListener {
            binding.videoView.handleBackPressed()

        }

        binding.layoutLandscapeBar.ivBack.setOnClickListener {
            binding.videoView.handleBackPressed()

        }

        binding.viewFullScreenMask.setOnClickListener {
            binding.ivFullScreen.visibility = View.GONE
            binding.viewFullScreenMask.visibility = View.GONE

        }

        binding.ivFullScreen.setOnClickListener {
            binding.ivFullScreen.visibility = View.GONE
            binding.viewFullScreenMask.visibility = View.GONE
            binding.videoView.enterFullScreen(true)

        }

        binding.videoView.startPlay()

    }

    private fun scrollListToEnd() {
        // Targets the last row, itemCount - 1. For example, 12 messages scroll to position 11.
        binding.rvChat.scrollToPosition(NumberUtil.valueOrDefault(adapter?.itemCount, 1) - 1)

    }

    override fun showChatContent() {
        // An empty history hides the list. Otherwise the whole list is rebound and scrolled once
        // layout has run.
        if (mPresenter.messageData.size > 0) {
            binding.rvChat.visibility = View.VISIBLE
            adapter?.notifyDataSetChanged()
            binding.rvChat.post { scrollListToEnd() }
        } else {
            binding.rvChat.visibility = View.GONE
        }
    }

    override fun refreshChatToken(token: String) {
        // Reconnects with the new token through the same path as onChatToken.
        connectChat(token, true)
    }

    override fun showLivePromo(promoData: ArrayList<LiveRedBagModel.Obj>) {


    }

    override fun showLiveInfo(liveInfoData: LiveInfoBean?) {
        // The same "N views" label fills both the portrait and landscape bars. The like count goes
        // through formatCount before it is shown on the player.
        val virtualCount = NumberUtil.orDefault(liveInfoData?.obj?.virtualCount).toString()
        val virtualLikeCount = NumberUtil.orDefault(liveInfoData?.obj?.virtualLikeCount).toString()

        val watches = "$virtualCount ${getString(R.string.live_views)}"
        binding.tvViews.text = watches
        binding.layoutLandscapeBar.tvViews.text = watches
        binding.videoView.getTvLike().text = NumberUtil.formatCount(virtualLikeCount)

    }

    override fun showTip(content: String) {
        ToastUtil.show(content)
    }

    override fun initData() {
        super.initData()

        // Loads the room's stored chat, which comes back through showChatContent.
        mPresenter.getChatContent(roomId)

    }

    override fun showLikeCount(count: Long) {
        // Switches the like icon to its clicked image along with the new count.
        binding.videoView.getIvLike().setImageResource(R.drawable.img_live_like_click)
        binding.videoView.getTvLike().text = NumberUtil.longOrDefault(count, 0).toString()

    }

    override fun onChatToken(token: ChartTokenBean) {
        // The token response also carries the userId, which later presenter calls and token
        // refreshes use.
        userId = token.userId
        connectChat(token.chatToken, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Runs for any request code, including the share chooser's 1000, and drops the player out
        // of fullscreen on return.
        if (binding.videoView.isFullScreen()) {
            binding.videoView.enterFullScreen(false)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.apply {
            // Lets the layout draw under a transparent status bar, and keeps the screen on while
            // the activity is in front.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Extras must be read before setContentView, whose initData asks for the room's chat, and
        // before initPlayer, which uses playbackUrl and the video size.
        parseIntentExtras()
        setContentView(binding.root)

        // Must be set before initPlayer, which reads the scale type, volume mode and looping from
        // it.
        liveConfig = PlayerSettings()

        initPlayer()

    }

    /**
     * The old socket, if any, is closed with code 1000, the normal-closure code in the WebSocket
     * standard, before a new one opens. This keeps at most one socket held here.
     */
    private fun connectChat(token: String?, isRefreshToken: Boolean) {
        chatToken = token

        webSocket?.close(1000, "123")
        openWebSocket()

    }

    private fun openWebSocket() {
        try {
            // Request.Builder.url throws on a URL OkHttp cannot parse, and the catch below then
            // falls back to asking for a fresh token.
            val okHttpClient = OkHttpClient()
            val request: Request? = chatToken?.let {
                Request.Builder()
                    .url(socketUrl)
                    .header("Sec-WebSocket-Protocol", it)
                    .header("Sec-WebSocket-Version", "13")
                    .build()
            }

            if (request != null) {
                webSocket = okHttpClient.newWebSocket(request, object : WebSocketListener() {
                    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                        super.onClosed(webSocket, code, reason)
                        // Answering the peer's close with close() completes the closing handshake
                        // from this side.
                        webSocket.close(code, reason)

                    }

                    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                        super.onClosing(webSocket, code, reason)
                        webSocket.close(code, reason)

                    }

                    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                        super.onFailure(webSocket, t, response)

                        // Any socket failure asks for a new token. A token delivered to
                        // onChatToken or refreshChatToken then reopens the socket through
                        // connectChat.
                        mPresenter?.getChatToken(userId, roomArn)

                    }

                    // OkHttp calls this off the main thread, so list changes and their row
                    // notifications run on the main thread, followed by a message to the
                    // main-looper handler, which does the UI refresh.
                    override fun onMessage(webSocket: WebSocket, text: String) {
                        // Each frame is parsed as AWSMessageData. A delete event removes the
                        // matching row, and any other frame with both a sender name and content is
                        // appended as a new row.
                        super.onMessage(webSocket, text)

                        val messageData = GsonUtil.getGson().fromJson(text, AWSMessageData::class.java)

                        val eventName = messageData.eventName
                        if (eventName != null && StringSearch.contains(eventName, "DELETE_MESSAGE", true)) {
                            runOnUiThread {
                                // A delete is matched by comparing the event's requestId with each
                                // row's id. If no row matches, nothing is removed or refreshed.
                                val item = mPresenter.messageData.find { it.id == messageData.requestId }
                                item?.let {
                                    val index = mPresenter.messageData.indexOf(it)
                                    mPresenter.messageData.removeAt(index)
                                    adapter?.notifyItemRemoved(index)
                                    handler.sendEmptyMessage(2)
                                }
                            }

                            // Delete events stop here, so they are never also shown as chat text.
                            return

                        }

                        // Frames with an empty sender name or empty content are dropped.
                        if (messageData.sender.attributes.userName.isNotEmpty() && messageData.content.isNotEmpty()) {
                            val newChatMessage = ChatRecord.ChartMessage("pu",

                                0,
                                messageData.content,
                                0L,
                                messageData.requestId,
                                messageData.sender.attributes.userName,
                                0,
                                messageData.attributes?.replyUserName ?: ""
                            )

                            runOnUiThread {
                                mPresenter.messageData.add(newChatMessage)
                                // The new row is always last, so its index is size - 1. For
                                // example, a list that grows to 8 items inserts at 7.
                                adapter?.notifyItemInserted(mPresenter.messageData.size - 1)

                                // The 100 ms delay lets the insert be laid out before message 2
                                // rebinds the last row and scrolls to it.
                                handler.sendEmptyMessageDelayed(2, 100)
                            }

                        }

                    }

                    override fun onOpen(webSocket: WebSocket, response: Response) {
                        super.onOpen(webSocket, response)

                    }
                }) as RealWebSocket
            }
        } catch (_: Exception) {
            mPresenter.getChatToken(userId, roomArn)
        }

    }

    /**
     * Runs on the main looper. Message 1 is a watch-count poll that reschedules itself, and
     * message 2 refreshes and scrolls the chat list.
     */
    class ActivityHandler(private val activityRef: WeakReference<HistoryPlayerActivity>) : Handler(
        Looper.getMainLooper()
    ) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // If the activity has already been collected, the message is dropped.
            val activity = activityRef.get() ?: return

            when (msg.what) {
                1 -> {
                    activity.mPresenter?.getHistoryWatchCount(activity.channelId)
                    // The poll repeats every 5 seconds until onPause or onDestroy removes the
                    // queued messages.
                    activity.handler.sendEmptyMessageDelayed(1, 5 * 1000)
                }
                2 -> {
                    // Rebinds the last row, then posts the scroll so it runs after that layout
                    // pass.
                    activity.adapter?.notifyItemChanged(NumberUtil.valueOrDefault(activity.adapter?.itemCount, 1) - 1)
                    activity.binding.rvChat.post { scrollToLatest(activity) }
                }
            }

        }

        companion object {
            private fun scrollToLatest(activity: HistoryPlayerActivity) = with(activity.binding) {
                rvChat.scrollToPosition(NumberUtil.valueOrDefault(activity.adapter?.itemCount, 1) - 1)
            }
        }
    }

    override fun initWindow() {
        // Clears the flag that allows the keyguard to lock while the screen is kept on.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)

    }

    override fun initListener() {
        super.initListener()

        // The callback is always enabled, so the system back button never closes the screen
        // directly and always goes to the player first.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.videoView.handleBackPressed()

            }
        })

    }

    override fun onDestroy() {
        // Playback is released and queued handler work is cancelled before the socket closes, so
        // no poll or refresh runs during teardown.
        binding.videoView.release()
        handler.removeCallbacksAndMessages(null)
        EventBusManager.getDefault().post("live_room_exit")
        webSocket?.close(1000, "123")
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()

        // Each resume registers the viewer again, asks for promotions, and starts the watch-count
        // poll after 500 ms.
        mPresenter.addAWSLive(userId, roomArn, channelId)
        mPresenter.queryLivePromo()
        handler.sendEmptyMessageDelayed(1, 500)

    }

    override fun onPause() {
        super.onPause()

        // Removing every message stops the poll and any queued list refresh, and the presenter is
        // told the viewer left the channel.
        handler.removeCallbacksAndMessages(null)
        mPresenter.exitLive(userId, channelId)
        binding.videoView.pause()

    }

    override fun onAccountTypeLoaded(linkSkipState: EnumLinkSkipState?, objData: MT4AccountTypeObj?) {
        // The stored apply type is "1" only when applyTpe is 2. Any other value, including a null
        // object, stores "0".
        UserSession.setApplyType(if (objData?.applyTpe == 2) "1" else "0")

        // The screen picked depends on the link state first and the account status second. For
        // example, NEWCOMER_EVENT_REFER with status 5 opens the refer page with its URL, its title
        // and tradeType 3, while the same state with status 2 shows a toast.
        if (linkSkipState == EnumLinkSkipState.NEWCOMER_EVENT_OPEN_ACCOUNT) {
            if (objData?.status == 2) {
                ToastUtil.show(getString(R.string.you_have_an_existing_processed))
            } else if (objData?.applyTpe == 2 && objData.regulator == "1") {
                openActivity(AccountManagerActivity::class.java)
            } else {
                AppRouter.openAccountGuide(this, objData ?: MT4AccountTypeObj())
            }
        } else if (linkSkipState == EnumLinkSkipState.NEWCOMER_EVENT_DEPOSIT) {
            AppRouter.openAccountGuide(this, objData ?: MT4AccountTypeObj())
        } else if (linkSkipState == EnumLinkSkipState.NEWCOMER_EVENT_REFER) {
            when (objData?.status) {
                2 -> {
                    ToastUtil.show(getString(R.string.you_have_an_existing_processed))
                }
                5 -> {
                    val bundle = Bundle().apply {
                        putString("url", mPresenter.wbpDataBean?.refer?.activityUrl.orEmpty())
                        putString("title", mPresenter.wbpDataBean?.refer?.activityName.orEmpty())
                        putInt("tradeType", 3)
                    }
                    openActivityWithBundle(HtmlActivity::class.java, bundle)
                }
                else -> {
                    AppRouter.openAccountGuide(this, objData ?: MT4AccountTypeObj())
                }
            }
        } else if (linkSkipState == EnumLinkSkipState.DEFAULT) {
            if (objData?.applyTpe == 2 && objData.regulator == "1") {
                openActivity(AccountManagerActivity::class.java)
            } else {
                AppRouter.openAccountGuide(this, objData ?: MT4AccountTypeObj())
            }
        } else {
            // For link states without their own branch, status 5 opens the golden page only for
            // GOLDEN. For any other such state, status 5 does nothing.
            when (objData?.status) {
                5 -> {
                    if (linkSkipState == EnumLinkSkipState.GOLDEN) {
                        NewHtmlActivity.start(this, AppUrls.getGoldenUrl())
                    }
                }
                3 -> {
                    AppRouter.openAccountStatus(this)
                }
                2 -> {
                    ToastUtil.show(getString(R.string.you_have_an_existing_processed))
                }
                else -> {
                    AppRouter.openAccountGuide(this, objData ?: MT4AccountTypeObj())
                }
            }
        }

    }

    private class ChatInputListener(private val activity: HistoryPlayerActivity) :
        InputTextMsgDialog.OnTextSendListener {
        override fun onTextSend(context: String?) {
            // Null or blank input is ignored. Other text is not sent straight to the socket but
            // goes to filterChatContent with the user and room ids. The socket write itself
            // happens in sendChatMessage.
            if (context != null && !StringSearch.isBlank(context)) {
                activity.mPresenter.filterChatContent(
                    activity.userId,
                    activity.roomId,
                    context.toString()
                )
            }

        }
    }

    override fun sendChatMessage(content: String, chatId: String) {
        // Serialises the content and chatId as a "SEND_MESSAGE" event. If no socket is open, the
        // message is silently not sent.
        val messageData = MessageData("", chatId, "SEND_MESSAGE", content, MessageAttributes("", ""))
        val msg = GsonUtil.getGson().toJson(messageData)
        webSocket?.send(msg)

    }
}
