// Stand-in for the app's servers: products and quotes, favourites, search, charts, orders, positions,
// trade history, copy-trading (ST) positions and price alerts, all computed from the Store.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static server.Store.m;
import static server.Store.num;
import static server.Store.str;

final class TradeRoutes {
    private TradeRoutes() {
    }

    /** The favourites' owner: the signed-in user, else (V prod/list and prod/add send only the login) the account's owner. */
    private static Map<String, Object> favOwner(Store st, Req r) {
        return r.userOrNull() != null ? r.user() : st.find("users", "userId", r.account().get("userId"));
    }

    static Map<String, Object> symbol(Store st, Map<String, Object> p, Map<String, Object> u) {
        String s = str(p.get("symbol"));
        int digits = (int) num(p.get("digits"));
        boolean fav = u != null && st.find("favourites", "key", u.get("userId") + "/" + s) != null;
        double open = num(p.get("open"));
        double bid = num(p.get("bid"));
        return m("symbol", s, "nameEn", s, "prodCode", s, "digits", digits, "contractsize", (int) num(p.get("contractsize")),
                "ask", p.get("ask"), "bid", bid, "originalAsk", p.get("ask"), "originalBid", bid, "open", open,
                "high", p.get("high"), "low", p.get("low"), "rose", Store.round((bid - open) / open * 100, 2),
                "lasttime", str(p.get("lasttime")), "minvolume", "0.01", "maxvolume", "100", "stepvolume", "0.01",
                "currency", s.length() == 6 ? s.substring(3) : "USD", "margin_currency", "Forex".equals(p.get("group")) ? s.substring(0, 3) : "USD",
                "profit_currency", s.length() == 6 ? s.substring(3) : "USD", "leverage", 100, "enable", "2", "marginpercent", 1,
                "marginmodel", "Forex".equals(p.get("group")) ? "Forex" : "CFD-Leverage", "stopslevel", "0",
                // a lot's initial margin is its contract size, a hedged pair's half of it; forex and metals swap in points, the rest by interest
                "margininit", str((int) num(p.get("contractsize"))), "marginlock", str(num(p.get("contractsize")) / 2).replaceAll("\\.0$", ""),
                "swapmodel", "Forex".equals(p.get("group")) || "Metals".equals(p.get("group")) ? "Points" : "Interest", "swapbuy", "-1.2", "swapsell", "0.4", "swap", "0", "gtc", "0",
                "tickSize", str(Math.pow(10, -digits)), "tickValue", "1", "pips", 0, "marketClose", false, "isAddOptional", fav,
                "groupname", p.get("group"), "askType", 0, "bidType", 0, "tradetime", TRADE_TIME,
                "stoplossmodel", "Forex".equals(p.get("group")) ? "Forex" : "CFD"); // the profit calculation mode
    }

    /** The trading sessions of a product, Sunday first: the stand-in's markets trade all day, every day. */
    private static final List<Object> TRADE_TIME = new ArrayList<>();

