/*
 * Keeps one WebSocket connection open to the address in AppUrlConfig.currentStWssUrl, reconnects
 * on its own, and turns incoming JSON pushes into market updates, replies to the server and bus
 * events. Connection attempts go through connectSocket, called either directly from connect or
 * from a delayed message on a private handler thread that reconnectAfterDelay queues. The shared
 * state field decides what the SocketListener callbacks do after a failure or disconnect: BREAK
 * stops reconnection, RESET retries after 1s, and other states retry after 3s. A retry counter
 * rises with each scheduled retry and is cleared on success; it decides when an alternate domain
 * is tried. A miss counter rises with each sent frame and is cleared by replies; it drives the
 * heartbeat warnings and a forced reset.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import cn.com.torrovo.common.application.AppInitializer
import cn.com.torrovo.common.application.SocketStatusMonitor
import cn.com.torrovo.common.application.StSocketManager
import cn.com.torrovo.common.application.VauApplication
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.event.KycSyncData
import cn.com.torrovo.common.event.TokenErrorData
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.enums.EnumInitStep
import cn.com.torrovo.data.enums.EnumWsState
import cn.com.valbenia.common.socket.data.MarketsData
import cn.com.valbenia.common.socket.data.OrderReplyData
import cn.com.valbenia.common.socket.data.SocketData
import cn.com.valbenia.common.socket.data.SocketDataBean
import cn.com.valbenia.common.socket.data.SocketNotificationData
import cn.com.valbenia.common.socket.data.SocketRecord
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.valbenia.common.utils.LogUtil
import cn.com.valbenia.common.utils.MD5Util
import cn.com.valbenia.common.utils.ifNull
import cn.com.valbenia.common.view.timeSelection.utils.DateUtil
import cn.com.valbenia.util.GZIPUtils
import cn.com.torrovo.util.domain.DomainManager
import cn.com.torrovo.util.domain.data.DomainWssType
import cn.com.torrovo.util.opt.PerfTraceUtil
import com.google.gson.Gson
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState
import java.io.IOException
import java.util.Date
import java.util.ArrayList
import java.util.HashMap

class StWsManager {

    companion object {
        private var instance: StWsManager? = null

        /**
         * Creates the instance on the first call and returns that same instance afterwards;
         * creating it also runs the init block, which starts the handler thread.
         */
        fun getInstance(): StWsManager {
            if (instance == null) {
                instance = StWsManager()
            }
            return instance!!
        }
    }

    private val gson: Gson by lazy { Gson() }
    /**
     * Runs the 1s delayed KYC-level notification for notice type 1012.
     */
    private val scheduler: DelayTaskHelper by lazy { DelayTaskHelper() }
    /**
     * A dedicated looper thread on which delayed reconnect messages call connectSocket.
     */
    private val handlerThread: HandlerThread by lazy { HandlerThread("WS-ST-threadHandler") }

    private var socket: WebSocket? = null
    /**
     * Connect timeout in milliseconds, passed to createSocket.
     */
    private val connectTimeout: Int = 5000
    /**
     * Ping interval in milliseconds. Each ping passes through onSendingFrame and raises
     * heartbeatMissCount, so if pings are the only frames sent and nothing replies, heartbeat
     * errors start at the fourth ping (about 20s) and the reset comes at the seventh (about 35s).
     */
    private val pingInterval: Long = 5000
    /**
     * Starts as CONNECT_FAIL, so the CONNECTING check does not block the first reconnectAfterDelay
     * call.
     */
    private var state: EnumWsState = EnumWsState.CONNECT_FAIL
    private var handler: Handler? = null
    /**
     * Time of the latest successful connect; it stays 0 until one happens and is also passed to
     * the failure report.
     */
    private var lastConnectTime: Long = 0

    /**
     * Number of frames sent since the last text message or pong.
     */
    private var heartbeatMissCount: Int = 0
    /**
     * Scheduled retries since the last success or domain switch; at 3 or more, connectSocket asks
     * for an alternate URL.
     */
    private var retryCount: Int = 0

    init {
        handlerThread.start()

        // Only message 1 is handled. reconnectAfterDelay queues it after it has already set
        // CONNECTING and raised retryCount. Returning false lets the Handler's own handleMessage
        // run as well.
        handler = Handler(handlerThread.looper) { msg ->
            if (msg.what == 1) {
                try {
                    connectSocket()
                    logMessage("---- StWsManager ---- init {} ---- 重连")
                } catch (e: IOException) {
                    e.printStackTrace()
                    if (state == EnumWsState.CONNECTING) {
                        state = EnumWsState.CONNECT_FAIL
                    }
                    reconnectAfterDelay()
                }
            }
            false
        }
    }

    /**
     * Chooses the URL, then starts an asynchronous connect whose result arrives only through
     * SocketListener callbacks; nothing here waits for the handshake.
     */
    fun connectSocket() {
        // 仅在未创建或已关闭/正在关闭时重新创建连接
        if (
            socket != null &&
            WebSocketState.CLOSED != socket?.state && WebSocketState.CLOSING != socket?.state
        ) {
            return
        }

        // Domain switching happens only when it is enabled; when disabled, each new connection
        // goes back to the default stWssUrl and persists it.
        if (DomainManager.isDomainEnabled()) {
            // Example: after three scheduled retries, retryCount is 3, so the next attempt asks
            // DomainManager for an alternate to the current URL, but only while the network is
            // connected.
            if (retryCount >= 3 && NetworkUtils.isConnected()) {
                val type = DomainWssType.ST_WSS
                val url = DomainManager.getAlternateWssUrl(type, AppUrlConfig.currentStWssUrl)
                LogUtil.w("获取到的st ws连接地址 ----> $url")
                if (!url.isNullOrBlank()) {
                    // The swap happens only when the current URL is the one the old socket used;
                    // updateRetryCount(0) then restarts the count so the new URL gets its own
                    // three retries.
                    if (AppUrlConfig.currentStWssUrl == socket?.uri.toString()) {
                        AppUrlConfig.currentStWssUrl = url
                        SpManager.setCurrentTypeUrl(type, url)
                        updateRetryCount(0)
                    }
                } else {
                    // When no alternate is returned, this falls back to the default URL, persists
                    // it and asks DomainManager to refresh. retryCount is left unchanged, so the
                    // next attempt asks again.
                    AppUrlConfig.currentStWssUrl = AppUrlConfig.stWssUrl
                    SpManager.setCurrentTypeUrl(type, AppUrlConfig.currentStWssUrl)
                    DomainManager.scheduleDomainUpdate()
                }
            }
        } else {
            AppUrlConfig.currentStWssUrl = AppUrlConfig.stWssUrl
            SpManager.setCurrentTypeUrl(DomainWssType.ST_WSS, AppUrlConfig.currentStWssUrl)
        }
        // A new WebSocket is built for each attempt. The outgoing frame queue is capped at 5, and
        // connectAsynchronously returns the socket at once, before the handshake ends.
        socket = WebSocketFactory()
            .createSocket(AppUrlConfig.currentStWssUrl, connectTimeout)
            .setFrameQueueSize(5)
            .setMissingCloseFrameAllowed(false)
            .addListener(SocketListener())
            .setPingInterval(pingInterval)
            .connectAsynchronously()

    }

    val socketState: WebSocketState?
        get() {
            // Null before the first connectSocket and after breakSocket.
            return if (socket != null) socket!!.state else null
        }

    /**
     * The market field is gzip-compressed JSON, so it is decompressed and then parsed into
     * MarketsData; a parse failure passes null to updateProductsFromSocket. Server time is updated
     * only when st is present.
     */
    private fun updateMarketsFromBean(bean: SocketDataBean?) {
        val decodedMarketsJson = GZIPUtils.uncompress(bean?.market)

        bean?.st?.let { serverTime ->
            ShareDataManager.serverTime = serverTime
        }

        ShareDataManager.updateProductsFromSocket(
            runCatching { GsonUtil.buildGson().fromJson(decodedMarketsJson, MarketsData::class.java) }.getOrNull()
        )
    }

    /**
     * Levels other than the four listed are dropped without logging.
     */
    private fun logMessage(message: String, level: Int = Log.INFO) {
        when (level) {
            Log.DEBUG -> LogUtil.d(message)
            Log.INFO -> LogUtil.i(message)
            Log.WARN -> LogUtil.w(message)
            Log.ERROR -> LogUtil.e(message)
            else -> {}
        }
    }

    private fun reconnectAfterDelay(delayMillis: Long = 3000) {
        // Queues at most one delayed reconnect. It does nothing when there is no socket, the
        // socket is open, a retry is already pending (CONNECTING), or breakSocket was called
        // (BREAK).
        if (socket != null && !socket!!.isOpen && state != EnumWsState.CONNECTING && state != EnumWsState.BREAK) {
            logMessage("---- StWsManager ---- reconnect() ---- 自动重新连接 ---- delay=$delayMillis ")
            state = EnumWsState.CONNECTING

            // Drops any earlier queued retry so that only the latest delay applies.
            handler?.removeCallbacksAndMessages(null)

            // The count rises before the attempt, so the third scheduled retry leaves retryCount
            // at 3, which makes connectSocket try an alternate domain.
            val currentRetryCount = this.retryCount
            val newRetryCount = currentRetryCount + 1
            this.updateRetryCount(newRetryCount)

            handler?.sendEmptyMessageDelayed(1, delayMillis)
        }
    }


    /**
     * RESET is set before closing so that the disconnect callback onDisconnected reconnects after 1s instead of
     * 3s. If the socket is already closed, no callback would come, so it connects directly.
     */
    fun resetConnect() {
        logMessage("---- StWsManager ---- resetConnect() ---- 心跳异常 or 手动断开ws -> 1s后自动重连 ---- 分割 ----")
        if (socket != null && WebSocketState.CLOSED != socket!!.state) {
            state = EnumWsState.RESET
            socket?.disconnect()
        } else {
            connect()
        }
    }

    /**
     * Sends a signed reply. ts is the current time in milliseconds as text, and sign is
     * MD5Util.parseStrToMd5U32 of ts followed by HttpUrl.Md5Salt, so each message carries a fresh
     * signature. notices always holds exactly the one key given.
     */
    private fun sendNotice(socket: WebSocket?, key: String?, messageType: String?) {
        val notices: MutableList<String?> = ArrayList()
        notices.add(key)

        val ts = (System.currentTimeMillis()).toString() + ""
        val json: MutableMap<String, Any?> = HashMap()
        json["messageType"] = messageType
        json["notices"] = notices
        json["ts"] = ts
        json["sign"] = MD5Util.parseStrToMd5U32(ts + HttpUrl.Md5Salt)
        json["timeZone"] = DeviceInfo.getTimezoneOffsetHours()

        socket?.sendText(gson.toJson(json))
    }

    /**
     * The login message sent right after connecting, with messageType as the string "1". serverId
     * and accountId are added only when serverId is non-empty. timeZone and ts are sent as strings
     * here, whereas sendNotice passes timeZone through unchanged.
     */
    private fun buildAuthPayload(): String {
        val json: MutableMap<String, Any?> = HashMap()
        json["messageType"] = "1"
        json["apiKey"] = AppUrlConfig.analyticsKey
        if (UserSession.getServerId().isNotEmpty()) {
            json["serverId"] = UserSession.getServerId()
            json["accountId"] = UserSession.getAccountId()
        }
        json["mobileType"] = DeviceInfo.getModel()
        json["brand"] = "pu"
        json["version"] = DeviceInfo.getAppVersionName()
        json["timeZone"] = "" + DeviceInfo.getTimezoneOffsetHours()
        json["ts"] = "" + System.currentTimeMillis()
        json["noTradeUserId"] = UserSession.getUserId()
        return gson.toJson(json)
    }

    /**
     * Stores a local log entry for a disconnect, but only for a logged-in user.
     */
    private fun reportDisconnect() {
        if (!UserSession.isLoggedIn()) return
        val event = LogData()
        event.createdTime = "" + System.currentTimeMillis()
        event.date = DateUtil.format(Date(), "dd/MM/yyyy HH:mm:ss")
        event.details = "account:${UserSession.getAccountId()}  disconnect"
        event.userId = UserSession.getUserId()
        LogDataManager.getInstance().insert(event)
    }

    private fun updateRetryCount(count: Int) {
        // Only positive counts with the network up report the socket's current URL to
        // DomainReporter; the last argument is "0" when that URL equals the default stWssUrl and
        // "1" otherwise. A count of 0 is stored without any report.
        if (NetworkUtils.isConnected() && count > 0) {
            socket?.let {
                val uri = it.uri
                if (uri != null) {
                    val url = uri.toString()
                    DomainReporter.report(DomainReportConfig.getReportTag(), "st", url, "wss", url, if (url == AppUrlConfig.stWssUrl) "0" else "1")
                }
            }
        }
        LogUtil.w("st ws重试次数 ----> $count")
        retryCount = count
    }

    fun breakSocket() {
        // 手动断开链接时，不会自动重连
        logMessage("---- StWsManager ---- breakSocket() ---- 手动断开ws并置空 -> 不会自动重连")
        // Pending reconnects are removed before BREAK is set and the socket is nulled. Together
        // these make reconnectAfterDelay a no-op until connect is called.
        handler?.removeCallbacksAndMessages(null)
        state = EnumWsState.BREAK
        socket?.disconnect()
        socket = null

    }

    /**
     * Exceptions from connectSocket are printed and swallowed, leaving state unchanged. Otherwise
     * state becomes CONNECTING, which stops reconnectAfterDelay from queuing a retry until a
     * callback changes it.
     */
    fun connect() {
        logMessage("---- StWsManager ---- connect() ---- 开始链接")
        try {
            connectSocket()
            state = EnumWsState.CONNECTING
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Receives the connection events and frames of the socket it is added to, and reads and writes
     * the outer manager's state, counters and socket.
     */
    private inner class SocketListener : WebSocketAdapter() {
        fun notifyKycLevelChanged() {
            EventBusManager.getInstance().post("socket_kyc_level_changed")
        }

        /**
         * A failed connect attempt sets state to CONNECT_FAIL, or leaves BREAK in place after
         * breakSocket, so reconnectAfterDelay queues a 3s retry only in the first case. The report
         * carries the time of the last successful connect, or 0 if there was none.
         */
        override fun onConnectError(websocket: WebSocket?, exception: WebSocketException?) {
            super.onConnectError(websocket, exception)
            logMessage("---- StWsManager ---- onConnectError ---- WebSocket连接失败 ---- State=" + websocket?.state, Log.ERROR)
            if (state != EnumWsState.BREAK) state = EnumWsState.CONNECT_FAIL
            // 通知 UI 界面
            EventBusManager.getInstance().post("socket_disconnected")
            StSocketManager.notifyConnectFailed()
            if (VauApplication.isDebugMode()) {
                SocketStatusMonitor.onStDisconnected()
            }
            // 每隔3s 重新尝试进行连接
            reconnectAfterDelay()
            ReportLogger.reportFailure("-1", "connect st+ ${exception?.message ?: "-"}", lastConnectTime)
        }

        /**
         * Clears the retry count, notifies listeners, and outside debug mode may start the
         * MT4_LOGIN step when initState is one of the three listed values; then it sends the auth
         * payload. State becomes CONNECT_SUCCESS and queued reconnect messages are dropped last,
         * so a retry queued before the success cannot fire afterwards.
         */
        override fun onConnected(websocket: WebSocket?, headers: MutableMap<String, MutableList<String>>?) {
            super.onConnected(websocket, headers)
            logMessage("---- StWsManager ---- onConnected ---- WebSocket连接成功")
            updateRetryCount(0)
            PerfTraceUtil.markTrace(PerfTraceUtil.StartTrace.Perf_v6_InitHelper_St_Start_Connected)
            if (VauApplication.isDebugMode()) {
                SocketStatusMonitor.onStConnected()
            }
            EventBusManager.getInstance().post("ws_success_connect")
            StSocketManager.notifyConnectSuccess()
            // 走到这里，说明ws连接已经成功，如果Mt4还没有开始登录，则启动Mt4登录流程
            if (!VauApplication.isDebugMode()) {
                if (AppInitializer.initState == 0
                    || AppInitializer.initState == 4
                    || AppInitializer.initState == -1
                ) {
                    AppInitializer.runStep(EnumInitStep.MT4_LOGIN, false)
                }
            }
            lastConnectTime = System.currentTimeMillis()
            ReportLogger.reportSuccess("connect", lastConnectTime)
            socket?.sendText(buildAuthPayload())

            state = EnumWsState.CONNECT_SUCCESS
            handler?.removeCallbacksAndMessages(null)
        }

        /**
         * Chooses a 1s retry after resetConnect has set RESET, no retry after BREAK, and a 3s
         * retry otherwise; reportDisconnect runs on each disconnect.
         */
        override fun onDisconnected(
            websocket: WebSocket?,
            serverCloseFrame: WebSocketFrame?,
            clientCloseFrame: WebSocketFrame?,
            closedByServer: Boolean
        ) {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer)
            logMessage("---- StWsManager ---- onDisconnected ---- WebSocket断开连接 ---- State=" + websocket?.state, Log.ERROR)
            // 通知 UI 界面
            EventBusManager.getInstance().post("socket_disconnected")
            StSocketManager.notifyConnectFailed()
            if (VauApplication.isDebugMode()) {
                SocketStatusMonitor.onStDisconnected()
            }
            // RESET passes the guard in reconnectAfterDelay, which then changes the state to
            // CONNECTING.
            if (state == EnumWsState.RESET) {
                // 1s后自动重连
                reconnectAfterDelay(1000)
            } else if (state != EnumWsState.BREAK) {
                // 每隔3s 重新尝试进行连接
                state = EnumWsState.CONNECT_FAIL
                reconnectAfterDelay()
            }

            reportDisconnect()
        }

        /**
         * Counts heartbeat frames with no text or v-frame in between, since s and v reset the
         * count to 0. Worked example: the entry counts are 0,1,2,…; "socket_heartbeat_error" is
         * posted at entry counts 3, 4, 5 and 6, and on the seventh call (entry count 6) the count
         * resets and resetConnect runs.
         */
        override fun onSendingFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
            // Called for every outgoing frame, including text frames from sendNotice, the order
            // replies and the auth payload, so those frames raise the count too.
            super.onSendingFrame(websocket, frame)
            if (heartbeatMissCount >= 3) {
                EventBusManager.getInstance().post("socket_heartbeat_error")
                if (VauApplication.isDebugMode()) {
                    SocketStatusMonitor.onStHeartbeatError()
                }
            }
            if (heartbeatMissCount > 5) {
                heartbeatMissCount = 0;
                // resetConnect sets RESET and disconnects, so the onDisconnected that follows
                // queues a 1s retry.
                resetConnect();
                return
            }
            heartbeatMissCount++
        }

        override fun onTextMessage(websocket: WebSocket?, text: String?) {
            super.onTextMessage(websocket, text)
            // Any text frame counts as a sign of life; the normal event is posted only if the
            // error level of 3 or more misses had been reached.
            if (heartbeatMissCount >= 3) {
                EventBusManager.getInstance().post("socket_heartbeat_normal")
                if (VauApplication.isDebugMode()) {
                    SocketStatusMonitor.onStHeartbeatNormal()
                }
            }
            heartbeatMissCount = 0

            // 解析
            val data: SocketData = runCatching { GsonUtil.buildGson().fromJson(text, SocketData::class.java) }.getOrNull() ?: return

            // 根据 messageType 进行相应的处理
            when (data.messageType) {
                /**
                 * 推送产品行情
                 */
                0 -> {
                    updateMarketsFromBean(data.data)
                }
                /**
                 * 初始化行情，并向服务器端发出通知消息
                 */
                1 -> {
                    updateMarketsFromBean(data.data)
                    // An empty key with message type "11" tells the server the initial snapshot
                    // was received.
                    sendNotice(socket, "", "11")
                }
                /**
                 * 推送订单
                 */
                2 -> {
                    // Every order key in the batch is acknowledged with message 9 before any event
                    // is posted; a null batch gives an empty list and an empty reply.
                    val records: List<SocketRecord?> = data.data?.record ?: emptyList()
                    val orderKeyList = records.map { it!!.TradeRecord.orderKey }
                    socket?.sendText(gson.toJson(OrderReplyData(9, orderKeyList)))
                    // Only the first record is checked; types 6001 and 6007 produce the in-app
                    // event only when symbol, volume, price and cmd are all non-empty.
                    val orderNow = records.getOrNull(0)
                    if (orderNow != null && (orderNow.type == 6001 || orderNow.type == 6007)) {
                        if (orderNow.symbol.isNullOrEmpty()
                            || orderNow.volume.isNullOrEmpty()
                            || orderNow.price.isNullOrEmpty()
                            || orderNow.cmd.isNullOrEmpty()) {
                            // nothing to do
                        }else{
                            EventBusManager.getInstance().post(DataEvent("inapp_change_of_order", orderNow))
                        }
                    }
                    logMessage("---- StWsManager ---- onTextMessage()  messageType=2  text: $text")
                        if (!records.isEmpty()) {
                            EventBusManager.getInstance().post("change_of_open_order")
                        }

                }

                /**
                 * 推送系统消息
                 */
                3 -> {
                    // Only the first notice in the list is dispatched and acknowledged.
                    val notices: List<SocketNotificationData>? = data.message
                    val notice = notices?.getOrNull(0)
                    logMessage("---- StWsManager ---- messageType=3 --- 接收数据 --- code: " + notice?.type)
                    when (notice?.type) {
                        "1001" -> {
                            EventBusManager.getInstance().post("change_of_economic_calendar")
                        }
                        "1002" -> {
                            SpManager.setRedPointState(true)
                            EventBusManager.getInstance().post("point_remind_msg_show")
                        }
                        "1003" -> {
                            SpManager.setRedPointState(false)
                            EventBusManager.getInstance().post("point_remind_msg_hide")
                        }
                        "1004" -> {
                            EventBusManager.getInstance().post("change_of_funds")
                        }
                        "1005" -> {
                            EventBusManager.getInstance().post("login_error_change_of_group")
                        }
                        "1006",  "1007",  "1010" -> {
                            if(!UserSession.isLoggedIn()) return
                            val tokenData: TokenErrorData = GsonUtil.buildGson().fromJson(notice?.body, TokenErrorData::class.java)
                            EventBusManager.getInstance().post(DataEvent("login_error_of_token", tokenData))
                        }
                        "1009" -> {
                            EventBusManager.getInstance().post("point_remind_promo_show")
                        }
                        "1011" -> {
                            EventBusManager.getInstance().post("socket_maintenance_system")
                        }
                        "1012" -> {
                            // Delay 1s
                            scheduler.runDelayed(1000L) { notifyKycLevelChanged() }
                        }
                        "1013" -> {
                            val kycSyncData: KycSyncData = GsonUtil.buildGson().fromJson(notice?.body, KycSyncData::class.java)
                            EventBusManager.getInstance().post(DataEvent("socket_kyc_data_synchronization", kycSyncData))
                        }
                        else -> { }
                    }
                    // Replies with message type "10" carrying the notice key; unknown types get
                    // this reply too.
                    sendNotice(socket, notice?.key.ifNull(), "10")
                }
                else ->{

                }
            }

        }

        @Throws(Exception::class)
        override fun onPongFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
            // A pong answers a ping; like a text message, it clears the miss count and posts the
            // normal event if 3 or more misses had been reached.
            super.onPongFrame(websocket, frame)
            // 恢复成正常状态
            if (heartbeatMissCount >= 3) {
                EventBusManager.getInstance().post("socket_heartbeat_normal")
                if (VauApplication.isDebugMode()) {
                    SocketStatusMonitor.onStHeartbeatNormal()
                }
            }
            heartbeatMissCount = 0
        }
    }
}
