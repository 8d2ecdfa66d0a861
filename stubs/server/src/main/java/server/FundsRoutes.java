// Stand-in for the app's servers: an introducing broker's (IB's) commission and invitations.
// An IB (StubServer.addIb) holds a rebate account (type "rebate", the app's mt4AccountType "3").
// Clients are the users registered with the IB's invite code (userId, email or rebate account number).
// Every lot a client trades on a live account earns the IB RATE dollars, dated by the order's open day.
// commission/list groups these by day and state: 0 not applied for, 1 applied for (in progress), 2 paid;
// the broker pays an application PAY_DELAY_MS after it is made (settle, run by the server's ticker) into
// the rebate account. commission/detail splits one day by client account; commissionManage gives the
// rebate account's balance and what the IB earned on a day.
package server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Store.m;
import static server.Store.num;
import static server.Store.str;

final class FundsRoutes {
    /** Commission per lot traded by a client, in the rebate account's currency. */
    static final double RATE = 5;
    /** How long the broker takes to pay an application. */
    static final long PAY_DELAY_MS = 2000;

    private FundsRoutes() {
    }

    static List<Map<String, Object>> rebateAccounts(Store st, Map<String, Object> u) {
        return st.all("accounts", a -> str(u.get("userId")).equals(str(a.get("userId"))) && "rebate".equals(a.get("type")));
    }

    /** The IB's rebate account the request names, else the first one; null when the user holds none. */
    static Map<String, Object> rebateAccount(Store st, Map<String, Object> u, String id) {
        List<Map<String, Object>> l = rebateAccounts(st, u);
        for (Map<String, Object> a : l) {
            if (str(a.get("accountId")).equals(id)) {
                return a;
            }
        }
        return l.isEmpty() ? null : l.get(0);
    }

    /** The IB card (ibAccountHome): the rebate account's equity, the commission not yet paid into it, and the clients with money in a live account and without. */
    static Map<String, Object> ibCard(Store st, Map<String, Object> ib, Map<String, Object> rebate) {
        double unpaid = 0;
        for (Map<String, Object> e : rebate == null ? List.<Map<String, Object>>of() : select(st, ib, str(rebate.get("accountId")), "", "")) {
            unpaid += (int) num(e.get("status")) == 2 ? 0 : num(e.get("commission"));
        }
        int active = 0;
        List<Map<String, Object>> clients = st.all("users", x -> str(ib.get("userId")).equals(str(x.get("referee")))
                || (!str(ib.get("email")).isEmpty() && str(ib.get("email")).equals(x.get("referee"))));
        for (Map<String, Object> c : clients) {
            active += st.all("accounts", "userId", c.get("userId")).stream()
                    .anyMatch(a -> !"demo".equals(a.get("type")) && !st.all("funds", "accountId", a.get("accountId")).isEmpty()) ? 1 : 0;
        }
        return m("pipCommission", rebate == null ? "0" : str(st.figures(rebate).get("equity")), "depositCount", str(Store.round(unpaid, 2)),
                "userCountActive", str(active), "userCountSilent", str(clients.size() - active));
    }

    static String day(Object millis) {
        return LocalDate.ofInstant(Instant.ofEpochMilli((long) num(millis)), ZoneId.systemDefault()).toString();
    }