    static {
        for (String day : new String[] {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"}) {
            TRADE_TIME.add(m("enDay", day, "timeList", List.of("00:00-23:59")));
        }
    }

    static List<Object> groups(Store st, Map<String, Object> u) {
        Map<String, List<Object>> g = new LinkedHashMap<>();
        for (Map<String, Object> p : st.table("products")) {
            g.computeIfAbsent(str(p.get("group")), k -> new ArrayList<>()).add(symbol(st, p, u));
        }
        List<Object> out = new ArrayList<>();
        g.forEach((k, v) -> out.add(m("groupname", k, "size", v.size(), "symbolList", v)));
        return out;
    }

    static Map<String, Object> order(Store st, Map<String, Object> o) {
        Map<String, Object> p = st.product(str(o.get("symbol")));
        int cmd = (int) num(o.get("cmd"));
        boolean open = "open".equals(o.get("status"));
        double profit = "pending".equals(o.get("status")) ? 0 : open ? st.profit(o) : num(o.get("profit"));
        String id = str(o.get("order"));
        return m("order", (int) num(id), "orderId", id, "positionId", id, "orderIdDisplay", id, "login", o.get("accountId"),
                "symbol", o.get("symbol"), "product", o.get("symbol"), "cmd", cmd, "volume", str(o.get("volume")),
                "openPrice", str(o.get("openPrice")), "closePrice", str(o.containsKey("closePrice") ? o.get("closePrice") : p.get(cmd % 2 == 0 ? "bid" : "ask")),
                "stopLoss", str(o.get("stopLoss")), "takeProfit", str(o.get("takeProfit")), "sl", str(o.get("stopLoss")), "tp", str(o.get("takeProfit")),
                "openTime", (long) num(o.get("openTime")), "closeTime", (long) num(o.get("closeTime")), "openTimeStr", time(o.get("openTime")),
                "openTimeMT4", time(o.get("openTime")), "closeTimeStr", time(o.get("closeTime")), "ask", p.get("ask"), "bid", p.get("bid"), "digits", (int) num(p.get("digits")),
                "contractsize", str(p.get("contractsize")), "commission", o.get("commission"), "swap", o.get("swap"), "profit", profit,
                "totalProfit", profit, "comment", o.get("comment"), "status", o.get("status"), "direction", str(cmd),
                "type", str(cmd), "minvolume", 0.01, "stopslevel", 0, "taxes", "0", "serverId", 0, "lasttime", str(p.get("lasttime")),
                "portfolioId", o.get("portfolioId"), "priceCurrent", p.get(cmd % 2 == 0 ? "bid" : "ask"),
                "priceCurrency", str(o.get("symbol")).length() == 6 ? str(o.get("symbol")).substring(3) : "USD", "margin_currency", "USD", "profit_currency", "USD");
    }

    /** A time as the order screens print it; none for an order not yet closed. */
    private static String time(Object millis) {
        return num(millis) > 0 ? new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new java.util.Date((long) num(millis))) : "";
    }

    private static List<Object> orders(Store st, List<Map<String, Object>> l) {
        return l.stream().sorted(Comparator.comparing((Map<String, Object> o) -> -num(o.get("openTime"))))
                .map(o -> (Object) order(st, o)).collect(Collectors.toList());
    }

    static Object page(Req r, List<Object> all, boolean top) {
        int size = r.i(20, "pageSize", "size", "limit");
        int no = r.i(1, "pageNo", "pageNum", "pageNumber", "page", "current", "curPage");
        int from = Math.min(all.size(), Math.max(0, (no - 1) * size));
        List<Object> part = all.subList(from, Math.min(all.size(), from + size));
        int pages = (all.size() + size - 1) / Math.max(1, size);
        Map<String, Object> paging = m("count", all.size(), "total", all.size(), "pageNo", no, "pageSize", size, "pageCount", pages,
                "totalPage", pages, "current", no);
        if (top) {
            return new StubServer.Top(part, paging);
        }
        if (!r.path.toLowerCase().contains("page")) {
            return part;
        }
        paging.put("list", part);
        paging.put("records", part);
        return paging;
    }

