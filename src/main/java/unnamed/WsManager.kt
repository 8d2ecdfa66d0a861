/*
 * Keeps one trading WebSocket connection open for the app: it picks the server URL, reconnects
 * after failures and turns incoming server messages into EventBus posts, stored settings and
 * shared market data. getInstance() returns one cached manager, and its init starts a
 * HandlerThread whose handler runs the delayed reconnects that reconnect() queues. The library's
 * callbacks in SocketListener drive the shared state field. Connect errors and disconnects
 * schedule a reconnect, while a successful connect resets the retry count, sends a heartbeat JSON
 * and clears any queued reconnect. breakSocket() stops automatic reconnection, and resetConnect()
 * forces a reconnect, which heartbeat loss also triggers.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import cn.com.torrovo.common.application.AppInitializer
import cn.com.torrovo.common.application.SocketStatusMonitor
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
import cn.com.valbenia.common.http.HttpUrl
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.valbenia.common.utils.ifNull
import cn.com.valbenia.common.utils.LogUtil
import cn.com.valbenia.common.utils.MD5Util
import cn.com.valbenia.common.view.timeSelection.utils.DateUtil
import cn.com.valbenia.util.GZIPUtils
import cn.com.torrovo.common.application.SocketManager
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
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.util.Date

/**
 * The constructor is public, but getInstance() caches a single instance in the companion, and
 * every reconnect and listener path works on that instance's fields.
 */
class WsManager {
    /**
     * reconnect() returns early while this is null, so nulling it in breakSocket() is what ends
     * automatic reconnection.
     */
    private var webSocket: WebSocket? = null
    /**
     * BREAK and RESET change what onDisconnected() does, and CONNECTING keeps reconnect() from
     * queueing a second delayed attempt while one is pending.
     */
    private var state: EnumWsState = EnumWsState.CONNECT_FAIL
    /**
     * reconnect() raises this through setRetryCount(), and a successful connect or a switch to an
     * alternate URL sets it back to 0. At 3 or more with the network up, createWebSocket() asks
     * DomainManager for another URL.
     */
    private var retryCount = 0
    private var handler: Handler? = null
    /**
     * Although it is lazy, init touches it at once, so the thread starts together with the
     * manager.
     */
    private val handlerThread: HandlerThread by lazy { HandlerThread("WS-threadHandler") }
    /**
     * Used only to delay the KYC-level event for message code "1012".
     */
    private val requestHelper: DelayTaskHelper by lazy { DelayTaskHelper() }
    private val gson: Gson by lazy { Gson() }

    /**
     * Connect timeout in milliseconds, passed to createSocket().
     */
    private val connectTimeout = 5000

    /**
     * The library sends a ping every 5000 ms. Each sent frame, pings included, passes through
     * onSendingFrame() and counts toward heartbeatErrors.
     */
    private val pingInterval = 5000L

    /**
     * Counts frames sent since the last text message or pong was received. onSendingFrame() posts
     * error events from 3 and resets the connection above 5.
     */
    private var heartbeatErrors = 0

    /**
     * Set only in onConnected(). A later connect error therefore reports the time of the last
     * success, or 0 if there has been none.
     */
    private var connectTime = 0L

    init {
        handlerThread.start()
        // Runs on the "WS-threadHandler" thread. Only `what == 1` is acted on, and it is the
        // delayed reconnect queued by reconnect(). Returning false leaves the message unconsumed.
        handler = Handler(handlerThread.looper) { msg: Message ->
            // 1 为重连消息
            if (msg.what == 1) {
                // createWebSocket() can throw while building the socket. State is moved from
                // CONNECTING back to CONNECT_FAIL first, because reconnect() ignores a call made
                // while it is still CONNECTING.
                try {
                    createWebSocket()
                    logMessage("---- WsManager ---- init {} ---- 重连")
                } catch (e: IOException) {
                    e.printStackTrace()
                    if (state == EnumWsState.CONNECTING) {
                        state = EnumWsState.CONNECT_FAIL
                    }
                    reconnect()
                }
            }
            // The message is reported as not handled; only the side effects matter.
            false
        }
    }

