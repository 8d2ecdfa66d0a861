// Stand-in for the app's servers: the account summary and the weekly charts of the profile page, and
// orders shared by copy code, all computed from the Store (accounts, orders, funds).
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.Store.m;
import static server.Store.num;
import static server.Store.str;

final class TradingRoutes {
    private TradingRoutes() {
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    private static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    /** The profile's chart rows of an account (three; the wallet page reads three for an IB, two for a client), with the day its data starts. */
    static List<Object> chartRows(Map<String, Object> u, Map<String, Object> a) {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            l.add(m("sort", i + 1, "dataStartDate", a == null ? null : day((long) num(a.get("createTime")))));
        }
        return l;
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.on("crm/myJourney", r -> {
            Map<String, Object> a = r.account();
            List<Map<String, Object>> closed = st.all("orders", o -> str(a.get("accountId")).equals(str(o.get("accountId")))
                    && "closed".equals(o.get("status")));
            double revenue = 0;
            double volume = 0;
            double pips = 0;
            double hours = 0;
            int won = 0;
            long first = Long.MAX_VALUE;
            long firstWin = Long.MAX_VALUE;
            for (Map<String, Object> o : closed) {
                double pipSize = Math.pow(10, -(int) num(st.product(str(o.get("symbol"))).get("digits")) + 1);
                double dir = num(o.get("cmd")) % 2 == 0 ? 1 : -1;
                revenue += num(o.get("profit"));
                volume += num(o.get("volume"));
                pips += (num(o.get("closePrice")) - num(o.get("openPrice"))) * dir / pipSize;
                hours += (num(o.get("closeTime")) - num(o.get("openTime"))) / 3_600_000.0;
                first = Math.min(first, (long) num(o.get("openTime")));
                if (num(o.get("profit")) > 0) {
                    won++;
                    firstWin = Math.min(firstWin, (long) num(o.get("closeTime")));
                }
            }
            long created = (long) num(a.get("createTime"));
            int n = closed.size();
            return m("accountId", a.get("accountId"), "createTime", time(created), "firstBusinessTime", n == 0 ? "" : time(first),
                    "firstProfitTime", won == 0 ? "" : time(firstWin), "dayNum", (int) ((Store.now() - created) / 86_400_000L) + 1,
                    "totalRevenue", Store.round(revenue, 2), "profitableTrading", won, "profitPoint", Store.round(pips, 2),
                    "profitPointAvg", n == 0 ? 0 : Store.round(pips / n, 2), "leverage", (int) num(a.get("leverage")),
                    "tradingVolume", Store.round(volume, 2), "transactionsNum", n, "transactionCycles", n == 0 ? 0 : Store.round(hours / n, 2),
                    "profitRate", num(a.get("balance")) == 0 ? 0 : Store.round(revenue / num(a.get("balance")) * 100, 2));
        });
        s.on("crm/queryMyChart", r -> {
            Map<String, Object> a = r.account();
            String id = str(a.get("accountId"));
            List<Object> worth = new ArrayList<>();
            List<Object> floating = new ArrayList<>();
            List<Object> trades = new ArrayList<>();
            String created = day((long) num(a.get("createTime")));
            String today = day(Store.now());
            for (String[] q : new String[][]{{"worthQueryFrom", "worthQueryTo"}, {"floatQueryFrom", "floatQueryTo"}, {"tradeQueryFrom", "tradeQueryTo"}}) {
                String from = r.s(q[0]);
                String to = r.s(q[1]);
                for (long t = TradeRoutes.time(from, Store.now()); day(t).compareTo(to) <= 0 && !from.isEmpty(); t += 86_400_000L) {
                    String d = day(t);
                    if (d.compareTo(created) < 0 || d.compareTo(today) > 0) {
                        continue; // no data before the account was opened
                    }
                    if (q[0].startsWith("worth")) {
                        // the balance at the end of the day: today's balance less what was booked after that day
                        double later = 0;
                        for (Map<String, Object> o : st.all("orders", o -> id.equals(str(o.get("accountId"))) && "closed".equals(o.get("status"))
                                && day((long) num(o.get("closeTime"))).compareTo(d) > 0)) {
                            later += num(o.get("profit"));
                        }
                        worth.add(m("clearingDate", d, "netWorth", Store.round(num(a.get("balance")) - later, 2)));
                    } else if (q[0].startsWith("float")) {
                        double pl = 0;
                        for (Map<String, Object> o : d.equals(today) ? st.openPositions(id) : List.<Map<String, Object>>of()) {
                            pl += st.profit(o);
                        }
                        floating.add(m("clearingDate", d, "floatProfit", Store.round(pl, 2)));
                    } else {
                        int c = st.all("orders", o -> id.equals(str(o.get("accountId"))) && !"pending".equals(o.get("status"))
                                && d.equals(day((long) num(o.get("openTime"))))).size();
                        trades.add(m("createTime", d, "count", c));
                    }
                }
            }
            return new StubServer.Top(m("netWorth", worth, "floatProfit", floating, "tradeCount", trades), m("resultType", "0"));
        });
        s.on("selectCommandByCopyCode", r -> {
            // a copy code names a shared order: the order (open or pending) whose number it is
            Map<String, Object> o = st.find("orders", "order", r.s("copyCode"));
            if (o == null || !("open".equals(o.get("status")) || "pending".equals(o.get("status")))) {
                return m();
            }
            return m("id", o.get("order"), "symbol", o.get("symbol"), "direct", str((int) num(o.get("cmd"))), "volume", str(o.get("volume")),
                    "price", str(o.get("openPrice")), "stopLoss", str(num(o.get("stopLoss"))), "takeProfit", str(num(o.get("takeProfit"))),
                    "type", "pending".equals(o.get("status")) ? "1" : "0", "status", "1");
        });
    }
}
