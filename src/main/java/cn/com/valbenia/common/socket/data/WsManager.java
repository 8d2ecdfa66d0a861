/*
 * Keeps one WebSocket connection to HttpUrl.WebSocketUrl alive and turns its messages into quote
 * updates, EventBus posts, acknowledgements and error-log reports. init opens the socket
 * asynchronously. WsListener then sends a signed login on connect and parses each text frame by
 * messageType. A counter shared by the listener, clearHeartbeat and reconnect tracks frames sent
 * since the last pong or text message; too many unanswered frames force a reconnect. reconnect
 * schedules a rebuild through mHandler after 2 seconds, and mStatus gates it: BREAK, set by
 * disconnect and breakSocket, blocks it.
 */
package cn.com.valbenia.common.socket.data;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.com.valbenia.common.Constants;
import cn.com.torrovo.common.application.VauApplication;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.ErrorLogInfo;
import cn.com.valbenia.common.greendao.dbUtils.ExtendInfo;
import cn.com.valbenia.common.http.HttpUrl;
import cn.com.valbenia.common.utils.AppUtil;
import cn.com.valbenia.common.utils.DateUtils;
import cn.com.valbenia.common.utils.ErrorLogReportUtil;
import cn.com.valbenia.common.utils.LogUtil;
import cn.com.valbenia.common.utils.MD5Util;
import cn.com.valbenia.common.utils.SPUtil;
import cn.com.valbenia.common.utils.StringToNumberUtil;
import cn.com.valbenia.common.utils.SystemUtil;
import cn.com.valbenia.common.utils.TradeDataUtils;
import cn.com.valbenia.common.view.timeSelection.utils.TextUtil;
import cn.com.valbenia.util.GZIPUtils;