    private fun createWebSocket() {
        // A socket whose state is neither WebSocketState.CLOSED nor WebSocketState.CLOSING is kept, so a queued reconnect
        // and a manual connect can never open a second socket beside it.
        if (webSocket != null && (WebSocketState.CLOSED != webSocket?.state && WebSocketState.CLOSING != webSocket?.state)) {
            return
        }
        // With domain switching on, the URL changes only after three or more failed retries while
        // the network is up. Example: retryCount 3, current URL A equal to the last socket's URI,
        // alternate B gives current URL B, which is stored, and the count resets to 0 so three
        // more failures are needed before the next switch.
        if (DomainManager.isDomainEnabled()) {
            //判断当前重试次数and网络状态
            if (retryCount >= 3 && NetworkUtils.isConnected()) {
                val wsUrl =
                    DomainManager.getAlternateWssUrl(DomainWssType.TRADE_WSS,AppUrlConfig.currentTradeWssUrl)
                LogUtil.w("获取到的ws连接地址 ----> $wsUrl")
                if (!wsUrl.isNullOrBlank()) {
                    // When webSocket is null, the right side is the string "null", so no switch
                    // happens.
                    if (AppUrlConfig.currentTradeWssUrl == webSocket?.uri.toString()) {
                        AppUrlConfig.currentTradeWssUrl = wsUrl
                        SpManager.setCurrentTypeUrl(DomainWssType.TRADE_WSS, wsUrl)
                        setRetryCount(0)
                    }
                }else{
                    AppUrlConfig.currentTradeWssUrl = AppUrlConfig.tradeWssUrl
                    SpManager.setCurrentTypeUrl(DomainWssType.TRADE_WSS,AppUrlConfig.currentTradeWssUrl)
                    DomainManager.scheduleDomainUpdate()
                }
            }
        }else{
            //不开启默认直连
            AppUrlConfig.currentTradeWssUrl = AppUrlConfig.tradeWssUrl
            SpManager.setCurrentTypeUrl(DomainWssType.TRADE_WSS,AppUrlConfig.currentTradeWssUrl)
        }
        // The connect runs on a library thread and this call returns at once. The outcome comes
        // back only through onConnected() or onConnectError() on the listener.
        webSocket = WebSocketFactory()
            .createSocket(AppUrlConfig.currentTradeWssUrl, connectTimeout)
            .setFrameQueueSize(5)
            .setMissingCloseFrameAllowed(false)
            .addListener(SocketListener())
            .setPingInterval(pingInterval)
            .connectAsynchronously()
    }

    /**
     * This is null before the first connect and after breakSocket().
     */
    val socketState: WebSocketState?
        get() = if (null != webSocket) webSocket!!.state else null

    /**
     * data.market is a gzip-compressed JSON string. It is decompressed, then parsed as
     * MarketsData, and a parse failure passes null to updateProductsFromSocket(). The server time
     * is updated only when st is present.
     */
    private fun updateMarkets(data: SocketDataBean?) {
        val marketsListStr = GZIPUtils.uncompress(data?.market)
        data?.let {
            it.st?.let {
                ShareDataManager.setServerTime(it)
            }
        }
        ShareDataManager.updateProductsFromSocket(runCatching { GsonUtil.buildGson().fromJson(marketsListStr, MarketsData::class.java) }.getOrNull())
    }

