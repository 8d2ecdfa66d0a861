// Stand-in for the app's servers: the in-memory state (one generic store of tables of records) and the
// trading arithmetic: quotes that drift per tick, orders, positions, profit and margin from quotes.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {
    final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private long ids = 100000;
    long tick;
    final Random random = new Random(7);

    Store() {
        seedProducts();
    }

    // ---- generic records ----------------------------------------------------------------------

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            r.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return r;
    }

    synchronized String nextId() {
        return String.valueOf(++ids);
    }

    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Map<String, Object> add(String table, Map<String, Object> rec) {
        rec.putIfAbsent("id", nextId());
        rec.putIfAbsent("createTime", now());
        table(table).add(rec);
        return rec;
    }

    Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> r : table(table)) {
            if (Objects.equals(String.valueOf(r.get(key)), String.valueOf(value))) {
                return r;
            }
        }
        return null;
    }

    List<Map<String, Object>> all(String table, Predicate<Map<String, Object>> where) {
        return table(table).stream().filter(where).collect(Collectors.toList());
    }

    List<Map<String, Object>> all(String table, String key, Object value) {
        return all(table, r -> Objects.equals(String.valueOf(r.get(key)), String.valueOf(value)));
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static double num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double v, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(v * f) / f;
    }

    // ---- users, codes, tokens -----------------------------------------------------------------

    Map<String, Object> userByToken(String token) {
        Map<String, Object> s = token == null || token.isEmpty() ? null : find("sessions", "token", token);
        return s == null ? null : find("users", "userId", s.get("userId"));
    }

    Map<String, Object> accountByToken(String token) {
        Map<String, Object> s = token == null || token.isEmpty() ? null : find("tradeSessions", "token", token);
        return s == null ? null : find("accounts", "accountId", s.get("accountId"));
    }

    /** Finds a user by phone (with or without the area code) or email. */
    Map<String, Object> userByLogin(String login) {
        if (login == null || login.isEmpty()) {
            return null;
        }
        for (Map<String, Object> u : table("users")) {
            if (login.equalsIgnoreCase(str(u.get("email"))) || login.equals(str(u.get("userTel")))
                    || login.equals(str(u.get("code")) + str(u.get("userTel")))) {
                return u;
            }
        }
        return null;
    }

    /** A new six-digit code for a phone/email and purpose; the last one sent is the valid one. */
    String sendCode(String target, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        table("codes").removeIf(c -> str(c.get("target")).equals(target) && str(c.get("purpose")).equals(purpose));
        add("codes", m("target", target, "purpose", purpose, "code", code));
        return code;
    }

    /** True when the code was sent to the target (for any purpose when purpose is empty). */
    boolean checkCode(String target, String purpose, String code) {
        if (code == null || code.isEmpty()) {
            return false;
        }
        for (Map<String, Object> c : table("codes")) {
            if (code.equals(c.get("code")) && (target.isEmpty() || target.equals(c.get("target")) || str(c.get("target")).endsWith(target))
                    && (purpose.isEmpty() || purpose.equals(c.get("purpose")))) {
                return true;
            }
        }
        return false;
    }

    Map<String, Object> newUser(String tel, String code, String countryCode, String email, String pwd, String nick) {
        String userId = nextId();
        Map<String, Object> u = add("users", m("userId", userId, "userTel", tel, "code", code, "countryCode", countryCode,
                "email", email, "password", pwd, "userNick", nick.isEmpty() ? "User" + userId : nick, "pic", "",
                "token", "", "fundPwd", "", "ib", false, "status", "1", "regulator", "1", "kycLevel", 1,
                "twoFactor", false, "lang", "en"));
        Map<String, Object> demo = newAccount(userId, "demo", 10000);
        newAccount(userId, "copy", 0);
        u.put("currentAccount", demo.get("accountId"));
        return u;
    }

    Map<String, Object> newAccount(String userId, String type, double balance) {
        String id = String.valueOf(8000000 + table("accounts").size() + 1);
        Map<String, Object> a = add("accounts", m("accountId", id, "userId", userId, "type", type,
                "platform", type.equals("copy") ? "st" : "MT5", "accountType", type.equals("demo") ? "Standard" : "Standard STP",
                "currency", "USD", "balance", balance, "credit", 0.0, "leverage", 100, "serverId", type.equals("demo") ? "5" : "12",
                "nickName", "", "tradeToken", "", "readOnly", false, "password", "pw" + Integer.toHexString(random.nextInt()), "state", "2", "marginCall", 80, "stopOut", 50));
        if (balance > 0) {
            add("funds", m("accountId", id, "userId", userId, "kind", "deposit", "amount", balance, "currency", "USD",
                    "status", "success", "method", type.equals("demo") ? "demo" : "transfer"));
        }
        return a;
    }

    // ---- products and quotes ------------------------------------------------------------------

    private void seedProducts() {
        Object[][] p = {
                {"EURUSD", "Forex", 1.0850, 5, 100000}, {"GBPUSD", "Forex", 1.2700, 5, 100000},
                {"USDJPY", "Forex", 149.50, 3, 100000}, {"AUDUSD", "Forex", 0.6550, 5, 100000},
                {"USDCAD", "Forex", 1.3600, 5, 100000}, {"USDCHF", "Forex", 0.8800, 5, 100000},
                {"XAUUSD", "Metals", 2030.0, 2, 100}, {"XAGUSD", "Metals", 23.10, 3, 5000},
                {"US30", "Indices", 37500.0, 1, 1}, {"NAS100", "Indices", 16800.0, 1, 1},
                {"USOUSD", "Energies", 75.20, 2, 1000}, {"BTCUSD", "Crypto", 42000.0, 2, 1},
                {"ETHUSD", "Crypto", 2250.0, 2, 1}, {"AAPL", "Share CFDs", 190.0, 2, 100}};
        int i = 0;
        for (Object[] o : p) {
            int digits = (Integer) o[3];
            add("products", m("symbol", o[0], "group", o[1], "base", o[2], "digits", digits, "contractsize", o[4],
                    "spread", 2 * Math.pow(10, -digits) * (digits >= 3 ? 10 : 1), "index", i++,
                    "open", o[2], "high", o[2], "low", o[2], "ask", o[2], "bid", o[2], "lasttime", now() / 1000));
        }
        tick();
    }

    /** Moves every quote a deterministic step (a slow wave per symbol). */
    synchronized void tick() {
        tick++;
        for (Map<String, Object> p : table("products")) {
            double base = num(p.get("base"));
            int idx = (int) num(p.get("index"));
            int digits = (int) num(p.get("digits"));
            double mid = base * (1 + 0.002 * Math.sin((tick + idx * 5) / 60.0) + 0.0002 * Math.sin((tick + idx) / 3.0));
            double half = num(p.get("spread")) / 2;
            double bid = round(mid - half, digits);
            double ask = round(mid + half, digits);
            p.put("bid", bid);
            p.put("ask", ask);
            p.put("high", Math.max(num(p.get("high")), bid));
            p.put("low", Math.min(num(p.get("low")), bid));
            p.put("lasttime", now() / 1000);
        }
        checkPending();
        checkAlerts();
    }

    /** A price alert fires once the bid crosses its value: a message for the user and a red-dot notice. */
    private void checkAlerts() {
        for (Map<String, Object> w : table("alerts")) {
            Map<String, Object> p = find("products", "symbol", w.get("symbol"));
            if (p == null || !"1".equals(str(w.get("enable"))) || str(w.get("value")).isEmpty()) {
                continue;
            }
            double v = num(w.get("value"));
            double bid = num(p.get("bid"));
            if (Math.signum(bid - v) != Math.signum(num(w.get("startBid")) - v)) {
                w.put("startBid", bid);
                if (!"1".equals(str(w.get("frequency")))) {
                    w.put("enable", "0");
                }
                add("messages", m("userId", w.get("userId"), "type", "system", "title", "Price alert " + w.get("symbol"),
                        "content", w.get("symbol") + " reached " + v, "read", false));
                for (Map<String, Object> a : all("accounts", "userId", w.get("userId"))) {
                    table("newNotices").add(m("id", nextId(), "accountId", a.get("accountId"), "type", "1002", "body", "Price alert"));
                }
            }
        }
    }

    Map<String, Object> product(String symbol) {
        Map<String, Object> p = find("products", "symbol", symbol);
        if (p == null) {
            throw new StubServer.Fail("10100027", "Symbol not found");
        }
        return p;
    }

    /** Profit in the account currency (USD) of a position at the current quote. */
    double profit(Map<String, Object> o) {
        Map<String, Object> p = product(str(o.get("symbol")));
        boolean buy = (int) num(o.get("cmd")) % 2 == 0;
        double close = o.containsKey("closePrice") ? num(o.get("closePrice")) : num(p.get(buy ? "bid" : "ask"));
        double diff = (close - num(o.get("openPrice"))) * (buy ? 1 : -1);
        double quoteCcy = diff * num(p.get("contractsize")) * num(o.get("volume"));
        String s = str(o.get("symbol"));
        if (s.startsWith("USD") && s.length() == 6) {
            quoteCcy = quoteCcy / close;
        }
        return round(quoteCcy, 2);
    }

    double margin(Map<String, Object> o, double leverage) {
        Map<String, Object> p = product(str(o.get("symbol")));
        String s = str(o.get("symbol"));
        double price = s.startsWith("USD") ? 1 : num(p.get("ask"));
        return round(num(o.get("volume")) * num(p.get("contractsize")) * price / Math.max(1, leverage), 2);
    }

    List<Map<String, Object>> openPositions(String accountId) {
        return all("orders", r -> accountId.equals(str(r.get("accountId"))) && "open".equals(r.get("status")));
    }

    List<Map<String, Object>> pendingOrders(String accountId) {
        return all("orders", r -> accountId.equals(str(r.get("accountId"))) && "pending".equals(r.get("status")));
    }

    /** Balance, equity, margin and the other account figures from the open positions. */
    Map<String, Object> figures(Map<String, Object> a) {
        String id = str(a.get("accountId"));
        double pl = 0;
        double used = 0;
        for (Map<String, Object> o : openPositions(id)) {
            pl += profit(o);
            used += margin(o, num(a.get("leverage")));
        }
        double balance = num(a.get("balance"));
        double credit = num(a.get("credit"));
        double equity = round(balance + credit + pl, 2);
        double free = round(equity - used, 2);
        return m("accountId", id, "balance", round(balance, 2), "credit", credit, "equity", equity, "profit", round(pl, 2),
                "marginused", round(used, 2), "margin", round(used, 2), "marginavailable", free, "freeMargin", free,
                "marginutil", used == 0 ? 0 : round(equity / used * 100, 2), "marginLevel", used == 0 ? 0 : round(equity / used * 100, 2),
                "currency", a.get("currency"), "leverage", str(a.get("leverage")), "marginCall", str(a.get("marginCall")),
                "marginStopOut", str(a.get("stopOut")), "status", "1", "account", id);
    }

    /** Opens a market position or places a pending order; returns the order record. */
    Map<String, Object> placeOrder(Map<String, Object> a, String symbol, int cmd, double volume, double price,
                                   double sl, double tp, String comment) {
        Map<String, Object> p = product(symbol);
        if (volume <= 0) {
            throw new StubServer.Fail("10100051", "Invalid volume");
        }
        boolean market = cmd <= 1;
        double px = market ? num(p.get(cmd == 0 ? "ask" : "bid")) : price;
        double ask = num(p.get("ask"));
        double bid = num(p.get("bid"));
        boolean rightSide = cmd == 2 ? px < ask : cmd == 3 ? px > bid : cmd == 4 ? px > ask : cmd == 5 ? px < bid : true;
        if (!market && (px <= 0 || !rightSide)) {
            throw new StubServer.Fail("10100051", "Invalid price");
        }
        Map<String, Object> o = m("order", nextId(), "accountId", a.get("accountId"), "symbol", symbol, "cmd", cmd,
                "volume", volume, "openPrice", px, "stopLoss", sl, "takeProfit", tp, "openTime", now(),
                "status", market ? "open" : "pending", "comment", comment, "commission", 0.0, "swap", 0.0);
        Map<String, Object> probe = new LinkedHashMap<>(o);
        double need = margin(probe, num(a.get("leverage")));
        if (market && need > num(figures(a).get("marginavailable"))) {
            throw new StubServer.Fail("10500070", "Not enough money");
        }
        o.put("id", o.get("order"));
        return add("orders", o);
    }

    /** Closes (part of) a position at the current quote and books the profit into the balance. */
    Map<String, Object> closePosition(Map<String, Object> a, Map<String, Object> o, double volume) {
        if (!"open".equals(o.get("status"))) {
            throw new StubServer.Fail("10100051", "Position not open");
        }
        double vol = num(o.get("volume"));
        if (volume > 0 && volume < vol) {
            Map<String, Object> part = new LinkedHashMap<>(o);
            part.put("volume", volume);
            part.put("order", nextId());
            part.put("id", part.get("order"));
            part.put("parentOrder", o.get("order"));
            o.put("volume", round(vol - volume, 2));
            table("orders").add(part);
            o = part;
        }
        Map<String, Object> p = product(str(o.get("symbol")));
        boolean buy = (int) num(o.get("cmd")) % 2 == 0;
        o.put("closePrice", num(p.get(buy ? "bid" : "ask")));
        o.put("closeTime", now());
        double pl = profit(o);
        o.put("profit", pl);
        o.put("status", "closed");
        a.put("balance", round(num(a.get("balance")) + pl, 2));
        return o;
    }

    /** Triggers pending orders whose price the quote has reached, and SL/TP of open positions. */
    private void checkPending() {
        for (Map<String, Object> o : new ArrayList<>(table("orders"))) {
            Map<String, Object> p = find("products", "symbol", o.get("symbol"));
            if (p == null) {
                continue;
            }
            int cmd = (int) num(o.get("cmd"));
            double ask = num(p.get("ask"));
            double bid = num(p.get("bid"));
            if ("pending".equals(o.get("status"))) {
                double px = num(o.get("openPrice"));
                boolean hit = (cmd == 2 && ask <= px) || (cmd == 3 && bid >= px) || (cmd == 4 && ask >= px) || (cmd == 5 && bid <= px);
                if (hit) {
                    o.put("cmd", cmd % 2);
                    o.put("status", "open");
                    o.put("openPrice", cmd % 2 == 0 ? ask : bid);
                    o.put("openTime", now());
                    table("events").add(m("accountId", o.get("accountId"), "type", 1, "order", o));
                }
            } else if ("open".equals(o.get("status"))) {
                double sl = num(o.get("stopLoss"));
                double tp = num(o.get("takeProfit"));
                double cur = cmd == 0 ? bid : ask;
                boolean buy = cmd == 0;
                boolean hit = (sl > 0 && (buy ? cur <= sl : cur >= sl)) || (tp > 0 && (buy ? cur >= tp : cur <= tp));
                if (hit) {
                    Map<String, Object> a = find("accounts", "accountId", o.get("accountId"));
                    if (a != null) {
                        closePosition(a, o, 0);
                        table("events").add(m("accountId", o.get("accountId"), "type", 1, "order", o));
                    }
                }
            }
        }
    }
}