    /** One entry per client order: rebate account, day, client, client account, lots, commission, state. */
    static List<Map<String, Object>> entries(Store st, Map<String, Object> ib) {
        List<Map<String, Object>> rebate = rebateAccounts(st, ib);
        List<Map<String, Object>> out = new ArrayList<>();
        if (rebate.isEmpty()) {
            return out;
        }
        for (Map<String, Object> c : st.all("users", x -> x.get("referee") != null && !str(x.get("referee")).isEmpty())) {
            String ref = str(c.get("referee"));
            Map<String, Object> to = null;
            for (Map<String, Object> a : rebate) {
                if (ref.equals(str(a.get("accountId")))) {
                    to = a;
                }
            }
            if (to == null && (ref.equals(str(ib.get("userId"))) || (!str(ib.get("email")).isEmpty() && ref.equals(str(ib.get("email")))))) {
                to = rebate.get(0);
            }
            if (to == null) {
                continue;
            }
            for (Map<String, Object> a : st.all("accounts", x -> str(c.get("userId")).equals(str(x.get("userId"))) && !"demo".equals(x.get("type")))) {
                for (Map<String, Object> o : st.all("orders", "accountId", a.get("accountId"))) {
                    Map<String, Object> app = application(st, o.get("order"));
                    out.add(m("rebate", to.get("accountId"), "day", day(o.get("openTime")), "client", c, "account", a.get("accountId"),
                            "lots", num(o.get("volume")), "commission", Store.round(num(o.get("volume")) * RATE, 2),
                            "status", app == null ? 0 : Boolean.TRUE.equals(app.get("paid")) ? 2 : 1, "order", o.get("order")));
                }
            }
        }
        return out;
    }

    static Map<String, Object> application(Store st, Object order) {
        for (Map<String, Object> a : st.table("commissionApplications")) {
            if (((List<?>) a.get("orders")).contains(order)) {
                return a;
            }
        }
        return null;
    }

    /** Pays the applications made PAY_DELAY_MS ago or earlier into their rebate accounts. */
    static void settle(Store st) {
        synchronized (st) {
            for (Map<String, Object> app : st.table("commissionApplications")) {
                Map<String, Object> to = st.find("accounts", "accountId", app.get("rebate"));
                if (!Boolean.TRUE.equals(app.get("paid")) && to != null && Store.now() - (long) num(app.get("createTime")) >= PAY_DELAY_MS) {
                    app.put("paid", true);
                    to.put("balance", Store.round(num(to.get("balance")) + num(app.get("amount")), 2));
                    st.add("funds", m("accountId", to.get("accountId"), "userId", app.get("userId"), "kind", "commission",
                            "amount", app.get("amount"), "currency", to.get("currency"), "status", "success", "method", "commission"));
                }
            }
        }
    }