    /**
     * Socket连接监听
     */
    private inner class SocketListener : WebSocketAdapter() {
        /**
         * A BREAK state is kept so that a manual break is not overwritten. The failure report uses
         * code "-1" and the literal text "connect + " followed by the exception message, for
         * example "connect + -" when there is none.
         */
        override fun onConnectError(socket: WebSocket?, exception: WebSocketException?) {
            super.onConnectError(socket, exception)

            logMessage("---- WsManager ---- onConnectError ---- WebSocket连接失败 ---- State=" + socket?.state, Log.ERROR)
            if (state != EnumWsState.BREAK) state = EnumWsState.CONNECT_FAIL
            EventBus.getDefault().post("socket_disconnected")
            SocketManager.notifyConnectFailed()
            if (VauApplication.isDebugMode()) {
                SocketStatusMonitor.onSocketDisconnected()
            }
            reconnect()

            val errorDetail = exception?.message ?: "-"
            val method = "connect + $errorDetail"

            ReportLogger.reportFailure("-1", method, connectTime)
        }

        /**
         * The steps run in this order: reset retries, notify listeners, run the init step, report,
         * send the heartbeat, mark success and clear queued reconnects. Clearing last means a
         * delayed reconnect queued before the connect finished cannot open a second socket.
         */
        override fun onConnected(socket: WebSocket?, headers: MutableMap<String, MutableList<String>>?) {
            super.onConnected(socket, headers)
            logMessage("---- WsManager ---- onConnected ---- WebSocket连接成功")
            setRetryCount(0)
            PerfTraceUtil.markTrace(PerfTraceUtil.StartTrace.Perf_v6_InitHelper_Start_Connected)
            if (VauApplication.isDebugMode()) {
                SocketStatusMonitor.onSocketConnected()
            }
            EventBus.getDefault().post("ws_success_connect")
            SocketManager.notifyConnectSuccess()
            if (!VauApplication.isDebugMode()) {
                if (!VauApplication.isDebugMode()) {
                    // Outside debug mode, the MT4_LOGIN step runs only when initState is 0, 2 or
                    // -1.
                    if (AppInitializer.initState == 0 || AppInitializer.initState == 2 || AppInitializer.initState == -1) {
                        AppInitializer.runStep(EnumInitStep.MT4_LOGIN, false)
                    }
                }
            }
            connectTime = System.currentTimeMillis()
            ReportLogger.reportSuccess("connect",connectTime)

            // The heartbeat goes through the webSocket field, not the socket argument of the
            // callback.
            if (null != webSocket) {
                webSocket!!.sendText(buildHeartbeatJson())
            }
            state = EnumWsState.CONNECT_SUCCESS
           handler?.removeCallbacksAndMessages(null)
        }

        /**
         * Every disconnect posts "socket_disconnected" and records a disconnect log, whatever the
         * state. Only the reconnect delay depends on it.
         */
        override fun onDisconnected(socket: WebSocket?, serverCloseFrame: WebSocketFrame?, clientCloseFrame: WebSocketFrame?, closedByServer: Boolean) {
            super.onDisconnected(socket, serverCloseFrame, clientCloseFrame, closedByServer)
            logMessage("---- WsManager ---- onDisconnected ---- WebSocket断开连接 ---- State=" + socket?.state, Log.ERROR)
            EventBus.getDefault().post("socket_disconnected")
            SocketManager.notifyConnectFailed()
            if (VauApplication.isDebugMode()) {
                SocketStatusMonitor.onSocketDisconnected()
            }
            // RESET is set only by resetConnect(), and it gets the shorter 1000 ms delay. Every
            // other close but a BREAK waits the default 3000 ms.
            if (state == EnumWsState.RESET) {
                reconnect(1000)
            } else if (state != EnumWsState.BREAK) {
                state = EnumWsState.CONNECT_FAIL
                reconnect()
            }
            // It writes a log entry only for a logged-in user.
            sendDisconnectLog()
        }

        /**
         * Any received text counts as proof that the link is alive, even if it then fails to
         * parse.
         */
        override fun onTextMessage(socket: WebSocket?, text: String?) {
            super.onTextMessage(socket, text)
            // "socket_heartbeat_normal" is sent only when the counter had reached 3, which is when
            // the error event started firing from onSendingFrame().
            if (heartbeatErrors >= 3) {
                EventBus.getDefault().post("socket_heartbeat_normal")
                if (VauApplication.isDebugMode()) {
                    SocketStatusMonitor.onHeartbeatNormal()
                }
            }
            heartbeatErrors = 0

            // 正常数据解析
            val socketData: SocketData? = runCatching {
                GsonUtil.buildGson().fromJson(text, SocketData::class.java)
            }.getOrNull()
            // Unparseable text is ignored.
            if (socketData == null) return
            socketData.apply {
                // Message types other than 0 to 4 are ignored. Type 1 also subscribes with
                // messageType "11" and an empty order. Debug builds send that before the market
                // update, other builds after it.
                when (socketData.messageType) {
                    0 -> {
                        updateMarkets(data)
                    }
                    1 -> {
                        if (VauApplication.isDebugMode()){
                            sendSubscribe(webSocket, "", "11")
                        }
                        updateMarkets(data)
                        if (!VauApplication.isDebugMode()){
                            sendSubscribe(webSocket, "", "11")
                        }
                    }
                    2 -> {
                        logMessage("---- WsManager ---- messageType=2 --- 接收数据 --- json: $text")

                        val firstRecord = data?.record?.firstOrNull()

                        // A first record of type 8 only stores the leverage. No acknowledgement is
                        // sent for it.
                        if (firstRecord?.type == 8) {
                            val lev = firstRecord.userRecord?.leverage.ifNull()
                            SpManager.setLeverageTrade(lev)
                        } else {
                            val infoIds: MutableList<String> = ArrayList()
                            val jsonData = data?.record ?: arrayListOf()
                            // Each record adds its orderKey to the acknowledgement list. It also
                            // posts one refresh event of its own, so three open-order records post
                            // "change_of_open_order" three times.
                            jsonData.forEach { info ->
                                infoIds.add(info.TradeRecord.orderKey)
                                when (info.type) {
                                    0,1 -> {
                                        //通知持仓单刷新
                                        EventBus.getDefault().post("change_of_open_order")
                                    }

                                    2,3 -> {
                                        //通知挂单刷新
                                        EventBus.getDefault().post("change_of_pending_order")
                                    }

                                    else -> {}
                                }
                            }

                            // Only the first record decides whether "inapp_change_of_order" is
                            // posted. It must be of type 1 or 2 and have symbol, volume, price and
                            // cmd all non-empty.
                            val orderData = (data?.record?.firstOrNull())
                            if (orderData?.type == 1 || orderData?.type == 2) {
                                if (orderData.symbol.isNullOrEmpty().not() &&
                                    orderData.volume.isNullOrEmpty().not() &&
                                    orderData.price.isNullOrEmpty().not() &&
                                    orderData.cmd.isNullOrEmpty().not()
                                ){
                                    EventBus.getDefault().post(DataEvent("inapp_change_of_order", orderData))
                                }
                            }

                            // The reply with message type 9 is sent even when the record list is
                            // empty, and then it carries an empty key list.
                            val heartStr = gson.toJson(
                                OrderReplyData(
                                    9,
                                    infoIds
                                )
                            )

                            if (webSocket != null) {
                                webSocket!!.sendText(heartStr)
                            }
                        }
                    }
                    // Only the first message entry is handled. After its code-specific branch, its
                    // key is sent back with messageType "10".
                    3 -> {
                        val contentData = message?.firstOrNull()
                        logMessage("---- WsManager ---- messageType=3 --- 接收数据 --- code: ${contentData?.type}")
                        when (contentData?.type) {
                            "1002" -> {
                                SpManager.setRedPointState(true)
                                // 红点提示
                                EventBus.getDefault().post("point_remind_msg_show")
                            }

                            "1003" -> {
                                SpManager.setRedPointState(false)
                                // 红点提示
                                EventBus.getDefault().post("point_remind_msg_hide")
                            }

                            // 资金变化
                            "1004" -> {
                                EventBus.getDefault().post("change_of_funds")
                            }

                            "1005" -> {
                                EventBus.getDefault().post("login_error_change_of_group")
                            }

                            // TOKEN过期重新登录
                            "1006", "1007", "1010" -> {
                                // This return leaves onTextMessage() entirely, so a logged-out
                                // user also skips the key reply at the end of this branch.
                                if (!UserSession.isLoggedIn()) return //未登录，退出
                                val data = GsonUtil.buildGson().fromJson(
                                    contentData.body,
                                    TokenErrorData::class.java
                                )
                                EventBus.getDefault().post(DataEvent("login_error_of_token", data))
                            }

                            "1008" -> {
                                EventBus.getDefault().post("change_of_order_free")
                            }

                            // Activity红点提示
                            "1009" -> {
                                EventBus.getDefault().post("point_remind_promo_show")
                            }

                            // 系统维护
                            "1011" -> {
                                EventBus.getDefault().post("socket_maintenance_system")
                            }
                            "1012" -> {
                                // The KYC-level event is posted 1000 ms later through
                                // DelayTaskHelper rather than on this callback.
                                requestHelper.runDelayed(1000L) {
                                    notifyKycLevelChanged()
                                }
                            }
                            "1013" -> {
                                val data = GsonUtil.buildGson().fromJson(
                                    contentData.body,
                                    KycSyncData::class.java
                                )
                                EventBus.getDefault().post(DataEvent("socket_kyc_data_synchronization", data))
                            }
                            else -> {}
                        }
                        val keyStr = contentData?.key.ifNull()
                        sendSubscribe(webSocket, keyStr, "10")
                    }
                    // A missing tradeTime still calls applyMarketCloseList(), with an empty list.
                    4 -> {
                        val tradeTime = data?.tradeTime ?: emptyList()
                        ShareDataManager.applyMarketCloseList(tradeTime)
                    }
                }
            }
        }

        private fun notifyKycLevelChanged() {
            EventBus.getDefault().post("socket_kyc_level_changed")
        }


        /**
         * A pong clears the heartbeat counter just as a text message does, and it posts the
         * "normal" event only if errors had been signalled.
         */
        override fun onPongFrame(socket: WebSocket?, frame: WebSocketFrame?) {
            super.onPongFrame(socket, frame)

            if (heartbeatErrors >= 3) {
                EventBus.getDefault().post("socket_heartbeat_normal")
                if (VauApplication.isDebugMode()) {
                    SocketStatusMonitor.onHeartbeatNormal()
                }
            }

            heartbeatErrors = 0
        }

        override fun onSendingFrame(socket: WebSocket?, frame: WebSocketFrame?) {
            super.onSendingFrame(socket, frame)
            // Example: counting from 0, the 4th to 7th onSendingFrame() calls in a row send
            // "socket_heartbeat_error". The 7th call sees a count of 6, resets the counter and
            // forces a reconnect. Any text or pong callback sets the count back to 0.
            if (heartbeatErrors >= 3) {
                EventBus.getDefault().post("socket_heartbeat_error")
                if (VauApplication.isDebugMode()) {
                    SocketStatusMonitor.onHeartbeatError()
                }
            }

            if (heartbeatErrors > 5) {
                heartbeatErrors = 0
                // The socket is still open here, so resetConnect() takes its RESET branch, and
                // onDisconnected() then reconnects after 1000 ms.
                resetConnect()
            } else {
                heartbeatErrors++
            }
        }
    }

