// Stand-in for the app's servers: copy trading's profit-sharing statements (V's settlement screens),
// computed from the copies (follows) of the Store and the closed orders of each copy; and the free stocks of the
// free-order promotion (V's FreeOrderFragment), unlocked by the lots traded on their account.
package server;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.m;
import static server.Store.num;
import static server.Store.str;

final class CopyRoutes {
    private CopyRoutes() {
    }

    /** The profit a copy has made: its closed orders. */
    static double profit(Store st, Map<String, Object> f) {
        return st.all("orders", o -> "closed".equals(o.get("status")) && str(f.get("id")).equals(str(o.get("portfolioId"))))
                .stream().mapToDouble(o -> num(o.get("profit"))).sum();
    }

    /** The provider's share as the fraction V's screens multiply by 100 (a stored 20 or 0.2 is 0.2). */
    static double share(Map<String, Object> sg) {
        double p = sg == null ? 0 : num(sg.get("profitShare"));
        return p > 1 ? p / 100 : p;
    }

    static String money(double v) {
        return str(Store.round(v, 2));
    }

    /** A free stock (the free-order promotion): {@code lots} of {@code symbol} on the account, to unlock by trading {@code targetLots}. */
    static Map<String, Object> grantStock(Store st, String accountId, String symbol, double lots, double targetLots) {
        String order = st.nextId();
        return st.add("stocks", m("order", order, "accountId", accountId, "symbol", symbol, "volume", lots, "targetLots", targetLots,
                "activityId", "1", "grantTime", Store.now()));
    }

    /** The lots traded on the stock's account since it was granted, up to the target. */
    static double unlocked(Store st, Map<String, Object> k) {
        double traded = st.all("orders", o -> str(k.get("accountId")).equals(str(o.get("accountId"))) && num(o.get("openTime")) >= num(k.get("grantTime")))
                .stream().mapToDouble(o -> num(o.get("volume"))).sum();
        return Store.round(Math.min(traded, num(k.get("targetLots"))), 2);
    }

    /** The stock's worth at the current bid. */
    static double stockValue(Store st, Map<String, Object> k) {
        Map<String, Object> p = st.product(str(k.get("symbol")));
        return Store.round(num(p.get("bid")) * num(p.get("contractsize")) * num(k.get("volume")), 2);
    }

    static void register(StubServer s) {
        Store st = s.store;

        // the free stocks of the account ("login"), in the names StockListData.Obj reads; unlockStatus "2" once the target is traded
        s.on("stockActivity/stockListDetail", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> k : st.all("stocks", "accountId", str(r.account().get("accountId")))) {
                Map<String, Object> p = st.product(str(k.get("symbol")));
                double done = unlocked(st, k);
                double value = stockValue(st, k);
                l.add(m("activityId", k.get("activityId"), "currency", "USD", "img", "", "name", k.get("symbol"), "symbol", k.get("symbol"),
                        "order", k.get("order"), "openTime", MoreRoutes.shown("dd/MM/yyyy HH:mm:ss", (long) num(k.get("createTime"))), "volume", str(k.get("volume")), "volumeCal", k.get("volume"),
                        "totalVolume", k.get("volume"), "value", value, "totalValue", value, "profit", value, "closePrice", str(p.get("bid")),
                        "unlockVolume", str(done), "unlockTargetVolume", str(Store.round(num(k.get("targetLots")), 2)),
                        "unlockStatus", done >= num(k.get("targetLots")) ? "2" : "1"));
            }
            return l;
        });
        // closing an unlocked stock books its worth into the account's balance
        s.on("stockActivity/closeStock stockActivity/closeStock/v1", r -> {
            Map<String, Object> a = r.account();
            Map<String, Object> k = st.find("stocks", "order", r.s("order"));
            if (k == null || !str(a.get("accountId")).equals(str(k.get("accountId")))) {
                throw new StubServer.Fail("V50000", "Order not found");
            }
            if (unlocked(st, k) < num(k.get("targetLots"))) {
                throw new StubServer.Fail("V50000", "Trade the required lots to unlock this stock first");
            }
            double value = stockValue(st, k);
            st.table("stocks").remove(k);
            a.put("balance", Store.round(num(a.get("balance")) + value, 2));
            st.add("funds", m("accountId", a.get("accountId"), "userId", a.get("userId"), "kind", "free stock", "amount", value, "currency", "USD", "status", "success"));
            return m("order", k.get("order"), "amount", value);
        });

        // the statement period: the month of "date" (yyyy-MM... or dd/MM/yyyy), else this month
        s.on("profit-sharing/settlement/signal profit-sharing/settlement/follower profit-sharing/profile/signal profit-sharing/profile/follower", r -> {
            Map<String, Object> u = r.user();
            String date = r.s("date");
            YearMonth month = date.matches("\\d{2}/\\d{2}/\\d{4}") ? YearMonth.of(Integer.parseInt(date.substring(6)), Integer.parseInt(date.substring(3, 5))) // V's date picker: dd/MM/yyyy
                    : date.length() >= 7 ? YearMonth.parse(date.substring(0, 7)) : YearMonth.now();
            LocalDate start = month.atDay(1);
            LocalDate end = month.atEndOfMonth();
            boolean provider = r.path.endsWith("signal");
            List<Object> breakdown = new ArrayList<>();
            double net = 0;
            double sharable = 0;
            if (provider) {
                for (Map<String, Object> sg : st.all("strategies", "userId", u.get("userId"))) {
                    List<Map<String, Object>> copies = st.all("follows", f -> sg.get("id").equals(f.get("strategyId")) && !"stopped".equals(f.get("status")));
                    double p = copies.stream().mapToDouble(f -> profit(st, f)).sum();
                    double rec = Math.max(0, p) * share(sg);
                    net += p;
                    sharable += rec;
                    breakdown.add(m("effectiveFrom", str(start.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()), "followerCount", str(copies.size()), "netProfit", money(p), "pendingProfit", money(rec),
                            "profitSharePercentage", str(share(sg)), "receivableProfit", money(rec), "totalReceivedProfit", "0"));
                }
                String pct = st.all("strategies", "userId", u.get("userId")).stream().findFirst().map(sg -> str(share(sg))).orElse("0");
                return m("breakdown", breakdown, "netProfit", money(net), "pendingProfit", money(sharable), "profitSharePercentage", pct,
                        "receivableProfit", money(sharable), "receiveAccount", str(u.get("commissionAccount")), "totalReceivedProfit", "0",
                        "settlementStart", str(start), "settlementEnd", str(end));
            }
            for (Map<String, Object> f : st.all("follows", x -> u.get("userId").equals(x.get("userId")) && !"stopped".equals(x.get("status")))) {
                Map<String, Object> sg = st.find("strategies", "id", f.get("strategyId"));
                double p = profit(st, f);
                double sh = Math.max(0, p) * share(sg);
                net += p;
                sharable += sh;
                breakdown.add(m("signalNickname", sg == null ? "" : sg.get("name"), "currentTotalProfit", money(p), "lastTotalProfit", "0",
                        "netProfit", money(p), "profitSharePercentage", str(share(sg)), "settleReason", "", "sharableProfit", money(sh),
                        "totalSharedProfit", "0"));
            }
            return m("breakdown", breakdown, "currentTotalProfit", money(net), "lastTotalProfit", "0", "netProfit", money(net),
                    "pendingProfit", money(sharable), "sharableProfit", money(sharable), "totalSharedProfit", "0",
                    "settlementStart", str(start), "settlementEnd", str(end));
        });
    }
}
