// Stand-in for the app's servers (HTTP API, trade/quote websockets, copy-trading websocket, live chat),
// run on this machine for the start command and the tests. It keeps its state in memory (Store).
//
// How the app's base URLs are formed against it:
//   HTTP:  http://127.0.0.1:<port>/            plus any path prefix the app's base URLs carry
//          (e.g. http://127.0.0.1:<port>/vau/, .../api/trade/): a request is matched on the longest
//          suffix of its path that equals a declared Retrofit path ("trade/account/login", "loginNew"...).
//   Sockets: the same port. A request with "Upgrade: websocket" becomes a socket, any other request is
//          piped to the HTTP API (com.sun HttpServer on an internal port). ws://127.0.0.1:<port>/websocket
//          (V HttpUrl.WebSocketUrl) and ws://127.0.0.1:<port>/ (T AppUrlConfig trade/ST sockets) speak the
//          trade protocol; a path containing "chat" is the live chat (messageNode of getLiveStreamList/v1,
//          token from getToken/v1 sent as Sec-WebSocket-Protocol).
// Envelopes: "V" paths answer {"resultCode":"V00000","msgInfo":..,"data":{"obj":..}} ("00000000" for the
// paths in ZERO); the trade/copy-trading server paths (COPY) answer {"code":"200","msg":..,"info":..,
// "data":..,"obj":..} plus the same code and message as "resultCode"/"msgInfo" (V's BaseData).
// Sign-in succeeds with "V10016" (client) or "V10017" (IB) as the app expects.
// GET .../h5/<page> answers a plain HTML page (the H5 pages HtmlActivity opens).
// For tests: lastCode(phoneOrEmail) is the verification code last "sent"; addUser(login, password) seeds a user.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class StubServer {

    /** A route's answer: the payload ("obj"/"data"); throw Fail for an error code. */
    @FunctionalInterface
    interface H {
        Object handle(Req r);
    }

    /** An error answer with the code and message the app's code checks. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** For "V" paths whose bean reads "data" itself rather than "data.obj". */
    static final class Data {
        final Object data;

        Data(Object data) {
            this.data = data;
        }
    }

    /** A success answer with another success code (e.g. login's V10016/V10017). */
    static final class Coded {
        final String code;
        final Object obj;
        final String msg;

        Coded(String code, Object obj) {
            this(code, obj, "success");
        }

        Coded(String code, Object obj, String msg) {
            this.code = code;
            this.obj = obj;
            this.msg = msg;
        }
    }

    /** A payload plus fields the bean reads beside "obj" at the top level (paging counts). */
    static final class Top {
        final Object obj;
        final Map<String, Object> extra;

        Top(Object obj, Map<String, Object> extra) {
            this.obj = obj;
            this.extra = extra;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static final Set<String> COPY = new HashSet<>(Arrays.asList((
            "account/acc-margin account/acc-margin/simplified account/add/follower/v2 account/becomeStarSignal "
            + "account/commission/list account/demo/editAccount account/get-account-level account/get-deposit-authority-amount "
            + "account/get-pnl account/is-first-time-trade-page account/list/commissionPaymentAccount account/list/follower-detail "
            + "account/list/follower-history account/list/performance-follower account/login account/login-with-account "
            + "account/open-account-validate account/openCondition account/pause/following account/product/my "
            + "account/product/my/upd account/remove/follower/v2 account/resume/following account/set-commission-payment-account "
            + "account/set-pnl account/update/authorityAccepted account/upgradeGroup account/watch-fans account/watch-fans-remove "
            + "agent-link/approve agent-link/page agent-link/reject agent-link/submit agent-link/submit-load agent-link/totals "
            + "agentMst/updatePaymentAccount history/getKLine/mts history/getRunChart order/follower-detail/list/v2 "
            + "profit-sharing/percentage profit-sharing/profile/follower profit-sharing/profile/follower-portfolio "
            + "profit-sharing/profile/signal profit-sharing/settlement/follower profit-sharing/settlement/signal "
            + "profit-sharing/signal-details signal/get signal/get-signal-details signal/list/all-signal/v2 "
            + "signal/list/highest-positive-monthly-return-rate-signals signal/list/monthly-signals-by-product signal/list/search "
            + "signal/list/signal-watch-fans-list signal/list/signals-with-predefined-filters signal/stop signal/upgrade "
            + "social-trade/follower-chart social-trade/fund-chart social-trade/monthly-riskband-chart social-trade/performance/chart "
            + "social-trade/projection-chart/v2 social-trade/return-rate-chart/v2 social-trade/trade/category-chart "
            + "social-trade/trade/others-chart social-trade/trade/product-chart strategy-copy/multi-account-approve "
            + "strategy-copy/multi-account-page strategy-copy/multi-account-page/totals strategy-copy/multi-account-reject "
            + "strategy-copy/request-list strategy-copy/settings strategy/count strategy/delist strategy/detail/top "
            + "strategy/discover/listAll strategy/fans/count strategy/filter-signal strategy/get-profit-share-cycle-type "
            + "strategy/getTopClickStrategies strategy/history-follower-detail/list strategy/list strategy/load "
            + "strategy/new-with-account strategy/position/analysis strategy/position/setPortfolioShow strategy/publish "
            + "strategy/share-postert-by-strategy-id strategy/signal/multi-account-summary strategy/signal/providerCenter "
            + "strategy/update trade/account/info trade/account/info/v2 trade/account/login trade/compress-products/simplified "
            + "trade/getOrderDetailByOrderIdAndLogin trade/list/closeHistory trade/list/deal-history trade/list/deal-history-loss "
            + "trade/list/deal-history/byCollectData trade/list/deals-history/page trade/list/fund-history/v2 "
            + "trade/list/getFundHistoryByParam trade/list/getOrderHistoryByParam trade/list/order trade/list/order/v2 "
            + "trade/list/trading-products trade/order/historyMarkets trade/order/open trade/order/pending/list "
            + "trade/order/position/list/v2 trade/order/position/list/v3 trade/order/tradeEmotion trade/order/tradePriceChange "
            + "trade/order/update trade/orders/batchClose/v2 trade/orders/cancel trade/orders/close trade/orders/hedgeClose/v2 "
            + "trade/orders/list trade/orders/list/closeHistory trade/orders/list/fundPage trade/orders/list/orderPage "
            + "trade/orders/list/v2 trade/orders/open trade/orders/orderDetails trade/orders/pending trade/orders/reversePosition/v2 "
            + "trade/orders/update trade/position/batch-close trade/position/cancel trade/position/close "
            + "trade/position/mutual-offset-close-position trade/position/open trade/position/reverse-open-position "
            + "trade/position/update trade/product/attr trade/product/attr/v2 trade/product/detail trade/product/list "
            + "trade/product/list/v2/zip trade/product/trend trade/season/get trade/update/allocation/v2 user/become-signal "
            + "user/getTopClickSignals user/search user/signalDetails watched-relation/list/fans watched-relation/list/watching "
            + "watched-relation/remove watched-relation/save").split(" ")));

    /** "V" paths whose callers take "00000000" as success (also read on COPY paths that check resultCode). */
    static final Set<String> ZERO = new HashSet<>(Arrays.asList((
            "accountHome activity/get activity/home activity/out activity/rate activity/rule addMockAccount addAndResetMock analyses/list announce/list "
            + "apk/checkVersion commission/apply commission/detail commission/list commissionManage consult/answer "
            + "consult/contactus consult/items consult/quests consult/reply crm/queryMyHome data/home data/server/time "
            + "events/getList finCalendar/areas finCalendar/cancelRemind finCalendar/chartData finCalendar/detail finCalendar/list finCalendar/remind "
            + "fund/chkBridgepay fund/chkUserChannelDeposit fund/creditPay fund/creditPay3d fund/depositETF fund/depositInfoCheck fund/depositPreChk "
            + "fund/fundDeposit fund/moneyInDetail fund/withdrawDetail "
            + "fund/depositUserInfo fund/etfBankInf fund/fundDetails fund/h5Depositpage fund/h5prepay fund/isH5Withdraw "
            + "fund/paytypes fund/validateBankIdPoaStatus/v1 fund/withDraw fund/withDrawMethods fundcard/getCrmCreditCardList ibAccountHome "
            + "iblayer/queryUsers img/query invite/coupon invite/coupon/agree invite/jumpData invite/withdraw "
            + "message/getcustomerecord message/getmsglist message/getreplylist message/updatemsg message/updatereply "
            + "myCustomer/query newsletter/list popWindow prod/add prod/list prod/upd product/addRemind product/listRelatedItems "
            + "registerNew thirdparty/register thirdparty/removeBind usercoupon/exchange usercoupon/list usercoupon/usedOrOut "
            + "userset/account/select userset/account/update userset/forgetSafePwd userset/hasfundpwd userset/itemset userset/upTel userset/upfundpwd "
            + "account/product/my/upd").split(" ")));

    final Store store = new Store();
    private final Map<String, H> routes = new HashMap<>();
    private final Map<String, Map<String, String>> lastHeaders = new java.util.concurrent.ConcurrentHashMap<>();
    private HttpServer http;
    private WsServer ws;
    private ScheduledExecutorService ticker;

    private StubServer() {
    }

    /** Starts the HTTP API on {@code port} (0 = a free port) and the sockets on a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        UserRoutes.register(s);
        TradeRoutes.register(s);
        MoreRoutes.register(s);
        CampaignRoutes.register(s);
        TradingRoutes.register(s);
        FundsRoutes.register(s);
        CopyRoutes.register(s);
        AccountRoutes.register(s);
        ProfileRoutes.register(s);
        AgentLinkRoutes.register(s);
        SecurityTRoutes.register(s);
        PaymentPageRoutes.register(s);
        ProfileTRoutes.register(s);
        OrdersTRoutes.register(s);
        LoginTRoutes.register(s);
        UpdRoutes.register(s);
        StOrdersRoutes.register(s);
        HistTRoutes.register(s);
        ThirdPartyLoginTRoutes.register(s);
        KycTRoutes.register(s);
        GuideRoutes.register(s);
        StrategyTRoutes.register(s);
        StCopyTRoutes.register(s);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        s.ws = new WsServer(s.store, port, s.http.getAddress().getPort());
        s.ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stub-ticker");
            t.setDaemon(true);
            return t;
        });
        s.ticker.scheduleAtFixedRate(() -> {
            s.store.tick();
            FundsRoutes.settle(s.store);
            s.ws.pushQuotes();
        }, 1, 1, TimeUnit.SECONDS);
        return s;
    }

    /** The one public port: HTTP API and websockets (an Upgrade request becomes a socket). */
    public int port() {
        return ws.port();
    }

    public String httpUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + port() + "/websocket";
    }

    public String chatUrl() {
        return "ws://127.0.0.1:" + port() + "/chat";
    }

    /** The verification code last "sent" to a phone number or email (what the user would read). */
    public String lastCode(String phoneOrEmail) {
        synchronized (store) {
            for (int i = store.table("codes").size() - 1; i >= 0; i--) {
                Map<String, Object> c = store.table("codes").get(i);
                if (String.valueOf(c.get("target")).endsWith(phoneOrEmail)) {
                    return String.valueOf(c.get("code"));
                }
            }
            return null;
        }
    }

    /** The push tokens bound to a user (message/fcmbind, push/deviceToken/bind/v1). */
    public java.util.List<String> pushTokens(String userId) {
        synchronized (store) {
            return store.all("pushTokens", "userId", userId).stream().map(t -> String.valueOf(t.get("deviceToken"))).collect(java.util.stream.Collectors.toList());
        }
    }

    /** The headers (names in lower case) of the last request to a declared path, or null. */
    public Map<String, String> lastHeaders(String path) {
        return lastHeaders.get(path);
    }

    /** Registers a user (phone digits or email) with a password and a demo account; returns the userId. */
    public String addUser(String phoneOrEmail, String password) {
        synchronized (store) {
            boolean mail = phoneOrEmail.contains("@");
            return String.valueOf(store.newUser(mail ? "" : phoneOrEmail, mail ? "" : "44", mail ? "" : "GB",
                    mail ? phoneOrEmail : "", password, "").get("userId"));
        }
    }

    /** Registers an introducing broker under another (a sub-IB: a client of the referee's); returns the userId. */
    public String addIb(String phoneOrEmail, String password, String referee) {
        synchronized (store) {
            String id = addIb(phoneOrEmail, password);
            store.find("users", "userId", id).put("referee", referee);
            return id;
        }
    }

    /** Registers an introducing broker (signs in as IB) with a rebate account beside the demo one; returns the userId. */
    public String addIb(String phoneOrEmail, String password) {
        synchronized (store) {
            String id = addUser(phoneOrEmail, password);
            store.find("users", "userId", id).put("ib", true);
            store.newAccount(id, "rebate", 0);
            return id;
        }
    }

    /** Grants a free stock of the free-order promotion on an account: lots of symbol, unlocked once targetLots are traded there. */
    public void grantFreeStock(String accountId, String symbol, double lots, double targetLots) {
        synchronized (store) {
            CopyRoutes.grantStock(store, accountId, symbol, lots, targetLots);
        }
    }

    public void stop() {
        ticker.shutdownNow();
        ws.stop();
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("server stand-in listening on " + s.port());
        System.out.println("sockets on " + s.wsUrl() + " and " + s.chatUrl());
        Thread.currentThread().join();
    }

    /** Registers one handler for each of the space-separated declared paths. */
    void on(String paths, H h) {
        for (String p : paths.trim().split("\\s+")) {
            routes.put(p, h);
        }
    }

    private String route(String path) {
        String[] seg = path.replaceAll("^/+|/+$", "").split("/+");
        for (int i = 0; i < seg.length; i++) {
            String cand = String.join("/", Arrays.copyOfRange(seg, i, seg.length));
            if (routes.containsKey(cand)) {
                return cand;
            }
        }
        return null;
    }

    private static com.google.zxing.common.BitMatrix qr(String text) {
        try {
            return new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            String key = route(path);
            String pathId = null;
            if (key == null && path.lastIndexOf('/') > 0) {
                // a declared path with a trailing {id}, e.g. msg/in-app/read/{id}
                key = route(path.substring(0, path.lastIndexOf('/')));
                pathId = path.substring(path.lastIndexOf('/') + 1);
            }
            if (key == null && path.contains("/h5/") && path.endsWith(".png")) {
                // a picture (a home banner's h5/event-<id>.png): a plain placeholder, one solid colour per picture;
                // h5/qrcode.png?link=<link> is the link drawn as a QR code
                type = "image/png";
                String link = path.endsWith("/h5/qrcode.png") ? ex.getRequestURI().getQuery().substring("link=".length()) : null;
                com.google.zxing.common.BitMatrix qr = link == null ? null : qr(link);
                java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(qr == null ? 345 : qr.getWidth(), qr == null ? 150 : qr.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
                int rgb = java.awt.Color.HSBtoRGB((path.hashCode() & 0xff) / 256f, 0.45f, 0.75f);
                for (int y = 0; y < img.getHeight(); y++) {
                    for (int x = 0; x < img.getWidth(); x++) {
                        img.setRGB(x, y, qr == null ? rgb : qr.get(x, y) ? 0x000000 : 0xffffff);
                    }
                }
                java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
                javax.imageio.ImageIO.write(img, "png", png);
                out = png.toByteArray();
            } else if (key == null && path.contains("/h5/")) {
                // an H5 page the app opens in HtmlActivity: a plain page naming it
                type = "text/html; charset=utf-8";
                String name = path.substring(path.indexOf("/h5/") + 4).replace("<", "");
                if (name.equals("deposit") && ex.getRequestURI().getRawQuery() != null) {
                    // the payment page of a pay type (fund/h5Depositpage) makes the order for its amount and pay type
                    name += ": " + answer("fund/fundDeposit", Req.read(ex, store, "fund/fundDeposit")).replace("<", "");
                }
                out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
                        + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            } else if (key == null) {
                status = 404;
                out = GSON.toJson(Map.of("resultCode", "404", "code", "404", "msgInfo", "no such path", "msg", "no such path"))
                        .getBytes(StandardCharsets.UTF_8);
            } else {
                Req r = Req.read(ex, store, key);
                lastHeaders.put(key, r.headers);
                if (pathId != null) {
                    r.p.put("pathId", pathId);
                }
                out = answer(key, r).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(Map.of("resultCode", "500", "code", "500", "msgInfo", String.valueOf(e), "msg", String.valueOf(e)))
                    .getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    String answer(String key, Req r) {
        boolean copy = COPY.contains(key);
        String ok = copy ? "200" : ZERO.contains(key) ? "00000000" : "V00000";
        String code = ok;
        String msg = "success";
        Object payload;
        try {
            synchronized (store) {
                payload = routes.get(key).handle(r);
            }
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
            payload = null;
        }
        if (payload instanceof Coded) {
            code = ((Coded) payload).code;
            msg = ((Coded) payload).msg;
            payload = ((Coded) payload).obj;
        }
        Map<String, Object> extra = Map.of();
        if (payload instanceof Top) {
            extra = ((Top) payload).extra;
            payload = ((Top) payload).obj;
        }
        Map<String, Object> env = new LinkedHashMap<>();
        if (copy) {
            env.put("code", code);
            env.put("msg", msg);
            env.put("info", msg);
            if (ZERO.contains(key)) {
                env.put("resultCode", code.equals("200") ? "00000000" : code);
            } else {
                env.put("resultCode", code); // V's copy-trading beans (BaseData) read the code here
                env.put("msgInfo", msg);
            }
            if (payload instanceof Data) {
                payload = ((Data) payload).data;
            }
            if (payload != null) {
                env.put("data", payload);
                env.put("obj", payload);
            }
        } else {
            env.put("resultCode", code);
            env.put("msgInfo", msg);
            if (payload instanceof Data) {
                env.put("data", ((Data) payload).data);
            } else if (payload != null) {
                env.put("data", Map.of("obj", payload));
            }
        }
        env.putAll(extra);
        return GSON.toJson(env);
    }
}