    /**
     * 发送 Socket 订阅消息
     */
    private fun sendSubscribe(
        wsClient: WebSocket?,
        order: String,
        messageType: String
    ) {
        // The payload sends one order key inside the "notices" list. "ts" is the current
        // millisecond time as a string, and "sign" is the MD5 of ts followed by HttpUrl.Md5Salt.
        // Nothing is sent when wsClient is null.
        val list = mutableListOf<String>()
        list.add(order)

        val ts = System.currentTimeMillis().toString() + ""
        val data: MutableMap<String, Any?> = HashMap()
        data["messageType"] = messageType
        data["notices"] = list
        data["ts"] = ts
        data["sign"] = MD5Util.parseStrToMd5U32(ts + HttpUrl.Md5Salt)
        // Here the time zone goes in as returned, while buildHeartbeatJson() sends it as a string.
        data["timeZone"] = DeviceInfo.getTimezoneOffsetHours()

        val heartStr = gson.toJson(data)
        wsClient?.sendText(heartStr)
    }


    /**
     * 构建 WebSocket 心跳包 JSON
     */
    private fun buildHeartbeatJson(): String {
        // A logged-out user sends an empty account and the fixed server id "5". noTradeUserId is
        // read in either case.
        val mt4Account: String? = if (!UserSession.isLoggedIn()) "" else UserSession.getAccountId()
        val serverId: String? = if (!UserSession.isLoggedIn()) "5" else UserSession.getServerId()
        val heartData: MutableMap<String, Any?> = HashMap()
        heartData["messageType"] = "1"
        heartData["serverId"] = serverId
        heartData["mt4account"] = mt4Account
        heartData["mobileType"] = DeviceInfo.getModel()
        heartData["version"] = DeviceInfo.getAppVersionName()
        heartData["timeZone"] = DeviceInfo.getTimezoneOffsetHours().toString() + ""
        heartData["compreType"] = "1"
        heartData["noTradeUserId"] = UserSession.getUserId()
        // The signature is built as in sendSubscribe(): the MD5 of the millisecond timestamp
        // string followed by the salt.
        val ts = System.currentTimeMillis().toString() + ""
        heartData["ts"] = ts
        heartData["sign"] = MD5Util.parseStrToMd5U32(ts + HttpUrl.Md5Salt)
        return gson.toJson(heartData)
    }