import com.google.gson.Gson;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WsManager {

    private static WsManager mInstance;
    private Gson gson;

    private WebSocket ws;
    // 重连次数
    private int reconnectCount = 0;
    // 重连间隔 ms
    private long minInterval = 2000;
    private long maxInterval = 60000;

    /**
     * This value is used as the library's ping interval. With no other traffic, a frame goes out
     * every 5 seconds and heartbeatOffset rises by one each time.
     */
    private long heartbeatInterval = 5 * 1000;


    /**
     * Connect timeout in milliseconds, passed to createSocket for the first socket and for each
     * rebuild.
     */
    private static final int CONNECT_TIMEOUT = 5000;

    //socket状态
    public int mStatus;
    // 心跳偏移量
    private int heartbeatOffset = 0;
    /**
     * Each of these three flags makes the next successful connect send one success log (type 1)
     * and then clear itself. When more than one is set, that connect sends one success log per set
     * flag.
     */
    private boolean isUploadErrorLog = false;
    private boolean isHeartbeatError = false;
    private boolean isFirstConnect = false;
    /**
     * Holds the server timestamp (st) of the last clock-lag report. It stays empty until the first
     * report, which lets diffTime report straight away.
     */
    private String cacheDiffTime = "";

    /**
     * One listener instance is attached to every socket that init or the handler builds, so all of
     * them share this manager's fields.
     */
    private WsListener mListener = new WsListener();


    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance.
     * Message 0, sent only by reconnect, rebuilds the socket on that thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case 0:
                    try {
                        ws = new WebSocketFactory().createSocket(HttpUrl.WebSocketUrl, CONNECT_TIMEOUT)
                                .setFrameQueueSize(5)
                                .setMissingCloseFrameAllowed(false)
                                .setPingInterval(heartbeatInterval)
                                .addListener(mListener)
                                .connectAsynchronously();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed rebuild is marked CONNECT_FAIL only while it is still
                        // CONNECTING, so reconnect gets past its CONNECTING check and schedules
                        // another try 2 seconds later.
                        if (mStatus == Constants.CONNECTING) {
                            mStatus = Constants.CONNECT_FAIL;
                        }
                        reconnect();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private WsManager() {
    }

    /**
     * A second call while a socket exists builds no new one. It forces CONNECT_FAIL so that
     * reconnect passes its status checks, and reconnect still returns if that socket is open.
     */
    public void init() {

        try {
            if (ws != null){
                LogUtil.i("wj","ws init  mStatus = Constants.CONNECT_FAIL");
                WsManager.getInstance().mStatus = Constants.CONNECT_FAIL;
                WsManager.getInstance().reconnect();
                return;
            }
            ws = new WebSocketFactory().createSocket(HttpUrl.WebSocketUrl, CONNECT_TIMEOUT)
                    .setFrameQueueSize(5)//设置帧队列最大值为5
                    .setMissingCloseFrameAllowed(false)//设置不允许服务端关闭连接却未发送关闭帧
                    .setPingInterval(heartbeatInterval)//发送心跳
                    .addListener(mListener)//添加回调监听
                    .connectAsynchronously();//异步连接

            // CONNECTING is set only after connectAsynchronously returns, and isFirstConnect makes
            // the first successful onConnected upload a success log. Any exception is printed and
            // swallowed, leaving the status unchanged.
            mStatus = Constants.CONNECTING;
            isFirstConnect = true;
            LogUtil.i("wj","ws init");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    class WsListener extends WebSocketAdapter {
        @Override
        public void onSendingFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
            super.onSendingFrame(websocket, frame);

            // Every outgoing frame counts, pings and text messages alike; only a pong or an
            // incoming text message resets the count. With pings alone every 5 seconds, the fourth
            // unanswered frame posts a heartbeat-error event and the sixth forces a reconnect.
            int offset;
            synchronized (WsManager.this) {
                offset = ++heartbeatOffset;
            }
            if (offset > 3) {
                EventBus.getDefault().post(Constants.SOCKET_HEARTBEAT_ERROR);
            }

            // 连续多次发送未收到回复，视为心跳异常，断开后重连
            if (offset > 5) {
                LogUtil.i("wj","ws onSendingFrame  heartbeatOffset > 5");
                isHeartbeatError = true;
                sendErrorLog(2,null);
                sendErrorLog(3,null);
                // disconnect sets BREAK, so CONNECT_FAIL must be written after it. Otherwise the
                // reconnect below would return at its BREAK check and the socket would stay down.
                disconnect();
                mStatus = Constants.CONNECT_FAIL;
                heartbeatOffset = 0;
                reconnect();
            }
        }

        @Override
        public void onPongFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
            super.onPongFrame(websocket, frame);
            //收到服务器心跳监听

            clearHeartbeat();
        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);

            // Any text message counts as proof that the link is alive, so the counter is cleared
            // before parsing; a parse failure still leaves it cleared.
            clearHeartbeat();
            SocketData socketData = getGson().fromJson(text, SocketData.class);
            int messageType = socketData.getMessageType();
            if (messageType != 0 && messageType != 1) {
                LogUtil.i("OkHttp---- WsManager------", text);
            }
            switch (messageType) {
                case 0://市场数据
                    // The market payload arrives gzip-compressed inside the JSON and is
                    // uncompressed before a second JSON parse. st is stored and then checked for
                    // lag by diffTime.
                    String marketString = GZIPUtils.uncompress(socketData.getData().getMarket());
                    TradeDataUtils.getInstance().socketDataSt = socketData.getData().getSt();
                    MarketsData marketsData = getGson().fromJson(marketString, MarketsData.class);
                    TradeDataUtils.getInstance().updateQuotation(marketsData);

                    //对比时间差
                    diffTime(socketData.getData().getSt(), text);
                    break;
                case 1://市场数据，需回复
                    TradeDataUtils.getInstance().socketDataSt = socketData.getData().getSt();
                    MarketsData marketsData1 = getGson().fromJson(GZIPUtils.uncompress(socketData.getData().getMarket()), MarketsData.class);
                    TradeDataUtils.getInstance().updateQuotation(marketsData1);

                    //对比时间差
                    diffTime(socketData.getData().getSt(), text);

                    // Type 1 differs from type 0 only by this acknowledgement, sent as messageType
                    // 11 with a single empty-string key.
                    restoreWsMsg(ws, "", "11");
                    break;
                case 2://交易数据
                    // Trade records are acknowledged first, with messageType 9 and each record's
                    // order key in order, and only then turned into events, one post per record.
                    // Record types outside 0 to 3 post nothing but are still acknowledged.
                    List<SocketRecord> recordList = socketData.getData().getRecord();
                    List<String> replyList = new ArrayList<>();
                    for (int i = 0; i < recordList.size(); i++) {
                        replyList.add(recordList.get(i).getTradeRecord().getOrderKey());
                    }
                    Gson gson = new Gson();
                    ws.sendText(gson.toJson(new OrderReplyData(9, replyList)));

                    for (int i = 0; i < recordList.size(); i++) {
                        switch (recordList.get(i).getType()) {
                            case 0:
                            case 1:
                                EventBus.getDefault().post("order_change_socket");
                                LogUtil.i("wj","WsManager  [Post]  Constants.ORDER_CHANGE_SOCKET");
                                break;
                            case 2:
                            case 3:
                                EventBus.getDefault().post("pending_order_change");
                                break;
                        }
                    }
                    break;
                case 3://消息

                    List<SocketNotificationData> messageList = socketData.getMessage();
                    // Only the first notification is handled. An empty list or an empty type
                    // returns without any acknowledgement.
                    if (messageList.size() <= 0) {
                        return;
                    }
                    SocketNotificationData socketNoticeData = messageList.get(0);
                    if (TextUtil.isEmpty(socketNoticeData.getType())) {
                        return;
                    }


                    switch (socketNoticeData.getType()) {
                        case "1002"://显示红点
                            SPUtil.saveData(VauApplication.AppContextHolder.getAppContext(), "red_point_state", true);
                            EventBus.getDefault().post("show_red_point");
                            break;
                        case "1003"://隐藏红点
                            SPUtil.saveData(VauApplication.AppContextHolder.getAppContext(), "red_point_state", false);
                            EventBus.getDefault().post("hidder_red_point");
                            break;
                        case "1004"://gold
                            EventBus.getDefault().post("gold_change");
                            break;
                        case "1005"://客户组别信息变化

                            EventBus.getDefault().post(Constants.USER_GROUP_CHANGE);

                            break;
                        case "1006"://单点登录 修改密码
                            EventBus.getDefault().post(Constants.SINGLE_SIGN_ON_CHANGE_PASSWORD);
                            break;
                        case "1007"://单点登录 其他设备登录
                            EventBus.getDefault().post(Constants.SINGLE_SIGN_ON_LOGIN);
                            break;
                        case "1008":

                            EventBus.getDefault().post("order_change_socket_free");

                            break;
                    }

                    // The messageType 10 acknowledgement carries the notification key. It is sent
                    // for every non-empty type, including codes the switch above does not match.
                    restoreWsMsg(ws, socketNoticeData.getKey(), "10");

                    break;
                case 4:
                    //用来初始化休市状态
                    final List<MarketCloseData> entityList = socketData.getData().getTradeTime();
                    TradeDataUtils.getInstance().initMarketCloseState(entityList);
                    break;
                default:
                    break;

            }

        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);

            LogUtil.i("wj","ws onConnected");

            //发送消息
            Map<String, Object> params = new HashMap<>();
            // Logs in on every connect and reconnect. Without a login, serverId is 4 or 5
            // depending on HttpUrl.isPU and the account is empty. With mt4State 4, the stored
            // server id is offset by 10000, so "12" becomes "10012"; otherwise it is sent
            // unchanged. sign hashes the same ts string followed by HttpUrl.Md5Salt, so both must
            // come from one millis value.
            params.put("messageType", "1");
            if (!DbManager.getInstance().isLogin()) {
                params.put("serverId", HttpUrl.isPU ? "4" : "5");
                params.put("mt4account", "");
            } else {
                if (DbManager.getInstance().getUserInfo().getMt4State().equals("4")) {
                    params.put("serverId", "" + (StringToNumberUtil.StringToInt(DbManager.getInstance().getUserInfo().getServerId()) + 10000));
                    params.put("mt4account", DbManager.getInstance().getUserInfo().getAccountCd());
                } else {
                    params.put("serverId", DbManager.getInstance().getUserInfo().getServerId());
                    params.put("mt4account", DbManager.getInstance().getUserInfo().getAccountCd());
                }
            }

            params.put("mobileType", SystemUtil.getSystemModel());
            params.put("version", AppUtil.getVersionName(VauApplication.AppContextHolder.getAppContext()));
            params.put("timeZone", SystemUtil.getTimeZoneRawOffsetToHour() + "");
            String millis = System.currentTimeMillis() + "";
            params.put("ts", millis);
            params.put("sign", MD5Util.parseStrToMd5U32(millis + HttpUrl.Md5Salt));
            params.put("compreType", "1");
            String original = getGson().toJson(params);

            ws.sendText(original);

            VauApplication.AppContextHolder.getMApplication().tradeRecords();

            // Success resets the heartbeat counter. Through cancelReconnect it also resets the
            // reconnect count and drops any rebuild still queued in mHandler.
            clearHeartbeat();
            mStatus = Constants.CONNECT_SUCCESS;
            cancelReconnect();



            if (isUploadErrorLog) {
                // 上报本次异常期间，第一次连接成功
                sendErrorLog(1,null);
                isUploadErrorLog = false;
            }

            if (isHeartbeatError) {
                // 上报本次异常期间，第一次连接成功
                sendErrorLog(1,null);
                isHeartbeatError = false;
            }

            if (isFirstConnect) {
                // APP每一次初始化连接成功后，都要上报第一次连接成功
                sendErrorLog(1,null);
                isFirstConnect = false;
            }
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            LogUtil.i("wj","ws onDisconnected");
            // Constants.IS_BREAK is cleared and listeners hear of the drop before reconnect runs.
            // While mStatus is BREAK, as disconnect and breakSocket leave it, reconnect schedules
            // nothing.
            clearHeartbeat();
            Constants.IS_BREAK = false;
            EventBus.getDefault().post(Constants.SOCKET_DISCONNECTED);
            reconnect();
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            super.onConnectError(websocket, exception);
            LogUtil.i("wj","ws onConnectError");
            // BREAK is kept so a connect error after disconnect or breakSocket does not restart
            // the loop.
            if (mStatus != Constants.BREAK) {
                mStatus = Constants.CONNECT_FAIL;
            }
            reconnect();
            // reconnectCount is read after reconnect has raised it, so the report goes out on the
            // fourth straight failure (count 4). It is sent only once until a successful connect
            // clears isUploadErrorLog.
            if (reconnectCount > 3 && !isUploadErrorLog) {
                // 建立连接失败，重连超过3次后
                sendErrorLog(0,exception);
                isUploadErrorLog = true;
                sendErrorLog(2,null);
            }
        }
    }

    /**
     * Posts a heartbeat-normal event only when at least two frames had gone unanswered, then
     * resets the counter. It is synchronized on the manager, like the increment in onSendingFrame.
     */
    private synchronized void clearHeartbeat() {
        if (heartbeatOffset > 1) {
            EventBus.getDefault().post(Constants.SOCKET_HEARTBEAT_NORMAL);
        }
        heartbeatOffset = 0;
    }

    /**
     * Builds an acknowledgement with the given messageType and a one-element notices list holding
     * key. Unlike the login message, timeZone is put as a number rather than a string.
     */
    private void restoreWsMsg(WebSocket ws, String key, String messageType) {
        List<String> noticeList = new ArrayList<>();
        noticeList.add(key);
        String millis = System.currentTimeMillis() + "";
        Map<String, Object> params = new HashMap<>();
        params.put("messageType", messageType);
        params.put("notices", noticeList);
        params.put("ts", millis);
        params.put("sign", MD5Util.parseStrToMd5U32(millis + HttpUrl.Md5Salt));
        params.put("timeZone", SystemUtil.getTimeZoneRawOffsetToHour());
        ws.sendText(new Gson().toJson(params));
    }

    /**
     * Reports server-to-client clock lag. Example: an st 4,000 ms behind the local clock gives
     * interval 4, which is above 3. If the last report was made for an st 7 minutes earlier, gap
     * is 7, at least 5, so the whole raw message is reported and st becomes the new cache. An
     * unparsable st leaves interval or gap at 0, and the method returns without reporting.
     */
    private void diffTime(String st, String text) {
        if (TextUtils.isEmpty(st)) {
            return;
        }
        // 服务器时间戳 未满3秒，都不去判断
        long interval = 0;
        try {
            interval = (System.currentTimeMillis() - Long.parseLong(st)) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (interval <= 3) {
            return;
        }

        long gap = 0;
        try {
            // The gap is measured between two server timestamps in whole minutes. An empty cache
            // yields 6, so the first lagging message always passes.
            gap = TextUtils.isEmpty(cacheDiffTime) ? 6 : (Long.parseLong(st) - Long.parseLong(cacheDiffTime)) / 1000 / 60;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (gap < 5) {
            return;
        }

        // 本次做了上报处理，5分钟内不再重复上报
        cacheDiffTime = st;
        ErrorLogInfo logInfo = new ErrorLogInfo();
        logInfo.setLogType("001");
        logInfo.setHost(HttpUrl.WebSocketUrl);
        logInfo.setReqPath(HttpUrl.WebSocketUrl);
        logInfo.setReqTime(DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));
        logInfo.setErrorInfo(text);
        logInfo.setTimeZone(SystemUtil.getTimeZoneRawOffsetToHour() + "");
        logInfo.setExtendInfo(new ExtendInfo());

        ErrorLogReportUtil.Companion.report(logInfo);

    }


    /**
     * Type 0 reports a connect failure with the exception message and reconnectCount; 1 reports a
     * successful connect, 2 a missing pong and 3 a dropped market link. logType is 002 only for
     * type 2 without an exception, and types 2 and 3 carry no extend info. Type 2 also resets the
     * heartbeat counter and posts heartbeat-normal.
     */
    private void sendErrorLog(int type,WebSocketException exception) {
        if (type == 2) {
            EventBus.getDefault().post(Constants.SOCKET_HEARTBEAT_NORMAL);
            heartbeatOffset = 0;
        }
        ErrorLogInfo logInfo = new ErrorLogInfo();
        logInfo.setLogType((exception == null && type == 2) ? "002" : "001");
        logInfo.setHost(HttpUrl.WebSocketUrl);
        logInfo.setReqPath(HttpUrl.WebSocketUrl);
        logInfo.setReqTime(DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));
        if (type == 0) {
            logInfo.setErrorInfo(exception.getMessage());
            ExtendInfo extendInfo = new ExtendInfo();
            extendInfo.setId(DbManager.getInstance().getNextExtendId());
            extendInfo.setMsg(exception.getMessage());
            extendInfo.setState("fail");
            extendInfo.setTryTimes(reconnectCount + "");
            logInfo.setExtendInfo(extendInfo);
        } else if (type == 1) {
            logInfo.setErrorInfo("Link to success");
            ExtendInfo extendInfo = new ExtendInfo();
            extendInfo.setId(DbManager.getInstance().getNextExtendId());
            extendInfo.setState("succeed");
            extendInfo.setMsg("WebSocket connection successful");
            logInfo.setExtendInfo(extendInfo);
        } else if (type == 2) {
            logInfo.setErrorInfo("No server pong heartbeat was received");
        } else if (type == 3) {
            logInfo.setErrorInfo("Market disconnect, abnormal heartbeat");
        }
        ErrorLogReportUtil.Companion.report(logInfo);

    }


    /**
     * Returns early for BREAK, for a missing socket, for one still open, and while a rebuild is
     * pending (CONNECTING). Otherwise it replaces any queued rebuild with one message 0 after a
     * fixed 2000 ms, so repeated calls never stack attempts.
     */
    public void reconnect() {
        if (mStatus == Constants.BREAK){
            return;
        }
        LogUtil.i("wj","ws reconnect");
        if (ws == null || ws.isOpen()) {
            return;
        }

        if (mStatus == Constants.CONNECTING || mStatus == Constants.BREAK) {
            return;
        }

        EventBus.getDefault().post(Constants.SOCKET_HEARTBEAT_NORMAL);
        synchronized (this) {
            heartbeatOffset = 0;
        }
        reconnectCount ++;
        mStatus = Constants.CONNECTING;

        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(0,2000);
    }


    /**
     * Called only on success. Resetting the count restarts the run of failures that onConnectError
     * needs before it reports.
     */
    private void cancelReconnect() {
        reconnectCount = 0;
        mHandler.removeCallbacksAndMessages(null);
    }



    // 断开连接后，不会再重连
    public void disconnect(){
        // ws is kept, so a later init goes through reconnect. A rebuild that was already queued is
        // removed here.
        mHandler.removeCallbacksAndMessages(null);
        mStatus = Constants.BREAK;
        LogUtil.i("wj","ws disconnect");
        if (ws != null) {
            ws.disconnect();
        }

    }

    // 断开连接后，不会再重连
    public void breakSocket(){
        // Unlike disconnect, the socket is dropped and the count reset. The next init therefore
        // builds a fresh socket and sets isFirstConnect again, while reconnect returns early
        // because ws is null.
        mHandler.removeCallbacksAndMessages(null);
        mStatus = Constants.BREAK;
        if (ws != null) {
            ws.disconnect();
            ws = null;
            reconnectCount = 0;
        }
    }

    /**
     * One Gson is created on first use and reused for parsing. restoreWsMsg and the trade
     * acknowledgement build their own instead.
     */
    private Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static WsManager getInstance() {
        if (mInstance == null) {
            synchronized (WsManager.class) {
                if(mInstance == null){
                    mInstance =new WsManager();

                }
            }
        }
        return mInstance;
    }



}