    /** The entries of the rebate account (0: all the IB's) within [from, to] (yyyy-MM-dd, empty: open). */
    static List<Map<String, Object>> select(Store st, Map<String, Object> ib, String account, String from, String to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : entries(st, ib)) {
            String d = str(e.get("day"));
            if ((account.isEmpty() || "0".equals(account) || account.equals(str(e.get("rebate"))))
                    && (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0)) {
                out.add(e);
            }
        }
        return out;
    }

    static <T> List<T> page(Req r, List<T> l) {
        int size = (int) Math.max(1, r.d("pageSize") == 0 ? 20 : r.d("pageSize"));
        int page = (int) Math.max(1, r.d("pageNo"));
        return l.subList(Math.min(l.size(), (page - 1) * size), Math.min(l.size(), page * size));
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.on("commission/list", r -> {
            Map<String, Object> u = r.user();
            int status = (int) r.d("status");
            Map<String, Map<String, Object>> byDay = new LinkedHashMap<>();
            for (Map<String, Object> e : select(st, u, r.s("mt4AccountId"), r.s("queryFrom"), r.s("queryTo"))) {
                if ((int) num(e.get("status")) != status) {
                    continue;
                }
                Map<String, Object> row = byDay.computeIfAbsent(str(e.get("day")), d -> m("paymentDate", d, "status", status, "lots", 0.0, "amount", 0.0));
                row.put("lots", num(row.get("lots")) + num(e.get("lots")));
                row.put("amount", num(row.get("amount")) + num(e.get("commission")));
            }
            List<Object> l = new ArrayList<>();
            byDay.values().stream().sorted((a, b) -> str(b.get("paymentDate")).compareTo(str(a.get("paymentDate")))).forEach(row ->
                    l.add(m("paymentDate", row.get("paymentDate"), "status", status, "volume", str(Store.round(num(row.get("lots")), 2)),
                            "depositAmount", String.format("%.2f", num(row.get("amount"))))));
            return page(r, l);
        });

        // Applies for the account's commission in the range not yet applied for; settle pays it later.
        s.on("commission/apply", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> to = rebateAccount(st, u, r.s("mt4AccountId"));
            double sum = 0;
            List<Object> orders = new ArrayList<>();
            for (Map<String, Object> e : select(st, u, r.s("mt4AccountId"), r.s("queryFrom"), r.s("queryTo"))) {
                if ((int) num(e.get("status")) == 0) {
                    orders.add(e.get("order"));
                    sum += num(e.get("commission"));
                }
            }
            if (to == null || orders.isEmpty()) {
                throw new StubServer.Fail("V50000", "No commission to apply for");
            }
            st.add("commissionApplications", m("userId", u.get("userId"), "rebate", to.get("accountId"), "orders", orders,
                    "amount", Store.round(sum, 2), "paid", false));
            return new StubServer.Coded("00000000", null, "Applied for " + String.format("%.2f", sum) + " " + to.get("currency"));
        });

        // One day's commission split by client account.
        s.on("commission/detail", r -> {
            Map<String, Object> u = r.user();
            Map<String, Map<String, Object>> byAccount = new LinkedHashMap<>();
            for (Map<String, Object> e : select(st, u, r.s("mt4AccountId"), r.s("queryFrom"), r.s("queryTo"))) {
                Map<?, ?> c = (Map<?, ?>) e.get("client");
                Map<String, Object> row = byAccount.computeIfAbsent(str(e.get("account")), a -> m("agentName", u.get("userNick"),
                        "mt4Account", (int) num(a), "accountName", c.get("userNick"), "pipCommission", 0.0, "lots", 0.0, "type", 1, "dataSourceId", 1));
                row.put("pipCommission", Store.round(num(row.get("pipCommission")) + num(e.get("commission")), 2));
                row.put("lots", num(row.get("lots")) + num(e.get("lots")));
            }
            List<Object> l = new ArrayList<>(byAccount.values());
            return l.isEmpty() ? new StubServer.Data(m()) : m("resultList", page(r, l)); // no day: data without obj
        });

        // The rebate account's balance and what the IB earned on incomeDate (today when not given).
        s.on("commissionManage", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> a = rebateAccount(st, u, r.s("mt4AccountId"));
            String d = r.s("incomeDate").isEmpty() ? day(Store.now()) : r.s("incomeDate");
            double income = 0;
            for (Map<String, Object> e : select(st, u, a == null ? "" : str(a.get("accountId")), d, d)) {
                income += num(e.get("commission"));
            }
            return m("commissionBalance", a == null ? 0.0 : num(a.get("balance")), "income", Store.round(income, 2));
        });

        // The invitation card: link and QR code carrying the invite code (the rebate account for an IB link).
        s.on("getRefereeInfo", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> a = st.find("accounts", "accountId", r.s("mt4AccountId"));
            String acc = a != null && str(u.get("userId")).equals(str(a.get("userId"))) && "rebate".equals(a.get("type")) ? str(a.get("accountId")) : "";
            String url = s.httpUrl() + "h5/register?inviteCode=" + u.get("userId") + (acc.isEmpty() ? "" : "&agentAccountNum=" + acc);
            return m("isInvite", "1", "headPic", u.get("pic"), "nickName", u.get("userNick"), "refereeUserId", u.get("userId"),
                    "refereeMt4AccountId", acc, "inviteCode", u.get("userId"), "refereeUrl", url, "qrcodeUrl", s.httpUrl() + "h5/qrcode.png?link=" + java.net.URLEncoder.encode(url, java.nio.charset.StandardCharsets.UTF_8),
                    "listActivityPic", List.of());
        });
    }
}