    /**
     * 构建并发送 WebSocket 断开日志接口参数
     */
    private fun sendDisconnectLog() {
        if (!UserSession.isLoggedIn()) return  //未登录，退出

        // createdTime is the epoch milliseconds, and date is local time formatted as, for example,
        // "05/03/2024 14:07:09".
        val logData = LogData().apply {
            createdTime = System.currentTimeMillis().toString()
            date = DateUtil.format(Date(), "dd/MM/yyyy HH:mm:ss")
            details = "account:${UserSession.getAccountId()}  disconnect"
            phone = UserSession.getPhone()
        }

        LogDataManager.getInstance().insert(logData)
    }


    /**
     * 设置当前重连次数
     *
     * @param count 当前重连次数
     */
    private fun setRetryCount(count: Int) {
        // Only positive counts with the network up are reported, so resets to 0 report nothing.
        // reconnect() calls this before the next socket is built, so the reported URI is the one
        // that just failed. The last argument is "0" for the default trade URL and "1" for any
        // other.
        if (NetworkUtils.isConnected() && count > 0) {
            webSocket?.uri?.let { url ->
                DomainReporter.report(
                    DomainReportConfig.getReportTag(),
                    "nontrade",
                    url.toString(),
                    "wss",
                    url.toString(),
                    if (url.toString() == AppUrlConfig.tradeWssUrl) "0" else "1",
                )
            }
        }
        LogUtil.w("ws重试次数 ----> $count")
        retryCount = count
    }