    /** Millis from "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", epoch seconds or millis; else the default. */
    static long time(String v, long def) {
        if (v == null || v.isEmpty()) {
            return def;
        }
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd/MM/yyyy"}) {
            try {
                return new java.text.SimpleDateFormat(f).parse(v).getTime();
            } catch (java.text.ParseException ignored) {
                // next format
            }
        }
        double n = num(v);
        return n <= 0 ? def : n < 1e11 ? (long) (n * 1000) : (long) n;
    }

    private static Map<String, Object> findOrder(Req r, Map<String, Object> a) {
        String id = r.any("order", "orderId", "positionId", "orderNo", "id");
        Map<String, Object> o = r.store.find("orders", "order", id);
        if (o == null || !str(o.get("accountId")).equals(str(a.get("accountId")))) {
            throw new StubServer.Fail("10100051", "Order not found");
        }
        return o;
    }

    /** The trade/orders/* calls send volume in hundredths of a lot (MT4 units); the ST trade/position/* calls send lots. */
    private static double lots(Req r, double v) {
        return r.path.startsWith("trade/orders/") ? Store.round(v / 100, 2) : v;
    }

    private static void event(Store st, Map<String, Object> o, int type) {
        st.table("events").add(m("accountId", o.get("accountId"), "type", type, "order", o));
    }

    static void register(StubServer s) {
        Store st = s.store;

        // ---- products ----
        s.on("trade/season/get", r -> m("season", 0));
        s.on("trade/product/list trade/list/trading-products", r -> groups(st, r.userOrNull()));
        s.on("trade/product/list/v2/zip trade/compress-products/simplified", r ->
                m("currentTime", String.valueOf(Store.now()), "productList", groups(st, r.userOrNull())));
        s.on("trade/product/attr trade/product/attr/v2 trade/product/detail", r -> {
            String sym = r.any("symbol", "symbols", "prodCode", "productName");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> p : st.table("products")) {
                if (sym.isEmpty() || sym.contains(str(p.get("symbol")))) {
                    l.add(symbol(st, p, r.userOrNull()));
                }
            }
            return r.path.equals("trade/product/attr") || l.size() != 1 ? l : l.get(0);
        });
        s.on("trade/product/trend trade/order/tradePriceChange trade/order/tradeEmotion", r -> {
            Map<String, Object> p = st.product(r.any("symbol", "prodCode", "productName"));
            long buys = st.all("orders", o -> p.get("symbol").equals(o.get("symbol")) && num(o.get("cmd")) % 2 == 0).size();
            long all = st.all("orders", "symbol", p.get("symbol")).size();
            double buyPct = all == 0 ? 50 : Store.round(buys * 100.0 / all, 0);
            double open = num(p.get("open"));
            double chg = Store.round((num(p.get("bid")) - open) / open * 100, 2);
            return m("symbol", p.get("symbol"), "buyPercent", buyPct, "sellPercent", 100 - buyPct, "buy", buyPct, "sell", 100 - buyPct,
                    "rose", chg, "dayChange", chg, "weekChange", chg, "monthChange", chg, "trend", chg >= 0 ? 1 : 2,
                    "sellMarkupOrder", String.valueOf((int) (100 - buyPct)), // the K-line sentiment's sell share
                    "yesterdayClose", str(open), "dayLow", str(p.get("low")), "dayHigh", str(p.get("high")));
        });
        s.on("trade/order/historyMarkets history/getKLine/mts", r -> {
            if (!r.s("symbols").isEmpty()) {
                // the quotes list's weekly trend: one series of closing prices per symbol
                Map<String, Object> trend = new LinkedHashMap<>();
                for (Map<String, Object> p : st.table("products")) {
                    if (r.s("symbols").contains(str(p.get("symbol")))) {
                        List<Float> closes = new ArrayList<>();
                        for (int i = 7; i >= 0; i--) {
                            closes.add((float) (num(p.get("base")) * (1 + 0.004 * Math.sin((Store.now() / 86400000.0 - i) / 3))));
                        }
                        trend.put(str(p.get("symbol")), closes);
                    }
                }
                return List.of(trend);
            }
            Map<String, Object> p = st.product(r.any("symbol", "nameEn", "productName"));
            int period = Math.max(1, r.i(1, "period")) * 60;
            long to = (long) r.d("to");
            to = to <= 0 || to > Store.now() / 1000 ? Store.now() / 1000 : to;
            long from = (long) r.d("from");
            int size = Math.min(r.i(200, "size"), 500);
            if (from <= 0 || (to - from) / period > size) {
                from = to - (long) period * size;
            }
            double base = num(p.get("base"));
            int digits = (int) num(p.get("digits"));
            List<Object> bars = new ArrayList<>();
            for (long t = from - from % period; t <= to; t += period) {
                double o = base * (1 + 0.004 * Math.sin(t / (period * 20.0)));
                double c = base * (1 + 0.004 * Math.sin((t + period) / (period * 20.0)));
                double hi = Math.max(o, c) * 1.0004;
                double lo = Math.min(o, c) * 0.9996;
                bars.add(m("timestamp", t, "time", t, "open", Store.round(o, digits), "close", Store.round(c, digits),
                        "high", Store.round(hi, digits), "low", Store.round(lo, digits), "volume", 100 + (t / period) % 50));
            }
            return m("data", m("list", bars, "symbol", p.get("symbol"), "digits", digits), "list", bars, "symbol", p.get("symbol"));
        });
        s.on("product/hot product/search product/record product/listRelatedItems", r -> {
            Map<String, Object> u = r.userOrNull();
            String q = r.any("keyWord", "keyword", "search", "symbol", "name", "code").toUpperCase();
            if (r.path.equals("product/record") && u != null && !q.isEmpty()) {
                st.add("searches", m("userId", u.get("userId"), "symbol", q));
            }
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> p : st.table("products")) {
                String sym = str(p.get("symbol"));
                boolean hot = st.all("orders", "symbol", sym).size() > 0 || (int) num(p.get("index")) < 5;
                if (r.path.endsWith("search") ? sym.contains(q) : r.path.endsWith("hot") ? hot : true) {
                    l.add(symbol(st, p, u));
                }
            }
            if (r.path.endsWith("hot")) { // V reads obj as [{"Def": [hot symbols], "<group>": [the group's hot symbols]}]
                Map<String, Object> hot = new LinkedHashMap<>();
                for (Object x : l) {
                    ((List<Object>) hot.computeIfAbsent("Def", k -> new ArrayList<>())).add(((Map<?, ?>) x).get("symbol"));
                    ((List<Object>) hot.computeIfAbsent(str(((Map<?, ?>) x).get("groupname")), k -> new ArrayList<>())).add(((Map<?, ?>) x).get("symbol"));
                }
                return List.of(hot);
            }
            if (r.path.endsWith("listRelatedItems")) { // the detail page's analysis and calendar tabs: the symbol's analyses and calendar events
                List<Object> news = new ArrayList<>();
                for (Map<String, Object> c : MoreRoutes.content(st, "analysis")) {
                    if (c.get("symbol").equals(r.any("productCode", "productName"))) {
                        news.add(m("id", str(c.get("id")), "relateItem", c.get("symbol"), "title", c.get("title"), "intro", c.get("intro"),
                                "trend", c.get("trend"), "pubDate", c.get("date"), "pubTime", MoreRoutes.shown("HH:mm", (long) num(c.get("createTime"))), "views", str(c.get("views"))));
                    }
                }
                String sym = r.any("productCode", "productName");
                List<Object> fins = MoreRoutes.calendar(st, u, r).stream().filter(c -> sym.equals(((Map<?, ?>) c).get("symbol"))).collect(Collectors.toList());
                return m("productNews", news, "finIndex", fins, "list", l);
            }
            return m("list", l, "hotList", l, "symbolList", l);
        });

        // ---- favourites ----
        s.on("prod/list account/product/my", r -> {
            Map<String, Object> u = favOwner(st, r);
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> f : st.all("favourites", "userId", u.get("userId"))) {
                Map<String, Object> p = st.find("products", "symbol", f.get("symbol"));
                Map<String, Object> row = p == null ? m() : symbol(st, p, u);
                row.put("prodCode", f.get("symbol"));
                row.put("sort", f.get("sort"));
                l.add(row);
            }
            l.sort(Comparator.comparing(x -> num(((Map<?, ?>) x).get("sort"))));
            return r.path.startsWith("account") ? l.stream().map(x -> ((Map<?, ?>) x).get("prodCode")).collect(Collectors.toList()) : l; // the copy account's: its symbol names (STOptionalBean.data)
        });
        s.on("prod/add prod/del prod/upd account/product/my/upd", r -> {
            Map<String, Object> u = favOwner(st, r);
            String codes = r.any("prodCode", "symbols", "symbol", "prodCodes", "productCodes");
            List<String> list = new ArrayList<>();
            for (String c : codes.replaceAll("[\\[\\]\" ]", "").split(",")) {
                if (!c.isEmpty()) {
                    list.add(c);
                }
            }
            if (!r.path.endsWith("add")) {
                st.table("favourites").removeIf(f -> u.get("userId").equals(f.get("userId"))
                        && (!r.path.endsWith("del") || list.contains(str(f.get("symbol")))));
            }
            if (!r.path.endsWith("del")) {
                int n = st.all("favourites", "userId", u.get("userId")).size();
                for (String c : list) {
                    st.product(c);
                    if (st.find("favourites", "key", u.get("userId") + "/" + c) == null) {
                        st.add("favourites", m("key", u.get("userId") + "/" + c, "userId", u.get("userId"), "symbol", c, "sort", n++));
                    }
                }
            }
            return r.path.equals("prod/upd") ? new StubServer.Coded("00000000", null, "Your watchlist has been updated.") : null; // the star's toast
        });

        // ---- orders and positions ----
        s.on("trade/orders/open trade/orders/pending trade/position/open trade/order/open", r -> {
            Map<String, Object> a = r.account();
            if (Boolean.TRUE.equals(a.get("readOnly"))) {
                throw new StubServer.Fail("10500181", "Read-only account");
            }
            String action = r.s("tradeAction"); // the copy-trading tickets send BUY, SELL, BUY_LIMIT, SELL_STOP...
            int cmd = action.isEmpty() ? r.i(0, "cmd", "direction")
                    : (action.startsWith("SELL") ? 1 : 0) + (action.endsWith("_LIMIT") ? 2 : action.endsWith("_STOP") ? 4 : 0);
            if (r.path.contains("pending") || r.path.equals("trade/order/open")) {
                cmd = cmd <= 1 ? cmd + 2 : cmd;
            }
            Map<String, Object> o = st.placeOrder(a, r.any("symbol", "productName"), cmd, lots(r, r.d("volume", "lots")),
                    r.d("price", "priceOrder", "openPrice"), r.d("sl", "stopLoss", "slPrice"), r.d("tp", "takeProfit", "tpPrice"), r.s("comment"));
            if (!r.s("portfolioId").isEmpty()) {
                o.put("portfolioId", r.s("portfolioId"));
            }
            if (r.path.equals("trade/position/open") && cmd <= 1 && r.d("priceOrder") > 0) {
                o.put("openPrice", r.d("priceOrder")); // the copy-trading server fills a market order at the price its ticket showed
            }
            event(st, o, cmd <= 1 ? 0 : 2);
            if (r.path.equals("trade/position/open")) {
                return str(o.get("order")); // its callers read the new position's number as data
            }
            Map<String, Object> out = order(st, o);
            out.put("order", str(o.get("order")));
            out.put("id", str(o.get("order"))); // trade/order/open's callers read data.id
            return out;
        });
        s.on("trade/orders/close trade/position/close", r -> {
            Map<String, Object> a = r.account();
            Map<String, Object> o = st.closePosition(a, findOrder(r, a), lots(r, r.d("volume", "closeVolume")));
            event(st, o, 1);
            return order(st, o);
        });
        s.on("trade/orders/batchClose/v2 trade/position/batch-close", r -> {
            Map<String, Object> a = r.account();
            String ids = r.any("orders", "orderIds", "positionIds", "orderList");
            String sym = r.any("symbol");
            List<Object> closed = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> o : st.openPositions(str(a.get("accountId")))) {
                if ((ids.isEmpty() || ids.contains(str(o.get("order")))) && (sym.isEmpty() || sym.equals(o.get("symbol")))) {
                    st.closePosition(a, o, 0);
                    event(st, o, 1);
                    total += num(o.get("profit"));
                    closed.add(order(st, o));
                }
            }
            return m("successList", closed, "failList", List.of(), "successCount", closed.size(), "failCount", 0, "totalProfit", Store.round(total, 2));
        });
        s.on("trade/orders/hedgeClose/v2 trade/position/mutual-offset-close-position", r -> {
            Map<String, Object> a = r.account();
            Map<String, Object> position = findOrder(r, a);
            Map<String, Object> opposite = st.find("orders", "order", r.any("byOrder", "oppositeOrder", "closeByOrder", "offsetPositionId", "byPositionId"));
            if (opposite == null || !"open".equals(opposite.get("status")) || opposite.get("symbol").equals(position.get("symbol")) == false
                    || num(position.get("cmd")) == num(opposite.get("cmd"))) {
                throw new StubServer.Fail("10100051", "No opposite position");
            }
            double v = Math.min(num(position.get("volume")), num(opposite.get("volume")));
            st.closePosition(a, position, v);
            st.closePosition(a, opposite, v);
            event(st, position, 1);
            return m("order", position.get("order"), "byOrder", opposite.get("order"));
        });
        s.on("trade/orders/reversePosition/v2 trade/position/reverse-open-position", r -> {
            Map<String, Object> a = r.account();
            Map<String, Object> o = st.closePosition(a, findOrder(r, a), 0);
            Map<String, Object> n = st.placeOrder(a, str(o.get("symbol")), 1 - (int) num(o.get("cmd")), num(o.get("volume")), 0, 0, 0, "reverse");
            event(st, o, 1);
            event(st, n, 0);
            return order(st, n);
        });
        s.on("trade/orders/update trade/order/update trade/position/update", r -> {
            Map<String, Object> a = r.account();
            Map<String, Object> o = findOrder(r, a);
            if (!r.any("sl", "stopLoss", "slPrice").isEmpty()) {
                o.put("stopLoss", r.d("sl", "stopLoss", "slPrice"));
            }
            if (!r.any("tp", "takeProfit", "tpPrice").isEmpty()) {
                o.put("takeProfit", r.d("tp", "takeProfit", "tpPrice"));
            }
            if ("pending".equals(o.get("status")) && r.d("price", "openPrice", "priceOrder") > 0) {
                o.put("openPrice", r.d("price", "openPrice", "priceOrder"));
            }
            event(st, o, "pending".equals(o.get("status")) ? 3 : 1);
            return order(st, o);
        });
        s.on("trade/orders/cancel trade/position/cancel", r -> {
            Map<String, Object> a = r.account();
            Map<String, Object> o = findOrder(r, a);
            if (!"pending".equals(o.get("status"))) {
                throw new StubServer.Fail("10100051", "Order is not pending");
            }
            o.put("status", "cancelled");
            o.put("closeTime", Store.now());
            event(st, o, 3);
            return order(st, o);
        });
        s.on("trade/order/position/list/v2 trade/order/position/list/v3 account/list/follower-detail order/follower-detail/list/v2 "
                + "trade/list/order trade/list/order/v2 account/list/follower-history", r -> {
            Map<String, Object> a = r.account();
            List<Object> l = orders(st, "LIMIT".equals(r.s("type")) ? st.pendingOrders(str(a.get("accountId"))) // trade/list/order's pending type
                    : st.openPositions(str(a.get("accountId"))));
            if (r.path.endsWith("v3")) {
                return m("positionList", l, "list", l);
            }
            if (r.path.contains("follower-")) { // the copies running, or those ended (follower-history)
                List<Object> follows = new ArrayList<>();
                for (Map<String, Object> f : st.all("follows", x -> str(a.get("userId")).equals(x.get("userId"))
                        && "stopped".equals(x.get("status")) == r.path.endsWith("history"))) {
                    Map<String, Object> row = MoreRoutes.followRow(st, f);
                    List<Object> pos = orders(st, st.all("orders", o -> "open".equals(o.get("status")) && str(f.get("id")).equals(str(o.get("portfolioId")))));
                    row.put("positions", pos);
                    row.put("pendingOpen", orders(st, st.all("orders", o -> "pending".equals(o.get("status")) && str(f.get("id")).equals(str(o.get("portfolioId"))))));
                    row.put("balance", num(f.get("amount")));
                    double floating = pos.stream().mapToDouble(o -> num(((Map<?, ?>) o).get("profit"))).sum(); // the copy's own open trades
                    row.put("profit", floating);
                    row.put("equity", num(f.get("amount")) + floating);
                    row.put("totalAmount", num(f.get("amount")));
                    if (r.path.endsWith("history")) { // an ended copy: what its closed trades made (followRow's totalHistoryProfit) as a percentage of its investment
                        double made = CopyRoutes.profit(st, f);
                        row.put("profitPercent", num(f.get("amount")) == 0 ? 0.0 : Store.round(made * 100 / num(f.get("amount")), 2));
                    }
                    row.put("followingStatus", "following".equals(f.get("status")) ? "ACTIVE_FOLLOWING" : str(f.get("status")).toUpperCase()); // the names V reads
                    row.put("signalName", row.get("name"));
                    row.put("signalAccountId", row.get("signalId")); // V matches it against the signalId it lists
                    follows.add(row);
                }
                return r.path.startsWith("order/") ? m("followDetailsList", follows, "list", follows) : follows;
            }
            return l;
        });
        s.on("trade/order/pending/list", r -> orders(st, st.pendingOrders(str(r.account().get("accountId")))));
        s.on("trade/orders/list trade/orders/list/v2 trade/orders/list/orderPage trade/orders/list/closeHistory trade/list/closeHistory "
                + "trade/list/deal-history trade/list/deal-history/byCollectData trade/list/deals-history/page trade/list/getOrderHistoryByParam "
                + "trade/list/deal-history-loss strategy/history-follower-detail/list", r -> {
            Map<String, Object> a = r.account();
            String sym = r.any("symbol").equalsIgnoreCase("ALL") ? "" : r.any("symbol");
            long from = time(r.any("startTime", "beginTime", "from"), 0);
            long to = time(r.any("endTime", "to"), Long.MAX_VALUE - 999) + 999; // the end given to the second takes in that whole second
            Map<String, Object> copy = r.any("portfolioId").isEmpty() ? null : st.find("follows", "id", r.any("portfolioId")); // a copy's own history
            List<Object> l = orders(st, st.all("orders", o -> str(a.get("accountId")).equals(str(o.get("accountId")))
                    && (copy == null || str(copy.get("id")).equals(str(o.get("portfolioId"))))
                    && !"open".equals(o.get("status")) && !"pending".equals(o.get("status"))
                    && (sym.isEmpty() || sym.equals(o.get("symbol")))
                    && num(o.get("closeTime")) >= from && num(o.get("closeTime")) <= to
                    && (!r.path.contains("loss") || num(o.get("profit")) < 0)));
            String field = r.any("sortField").isEmpty() ? "closeTime" : r.any("sortField"); // the screen's sort pick, the last closed first when none
            l.sort(Comparator.comparing(o -> ("ASC".equals(r.any("orderBy")) ? 1 : -1) * num(((Map<?, ?>) o).get(field))));
            l.forEach(o -> {
                Map<String, Object> row = (Map<String, Object>) o;
                row.put("dealAction", StOrdersRoutes.dealAction(row));
                row.put("closedVolume", row.get("volume"));
                row.put("closeTimeMT4", row.get("closeTimeStr"));
            });
            if (copy != null) { // and its Add and Remove funds, as balance rows at their time among its deals
                st.all("allocations", x -> copy.get("id").equals(x.get("portfolioId")) && num(x.get("createTime")) >= from && num(x.get("createTime")) <= to)
                        .forEach(x -> l.add(m("dealAction", "DealBalance", "comment", num(x.get("amount")) > 0 ? "Deposit" : "Withdraw",
                                "profit", num(x.get("amount")), "positionId", str(x.get("id")), "accountId", x.get("accountId"), "portfolioId", str(copy.get("id")),
                                "openTime", (long) num(x.get("createTime")), "closeTime", (long) num(x.get("createTime")), "closeTimeMT4", time(x.get("createTime")))));
                java.util.Collections.reverse(l); // rows of the same millisecond: the later booking first
                l.sort(Comparator.comparing(o -> -num(((Map<?, ?>) o).get("closeTime"))));
            }
            boolean top = r.path.equals("trade/orders/list") || r.path.equals("trade/orders/list/v2");
            if (r.path.endsWith("byCollectData")) {
                double dep = st.all("funds", f -> str(a.get("accountId")).equals(str(f.get("accountId"))) && "deposit".equals(f.get("kind")))
                        .stream().mapToDouble(f -> num(f.get("amount"))).sum();
                double wd = st.all("funds", f -> str(a.get("accountId")).equals(str(f.get("accountId"))) && "withdraw".equals(f.get("kind")))
                        .stream().mapToDouble(f -> num(f.get("amount"))).sum();
                double pl = l.stream().mapToDouble(o -> num(((Map<?, ?>) o).get("profit"))).sum();
                return m("closedPnl", str(Store.round(pl, 2)), "deposit", str(dep), "withdraw", str(wd), "credit", str(a.get("credit")),
                        "listOfPortfolioDeals", l);
            }
            return page(r, l, top);
        });
        s.on("trade/orders/orderDetails trade/getOrderDetailByOrderIdAndLogin", r -> order(st, findOrder(r, r.account())));
        s.on("account/is-first-time-trade-page", r -> st.all("orders", "accountId", r.account().get("accountId")).isEmpty());

        // ---- price alerts ----
        s.on("trade/product/addOrUpdatePriceWarn product/addRemind", r -> {
            Map<String, Object> u = r.user();
            st.product(r.any("symbol", "productName", "prodCode", "productCode"));
            Map<String, Object> w = r.any("id", "warnId").isEmpty() ? null : st.find("alerts", "id", r.any("id", "warnId"));
            if (w == null) {
                w = st.add("alerts", m("userId", u.get("userId")));
            }
            String sym = r.any("symbol", "productName", "prodCode", "productCode");
            w.put("symbol", sym);
            w.put("groupName", r.any("groupName").isEmpty() ? st.product(sym).get("group") : r.s("groupName"));
            w.put("alertType", r.any("alertType", "type", "warnType", "priceTrigger"));
            w.put("direction", r.s("direction"));
            w.put("points", r.s("points"));
            w.put("value", r.any("value", "price", "remindPrice", "priceValue", "content"));
            w.put("frequency", r.any("frequency", "remindTime"));
            w.put("enable", "1");
            w.put("startBid", st.product(sym).get("bid"));
            return null;
        });
        s.on("trade/product/getPriceWarn", r -> {
            Map<String, Object> u = r.user();
            String sym = r.any("symbol", "productName");
            List<Map<String, Object>> mine = st.all("alerts", w -> u.get("userId").equals(w.get("userId")) && (sym.isEmpty() || sym.equals(w.get("symbol"))));
            if (r.path.startsWith("product/")) {
                return mine;
            }
            // T reads groups (groupName), each with its symbols, each with its alerts
            Map<String, Map<String, List<Object>>> byGroup = new LinkedHashMap<>();
            mine.forEach(w -> byGroup.computeIfAbsent(str(w.get("groupName")), k -> new LinkedHashMap<>())
                    .computeIfAbsent(str(w.get("symbol")), k -> new ArrayList<>()).add(w));
            List<Object> groups = new ArrayList<>();
            byGroup.forEach((g, syms) -> {
                List<Object> rows = new ArrayList<>();
                syms.forEach((k, v) -> rows.add(m("symbol", k, "list", v)));
                groups.add(m("groupName", g, "list", rows));
            });
            return new StubServer.Data(groups);
        });
        s.on("trade/product/deletePriceWarn product/delRemind", r -> {
            Map<String, Object> u = r.path.startsWith("trade/") ? r.userOrNull() : r.user(); // T names its alerts by id alone
            String ids = r.any("id", "ids", "warnId", "warnIds");
            st.table("alerts").removeIf(w -> (u == null || u.get("userId").equals(w.get("userId"))) && idIn(ids, w));
            return null;
        });
        s.on("trade/product/enableAndDisablePriceWarn", r -> {
            Map<String, Object> u = r.userOrNull(); // T names its alerts by id alone
            String ids = r.any("id", "ids", "warnId", "warnIds");
            boolean on = !r.any("enable", "status", "isEnable").matches("0|false");
            st.all("alerts", w -> (u == null || u.get("userId").equals(w.get("userId"))) && idIn(ids, w)).forEach(w -> w.put("enable", on ? "1" : "0"));
            return null;
        });
    }

    /** Whether alert w is one of ids: one id, or a list such as ["3","7"] (whole ids, so "1" is not "12"). */
    private static boolean idIn(String ids, Map<String, Object> w) {
        return java.util.Arrays.asList(ids.split("[^A-Za-z0-9_-]+")).contains(str(w.get("id")));
    }
}