    /**
     * 切断 Socket 连接
     */
    fun breakSocket() {
        logMessage("---- WsManager ---- breakSocket() ---- 手动断开ws并置空 -> 不会自动重连")

        // Queued reconnects are cleared and BREAK is set before disconnect(), so a disconnect callback that
        // follows, even before webSocket is nulled, finds BREAK and schedules nothing.
        handler?.removeCallbacksAndMessages(null)
        state = EnumWsState.BREAK
        webSocket?.disconnect()
        // Once this is null, resetConnect() sees no socket and connects right away, which is the
        // public way back from a break.
        webSocket = null
    }


    /**
     * 重新链接Socket
     *
     * 手动断开ws -> 1s后自动重连
     */
    fun resetConnect() {
        logMessage("---- WsManager ---- resetConnect() ---- 心跳异常 or 手动断开ws -> 1s后自动重连 ---- 分割 ----")

        // A null or fully closed socket is connected right away. Otherwise RESET is set before
        // disconnect(), so the disconnect callback reconnects after 1000 ms.
        if (webSocket == null || (WebSocketState.CLOSED == webSocket?.state)) {
            connect()
        } else {
            //设置状态
            state = EnumWsState.RESET
            webSocket?.disconnect()
        }
    }

    /**
     * socket 自动重连
     *
     * @param delayMillis 重连的延迟毫秒数
     */
    private fun reconnect(delayMillis: Long = 3000) {
        // No reconnect after breakSocket() has nulled the socket, or while it is open.
        if (webSocket == null || true == webSocket?.isOpen) {
            return
        }
        if (state != EnumWsState.CONNECTING && state != EnumWsState.BREAK) {
            logMessage("---- WsManager ---- reconnect() ---- 自动重新连接 ---- delay=$delayMillis ")
            state = EnumWsState.CONNECTING

            // Earlier queued messages are dropped, so at most one reconnect is pending.
            handler?.removeCallbacksAndMessages(null)
            setRetryCount(retryCount + 1)
            // 1 为重连消息
            handler?.sendEmptyMessageDelayed(1, delayMillis)
        }
    }


    /**
     * Socket连接
     */
    private fun connect() {
        // State is set only after createWebSocket() returns, including when it returned early
        // because a live socket already existed. On an exception the state stays as it was and no
        // reconnect is queued.
        logMessage("---- WsManager ---- connect() ---- 开始链接")
        try {
            createWebSocket()
            state = EnumWsState.CONNECTING
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 输出[WsManager]日志
     *
     * @param msg  要输出的日志
     * @param type 日志类型
     */
    private fun logMessage(
        msg: String,
        type: Int = Log.INFO
    ) {
        val actionMsg = "$msg"
        // Any type other than these four levels is not logged.
        when (type) {
            Log.ERROR -> LogUtil.e(actionMsg)
            Log.DEBUG -> LogUtil.d(actionMsg)
            Log.INFO -> LogUtil.i(actionMsg)
            Log.WARN -> LogUtil.w(actionMsg)
            else -> {}
        }
    }

    companion object {
        private var instance: WsManager? = null

        /**
         * The first call creates the manager, which also starts its handler thread. Later calls
         * return the same object.
         */
        fun getInstance(): WsManager = instance ?: WsManager().also { instance = it }
    }
}
